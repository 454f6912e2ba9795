// Plain stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk; not served here, not its code): only the members this app calls.
package com.chuanglan.shanyan_sdk.listener;

/** Clicks on the authorisation page (type: which control; code: its state; message: detail). */
public interface ActionListener {
    void ActionListner(int type, int code, String message);
}
