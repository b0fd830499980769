/*
 * Stand-in for the StartApp ad SDK's listener of rewarded ads.
 */
package com.startapp.sdk.adsbase.adlisteners;

public interface VideoListener {
    void onVideoCompleted();
}
