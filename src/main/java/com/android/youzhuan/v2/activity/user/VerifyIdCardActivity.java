/*
 * Runs the real-name verification screen. createViewBinding builds a SearchFormBinding from the
 * layout, and createPresenter creates a VerifyIdCardPresenter that is given this activity.
 * initView wires the back, privacy and submit listeners and the input filter, and the submit
 * listener receives both the binding and the activity. The outcome returns through one of two
 * callbacks. onVerifySuccess shows a toast and leaves the screen. showWarningDialog opens a
 * warning dialog whose confirm listener holds the same name and ID card values.
 */
package com.android.youzhuan.v2.activity.user;

import app.sync.util.CommonUtils;

import app.ui.activitystack.FocusRequestRunnable;
import app.ui.binding.SearchFormBinding;
import app.ui.binding.TitleBarBinding;
import app.cyratra.utils.TextInputFilter;
import app.ui.listener.user.ConfirmIdCardListener;
import app.ui.listener.user.IdCardBackClickListener;
import app.ui.listener.user.IdCardSubmitListener;
import app.ui.listener.user.PrivacyPolicyClickListener;
import app.ui.view.list.ListHeaderActionView;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.base.base.BasePresenter;
import com.android.youzhuan.v2.dialog.user.VerifyIdCardWarningDialog;
import com.android.youzhuan.v2.presenter.user.VerifyIdCardPresenter;

public final class VerifyIdCardActivity extends BaseActivity implements ListHeaderActionView {
   public static final int DEFAULT_VALUE = 0;

   // Binds the inflated layout by hand and reports the first missing view by its resource name
   @Override
   public ViewBinding createViewBinding() {
      View view = this.getLayoutInflater().inflate(com.zw.youpai.R.layout.activity_verify_id_card, null, false);
      // id is reassigned just before each lookup, so if a lookup returns null it still names that
      // view for the exception below.
      int id = com.zw.youpai.R.id.et_id_card;
      EditText idCardInput = (EditText) view.findViewById(com.zw.youpai.R.id.et_id_card);
      if (idCardInput != null) {
         id = com.zw.youpai.R.id.et_name;
         EditText nameInput = (EditText) view.findViewById(com.zw.youpai.R.id.et_name);
         if (nameInput != null) {
            id = com.zw.youpai.R.id.layout_title_bar;
            View titleBarView = view.findViewById(com.zw.youpai.R.id.layout_title_bar);
            if (titleBarView != null) {
               TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
               id = com.zw.youpai.R.id.tv_privacy;
               TextView privacyText = (TextView) view.findViewById(com.zw.youpai.R.id.tv_privacy);
               if (privacyText != null) {
                  id = com.zw.youpai.R.id.tv_submit;
                  TextView submitText = (TextView) view.findViewById(com.zw.youpai.R.id.tv_submit);
                  if (submitText != null) {
                     // Only reached when all five lookups found their views; the root is cast to
                     // LinearLayout, so the layout's root must be one.
                     SearchFormBinding binding = new SearchFormBinding((LinearLayout) view, idCardInput, nameInput, titleBar, privacyText, submitText);
                     Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
                     return binding;
                  }
               }
            }
         }
      }
      // If et_id_card is found but et_name is missing, id still holds et_name, so the message ends
      // with that view's resource name.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public BasePresenter createPresenter() {
      return new VerifyIdCardPresenter(this);
   }

   @Override
   public void initView() {
      SearchFormBinding binding = (SearchFormBinding)this.getBinding();
      binding.titleBar.layoutBack.setOnClickListener(new IdCardBackClickListener(this));
      binding.titleBar.tvTitle.setText("实名认证");
      binding.labelOne.setOnClickListener(new PrivacyPolicyClickListener(this));
      // setFilters replaces any filters already on the field with this single TextInputFilter.
      binding.valueInput.setFilters(new TextInputFilter[]{new TextInputFilter()});
      // The listener gets the binding as well as the activity, so it can work with the form's
      // views directly.
      binding.labelTwo.setOnClickListener(new IdCardSubmitListener(binding, this));
      View nameInput = binding.valueInput;
      if (nameInput != null) {
         // Requests focus on the name field once it has been laid out
         nameInput.post(new FocusRequestRunnable(nameInput));
      }

   }

   @Override
   public void onVerifySuccess() {
      CommonUtils.showToast("实名认证成功!");
      // Leaves the screen right after the toast, so the user never sees the filled form again
      // after success.
      this.onBackPressed();
   }

   @Override
   public void showWarningDialog(String data, String name, String idCard) {
      // Only name and idCard are checked here; data is not checked and goes into the dialog's
      // arguments as is under the key "message".
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(idCard, "idCard");
      VerifyIdCardWarningDialog dialog = new VerifyIdCardWarningDialog();
      Bundle bundle = new Bundle();
      bundle.putString("message", data);
      dialog.setArguments(bundle);
      // The listener captures this activity plus the name and idCard from this call, so confirming
      // uses the values that produced the warning.
      dialog.setConfirmListener(new ConfirmIdCardListener(this, name, idCard));
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
      // The tag lets the fragment manager find this dialog instance later.
      dialog.show(fragmentManager, "VerifyIdCardWarningDialog");
   }

   @Override
   public String getPageName() {
      return "verify_id_card";
   }
}
