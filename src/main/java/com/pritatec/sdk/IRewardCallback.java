package com.pritatec.sdk;

/**
 * Implemented by the game; AppUtils.showRewardedVideo hands it the rewarded flag.
 */
public interface IRewardCallback {
    void callback(boolean rewarded);
}
