/*
 * Binds withdrawal records (ChargeRecord) into rows of ItemTxLogBinding. inflateBinding finds
 * eight children and fails with the name of the first missing one; convert then fills the row from
 * the record. convert switches on two string codes: payType chooses the icon and channel label,
 * and chgState chooses whether the cancel view shows and what the arrival line says. Before each
 * switch the views it touches are reset, so a recycled row does not keep the previous record's
 * values in them.
 */
package app.wallet.adapter;

import app.binding.adapter.BindingAdapter;
import app.binding.adapter.ViewBindingHolder;
import app.common.InflateUtils;
import app.data.model.ChargeRecord;
import app.ui.binding.ItemTxLogBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.List;

public final class WalletTxLogAdapter extends BindingAdapter<ChargeRecord, ItemTxLogBinding> {
    public WalletTxLogAdapter(List<ChargeRecord> data) {
        super(data);
    }

    @Override
    public ItemTxLogBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = InflateUtils.inflate(inflater, "inflater", parent, "parent",
                R.layout.item_tx_log, parent, false);
        // Look up every required child; on the first missing one, report its resource name
        int missingId = R.id.iv_icon;
        // missingId steps through iv_icon, tv_dzDes, tv_dzTime, tv_tx_cancel, tv_tx_money,
        // tv_tx_state, tv_txTime and tv_tx_type in order. If tv_tx_state is missing, the first
        // five checks pass and the message names tv_tx_state.
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        if (ivIcon != null) {
            missingId = R.id.tv_dzDes;
            TextView tvDzDes = (TextView) view.findViewById(R.id.tv_dzDes);
            if (tvDzDes != null) {
                missingId = R.id.tv_dzTime;
                TextView tvDzTime = (TextView) view.findViewById(R.id.tv_dzTime);
                if (tvDzTime != null) {
                    missingId = R.id.tv_tx_cancel;
                    TextView tvTxCancel = (TextView) view.findViewById(R.id.tv_tx_cancel);
                    if (tvTxCancel != null) {
                        missingId = R.id.tv_tx_money;
                        TextView tvTxMoney = (TextView) view.findViewById(R.id.tv_tx_money);
                        if (tvTxMoney != null) {
                            missingId = R.id.tv_tx_state;
                            TextView tvTxState = (TextView) view.findViewById(R.id.tv_tx_state);
                            if (tvTxState != null) {
                                missingId = R.id.tv_txTime;
                                TextView tvTxTime = (TextView) view.findViewById(R.id.tv_txTime);
                                if (tvTxTime != null) {
                                    missingId = R.id.tv_tx_type;
                                    TextView tvTxType = (TextView) view.findViewById(R.id.tv_tx_type);
                                    if (tvTxType != null) {
                                        // Built only after all eight lookups succeed; the root is
                                        // cast to LinearLayout, so any other root type fails here
                                        // with ClassCastException.
                                        ItemTxLogBinding itemTxLogBindingInflate = new ItemTxLogBinding((LinearLayout) view,
                                                ivIcon, tvDzDes, tvDzTime, tvTxCancel, tvTxMoney, tvTxState, tvTxTime, tvTxType);
                                        return itemTxLogBindingInflate;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view is reported, because the lookups after it never run.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void convert(BaseViewHolder holder, Object itemObject) {
        ChargeRecord item = (ChargeRecord) itemObject;
        ItemTxLogBinding itemTxLogBinding = (ItemTxLogBinding) ((ViewBindingHolder) holder).binding;
        String payType = item.getPayType();
        // A switch on a null String throws NullPointerException, hence the guard. A null or
        // unlisted payType leaves ivIcon and tvTxType cleared. "2" and "3"
        // clear both.
        itemTxLogBinding.ivIcon.setBackgroundResource(0);
        itemTxLogBinding.tvTxType.setText("");
        if (payType != null) {
            switch (payType) {
                // The icon is set as the view's background, which is why resource 0 removes it.
                // Code "1" pairs its head icon with the label 支付宝提现 and code "4" pairs another
                // icon with 微信提现; both labels name a withdrawal channel.
                case "1":
                    itemTxLogBinding.ivIcon.setBackgroundResource(R.mipmap.dialog_tx_zfbhead);
                    itemTxLogBinding.tvTxType.setText("支付宝提现");
                    break;
                case "2":
                    itemTxLogBinding.ivIcon.setBackgroundResource(0);
                    itemTxLogBinding.tvTxType.setText("");
                    break;
                case "3":
                    itemTxLogBinding.ivIcon.setBackgroundResource(0);
                    itemTxLogBinding.tvTxType.setText("");
                    break;
                case "4":
                    itemTxLogBinding.ivIcon.setBackgroundResource(R.mipmap.dialog_tx_wxhead);
                    itemTxLogBinding.tvTxType.setText("微信提现");
                    break;
            }
        }
        // The amount is prefixed with the fullwidth yen sign and appended with no number
        // formatting.
        itemTxLogBinding.tvTxMoney.setText("￥" + item.getChgMoney());
        TextView textView = itemTxLogBinding.tvTxState;
        String chgStateDes = item.getChgStateDes();
        if (chgStateDes == null) {
            chgStateDes = "";
        }
        textView.setText(chgStateDes);
        TextView textView2 = itemTxLogBinding.tvTxTime;
        String chgTime = item.getChgTime();
        if (chgTime == null) {
            chgTime = "";
        }
        textView2.setText(chgTime);
        String chgState = item.getChgState();
        itemTxLogBinding.tvTxCancel.setVisibility(0);
        itemTxLogBinding.tvDzDes.setText("");
        itemTxLogBinding.tvDzTime.setText("");
        // The guard is needed for the same reason as the payType one. For a null or unlisted
        // chgState, tvTxCancel is shown and tvDzDes and tvDzTime are cleared. The listed
        // states hide tvTxCancel.
        if (chgState != null) {
            // Each case ends with return, which leaves convert itself; this matches break only
            // while nothing follows the switch. Code added after the switch would be skipped for
            // states "0", "1", "2" and any unlisted non-null state.
            switch (chgState) {
                // State "0" hides the cancel view (GONE is 8) and shows 失败原因： (failure reason)
                // followed by getChgFailDes(), with no arrival time.
                case "0":
                    itemTxLogBinding.tvTxCancel.setVisibility(8);
                    itemTxLogBinding.tvDzDes.setText("失败原因：" + item.getChgFailDes());
                    itemTxLogBinding.tvDzTime.setText("");
                    return;
                // States "1" and "2" differ only in the label, 发放时间 (issue time) or 预计到账时间
                // (expected arrival time); both show getGetTime(), with a null shown as empty
                // text.
                case "1":
                    itemTxLogBinding.tvTxCancel.setVisibility(8);
                    itemTxLogBinding.tvDzDes.setText("发放时间");
                    TextView textView4 = itemTxLogBinding.tvDzTime;
                    String getTime2 = item.getGetTime();
                    if (getTime2 == null) {
                        getTime2 = "";
                    }
                    textView4.setText(getTime2);
                    return;
                case "2":
                    itemTxLogBinding.tvTxCancel.setVisibility(8);
                    itemTxLogBinding.tvDzDes.setText("预计到账时间");
                    TextView textView5 = itemTxLogBinding.tvDzTime;
                    String getTime3 = item.getGetTime();
                    if (getTime3 == null) {
                        getTime3 = "";
                    }
                    textView5.setText(getTime3);
                    return;
                default:
                    return;
            }
        }
    }
}
