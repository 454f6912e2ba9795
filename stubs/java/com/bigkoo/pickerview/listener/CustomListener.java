// Stand-in for Android-PickerView (not served here): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called once with the view inflated from PickerOptions.layoutRes, to wire its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
