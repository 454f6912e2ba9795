// Plain stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk; not served here, not its code): only the members this app calls.
package com.chuanglan.shanyan_sdk.listener;

/** Whether the authorisation page opened: 1000 means it did; otherwise result (JSON) says why. */
public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
