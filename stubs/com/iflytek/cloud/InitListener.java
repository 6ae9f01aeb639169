// Stand-in for the cloud speech SDK: told the result code when a recognizer is set up.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
