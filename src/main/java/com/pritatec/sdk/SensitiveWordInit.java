/*
 * Reads the sensitive asset, one word per line, and builds the nested-map trie that
 * SensitiveFilterService walks. Each level maps a Character to a child HashMap, and every child
 * carries an isEnd entry of "1" where a word ends and "0" otherwise.
 */
package com.pritatec.sdk;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 初始化敏感词库，将敏感词加入到HashMap中，构建DFA算法模型<br>
 */
public class SensitiveWordInit {
    public SensitiveWordInit() {
        super();
    }
    private String ENCODING = "UTF-8";    //字符编码

    /**
     * 初始化敏感词库
     * @param context
     */
    public Map initKeyWord(Context context){
        // readSensitiveWordFile returns an empty set when the asset cannot be opened, so the map
        // build then gives an empty trie.
        Set<String> keyWordList = readSensitiveWordFile(context);
        return addSensitiveWordToHashMap(keyWordList);
    }

    /**
     * 封装敏感词到Hashmap中
     * @param keyWordList
     * @return sensitiveWordMap
     */
    private Map addSensitiveWordToHashMap(Set<String> keyWordList){
        //初始化Hashmap
        Map sensitiveMap = new HashMap(keyWordList.size());
        String key = null;
        Map nowMap = null;
        Map hashMap = null;
        Iterator<String> iterator = keyWordList.iterator();
        while(iterator.hasNext()){
            key = iterator.next();
            nowMap = sensitiveMap;
            for(int i = 0 ; i < key.length() ; i++){
                char key_c= key.charAt(i);
                // Words with a shared prefix reuse nodes: ab and ac share the a node, which then
                // holds the children b and c plus isEnd 0.
                Object obj = nowMap.get(key_c);

                if(obj != null){
                    nowMap = (Map) obj;
                }else{
                    hashMap = new HashMap();
                    hashMap.put("isEnd", "0");
                    nowMap.put(key_c, hashMap);
                    nowMap = hashMap;
                }
            }
            // 标记敏感词的最后一个字符
            if(key.length() > 0){
                // A word that is a prefix of another marks an inner node, e.g. ab ends partway
                // along the path of abc; blank lines add no entry.
                nowMap.put("isEnd", "1");
            }
        }
        return sensitiveMap;
    }


    private Set<String> readSensitiveWordFile(Context context){
        Set<String> set =null;
        try {
            InputStream is = context.getAssets().open("sensitive");
            if (is != null) {
                set = new HashSet<String>();
                InputStreamReader read;
                try {
                    read = new InputStreamReader(is, ENCODING);
                    BufferedReader bufferedReader = new BufferedReader(read);
                    String txt = null;
                    while((txt = bufferedReader.readLine()) != null){
                        // Lines are stored as read, so any surrounding spaces become part of the
                        // word; a read error keeps whatever lines were added before it.
                        set.add(txt);
                    }
                    bufferedReader.close();
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }catch (Exception e){
            // 词库文件无法打开时返回空词库
            e.printStackTrace();
            set = new HashSet<String>();
        }

        return set;
    }
}
