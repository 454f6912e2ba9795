// Plain stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk; not served here, not its code): only the members this app calls.
package com.chuanglan.shanyan_sdk.listener;

/** Result of the pre-check (OneKeyLoginManager.getPhoneInfo): 1022 means success; result is JSON. */
public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
