/*
 * Handles a tap on a prize-record row. It first marks that row alone in the adapter's checked
 * list, then acts on the row's target, read from the screen's logList at the same position. A cash
 * target opens the wallet screen. The exNo and addr targets post the row's turnID to
 * turnPrize.php, and adKey fetches the row's cdkey by GET. Each request first checks the network
 * and shows a short toast when it is down, and each result goes to a callback object built with
 * the activity.
 */
package app.ui.adapter;

import app.net.ApiClient;
import app.ui.listener.AddressDialogCallback;
import app.ui.listener.LuckAwardCallback;
import app.ui.listener.LuckCashCallback;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.android.youzhuan.activity.LuckAwardActivity;
import com.android.youzhuan.activity.MyWalletActivity;

import java.util.HashMap;
import java.util.Map;

public class AwardItemClickListener implements View.OnClickListener
{
    public final LuckAwardRecordAdapter adapter;

    public final LuckAwardRecordAdapter.RecordViewHolder holder;

    public AwardItemClickListener(LuckAwardRecordAdapter adapter, LuckAwardRecordAdapter.RecordViewHolder holder)
    {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view)
    {
        // getLayoutPosition gives the row as it is currently laid out, and that index is used for
        // both checked and logList, so the two lists must line up position for position.
        int position = this.holder.getLayoutPosition();

        // Clearing every flag before setting one keeps at most one row checked; no redraw is
        // requested here, so the new flags only show at the next bind.
        for (int i = 0; i < this.adapter.checked.size(); ++i) {
            adapter.checked.set(i, Boolean.valueOf(false));
        }

        adapter.checked.set(position, Boolean.valueOf(true));
        LuckAwardRecordAdapter.OnItemClickListener listener = this.adapter.itemClickListener;
        Button button = this.holder.button;
        // The rows belong to the prize screen the adapter was made for.
        LuckAwardActivity owner = (LuckAwardActivity) this.adapter.context;
        if ("cash".equals(owner.logList.get(position).getTarget())) {
            Intent intent = new Intent();
            intent.setClass(owner, MyWalletActivity.class);
            owner.startActivity(intent);
        } else if (owner.logList.get(position).getTarget().equals("exNo")) {
            LuckAwardActivity activity = owner;
            // Concatenating with an empty string turns the turn ID into text for the request
            // parameter, so 42 becomes "42".
            String turnId = "" + owner.logList.get(position).getTurnID();
            if (ApiClient.isNetworkAvailable(activity)) {
                Map<String, String> params = new HashMap<>();
                params.put("sessionid", "");
                params.put("turnID", turnId);
                ApiClient.getInstance().post("20/turnPrize.php?act=exNo", params, new LuckAwardCallback(activity));
            } else {
                Toast.makeText(activity, "网络不可用！", Toast.LENGTH_SHORT).show();
            }
        } else if (owner.logList.get(position).getTarget().equals("adKey")) {
            LuckAwardActivity activity = owner;
            String turnId = "" + owner.logList.get(position).getTurnID();
            if (ApiClient.isNetworkAvailable(activity)) {
                ApiClient.getInstance().get("v2/lottery/my_cdkey/" + turnId, new LuckCashCallback(activity));
            } else {
                Toast.makeText(activity, "网络不可用！", Toast.LENGTH_SHORT).show();
            }
        } else if (owner.logList.get(position).getTarget().equals("addr")) {
            LuckAwardActivity activity = owner;
            String turnId = "" + owner.logList.get(position).getTurnID();
            if (ApiClient.isNetworkAvailable(activity)) {
                Map<String, String> params = new HashMap<>();
                params.put("turnID", turnId);
                // Unlike the exNo and adKey callbacks, this callback is given turnId as well as
                // the activity.
                ApiClient.getInstance().post("20/turnPrize.php?act=addr", params, new AddressDialogCallback(activity, turnId));
            } else {
                Toast.makeText(activity, "网络不可用！", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
