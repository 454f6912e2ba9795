/*
 * Same selection logic as the wxNumbers listener but reads zfbNumbers and redraws zfbAdapter, with
 * no first-withdrawal hint. The index and amount are stored on MineTxActivity.
 */
package app.ui.listener;

import app.sync.util.CommonUtils;

import android.view.View;
import android.widget.AdapterView;

import com.android.youzhuan.activity.MineTxActivity;

public class MineTxSimpleItemClickListener implements AdapterView.OnItemClickListener {

    public final MineTxActivity activity;

    public MineTxSimpleItemClickListener(MineTxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.totalBalance.equals("0")) {
            CommonUtils.instance.showToast("请先添加收款信息");
        } else {
            activity.selectedIndex = position;
            // position must stay within zfbNumbers or this throws.
            activity.checkedAmount = activity.zfbNumbers[position];
            if (activity.zfbAdapter != null) {
                activity.zfbAdapter.notifyDataSetChanged();
            }
        }
    }
}
