/*
 * Writes debug messages to standard output, with an optional "tag: " prefix.
 */
package com.safedk.android.utils;

public class Logger {

    public static void d(String msg) {
        System.out.println(msg);
    }

    public static void d(String tag, String msg) {
        System.out.println(tag + ": " + msg);
    }
}
