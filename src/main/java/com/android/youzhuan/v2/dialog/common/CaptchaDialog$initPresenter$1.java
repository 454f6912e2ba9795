/*
 * Presenter subclass with no behaviour of its own, constructed with a null view.
 */
package com.android.youzhuan.v2.dialog.common;

import ui.base.dialog.DialogView;

import com.android.youzhuan.base.base.BasePresenter;

public final class CaptchaDialog$initPresenter$1 extends BasePresenter<DialogView> {
    protected CaptchaDialog$initPresenter$1() {
        super(null);
    }
}
