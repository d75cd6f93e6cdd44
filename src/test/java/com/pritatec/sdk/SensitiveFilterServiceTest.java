package com.pritatec.sdk;

import static com.pritatec.sdk.SensitiveFilterService.maxMatchType;
import static com.pritatec.sdk.SensitiveFilterService.minMatchType;
import static org.junit.Assert.assertEquals;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SensitiveFilterServiceTest {

    private final SensitiveFilterService filter = SensitiveFilterService.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void findsAndMasksTheListedWords() {
        String text = "you idiot, 你这个混蛋";
        assertEquals(Set.of("idiot", "混蛋"), filter.getSensitiveWord(text, minMatchType));
        assertEquals(Set.of("idiot", "混蛋"), filter.getSensitiveWord(text, maxMatchType));
        assertEquals(Set.of(), filter.getSensitiveWord("good morning, 早上好", maxMatchType));
        assertEquals("you *****, 你这个**", filter.replaceSensitiveWord(text, minMatchType, "*"));
    }

    @Test
    public void matchRules() {
        // the shorter word wins in min mode, the longer in max mode
        assertEquals(Set.of("王八"), filter.getSensitiveWord("王八蛋", minMatchType));
        assertEquals(Set.of("王八蛋"), filter.getSensitiveWord("王八蛋", maxMatchType));
        // a match is skipped past, so the overlapping 人渣 is not reported
        assertEquals(Set.of("贱人"), filter.getSensitiveWord("贱人渣", maxMatchType));
        // characters read past a word's end, or a start that ends no word, are no word
        assertEquals(Set.of("fuck"), filter.getSensitiveWord("fucked", maxMatchType));
        assertEquals(Set.of(), filter.getSensitiveWord("idiom", minMatchType));
    }

    @Test
    public void missingWordListGivesAnEmptyTrie() {
        // the system assets hold no sensitive file
        ContextWrapper noWordList = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        assertEquals(Map.of(), new SensitiveWordInit().initKeyWord(noWordList));
    }
}
