// Stand-in for the cloud speech SDK: the utility that must be in force before a recognizer is made.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;
    public final Context context;
    public final String params;

    private SpeechUtility(Context context, String params) {
        this.context = context;
        this.params = params;
    }

    /** Puts a utility in force for params "appid=<id>" with a non-empty id; else none is in force. */
    public static SpeechUtility createUtility(Context context, String params) {
        utility = params.matches("appid=.+") ? new SpeechUtility(context, params) : null;
        return utility;
    }

    public static SpeechUtility getUtility() {
        return utility;
    }
}
