package com.pritatec.sdk;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity that AppUtils.getMainActivity names; the game's screen is the engine's.
 */
public class ImplBasePluginMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.init(getApplicationContext());
    }
}
