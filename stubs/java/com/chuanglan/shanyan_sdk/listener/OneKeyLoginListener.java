// Plain stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk; not served here, not its code): only the members this app calls.
package com.chuanglan.shanyan_sdk.listener;

/** Outcome on the authorisation page: 1000 with a token in result (JSON), or a failure / back. */
public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
