/*
 * Adapts the iFlytek cloud SpeechRecognizer to the SpeechModuleBase contract and relays
 * recognition events to a VoiceCallback. initialize creates the SDK utility and the recognizer.
 * configure applies fixed cloud Mandarin dictation settings, and startListening and stopListening
 * drive a session. The recognizer field is the only shared state; the other methods check it for
 * null, so before initialize they do nothing, return false, or return -2. Every method first asks
 * PatchProxy whether changeQuickRedirect handles it. If so, the call is dispatched there and the
 * local body is skipped.
 */
package com.meituan.android.msc;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.Setting;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.meituan.android.msc.export.SpeechModuleBase;
import com.meituan.android.msc.export.VoiceCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpeechRecognizerWrapper extends SpeechModuleBase {
    /**
     * Redirect hook read by every PatchProxy.isSupport call below; each method passes its own
     * distinct id so the hook can tell them apart.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until initialize assigns it; every later method depends on this being set.
     */
    SpeechRecognizer recognizer;

    @Override
    public final void initialize(Context context, String appid) {
        // Checking the redirect before any local work lets the whole method body be replaced;
        // accessDispatch runs instead and the early return skips the SDK calls.
        if (PatchProxy.isSupport(new Object[]{context, appid}, this, changeQuickRedirect, false, 31656, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, appid}, this, changeQuickRedirect, false, 31656, new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        // SDK logging is switched off before the utility is created.
        Setting.setShowLog(false);
        // The utility gets the application context and a parameter string built from the id, e.g.
        // appid "abc" gives "appid=abc".
        SpeechUtility.createUtility(context.getApplicationContext(), "appid=" + appid);
        // The recognizer is created with the caller's context, not the application context; the
        // init code passed to onInit is not inspected.
        this.recognizer = SpeechRecognizer.createRecognizer(context, new InitListener() {
            @Override
            public final void onInit(int code) {
            }
        });
    }

    @Override
    public final void configure() {
        // With no recognizer, configuration silently does nothing and reports nothing.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31657, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31657, new Class[0], Void.TYPE);
        } else if (this.recognizer != null) {
            // Parameter values are all strings, because setParameter takes name/value string
            // pairs.
            this.recognizer.setParameter("engine_type", "cloud");
            this.recognizer.setParameter("language", "zh_cn");
            this.recognizer.setParameter("accent", "mandarin");
            this.recognizer.setParameter("domain", "iat");
            // Both voice-activity settings get the same value, "10000".
            this.recognizer.setParameter("vad_eos", "10000");
            this.recognizer.setParameter("vad_bos", "10000");
        }
    }

    @Override
    public final boolean setRecognizerParameter(String name, String value) {
        // Returns the SDK's own success flag from setParameter, or false when initialize has not
        // run; a redirected call's Boolean is unboxed.
        return PatchProxy.isSupport(new Object[]{name, value}, this, changeQuickRedirect, false, 31658, new Class[]{String.class, String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{name, value}, this, changeQuickRedirect, false, 31658, new Class[]{String.class, String.class}, Boolean.TYPE)).booleanValue() : this.recognizer != null ? this.recognizer.setParameter(name, value) : false;
    }

    @Override
    public final boolean destroy() {
        // Returns the SDK's destroy result, or false if no recognizer exists.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31659, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31659, new Class[0], Boolean.TYPE)).booleanValue() : this.recognizer != null ? this.recognizer.destroy() : false;
    }

    @Override
    public final void stopListening() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31660, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31660, new Class[0], Void.TYPE);
        } else if (this.recognizer != null) {
            // Ends the current session by delegating straight to the SDK.
            this.recognizer.stopListening();
        }
    }

    // Returns -2 when the recognizer has not been created yet
    @Override
    public final int startListening(final VoiceCallback callback) {
        // Otherwise returns the SDK's startListening code; each call registers a new listener that
        // captures this callback.
        return PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, 31661, new Class[]{VoiceCallback.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, 31661, new Class[]{VoiceCallback.class}, Integer.TYPE)).intValue() : this.recognizer == null ? -2 : this.recognizer.startListening(new RecognizerListener() {
            // The anonymous listener has its own redirect hook, separate from the outer class's
            // one.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onVolumeChanged(int volume, byte[] bytes) {
                // Volume level and audio bytes are not passed on to the callback.
                if (PatchProxy.isSupport(new Object[]{new Integer(volume), bytes}, this, changeQuickRedirect, false, 31662, new Class[]{Integer.TYPE, byte[].class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(volume), bytes}, this, changeQuickRedirect, false, 31662, new Class[]{Integer.TYPE, byte[].class}, Void.TYPE);
                }
            }

            @Override
            public final void onBeginOfSpeech() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31663, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31663, new Class[0], Void.TYPE);
                } else {
                    // Begin-of-speech is forwarded to the caller as it is.
                    callback.onBeginOfSpeech();
                }
            }

            @Override
            public final void onEndOfSpeech() {
                // End-of-speech is not forwarded to the callback.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31664, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31664, new Class[0], Void.TYPE);
                }
            }

            @Override
            public final void onResult(RecognizerResult voiceResult, boolean lastResult) {
                // The boolean is boxed as a Byte for the argument array, e.g. lastResult true
                // becomes Byte 1.
                if (PatchProxy.isSupport(new Object[]{voiceResult, new Byte(lastResult ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31665, new Class[]{RecognizerResult.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{voiceResult, new Byte(lastResult ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31665, new Class[]{RecognizerResult.class, Boolean.TYPE}, Void.TYPE);
                } else {
                    // Hands over the SDK's raw result string; the callback can run several times
                    // per session, with lastResult true only on the final piece.
                    callback.onResult(voiceResult.getResultString(), lastResult);
                }
            }

            @Override
            public final void onError(SpeechError speechError) {
                if (PatchProxy.isSupport(new Object[]{speechError}, this, changeQuickRedirect, false, 31666, new Class[]{SpeechError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{speechError}, this, changeQuickRedirect, false, 31666, new Class[]{SpeechError.class}, Void.TYPE);
                } else {
                    // Only the numeric error code reaches the callback.
                    callback.onError(speechError.getErrorCode());
                }
            }

            @Override
            public final void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {
                // SDK events are ignored unless the redirect handles them.
                if (PatchProxy.isSupport(new Object[]{new Integer(eventType), new Integer(arg1), new Integer(arg2), bundle}, this, changeQuickRedirect, false, 31667, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Bundle.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(eventType), new Integer(arg1), new Integer(arg2), bundle}, this, changeQuickRedirect, false, 31667, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Bundle.class}, Void.TYPE);
                }
            }
        });
    }
}
