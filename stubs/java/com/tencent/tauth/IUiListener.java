// Plain stand-in for the QQ open SDK (com.tencent.tauth; not served here, not its code): only the members this app calls.
package com.tencent.tauth;

/** Outcome of a QQ call (login, share, ...). */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
