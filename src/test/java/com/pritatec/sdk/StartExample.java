package com.pritatec.sdk;

import static com.pritatec.sdk.SensitiveFilterService.maxMatchType;
import static com.pritatec.sdk.SensitiveFilterService.minMatchType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: Robolectric plays the host, launches the main activity, then makes the calls
 * that the game makes. Not run by the test command; text comes from -Dtext.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(ImplBasePluginMainActivity.class).setup();

        String text = System.getProperty("text", "");
        SensitiveFilterService filter = SensitiveFilterService.getInstance(AppUtils.getApplicationContext());
        System.out.println("text: " + text);
        System.out.println("found (min): " + filter.getSensitiveWord(text, minMatchType));
        System.out.println("found (max): " + filter.getSensitiveWord(text, maxMatchType));
        System.out.println("masked: " + filter.replaceSensitiveWord(text, maxMatchType, "*"));

        for (int request = 1; request <= 2; request++) {
            int number = request;
            AppUtils.showRewardedVideo(rewarded -> System.out.println("rewarded video " + number + ": " + rewarded));
        }
        AppUtils.showInterisitial();
    }
}
