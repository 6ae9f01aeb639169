// Stand-in for the cloud speech SDK: an error by its code.
package com.iflytek.cloud;

public class SpeechError {
    private final int code;

    SpeechError(int code) {
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}
