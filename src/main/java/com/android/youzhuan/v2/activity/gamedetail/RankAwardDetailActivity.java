/*
 * Opens a rank award detail page with one tab and one ViewPager page per rank entry. The page data
 * comes as a JSON intent extra parsed into RankAwardData. The view binding is built by hand in
 * createViewBinding, and initView casts getBinding() to that binding type. Each tab gets a custom
 * view whose top padding and background depend on two things: whether the tab is selected, and
 * whether it is first, last or in the middle. The loop in initView draws the starting state. The
 * tab listener then restyles tabs as the selection moves.
 */
package com.android.youzhuan.v2.activity.gamedetail;

import com.app.core.common.util.LogUtils;
import ui.base.dialog.BaseView;
import com.android.youzhuan.v2.activity.gamedetail.ActivityRankAwardDetailBinding;
import app.ui.binding.TitleBarBinding;
import app.data.model2.RankAwardData;
import app.game.task.adapter.RankAwardPagerAdapter;
import com.app.common.ui.click.rank.FinishClickListener;
import app.cyratra.utils.FenroNiaUtils;
import com.google.gson.Gson;

import app.main.module.util.ToastUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.base.base.BasePresenter;
import com.google.android.material.tabs.TabLayout;
import com.zw.youpai.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public final class RankAwardDetailActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public String getPageName() {
        return "rank_award_detail";
    }

    @Override
    public ViewBinding createViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_rank_award_detail, null, false);
        // id of the view that is looked up next, reported if it is missing
        int missingId = R.id.layout_title;
        // Each lookup below sets missingId before it runs. The first view that comes back null
        // falls through to the throw at the end. For example, if tabs is absent, missingId stays
        // R.id.tabs and the exception names that resource.
        View layoutTitle = root.findViewById(R.id.layout_title);
        if (layoutTitle != null) {
            TitleBarBinding titleBinding = TitleBarBinding.bind(layoutTitle);
            missingId = R.id.tabs;
            TabLayout tabs = (TabLayout) root.findViewById(R.id.tabs);
            if (tabs != null) {
                missingId = R.id.tv_desc;
                TextView tvDesc = (TextView) root.findViewById(R.id.tv_desc);
                if (tvDesc != null) {
                    missingId = R.id.tv_desc_title;
                    TextView tvDescTitle = (TextView) root.findViewById(R.id.tv_desc_title);
                    if (tvDescTitle != null) {
                        missingId = R.id.vp_fragment;
                        ViewPager viewPager = (ViewPager) root.findViewById(R.id.vp_fragment);
                        if (viewPager != null) {
                            return new ActivityRankAwardDetailBinding((LinearLayout) root, titleBinding, tabs, tvDesc,
                                    tvDescTitle, viewPager);
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form of the id, which makes the error
        // message readable.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // This is an anonymous subclass with no overrides, so the presenter adds no behaviour of
        // its own for this page.
        return new BasePresenter<BaseView>(this){};
    }

    @Override
    public void initView() {
        ((ActivityRankAwardDetailBinding) getBinding()).titleBar.tvTitle.setText("奖励说明");
        ((ActivityRankAwardDetailBinding) getBinding()).titleBar.layoutBack.setOnClickListener(new FinishClickListener(this));
        // The extra holds JSON for a RankAwardData; Gson gives null for a missing extra. With a
        // null or empty rank list the page keeps its title bar and back button but shows no tabs
        // or pages.
        RankAwardData bean = new Gson().fromJson(getIntent().getStringExtra("RankAwardData"), RankAwardData.class);
        // When this check returns early, no adapter is set and the tab listener below is never
        // registered.
        if (bean == null || bean.getRank_list() == null || bean.getRank_list().isEmpty()) {
            LogUtils.logInfo("list empty");
            ToastUtils.showToast("数据格式错误");
            return;
        }

        ((ActivityRankAwardDetailBinding) getBinding()).tvDescTitle.setText(bean.getTitle()==null?"":bean.getTitle());
        ((ActivityRankAwardDetailBinding) getBinding()).tvDesc.setText(bean.getDesc()==null?"":bean.getDesc());

        ((ActivityRankAwardDetailBinding) getBinding()).viewPager.setAdapter(new RankAwardPagerAdapter(getSupportFragmentManager(),bean.getRank_list()));
        ((ActivityRankAwardDetailBinding) getBinding()).tabs.setupWithViewPager(((ActivityRankAwardDetailBinding) getBinding()).viewPager);
        // Up to four ranks use fixed mode, where the tabs share the bar width. Five or more switch
        // to scrollable mode. For example, 3 ranks give fixed mode and 6 give scrollable.
        if(bean.getRank_list().size()<=4){
            ((ActivityRankAwardDetailBinding) getBinding()).tabs.setTabMode(TabLayout.MODE_FIXED);
        }else{
            ((ActivityRankAwardDetailBinding) getBinding()).tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // The loop below indexes the rank list by i, so it relies on the adapter count not
        // exceeding the rank list size.
        int count = ((ActivityRankAwardDetailBinding) getBinding()).viewPager.getAdapter() == null ? 0 : ((ActivityRankAwardDetailBinding) getBinding()).viewPager.getAdapter().getCount();
        if(count>0){
            // first, middle and last tabs get different backgrounds
            for(int i = 0;i<count ; i++){
                TabLayout.Tab tabAt = ((ActivityRankAwardDetailBinding) getBinding()).tabs.getTabAt(i);
                if(tabAt!=null){
                    // Each tab's custom view is inflated here, and all later styling looks up
                    // child views inside it.
                    tabAt.setCustomView(R.layout.layout_game_award_tab_item);
                }
                // The listener is registered only after this loop, so it does not style the first
                // tab's starting selection. Tab 0 is drawn as selected here: selected state, no
                // top padding and the selected background.
                if(i==0){
                    if(tabAt!=null && tabAt.getCustomView()!=null){
                        tabAt.getCustomView().setSelected(true);
                    }
                    if(tabAt!=null && tabAt.getCustomView()!=null){
                        ViewGroup layout_root = tabAt.getCustomView().findViewById(R.id.root_layout);
                        if(layout_root!=null){
                            layout_root.setPadding(0,0,0,0);
                        }
                    }
                    if(tabAt!=null && tabAt.getCustomView()!=null){
                        ViewGroup layout_root = tabAt.getCustomView().findViewById(R.id.tab_bg);
                        if(layout_root!=null){
                            layout_root.setBackgroundResource(R.drawable.shape_bg_rank_award);
                        }
                    }
                }else {
                    // Unselected tabs get 5dp of top padding while the selected tab gets none. The
                    // listener switches between these two paddings.
                    if(tabAt!=null && tabAt.getCustomView()!=null){
                        ViewGroup layout_root = tabAt.getCustomView().findViewById(R.id.root_layout);
                        if(layout_root!=null){
                            layout_root.setPadding(0, FenroNiaUtils.dpToPxSystem(5.0F),0,0);
                        }
                    }
                    // The last index is count - 1. With a count of 3, tab 1 gets the center
                    // background and tab 2 gets the right one. Tab 0 never gets the left
                    // background here because it always starts selected.
                    if(i== (((ActivityRankAwardDetailBinding) getBinding()).viewPager.getAdapter()==null?0:((ActivityRankAwardDetailBinding) getBinding()).viewPager.getAdapter().getCount())-1){
                        if(tabAt!=null && tabAt.getCustomView()!=null){
                            ViewGroup layout_root = tabAt.getCustomView().findViewById(R.id.tab_bg);
                            if(layout_root!=null){
                                layout_root.setBackgroundResource(R.drawable.shape_bg_rank_award_right);
                            }
                        }
                    }else{
                        if(tabAt!=null && tabAt.getCustomView()!=null){
                            ViewGroup layout_root = tabAt.getCustomView().findViewById(R.id.tab_bg);
                            if(layout_root!=null){
                                layout_root.setBackgroundResource(R.drawable.shape_bg_rank_center);
                            }
                        }
                    }
                }
                // The tab title comes from the rank entry at the same index, with null shown as an
                // empty string.
                TextView layout_root = null;
                if(tabAt!=null && tabAt.getCustomView()!=null){
                    layout_root = tabAt.getCustomView().findViewById(R.id.tv_tab_text);
                }
                if(layout_root!=null){
                    layout_root.setText(bean.getRank_list().get(i).getTitle()==null?"":bean.getRank_list().get(i).getTitle());

                }
                // In scrollable mode each title gets 30dp of horizontal padding, so tab width
                // follows the text. In fixed mode the padding is cleared because the bar sets the
                // width.
                if(((ActivityRankAwardDetailBinding) getBinding()).tabs.getTabMode() == TabLayout.MODE_SCROLLABLE){
                    if(layout_root!=null){
                        layout_root.setPadding(AutoSizeUtils.dp2px(getContext(), 30),0,AutoSizeUtils.dp2px(getContext(),30),0);
                    }
                }else {
                    if(layout_root!=null){
                        layout_root.setPadding(0,0,0,0);
                    }
                }
            }
        }

        ((ActivityRankAwardDetailBinding) getBinding()).tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // These steps mirror the first-tab branch of the loop: any tab that becomes selected
            // gets zero top padding and the same selected background, whatever its position.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab!=null && tab.getCustomView()!=null){
                    tab.getCustomView().setSelected(true);
                }
                ((ActivityRankAwardDetailBinding) getBinding()).viewPager.setCurrentItem(tab==null?0:tab.getPosition());
                if(tab!=null && tab.getCustomView()!=null){
                    ViewGroup layout_root = tab.getCustomView().findViewById(R.id.root_layout);
                    if(layout_root!=null){
                        layout_root.setPadding(0,0,0,0);
                    }
                }
                if(tab!=null && tab.getCustomView()!=null){
                    ViewGroup layout_root = tab.getCustomView().findViewById(R.id.tab_bg);
                    if(layout_root!=null){
                        layout_root.setBackgroundResource(R.drawable.shape_bg_rank_award);
                    }
                }
            }

            // Reselecting the current tab changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // These steps mirror the non-first branches of the loop and put the tab back to
                // its unselected look.
                if(tab!=null && tab.getCustomView()!=null){
                    tab.getCustomView().setSelected(false);
                }

                    if(tab!=null && tab.getCustomView()!=null){
                        ViewGroup layout_root = tab.getCustomView().findViewById(R.id.root_layout);
                        if(layout_root!=null){
                            layout_root.setPadding(0, FenroNiaUtils.dpToPxSystem(5.0F),0,0);
                        }
                    }

                // An unselected first tab gets the left background, which the loop never sets. For
                // example, with 4 tabs, leaving tab 0 gives left, leaving tab 3 gives right, and
                // leaving tab 1 or 2 gives center.
                if(tab!=null&&tab.getPosition()==0){
                    if(tab!=null && tab.getCustomView()!=null){
                        ViewGroup layout_root = tab.getCustomView().findViewById(R.id.tab_bg);
                        if(layout_root!=null){
                            layout_root.setBackgroundResource(R.drawable.shape_bg_rank_award_left);
                        }
                    }
                }else{
                    // The count is read from the adapter again here. If the adapter were null, the
                    // last index would be -1, no position would match, and the center background
                    // would apply.
                    if(tab!=null&&tab.getPosition()== (((ActivityRankAwardDetailBinding) getBinding()).viewPager.getAdapter()==null?0:((ActivityRankAwardDetailBinding) getBinding()).viewPager.getAdapter().getCount())-1){
                        if(tab!=null && tab.getCustomView()!=null){
                            ViewGroup layout_root = tab.getCustomView().findViewById(R.id.tab_bg);
                            if(layout_root!=null){
                                layout_root.setBackgroundResource(R.drawable.shape_bg_rank_award_right);
                            }
                        }
                    }else{
                        if(tab!=null && tab.getCustomView()!=null){
                            ViewGroup layout_root = tab.getCustomView().findViewById(R.id.tab_bg);
                            if(layout_root!=null){
                                layout_root.setBackgroundResource(R.drawable.shape_bg_rank_center);
                            }
                        }
                    }
                }


            }
        });
    }
}
