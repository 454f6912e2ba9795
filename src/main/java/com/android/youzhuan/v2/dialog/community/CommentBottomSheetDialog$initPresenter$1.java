/*
 * A BasePresenter for DialogView with no members of its own; its protected constructor passes null
 * to the parent constructor.
 */
package com.android.youzhuan.v2.dialog.community;

import ui.base.dialog.DialogView;

import com.android.youzhuan.base.base.BasePresenter;

public final class CommentBottomSheetDialog$initPresenter$1 extends BasePresenter<DialogView> {
    protected CommentBottomSheetDialog$initPresenter$1() {
        super(null);
    }
}
