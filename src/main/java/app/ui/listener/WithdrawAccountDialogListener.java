/*
 * Opens a bottom sheet on MineTxActivity for choosing the withdraw account, WeChat or Alipay.
 * activity.totalBalance holds the chosen method and decides which check icon starts marked;
 * tmpText2 and tmpText1 decide whether each row offers to add or change an account. Picking a
 * bound account writes the choice into the activity's header views, then clears the chosen amount
 * and refreshes the withdraw views; picking an unbound one or an add row opens
 * MineCollectionActivity instead. The dialog is kept in activity.alertDialog so a later tap can
 * dismiss it.
 */
package app.ui.listener;

import app.util.StringUtils;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.activitystack.ClickUtils;

import com.android.youzhuan.activity.MineCollectionActivity;
import com.android.youzhuan.activity.MineTxActivity;
import com.zw.youpai.R;

public class WithdrawAccountDialogListener implements View.OnClickListener {

  public final MineTxActivity activity;

  @Override
  public void onClick(View view) {
    // Returns early when ClickUtils.isFastClick flags this view id within the 1500 ms window, so a
    // double tap opens one sheet.
    if (ClickUtils.isFastClick(view.getId(), 1500)) {
      return;
    }
    // A sheet still showing from an earlier tap is dismissed before its reference is overwritten,
    // so it is not left on screen unreachable.
    Dialog d = activity.alertDialog;
    if (d != null && d.isShowing()) {
      activity.alertDialog.dismiss();
    }
    AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.MyDialog).create();
    activity.alertDialog = alertDialog;
    View contentView = View.inflate(activity, R.layout.dialog_tx_wxorzfb, null);
    Window window = alertDialog.getWindow();
    window.setGravity(Gravity.BOTTOM);
    window.getDecorView().setPadding(0, 0, 0, 0);
    alertDialog.setCanceledOnTouchOutside(true);
    // show() comes before setContentView because AlertDialog installs its own layout when first
    // shown, which would replace a view set earlier.
    alertDialog.show();
    window.setContentView(contentView);
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    // Plain assignment replaces every existing window flag with FLAG_DIM_BEHIND alone; dimAmount
    // 0.7 sets, on the 0 to 1 scale, how strongly the screen behind is dimmed.
    layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    layoutParams.dimAmount = 0.7f;
    window.setAttributes(layoutParams);
    RelativeLayout rl1 = contentView.findViewById(R.id.rl_check_wx);
    RelativeLayout rl2 = contentView.findViewById(R.id.rl_check_zfb);
    RelativeLayout rl3 = contentView.findViewById(R.id.rl_addup_wx);
    RelativeLayout rl4 = contentView.findViewById(R.id.rl_addup_zfb);
    TextView tv1 = contentView.findViewById(R.id.tv_wxnick);
    TextView tv2 = contentView.findViewById(R.id.tv_wxState);
    TextView tv3 = contentView.findViewById(R.id.tv_account);
    TextView tv4 = contentView.findViewById(R.id.tv_zfbState);
    ImageView close = contentView.findViewById(R.id.iv_sk_colse);
    ImageView iv1 = contentView.findViewById(R.id.iv_wxcheck);
    ImageView iv2 = contentView.findViewById(R.id.iv_zfbcheck);
    // "4" selects WeChat, "1" Alipay, "0" neither
    switch (activity.totalBalance) {
      // Any value other than these three matches no case and leaves both icons as the layout draws
      // them.
      case "0":
        iv1.setBackgroundResource(R.mipmap.dialog_tx_unchecked);
        iv2.setBackgroundResource(R.mipmap.dialog_tx_unchecked);
        break;
      case "1":
        iv1.setBackgroundResource(R.mipmap.dialog_tx_unchecked);
        iv2.setBackgroundResource(R.mipmap.dialog_tx_checked);
        break;
      case "4":
        iv1.setBackgroundResource(R.mipmap.dialog_tx_checked);
        iv2.setBackgroundResource(R.mipmap.dialog_tx_unchecked);
        break;
    }
    // tmpText2 is the bound WeChat name; for example "abc" shows as 微信  (abc) with a change
    // prompt, while empty or null shows the add prompts.
    if (TextUtils.isEmpty(activity.tmpText2)) {
      tv1.setText("请添加微信账户");
      tv2.setText("点击添加账号");
    } else {
      tv1.setText(StringUtils.newStringBuilder("微信  (").append(activity.tmpText2).append(")").toString());
      tv2.setText("点击修改绑定");
    }
    // tmpText1 plays the same part for Alipay and is appended after two spaces without
    // parentheses.
    if (TextUtils.isEmpty(activity.tmpText1)) {
      tv3.setText("请添加支付宝账户");
      tv4.setText("点击添加账号");
    } else {
      tv3.setText(StringUtils.newStringBuilder("支付宝  ").append(activity.tmpText1).toString());
      tv4.setText("点击修改绑定");
    }
    close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        alertDialog.dismiss();
      }
    });
    // Both add rows open MineCollectionActivity and then dismiss the sheet; neither changes the
    // selection.
    rl3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, MineCollectionActivity.class);
        activity.startActivity(intent);
        alertDialog.dismiss();
      }
    });
    rl4.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, MineCollectionActivity.class);
        activity.startActivity(intent);
        alertDialog.dismiss();
      }
    });
    // Choosing WeChat without a bound name sets totalBalance to "0" and opens the binding screen;
    // with one it marks WeChat, sets "4", shows the name in parentheses with tmpText3 below, and
    // swaps zfbLayout for wxLayout.
    rl1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (TextUtils.isEmpty(activity.tmpText2)) {
          activity.totalBalance = "0";
          Intent intent = new Intent();
          intent.setClass(activity, MineCollectionActivity.class);
          activity.startActivity(intent);
        } else {
          iv1.setBackgroundResource(R.mipmap.dialog_tx_checked);
          iv2.setBackgroundResource(R.mipmap.dialog_tx_unchecked);
          activity.totalBalance = "4";
          activity.txIcon.setBackgroundResource(R.mipmap.tx_icon_wxhead);
          activity.nameText.setText(StringUtils.newStringBuilder("(").append(activity.tmpText2).append(")").toString());
          activity.descText.setText(activity.tmpText3);
          activity.wxLayout.setVisibility(View.VISIBLE);
          activity.zfbLayout.setVisibility(View.GONE);
        }
        // Both branches then clear the chosen amount, selectedIndex -1 and checkedAmount 0, before
        // the refresh and adapter redraw, so the rebuilt list starts with no amount picked.
        activity.selectedIndex = -1;
        activity.checkedAmount = 0;
        activity.refreshWithdraw();
        MineTxActivity.updateWithdraw(activity);
        activity.zfbAdapter.notifyDataSetChanged();
        alertDialog.dismiss();
      }
    });
    // Mirror of the WeChat row for Alipay: unbound gives "0" and the binding screen, bound gives
    // "1", the bare tmpText1 as the name, tmpText4 below and zfbLayout shown.
    rl2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (TextUtils.isEmpty(activity.tmpText1)) {
          activity.totalBalance = "0";
          Intent intent = new Intent();
          intent.setClass(activity, MineCollectionActivity.class);
          activity.startActivity(intent);
        } else {
          activity.totalBalance = "1";
          iv1.setBackgroundResource(R.mipmap.dialog_tx_unchecked);
          iv2.setBackgroundResource(R.mipmap.dialog_tx_checked);
          activity.txIcon.setBackgroundResource(R.mipmap.tx_icon_zfbhead);
          activity.nameText.setText(activity.tmpText1);
          activity.descText.setText(activity.tmpText4);
          activity.wxLayout.setVisibility(View.GONE);
          activity.zfbLayout.setVisibility(View.VISIBLE);
        }
        activity.selectedIndex = -1;
        activity.checkedAmount = 0;
        activity.refreshWithdraw();
        MineTxActivity.updateWithdraw(activity);
        activity.zfbAdapter.notifyDataSetChanged();
        alertDialog.dismiss();
      }
    });
  }

  public WithdrawAccountDialogListener(MineTxActivity activity) {
    this.activity = activity;
  }
}
