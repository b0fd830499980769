package com.valnono.appClasses;

import android.app.Activity;
import android.content.Intent;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

/**
 * The screens' access to the StartApp ads: full-screen ads and rewarded ads that unlock a category.
 */
public class StartApp {

    private Activity activity;

    public StartApp(Activity activity) {
        this.activity = activity;
    }

    public void showFullAdd() {
        new StartAppAd(activity).showAd();
    }

    /**
     * Shows a rewarded ad and starts the prepared intent once the ad reports the reward.
     */
    public void showRewardAdd(String catId, final Intent intent) {
        StartAppAd rewardedAd = new StartAppAd(activity);
        rewardedAd.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                activity.startActivity(intent);
            }
        });
        rewardedAd.showAd();
    }
}
