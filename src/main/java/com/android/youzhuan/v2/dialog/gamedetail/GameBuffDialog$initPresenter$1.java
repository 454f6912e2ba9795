/*
 * Extends BasePresenter for DialogView and adds nothing; its protected constructor passes null to
 * the parent constructor.
 */
package com.android.youzhuan.v2.dialog.gamedetail;

import ui.base.dialog.DialogView;

import com.android.youzhuan.base.base.BasePresenter;

public final class GameBuffDialog$initPresenter$1 extends BasePresenter<DialogView> {
    protected GameBuffDialog$initPresenter$1() {
        super(null);
    }
}
