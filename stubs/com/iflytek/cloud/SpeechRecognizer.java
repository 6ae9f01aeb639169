// Stand-in for the cloud speech SDK's recognizer. There is no microphone or cloud service here:
// say() hands the recognizer that is listening one phrase the user says, as text.
package com.iflytek.cloud;

import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechRecognizer {
    public static final int ERROR_BUSY = 1, ERROR_DESTROYED = 2, ERROR_NO_SPEECH = 3;
    private static SpeechRecognizer listening;
    private final Map<String, String> parameters = new HashMap<>();
    private final List<String> phrases = new ArrayList<>();
    private RecognizerListener listener;
    private boolean destroyed;

    /** Null while no utility is in force. */
    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        if (SpeechUtility.getUtility() == null) {
            return null;
        }
        initListener.onInit(0);
        return new SpeechRecognizer();
    }

    public boolean setParameter(String name, String value) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        parameters.put(name, value);
        return true;
    }

    public String getParameter(String name) {
        return parameters.get(name);
    }

    public int startListening(RecognizerListener listener) {
        if (destroyed) {
            return ERROR_DESTROYED;
        }
        if (this.listener != null) {
            return ERROR_BUSY;
        }
        this.listener = listener;
        phrases.clear();
        listening = this;
        return 0;
    }

    /** The user says one phrase to the recognizer that is listening, if any. */
    public static void say(String phrase) {
        if (listening == null) {
            return;
        }
        if (listening.phrases.isEmpty()) {
            listening.listener.onBeginOfSpeech();
        }
        listening.phrases.add(phrase);
        // The stub never calls onVolumeChanged, which the real SDK reports while recording.
        listening.listener.onResult(new RecognizerResult(phrase), false);
    }

    public void stopListening() {
        RecognizerListener stopped = end();
        if (stopped == null) {
            return;
        }
        stopped.onEndOfSpeech();
        if (phrases.isEmpty()) {
            stopped.onError(new SpeechError(ERROR_NO_SPEECH));
        } else {
            // Here the last result joins all phrases, while the real SDK delivers separate
            // segments that callers join.
            stopped.onResult(new RecognizerResult(String.join("", phrases)), true);
        }
    }

    public boolean destroy() {
        end();
        destroyed = true;
        return true;
    }

    /** Ends the running session, if any, and returns its listener. */
    private RecognizerListener end() {
        RecognizerListener ended = listener;
        listener = null;
        if (listening == this) {
            listening = null;
        }
        return ended;
    }
}
