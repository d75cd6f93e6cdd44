/*
 * Finds and masks sensitive words using the character trie built by SensitiveWordInit, which is
 * held in a lazily created singleton. getSensitiveWord tries CheckSensitiveWord at each position
 * of the text and skips past each hit, and replaceSensitiveWord then masks every word found.
 */
package com.pritatec.sdk;

import android.content.Context;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 敏感字过滤
 *
 * @model 外界调用的核心类
 */
public class SensitiveFilterService {
    // 最小匹配规则
    public static int minMatchType = 1;
    // 最大匹配规则
    public static int maxMatchType = 2;
    // 单例对象
    private static SensitiveFilterService instance = null;
    // 敏感词库
    private Map sensitiveWordMap = null;

    private SensitiveFilterService(Context context) {
        sensitiveWordMap = new SensitiveWordInit().initKeyWord(context);
    }

    /**
     * 加载一份敏感词库，没有的话进行初始化
     */
    public static SensitiveFilterService getInstance(Context context) {
        // Only the first caller's context loads the word list; contexts passed in later calls are
        // ignored.
        if(null == instance){
            instance = new SensitiveFilterService(context);
        }
        return instance;
    }

    /**
     * 替换敏感字字符
     * @param replaceChar
     * @param length
     */
    private String getReplaceChars(String replaceChar,int length){
        // Repeats replaceChar length times, e.g. ("*", 3) gives ***; a length of 1 or less still
        // yields one copy.
        String resultReplace = replaceChar;
        for(int i = 1 ; i < length ; i++){
            resultReplace += replaceChar;
        }
        return resultReplace;
    }

    /**
     * 检查文字中是否包含敏感字符
     * @param txt 文字
     * @param beginIndex 开始
     * @param matchType 匹配规则
     * @return 当为maxMatch时，如果存在，则返回敏感词字符的长度，不存在返回0
     *          当为minMatch时，如果存在，则返回敏感词字符的长度，不存在返回0
     */
    public int CheckSensitiveWord(String txt,int beginIndex,int matchType){

        int flag = 0;
        // Length up to the last word end; characters read past it belong to no listed word.
        int endLength = 0;
        // 敏感词结束标志位,用于敏感词只有1位的情况
        boolean endFlag = false;
        Map nowMap = sensitiveWordMap;
        for(int i = beginIndex; i < txt.length() ; i++){
            char keyWord = txt.charAt(i);
            // The char is autoboxed to a Character key, which matches the keys SensitiveWordInit
            // stores; the String key isEnd never collides with them.
            nowMap = (Map) nowMap.get(keyWord);
            if(null != nowMap){
                flag++;
                if("1".equals(nowMap.get("isEnd"))){
                    endFlag = true;
                    endLength = flag;
                    if(minMatchType == matchType){
                        break;
                    }
                }
            }else{
                break;
            }
        }
        flag = endLength;
        // Max mode keeps only words of at least two characters.
        if(maxMatchType == matchType && (flag < 2 || !endFlag)){
            flag = 0;
        }
        // Min mode stops at the first word end, so a single-character word still returns 1. For
        // the word ab in the text xab from index 1, a is counted first, then b marks an end and
        // the method returns 2.
        if(minMatchType == matchType && flag < 2 && !endFlag){
            flag = 0;
        }
        return flag;
    }

    /**
     * 获取文字中的敏感词
     * @param txt
     * @param matchType
     */
    public Set<String> getSensitiveWord(String txt , int matchType){
        Set<String> sensitiveWordList = new HashSet<String>();

        for(int i = 0 ; i < txt.length() ; i++){
            int length = CheckSensitiveWord(txt, i, matchType);
            if(length > 0){
                sensitiveWordList.add(txt.substring(i, i+length));
                // Moves past the match so that overlapping words are not reported; the set also
                // drops repeated words.
                i = i + length - 1;
            }
        }

        return sensitiveWordList;
    }

    public String replaceSensitiveWord(String txt,int matchType,String replaceChar){
        String resultTxt = txt;
        Set<String> set = getSensitiveWord(txt, matchType);
        Iterator<String> iterator = set.iterator();
        String word = null;
        String replaceString = null;
        while(iterator.hasNext()){
            word = iterator.next();
            replaceString = getReplaceChars(replaceChar, word.length());
            // replaceAll reads word as a regular expression and replaces every occurrence in the
            // text, not only the ones found at scan positions.
            resultTxt = resultTxt.replaceAll(word, replaceString);
        }
        return resultTxt;
    }
}
