package app.project.main.ui.activity.task;

import android.view.View;

import app.sync.util.CommonUtils;

/**
 * Click on the mask over a locked group of new-user tasks: tells how to unlock it.
 */
public final class BannerAdData implements View.OnClickListener {

    public static final BannerAdData INSTANCE = new BannerAdData();

    private BannerAdData() {
    }

    @Override
    public void onClick(View view) {
        CommonUtils.showToast("完成上一阶段任务后解锁");
    }
}
