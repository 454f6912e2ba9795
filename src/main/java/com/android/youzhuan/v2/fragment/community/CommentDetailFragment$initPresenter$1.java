/*
 * Defines a presenter for DialogView that passes null to the BasePresenter constructor and adds
 * nothing else.
 */
package com.android.youzhuan.v2.fragment.community;

import ui.base.dialog.DialogView;

import com.android.youzhuan.base.base.BasePresenter;

public final class CommentDetailFragment$initPresenter$1 extends BasePresenter<DialogView> {
    protected CommentDetailFragment$initPresenter$1() {
        super(null);
    }
}
