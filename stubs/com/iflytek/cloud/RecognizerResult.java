// Stand-in for the cloud speech SDK: one recognized text.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String text;

    RecognizerResult(String text) {
        this.text = text;
    }

    /**
     * The real SDK returns JSON text here by default, not the plain phrase.
     */
    public String getResultString() {
        return text;
    }
}
