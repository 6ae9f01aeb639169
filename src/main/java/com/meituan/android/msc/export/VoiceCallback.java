/*
 * Receives the events of one dictation started by SpeechModuleBase.startListening.
 */
package com.meituan.android.msc.export;

/**
 * What the caller hears of a dictation: the start of speech, each result, and errors by code.
 */
public interface VoiceCallback {
    void onBeginOfSpeech();

    void onResult(String result, boolean lastResult);

    void onError(int code);
}
