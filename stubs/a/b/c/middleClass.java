/*
 * Stand-in for the ad network's middle layer, which is not rebuilt here: an interstitial request
 * is only logged, and a rewarded video reports back at once as a view watched to the end would.
 */
package a.b.c;

import android.util.Log;

public class middleClass {
    private static final String TAG = "middleClass";
    private static middleClass instance = null;

    public static middleClass getInstance() {
        if (null == instance) {
            instance = new middleClass();
        }
        return instance;
    }

    public void InsertAD(boolean flag) {
        Log.i(TAG, "interstitial would show (" + flag + ")");
    }

    public void Video(boolean flag, MiddleADCallBack callBack) {
        Log.i(TAG, "rewarded video would show (" + flag + ")");
        callBack.ADreward(true);
    }
}
