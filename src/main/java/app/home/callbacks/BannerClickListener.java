/*
 * Opens a banner's target_url when its view is clicked, using the context of the HomeFragmentV3 it
 * was built with; the banner and the fragment are both fixed at construction.
 */
package app.home.callbacks;

import app.sync.util.CommonUtils;

import android.view.View;

import com.android.youzhuan.v2.fragment.home.HomeFragmentV3;
import app.data.model2.NewUserTask;

public final class BannerClickListener implements View.OnClickListener {
    public final NewUserTask banner;
    public final HomeFragmentV3 fragment;

    public BannerClickListener(NewUserTask newUserTask, HomeFragmentV3 homeFragmentV3) {
        this.banner = newUserTask;
        this.fragment = homeFragmentV3;
    }

    @Override
    public final void onClick(View view) {
        NewUserTask banner = this.banner;
        HomeFragmentV3 fragment = this.fragment;
        // A banner whose target_url is null skips openUrl, so the click does nothing.
        if (banner.getTarget_url() != null) {
            CommonUtils.openUrl(fragment.getContext(), banner.getTarget_url());
        }
    }
}
