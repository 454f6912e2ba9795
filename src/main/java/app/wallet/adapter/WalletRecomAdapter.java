/*
 * Binds wallet gold-log entries (GoldLogItem) into rows of ItemWalletRecomBinding. inflateBinding
 * builds a row binding by finding its five children. convert fills it for each item with the
 * description, a signed and grouped amount colored by its sign, the log time and the balance. A
 * single DecimalFormat is created in the constructor and reused on every bind.
 */
package app.wallet.adapter;

import app.binding.adapter.BindingAdapter;
import app.binding.adapter.ViewBindingHolder;
import app.common.InflateUtils;
import app.data.model.GoldLogItem;
import app.ui.binding.ItemWalletRecomBinding;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.text.DecimalFormat;
import java.util.List;

public final class WalletRecomAdapter extends BindingAdapter<GoldLogItem, ItemWalletRecomBinding> {
    /**
     * The pattern "#,###" groups thousands and prints no fraction digits, rounding in
     * DecimalFormat's default HALF_EVEN mode: 1234.5 becomes "1,234" and 12345.6 becomes "12,346".
     */
    public final DecimalFormat decimalFormat;

    public WalletRecomAdapter(List<GoldLogItem> data) {
        super(data);
        this.decimalFormat = new DecimalFormat("#,###");
    }

    @Override
    public void convert(BaseViewHolder holder, Object itemObject) {
        GoldLogItem item = (GoldLogItem) itemObject;
        ItemWalletRecomBinding itemWalletRecomBinding = (ItemWalletRecomBinding) ((ViewBindingHolder) holder).binding;
        TextView textView = itemWalletRecomBinding.tvLogDes;
        String title = item.getTitle();
        if (title == null) {
            title = "";
        }
        textView.setText(title);
        // getLogG() is parsed as a double on every bind. A null string throws NullPointerException
        // and a non-numeric one throws NumberFormatException, which aborts the bind. Zero counts
        // as a gain and prints "+0" in red.
        if (Double.parseDouble(item.getLogG()) >= 0.0d) {
            itemWalletRecomBinding.tvLogG.setText("+" + this.decimalFormat.format(Double.parseDouble(item.getLogG())));
            itemWalletRecomBinding.tvLogG.setTextColor(Color.parseColor("#E94444"));
        } else {
            // Negative amounts are negated before formatting so the sign is written by hand only
            // once: -1500 gives "-1,500", and -0.4 gives "-0" because 0.4 rounds to 0.
            itemWalletRecomBinding.tvLogG.setText("-" + this.decimalFormat.format(Double.parseDouble(item.getLogG()) * (-1)));
            itemWalletRecomBinding.tvLogG.setTextColor(Color.parseColor("#222222"));
        }
        TextView textView2 = itemWalletRecomBinding.tvLogTime;
        String cDate = item.getcDate();
        textView2.setText(cDate != null ? cDate : "");
        // The balance is appended as it is, without the grouping format used for the amount.
        itemWalletRecomBinding.tvMineLl.setText("余额：" + item.getUserG());
    }

    @Override
    public ItemWalletRecomBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        // The children are checked in the order ll_money, tv_logDes, tv_logG, tv_logTime,
        // tv_mine_ll, and missingId names the first one that is absent.
        View view = InflateUtils.inflate(inflater, "inflater", parent, "parent",
                R.layout.item_wallet_recom, parent, false);
        // Look up every required child; on the first missing one, report its resource name
        int missingId = R.id.ll_money;
        LinearLayout llMoney = (LinearLayout) view.findViewById(R.id.ll_money);
        if (llMoney != null) {
            missingId = R.id.tv_logDes;
            TextView tvLogDes = (TextView) view.findViewById(R.id.tv_logDes);
            if (tvLogDes != null) {
                missingId = R.id.tv_logG;
                TextView tvLogG = (TextView) view.findViewById(R.id.tv_logG);
                if (tvLogG != null) {
                    missingId = R.id.tv_logTime;
                    TextView tvLogTime = (TextView) view.findViewById(R.id.tv_logTime);
                    if (tvLogTime != null) {
                        missingId = R.id.tv_mine_ll;
                        TextView tvMineLl = (TextView) view.findViewById(R.id.tv_mine_ll);
                        if (tvMineLl != null) {
                            // The root must be a LinearLayout since it is cast here; any other
                            // type fails with ClassCastException.
                            ItemWalletRecomBinding itemWalletRecomBindingInflate = new ItemWalletRecomBinding(
                                    (LinearLayout) view, llMoney, tvLogDes, tvLogG, tvLogTime, tvMineLl);
                            return itemWalletRecomBindingInflate;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
