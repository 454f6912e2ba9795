// Plain stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk; not served here, not its code): only the members this app calls.
package com.chuanglan.shanyan_sdk.listener;

/** Result of OneKeyLoginManager.init: code 1022 means success; result is a JSON text. */
public interface InitListener {
    void getInitStatus(int code, String result);
}
