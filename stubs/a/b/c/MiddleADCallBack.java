/*
 * Stand-in for the ad network's callback type, which is not rebuilt here: the middle layer calls
 * ADreward with whether the rewarded video earned its reward.
 */
package a.b.c;

public interface MiddleADCallBack {
    void ADreward(boolean rewarded);
}
