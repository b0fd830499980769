/*
 * Resolves the app's launch intent through the package manager, builds that activity with it, and
 * walks its view tree printing the text shown. launch also serves AppJobsTest as the entry point
 * of every journey.
 */
package com.valnono.hindushayaristatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the manifest's MAIN/LAUNCHER activity under Robolectric, as
 * Android does, and prints the words that its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStart {

    static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the resolved component, so a change of the manifest's launcher
        // needs no edit here; asSubclass throws ClassCastException if that class is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void start() throws ClassNotFoundException {
        printWords(launch().getWindow().getDecorView());
    }

    private static void printWords(View view) {
        // isShown needs the view and every ancestor to be visible, so hidden text is skipped, and
        // the ad Banner, being a TextView, prints as well.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printWords(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
