/*
 * Shows an invite screen where a pager of rendered poster images is paired with a horizontal
 * indicator list. initView reads the activity id from the launching intent, wires the title bar,
 * the share button and the pager, then launches PosterFetchCoroutine on the activity's lifecycle
 * scope. generatePosters works through a list of JSON strings one at a time. It parses each into
 * ShareData, renders it through ImageCallback.share and collects the local file paths in
 * posterPaths. Once the list is used up, it hands posterPaths to both adapters. A page listener
 * keeps currentPage and the indicator's highlighted position in step.
 */
package com.android.youzhuan.v2.activity.invite;

import app.sync.util.CommonUtils;
import ui.base.dialog.DialogView;
import app.ui.activitystack.Logger2;
import app.ui.binding.ImageItemBinding;
import app.ui.binding.PagerListBinding;
import app.ui.binding.TitleBarBinding;
import app.data.model2.ShareData;
import app.net.http.AdConstants;
import app.cyratra.utils.ImageCallback;
import com.app.core.poster.InviteStatsResult;
import app.invite.listeners.InvitePosterBackClickListener;
import app.invite.listeners.InvitePosterSaveLongClickListener;
import app.invite.listeners.InvitePosterShareClickListener;
import app.invite.listeners.PosterFetchCoroutine;
import app.invite.award.PosterIndicatorAdapter;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLifeScope;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.RxLifeKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.base.base.BasePresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zw.youpai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请页新版本
 */
public final class InvitePosterV2Activity extends BaseActivity<PagerListBinding, BasePresenter<DialogView>> {
    public static final class ActivityLauncher {
        /**
         * Stores the id under the same "ACTIVITY_ID" key that initView reads. A null context fails
         * the check, which reports the parameter as "ctx".
         */
        public static final void start(Context context, String activityId) {
            Intrinsics.checkNotNullParameter(context, "ctx");
            Intent start = CommonUtils.newIntentFor(Reflection.getOrCreateKotlinClass(InvitePosterV2Activity.class));
            start.putExtra("ACTIVITY_ID", activityId);
            context.startActivity(start);
        }
    }

    /**
     * 当前页面
     */
    public int currentPage;
    /**
     * Starts empty and is replaced by the intent extra in initView.
     */
    public String activityId = "";
    public static final int START_INDEX = 0;
    /**
     * Starts with an empty list, so getCount is 0 and the pager shows nothing until
     * generatePosters swaps in posterPaths.
     */
    public PosterPagerAdapter posterAdapter = new PosterPagerAdapter(EmptyList.INSTANCE);
    public PosterIndicatorAdapter indicatorAdapter = new PosterIndicatorAdapter(new ArrayList<>());
    /**
     * Collects local paths of successfully rendered posters in request order, skipping failed
     * ones. After generatePosters finishes, the pager adapter holds this same list object.
     */
    public final List<String> posterPaths = new ArrayList<>();

    @Override
    public PagerListBinding createViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_invite_poster, null, false);
        int id = R.id.btn_invite;
        Button actionButton = (Button) view.findViewById(R.id.btn_invite);
        if (actionButton != null) {
            id = R.id.recycler_poster_indicator;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_poster_indicator);
            if (recyclerView != null) {
                id = R.id.rl_buttom;
                RelativeLayout bottomLayout = (RelativeLayout) view.findViewById(R.id.rl_buttom);
                if (bottomLayout != null) {
                    id = R.id.rl_show_sharecard;
                    RelativeLayout shareCardLayout = (RelativeLayout) view.findViewById(R.id.rl_show_sharecard);
                    if (shareCardLayout != null) {
                        id = R.id.title_bar;
                        View titleBar = view.findViewById(R.id.title_bar);
                        if (titleBar != null) {
                            TitleBarBinding tabsView = TitleBarBinding.bind(titleBar);
                            id = R.id.vp_show_sharecard;
                            ViewPager viewPager = (ViewPager) view.findViewById(R.id.vp_show_sharecard);
                            if (viewPager != null) {
                                // The layout's root must be a RelativeLayout, or this cast throws.
                                PagerListBinding inflate = new PagerListBinding((RelativeLayout) view, actionButton,
                                        recyclerView, bottomLayout, shareCardLayout, tabsView, viewPager);
                                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
                                return inflate;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        /**
         * 获取活动ID
         */
        String stringExtra = getIntent().getStringExtra("ACTIVITY_ID");
        // A launch without the "ACTIVITY_ID" extra fails this check with a NullPointerException,
        // so the screen must be started with the extra set, as ActivityLauncher.start does.
        Intrinsics.checkNotNullExpressionValue(stringExtra, "intent.getStringExtra(KEY_ACTIVITY_ID)");
        activityId = stringExtra;
        getBinding().tabsView.layoutBack.setOnClickListener(new InvitePosterBackClickListener(this));
        getBinding().tabsView.tvTitle.setText("邀请好友");
        // Enables both the scale and fade effects of the page transformer. Passing true to
        // setPageTransformer makes the pager draw its pages in reverse order.
        InviteStatsResult pagerTransformer = new InviteStatsResult();
        pagerTransformer.scaleEnabled = true;
        pagerTransformer.fadeEnabled = true;
        getBinding().viewPager.setPageTransformer(true, pagerTransformer);

        getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page selection is the only place currentPage and the indicator highlight change
                // after the posters are published.
                currentPage = position;
                indicatorAdapter.selectedPosition = position;
                indicatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        getBinding().actionButton.setOnClickListener(new InvitePosterShareClickListener(this));
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        getBinding().recyclerView.setAdapter(indicatorAdapter);
        // The poster fetch runs on AdConstants.DISPATCHER within the scope obtained for this
        // activity.
        RxLifeKt.getRxLifeScope(this).launch(new PosterFetchCoroutine(this, null), AdConstants.DISPATCHER, null, null);
        // Keeps up to five pages on each side alive. With six or fewer posters, every page stays
        // instantiated while swiping, so none is destroyed and rebuilt.
        getBinding().viewPager.setOffscreenPageLimit(5);
    }

    @Override
    public String getPageName() {
        return "invite_poster_v2";
    }

    @Override
    public BasePresenter<DialogView> createPresenter() {
        return new BasePresenter<DialogView>(this) {

        };
    }

    /**
     * Works recursively from the front of dataList, which must be mutable because it is emptied in
     * place. Every non-empty branch removes element 0 before recursing, so the calls end after one
     * step per entry, with the asynchronous steps continuing from the callbacks. For ["a", "bad",
     * "c"] where "bad" fails to parse, a and c yield two paths and the pager ends with two pages.
     * A null list does nothing.
     */
    public final void generatePosters(List<String> dataList) {
        if (dataList == null) return;
        // Terminal case: publishes everything collected so far to both adapters and starts the
        // indicator at the first page.
        if (dataList.isEmpty()) {
            posterAdapter.setImgList(posterPaths);
            posterAdapter.notifyDataSetChanged();

            indicatorAdapter.setList(posterPaths);
            indicatorAdapter.selectedPosition = START_INDEX;
            indicatorAdapter.notifyDataSetChanged();

            // The adapter is attached only after its list is in place, so the pager builds its
            // pages from the final poster set.
            getBinding().viewPager.setAdapter(posterAdapter);
            return;
        }

        ShareData shareData;
        try {
            // Only the head entry is parsed. A parse exception is logged and handled the same way
            // as a null result: the entry is dropped and the rest continue.
            shareData = ((Gson) new Gson()).fromJson(dataList.get(0), ShareData.class);
        } catch (Exception e) {
            Logger2.logError(Intrinsics.stringPlus("parseJsonError", e.getMessage()));
            shareData = null;
        }
        if (shareData == null) {
            dataList.remove(0);
            generatePosters(dataList);
        } else {
            // The render is named "poster_" followed by the ShareData hash code. Both callbacks
            // drop the head entry before recursing, so a failed render or a null path simply skips
            // that poster.
            ImageCallback.share(getContext(), shareData, Intrinsics.stringPlus("poster_", shareData.hashCode()), new ImageCallback.Callback() {

                @Override
                public void onError() {
                    dataList.remove(0);
                    generatePosters(dataList);
                }

                @Override
                public void onSuccess(String localPath) {
                    dataList.remove(0);
                    if (localPath != null) posterPaths.add(localPath);
                    generatePosters(dataList);
                }
            });
        }
    }

    /**
     * 海报PagerAdapter
     */
    public final class PosterPagerAdapter extends PagerAdapter {
        /**
         * Local file paths; the position in the list is the page index.
         */
        public List<String> imgList;

        public PosterPagerAdapter(List<String> imgList) {
            this.imgList = imgList;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Intrinsics.checkNotNullParameter(container, "container");
            Intrinsics.checkNotNullParameter(object, "object");
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Intrinsics.checkNotNullParameter(container, "container");
            Logger2.logInfo("instantiateItem");
            // Each page inflates a fresh item layout whose root must be a LinearLayout, or the
            // later cast throws.
            View view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.fragment_show_yaoqing_list, null, false);
            ImageView image = (ImageView) view.findViewById(R.id.iv_show_yaoqing_list_pic);
            if (image == null) {
                String resourceName = view.getResources().getResourceName(R.id.iv_show_yaoqing_list_pic);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            ImageItemBinding inflate = new ImageItemBinding((LinearLayout) view, image);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(container.context))");
            // Bypasses Glide's memory and disk caches, so each page instantiation loads the image
            // directly from its file path.
            Glide.with(inflate.image).load(imgList.get(position)).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(inflate.image);
            // The long-press listener receives this page's binding and position, so it acts on the
            // poster shown on that page.
            inflate.image.setOnLongClickListener(new InvitePosterSaveLongClickListener(InvitePosterV2Activity.this, inflate, position));
            // The page's root view is added to the container and also returned as its key.
            // destroyItem casts the key back to a View to remove it, and isViewFromObject matches
            // pages by comparing against it.
            container.addView(inflate.rootLayout);
            LinearLayout root = inflate.rootLayout;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(object, "object");
            return Intrinsics.areEqual(view, object);
        }
    }
}
