/*
 * Builds one plain-text ACTION_SEND intent with the message as EXTRA_TEXT, then starts it either
 * through the system chooser or aimed at a single app package.
 */
package com.valnono.appClasses;

import android.content.Context;
import android.content.Intent;

/**
 * Sharing of message text. The callers pass the application context, so every intent starts a new
 * task.
 */
public class Util {

    public static void textShare(Context context, String text) {
        Intent chooser = Intent.createChooser(sendIntent(text), "Share via");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static void whatsuppShare(Context context, String text) {
        Intent intent = sendIntent(text);
        // Setting a package skips the chooser, and startActivity throws ActivityNotFoundException
        // when no installed app has that package.
        intent.setPackage("com.whatsapp");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Intent sendIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }
}
