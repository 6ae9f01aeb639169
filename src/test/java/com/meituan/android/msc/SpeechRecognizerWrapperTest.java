package com.meituan.android.msc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import com.iflytek.cloud.Setting;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.meituan.android.msc.export.VoiceCallback;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeechRecognizerWrapperTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SpeechRecognizerWrapper wrapper = new SpeechRecognizerWrapper();
    /**
     * Holds one entry per callback in arrival order: "begin", the text with its last flag, or
     * "error" with the code.
     */
    private final List<String> calls = new ArrayList<>();
    private final VoiceCallback callback = new VoiceCallback() {
        public void onBeginOfSpeech() {
            calls.add("begin");
        }

        public void onResult(String result, boolean lastResult) {
            calls.add(result + " " + lastResult);
        }

        public void onError(int code) {
            calls.add("error " + code);
        }
    };

    @After
    public void unpatch() {
        // Without this reset, a patch set in one test would redirect calls in every later test.
        SpeechRecognizerWrapper.changeQuickRedirect = null;
    }

    @Test
    public void initializeMakesUtilityFromApplicationContextAndRecognizer() {
        wrapper.initialize(new ContextWrapper(app), "42");
        assertFalse(Setting.getShowLog());
        assertSame(app, SpeechUtility.getUtility().context);
        assertEquals("appid=42", SpeechUtility.getUtility().params);
        assertNotNull(wrapper.recognizer);
    }

    @Test
    public void configureSetsDictationDefaults() {
        wrapper.initialize(app, "42");
        wrapper.configure();
        // The array holds name and value pairs read two at a time, so i = 0 checks that
        // engine_type is cloud.
        String[] expected = {"engine_type", "cloud", "language", "zh_cn", "accent", "mandarin", "domain", "iat", "vad_eos", "10000", "vad_bos", "10000"};
        for (int i = 0; i < expected.length; i += 2) {
            assertEquals(expected[i + 1], wrapper.recognizer.getParameter(expected[i]));
        }
    }

    @Test
    public void setRecognizerParameterAnswersWithTheSdk() {
        wrapper.initialize(app, "42");
        assertTrue(wrapper.setRecognizerParameter("language", "en_us"));
        assertEquals("en_us", wrapper.recognizer.getParameter("language"));
        // The recognizer refuses an empty name, and the wrapper passes that false back.
        assertFalse(wrapper.setRecognizerParameter("", "x"));
    }

    @Test
    public void dictationReportsBeginPartialsAndFinalResult() {
        wrapper.initialize(app, "42");
        assertEquals(0, wrapper.startListening(callback));
        SpeechRecognizer.say("你好");
        SpeechRecognizer.say("世界");
        wrapper.stopListening();
        // Each phrase comes as a partial result with last false. Stopping then gives them joined,
        // "你好" + "世界" = "你好世界", flagged last.
        assertEquals(Arrays.asList("begin", "你好 false", "世界 false", "你好世界 true"), calls);
    }

    @Test
    public void startWhileListeningAndStopWithNothingSaidGiveErrorCodes() {
        wrapper.initialize(app, "42");
        wrapper.startListening(callback);
        // The second start gets the busy code, which is not reported through the callback. The
        // first session goes on, so stopping gives only the no-speech error.
        assertEquals(SpeechRecognizer.ERROR_BUSY, wrapper.startListening(callback));
        wrapper.stopListening();
        assertEquals(Arrays.asList("error " + SpeechRecognizer.ERROR_NO_SPEECH), calls);
    }

    @Test
    public void destroyReleasesTheRecognizer() {
        wrapper.initialize(app, "42");
        wrapper.startListening(callback);
        assertTrue(wrapper.destroy());
        // After destroy, start still reaches the recognizer, which answers destroyed rather than
        // the -2 of a missing one.
        assertEquals(SpeechRecognizer.ERROR_DESTROYED, wrapper.startListening(callback));
    }

    @Test
    public void callsWithoutRecognizerAnswerAsBeforeInitialize() {
        wrapper.configure();
        wrapper.stopListening();
        assertEquals(-2, wrapper.startListening(callback));
        assertFalse(wrapper.setRecognizerParameter("language", "en_us"));
        assertFalse(wrapper.destroy());
        // An empty id gives no SDK utility and so no recognizer, and start stays at -2.
        wrapper.initialize(app, "");
        assertEquals(-2, wrapper.startListening(callback));
    }

    @Test
    public void patchReplacesOnlyTheMethodsItCovers() {
        wrapper.initialize(app, "42");
        SpeechRecognizerWrapper.changeQuickRedirect = new ChangeQuickRedirect() {
            public boolean isSupport(int methodNumber, Object[] args) {
                // Only number 31661 is supported. The asserts show that it redirects
                // startListening and not setRecognizerParameter.
                return methodNumber == 31661;
            }

            public Object accessDispatch(int methodNumber, Object[] args) {
                return 7;
            }
        };
        assertEquals(7, wrapper.startListening(callback));
        assertTrue(wrapper.setRecognizerParameter("language", "en_us"));
        SpeechRecognizerWrapper.changeQuickRedirect = null;
        // The answer is 0, not busy, because the redirected start never reached the SDK.
        assertEquals(0, wrapper.startListening(callback));
    }
}
