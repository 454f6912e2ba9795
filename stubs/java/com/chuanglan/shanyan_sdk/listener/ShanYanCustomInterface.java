// Plain stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk; not served here, not its code): only the members this app calls.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/** Click on a view the app added to the authorisation page. */
public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
