/*
 * Stand-in for the StartApp ad SDK's full-screen and rewarded ads; there is no ad network here.
 * showAd() shows a placeholder dialog over the whole screen and, for a rewarded ad, reports the
 * reward to its VideoListener at once.
 */
package com.startapp.sdk.adsbase;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public class StartAppAd {

    private Context context;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void showAd() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView placeholder = new TextView(dialog.getContext());
        placeholder.setText("Ad");
        dialog.setContentView(placeholder);
        dialog.show();
        if (videoListener != null) {
            videoListener.onVideoCompleted();
        }
    }
}
