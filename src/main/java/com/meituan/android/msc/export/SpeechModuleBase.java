/*
 * Declares the speech-input lifecycle a caller drives: initialize with an app id, configure, start
 * listening with a VoiceCallback, stop, then destroy.
 */
package com.meituan.android.msc.export;

import android.content.Context;

/**
 * The speech-input module as its caller sees it: set up, configure, listen and release.
 */
public abstract class SpeechModuleBase {
    public abstract void initialize(Context context, String appid);

    public abstract void configure();

    public abstract boolean setRecognizerParameter(String name, String value);

    public abstract boolean destroy();

    public abstract void stopListening();

    public abstract int startListening(VoiceCallback callback);
}
