// Stand-in for PictureSelector (not served here): only the members this app calls.
package com.luck.picture.lib.listener;

import java.util.List;

/** Receives the picked media, or onCancel() when nothing was picked. */
public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
