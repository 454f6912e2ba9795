/*
 * Selects a withdrawal amount from the wxNumbers list on MineTxActivity. It stores the index and
 * amount on the activity and redraws wxAdapter so the choice shows.
 */
package app.ui.listener;

import app.sync.util.CommonUtils;

import android.view.View;
import android.widget.AdapterView;

import com.android.youzhuan.activity.MineTxActivity;

public class MineTxItemClickListener implements AdapterView.OnItemClickListener {

    public final MineTxActivity activity;

    public MineTxItemClickListener(MineTxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // While the balance text is exactly "0", no item can be selected and only a hint is shown.
        if (activity.totalBalance.equals("0")) {
            CommonUtils.instance.showToast("请先添加收款信息");
        } else {
            // An amount of 1 on page 1 with no completed withdrawal only triggers a hint; the
            // selection below still happens.
            if (activity.wxNumbers[position] == 1 && activity.pageIndex == 1 && activity.withdrawTotal <= 0) {
                CommonUtils.instance.showToast("请先完成一次游戏任务领奖");
            }
            activity.selectedIndex = position;
            // position indexes wxNumbers directly, so the array must be at least as long as the
            // list.
            activity.checkedAmount = activity.wxNumbers[position];
            if (activity.wxAdapter != null) {
                activity.wxAdapter.notifyDataSetChanged();
            }
        }
    }
}
