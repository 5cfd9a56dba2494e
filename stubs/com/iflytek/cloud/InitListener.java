// Stand-in for iFlytek MSC (speech service, not served): engine init callback.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
