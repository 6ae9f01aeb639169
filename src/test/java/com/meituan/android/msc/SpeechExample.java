/*
 * Runs one dictation driven by system properties and prints what comes back. The start code is
 * printed first, then each callback as phrases are said, and last the destroy result.
 */
package com.meituan.android.msc;

import com.iflytek.cloud.SpeechRecognizer;
import com.meituan.android.msc.export.SpeechModuleBase;
import com.meituan.android.msc.export.VoiceCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's example: one dictation, with -Dappid=<id> and the phrases of -Dwords='a|b' said
 * through the speech SDK's stand-in. Its name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechExample {
    @Test
    public void dictate() {
        SpeechModuleBase speech = new SpeechRecognizerWrapper();
        // With no -Dappid the id is empty, and the wrapper tests expect startListening to answer
        // -2 in that case.
        speech.initialize(RuntimeEnvironment.getApplication(), System.getProperty("appid", ""));
        speech.configure();
        System.out.println("start: " + speech.startListening(new VoiceCallback() {
            public void onBeginOfSpeech() {
                System.out.println("begin of speech");
            }

            public void onResult(String result, boolean lastResult) {
                System.out.println("result: " + result + (lastResult ? " (last)" : ""));
            }

            public void onError(int code) {
                System.out.println("error: " + code);
            }
        }));
        // The bar is escaped because split takes a regex. Empty pieces are skipped, so an unset
        // property or "a||b" sends only real phrases.
        for (String phrase : System.getProperty("words", "").split("\\|")) {
            if (!phrase.isEmpty()) {
                // The phrase goes only to a recognizer that is listening, so it is dropped if
                // start failed.
                SpeechRecognizer.say(phrase);
            }
        }
        // Stopping delivers the joined final result, or the no-speech error if nothing was said.
        speech.stopListening();
        System.out.println("destroy: " + speech.destroy());
    }
}
