/*
 * Shows the account security screen, which holds rows for collection, identity card, phone and
 * password, along with their status labels. createViewBinding checks that all 13 required child
 * views exist before building the binding, and initView wires a click handler to each row. On
 * every resume, two presenter tasks are launched on the view's life scope, and their results come
 * back through onUserData and onUserInfo. Those callbacks fill in the labels and update
 * idCardBound, cellInfo and pwdInfo. The identity card row's click handler reads idCardBound when
 * it is clicked: it shows a toast if an id is bound and opens the verification screen if not.
 */
package com.android.youzhuan.v2.activity.user;

import com.rxjava.rxlife.RxLifeScope;
import ui.base.dialog.DialogView;
import app.ui.activitystack.ClickUtils;
import app.data.model.UserData;
import app.data.model.UserInfo2;
import app.data.model.UserInfoData;
import app.ui.binding.MenuBinding;
import app.ui.binding.TitleBarBinding;
import app.net.http.AdConstants;
import app.cyratra.core.ui.contract.user.AccountSecurityView;
import app.ui.listener.user.AccountBackClickListener;
import app.ui.listener.user.BindPhoneClickListener;
import app.ui.listener.user.CollectionOpenClickListener;
import app.ui.listener.user.PasswordClickListener;
import app.presenter.user.verify.ReqInfoTask;
import app.presenter.user.verify.UserSettingsTask;
import app.sync.util.CommonUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.base.base.BasePresenter;
import com.android.youzhuan.v2.presenter.user.AccountSecurityPresenter;
import com.zw.youpai.R;

import kotlin.Unit;

/**
 * 账户与安全
 */

public final class AccountSecurityActivity extends BaseActivity implements AccountSecurityView {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Starts as true, so until onUserData reports that no card id exists, tapping the identity
     * card row only shows the toast.
     */
    public boolean idCardBound = true;
    /**
     * Null until onUserInfo first runs.
     */
    public String cellInfo;
    /**
     * Set from the password info in onUserInfo, with null stored as the empty string.
     */
    public String pwdInfo = "";

    @Override
    public ViewBinding createViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_account_management, null, false);
        // id tracks the view being looked up, so the exception thrown below names the first one
        // that is missing.
        int id = R.id.layout_title_bar;
        View titleView = view.findViewById(R.id.layout_title_bar);
        if (titleView != null) {
            TitleBarBinding titleBar = TitleBarBinding.bind(titleView);
            id = R.id.ll_bind_phone;
            LinearLayout llBindPhone = (LinearLayout) view.findViewById(R.id.ll_bind_phone);
            if (llBindPhone != null) {
                id = R.id.ll_id_card;
                LinearLayout llIdCard = (LinearLayout) view.findViewById(R.id.ll_id_card);
                if (llIdCard != null) {
                    id = R.id.ll_set_pwd;
                    LinearLayout llSetPwd = (LinearLayout) view.findViewById(R.id.ll_set_pwd);
                    if (llSetPwd != null) {
                        id = R.id.ll_tx_bind;
                        LinearLayout llTxBind = (LinearLayout) view.findViewById(R.id.ll_tx_bind);
                        if (llTxBind != null) {
                            id = R.id.rl_collection;
                            RelativeLayout rlCollection = (RelativeLayout) view.findViewById(R.id.rl_collection);
                            if (rlCollection != null) {
                                id = R.id.rl_idcard;
                                RelativeLayout rlIdcard = (RelativeLayout) view.findViewById(R.id.rl_idcard);
                                if (rlIdcard != null) {
                                    id = R.id.rl_phone;
                                    RelativeLayout rlPhone = (RelativeLayout) view.findViewById(R.id.rl_phone);
                                    if (rlPhone != null) {
                                        id = R.id.rl_pwd;
                                        RelativeLayout rlPwd = (RelativeLayout) view.findViewById(R.id.rl_pwd);
                                        if (rlPwd != null) {
                                            id = R.id.tv_id_card;
                                            TextView tvIdCard = (TextView) view.findViewById(R.id.tv_id_card);
                                            if (tvIdCard != null) {
                                                id = R.id.tv_phone_bind;
                                                TextView tvPhoneBind = (TextView) view.findViewById(R.id.tv_phone_bind);
                                                if (tvPhoneBind != null) {
                                                    id = R.id.tv_phone_state;
                                                    TextView tvPhoneState = (TextView) view.findViewById(R.id.tv_phone_state);
                                                    if (tvPhoneState != null) {
                                                        id = R.id.tv_pwd_state;
                                                        TextView tvPwdState = (TextView) view.findViewById(R.id.tv_pwd_state);
                                                        if (tvPwdState != null) {
                                                            // The root is cast to LinearLayout, so the layout's
                                                            // root element must be one.
                                                            MenuBinding inflate = new MenuBinding((LinearLayout) view, titleBar, llBindPhone,
                                                                    llIdCard, llSetPwd, llTxBind, rlCollection, rlIdcard,
                                                                    rlPhone, rlPwd, tvIdCard, tvPhoneBind, tvPhoneState, tvPwdState);
                                                            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
                                                            return inflate;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the thirteen lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public BasePresenter createPresenter() {
        return new AccountSecurityPresenter(this);
    }

    @Override
    public String getPageName() {
        return "account_security";
    }

    @Override
    public void initView() {
        MenuBinding binding = (MenuBinding) getBinding();

        TitleBarBinding titleBar = binding.titleBar;
        View backLayout = titleBar.layoutBack;
        backLayout.setOnClickListener(new AccountBackClickListener(this));
        TextView textView = titleBar.tvTitle;
        textView.setText("");
        RelativeLayout rlCollection = binding.rowOne;
        rlCollection.setOnClickListener(new CollectionOpenClickListener(this));
        RelativeLayout rlPwd = binding.rowFour;
        rlPwd.setOnClickListener(new PasswordClickListener(this));
        RelativeLayout rlPhone = binding.rowThree;
        rlPhone.setOnClickListener(new BindPhoneClickListener(this));
        RelativeLayout rlIdCard = binding.rowTwo;
        Intrinsics.checkNotNullExpressionValue(rlIdCard, "rlIdcard");
        // Uses a debounced listener, so rapid repeat taps do not open the verification screen more
        // than once.
        ClickUtils.setDebouncedClickListener(rlIdCard, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "");
                AccountSecurityActivity activity = AccountSecurityActivity.this;
                // Checked at click time, so the most recent onUserData result decides what the tap
                // does.
                if (activity.idCardBound) {
                    // Shows a toast saying that identity information cannot be changed once it is
                    // bound.
                    CommonUtils.showToast("身份信息绑定后不可修改！");
                } else {
                    Context context = activity.getContext();
                    Intrinsics.checkNotNullParameter(context, "context");
                    context.startActivity(CommonUtils.newIntentFor(Reflection.getOrCreateKotlinClass(VerifyIdCardActivity.class)));
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onResume() {
        // Both requests are launched on every resume, including when returning from the screens
        // this one opens, so the labels are reloaded each time.
        super.onResume();
        AccountSecurityPresenter presenter = (AccountSecurityPresenter) getPresenter();
        DialogView view = (AccountSecurityView) presenter.getView();
        // If the presenter has no view or the view has no life scope, the request is skipped
        // without any error.
        if (view != null) {
            RxLifeScope scheduler = view.getLifeScope();
            if (scheduler != null) {
                // Runs the settings task on the view's life scope; the two launches are
                // independent, so their results may arrive in either order.
                scheduler.launch((scope, continuation) -> new UserSettingsTask(presenter).run(continuation), AdConstants.DEFAULT, null, null);
            }
        }
        AccountSecurityPresenter presenter1 = (AccountSecurityPresenter) getPresenter();
        DialogView view1 = (AccountSecurityView) presenter1.getView();
        if (view1 != null) {
            RxLifeScope scheduler1 = view1.getLifeScope();
            if (scheduler1 != null) {
                // Runs the user info task, whose result is delivered back through onUserInfo.
                scheduler1.launch((scope, continuation) -> new ReqInfoTask(presenter1).run(continuation), AdConstants.DEFAULT, null, null);
            }
        }
    }

    @Override
    public void onUserData(UserData userData) {
        // A null userData, a null info or a null or empty card id all fall through to the unbound
        // case at the end; a non-empty id, for example "1234", sets idCardBound to true and shows
        // that id on the label.
        String cardId = null;
        String userCardID;
        UserInfoData info;
        if (userData != null && (info = userData.getInfo()) != null) {
            userCardID = info.getUserCardID();
        } else {
            userCardID = null;
        }
        if (!TextUtils.isEmpty(userCardID)) {
            if (userData != null) {
                UserInfoData info1 = userData.getInfo();
                if (info1 != null) {
                    cardId = info1.getUserCardID();
                }
            }
            if (!Intrinsics.areEqual("", cardId)) {
                this.idCardBound = true;
                TextView textView = ((MenuBinding) getBinding()).labelOne;
                String text = "";
                if (userData != null) {
                    UserInfoData info2 = userData.getInfo();
                    if (info2 != null) {
                        String userCardID2 = info2.getUserCardID();
                        if (userCardID2 != null) {
                            text = userCardID2;
                        }
                    }
                }
                textView.setText(text);
                return;
            }
        }
        // Marks the card as unbound, so the next tap on the identity card row opens the
        // verification screen.
        this.idCardBound = false;
        ((MenuBinding) getBinding()).labelOne.setText("");
    }

    @Override
    public void onUserInfo(final UserInfo2 result) {
        // Throws if result is null, so the presenter must always pass a result.
        Intrinsics.checkNotNullParameter(result, "result");
        cellInfo = Intrinsics.stringPlus(result.getCellInfo(), "");
        TextView textView = ((MenuBinding) getBinding()).labelTwo;
        String cellInfo2 = result.getCellInfo();
        // A null cell info is shown as empty text.
        textView.setText(cellInfo2 == null ? "" : cellInfo2);
        String pwdInfo2 = result.getPwdInfo();
        // Stored as the empty string when null, so pwdInfo is never null after this call.
        pwdInfo = pwdInfo2 != null ? pwdInfo2 : "";
        TextView textView2 = ((MenuBinding) getBinding()).labelThree;
        textView2.setText(pwdInfo);
    }

    /**
     * A static entry point that starts this screen from any Context, with no extras.
     */
    public static final class Navigator {
        public static final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(CommonUtils.newIntentFor(Reflection.getOrCreateKotlinClass(AccountSecurityActivity.class)));
        }
    }
}
