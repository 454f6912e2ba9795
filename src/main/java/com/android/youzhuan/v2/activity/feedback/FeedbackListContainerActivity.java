/*
 * Hosts the feedback lists as tabs. start() launches it with no extras, and createViewBinding
 * binds the title bar, TabLayout and ViewPager into a TabPagerBinding. initView then sets the
 * title, the back listener and a FeedbackPagerAdapter, and links the tabs to the pager. Its
 * presenter is an anonymous BasePresenter with no body of its own.
 */
package com.android.youzhuan.v2.activity.feedback;

import ui.base.dialog.DialogView;
import app.ui.binding.TabPagerBinding;
import app.ui.binding.TitleBarBinding;
import core.main.module.ui.activity.feedback.BackClickListener;
import app.feedback.upload.FeedbackPagerAdapter;

import app.sync.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.base.base.BasePresenter;
import com.google.android.material.tabs.TabLayout;
import com.zw.youpai.R;

public final class FeedbackListContainerActivity extends BaseActivity implements DialogView {
    public static final int DEFAULT_TAB = 0;


    public static final void start(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(CommonUtils.newIntentFor(Reflection.getOrCreateKotlinClass(FeedbackListContainerActivity.class)));
    }

    // Binds each required view in turn and reports the first one that is missing.
    @Override
    public ViewBinding createViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_feedback_list, null, false);
        // Here missingId is updated only after a lookup fails. For example, a layout with the
        // title bar and tabs but no view_pager ends with R.id.view_pager named in the exception.
        int missingId = R.id.layout_title_bar;
        View titleView = view.findViewById(R.id.layout_title_bar);
        if (titleView != null) {
            TitleBarBinding titleBar = TitleBarBinding.bind(titleView);
            TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);
            if (tabLayout != null) {
                ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);
                if (viewPager != null) {
                    return new TabPagerBinding((LinearLayout) view, titleBar, tabLayout, viewPager);
                }
                missingId = R.id.view_pager;
            } else {
                missingId = R.id.tabs;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public BasePresenter<DialogView> createPresenter() {
        // The empty anonymous subclass adds no behaviour beyond BasePresenter.
        return new BasePresenter<DialogView>(this) {

        };
    }

    @Override
    public void initView() {

        TabPagerBinding binding = (TabPagerBinding) getBinding();
        binding.titleBar.tvTitle.setText("我的反馈");
        binding.titleBar.layoutBack.setOnClickListener(new BackClickListener(this));
        ((TabPagerBinding) getBinding()).viewPager.setOffscreenPageLimit(3);
        ViewPager viewPager = ((TabPagerBinding) getBinding()).viewPager;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The adapter is set before the tab layout is linked to the pager on the next line, so the
        // tabs are built from this adapter's pages.
        viewPager.setAdapter(new FeedbackPagerAdapter(supportFragmentManager));
        ((TabPagerBinding) getBinding()).tabLayout.setupWithViewPager(((TabPagerBinding) getBinding()).viewPager);
    }

}
