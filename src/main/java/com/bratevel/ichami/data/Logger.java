/*
 * Writes titled messages to Android's log under one fixed tag, as "title:   msg"; the static
 * enabled switch, on by default, turns off both levels at once.
 */
package com.bratevel.ichami.data;

import android.util.Log;

public final class Logger {
    private static boolean enabled=true;
    private static String tag="Msg";

    public static void info(String title, String msg) {
        if(enabled){
            Log.i(tag, title + ":   " + msg);
        }
    }

    public static void error(String title, String msg) {
        if(enabled){
            Log.e(tag, title + ":   " + msg);
        }
    }

}
