/*
 * Shows guide pages over a host view and counts, per label, how many times the guide has been
 * shown, using the private NewbieGuide SharedPreferences. The constructor picks a FrameLayout
 * container; if the anchor is not a FrameLayout, it wraps the anchor in a new one. show() checks
 * the stored count and then, on the container's message queue, adds the first page's GuideLayout;
 * for a fragment host it also attaches a listener child fragment. remove() detaches the layout and
 * undoes any wrapping. The showing flag stops a second layout from being added while one is up.
 */
package guide.builder;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.youzhuan.widgets.guide.core.GuideLayout;

import java.util.List;

import app.base.core.widget.guide.highlight.GuideDialogFragment;
import app.base.core.widget.guide.lifecycle.ListenerFragment;

/**
 * 使用{@link GuideBuilder}构建一个引导层之后，在该类中显示、隐藏，在该类中会判断是否显示、隐藏
 */

public class GuideController {

    public Activity activity;

    public Fragment fragment;

    /**
     * 当前页码
     */
    public int currentPage;

    public String label;

    public boolean alwaysShow;

    public FrameLayout container;

    /**
     * This holds the anchor's index in its original parent when the anchor was wrapped. It stays
     * -1 when the anchor was already a FrameLayout, and remove() unwraps only when it is 0 or
     * more.
     */
    public int childIndex = -1;

    /**
     * The guide layout currently in the container, or null after remove().
     */
    public GuideLayout guideLayout;

    /**
     * 是否正显示引导页
     */
    public boolean showing;

    public List<GuideDialogFragment> pages;

    /**
     * 应该显示的次数
     */
    public int showCounts;

    /**
     * Maps each label to the number of displays that show() has recorded.
     */
    public SharedPreferences preferences;

    public GuideController(GuideBuilder builder) {
        activity = builder.activity;
        fragment = builder.fragment;
        label = builder.label;
        alwaysShow = builder.alwaysShow;
        pages = builder.pages;
        showCounts = builder.showCounts;

        View anchorView = builder.anchorView;
        // This fallback needs the activity's content view to exist, so the controller must be
        // built after setContentView.
        if (anchorView == null) {
            //如果没有指定放置引导页的根布局，则使用android.R.id.content
            anchorView = activity.findViewById(android.R.id.content);
        }

        //如果anchorView是FrameLayout，则使用它来放置引导页
        if (anchorView instanceof FrameLayout)
            container = (FrameLayout) anchorView;
        else {
            //如果anchorView不是FrameLayout，则使用一个FrameLayout包裹住anchorView并添加引导页
            FrameLayout content = new FrameLayout(activity);
            // The anchor must already sit in a ViewGroup parent, because the wrapper takes over
            // its slot there.
            ViewGroup group = (ViewGroup) anchorView.getParent();
            childIndex = group.indexOfChild(anchorView);
            // The anchor is detached before it is re-added inside the wrapper, because a view can
            // have only one parent.
            group.removeView(anchorView);
            if (childIndex >= 0) {
                // The wrapper takes the anchor's index and layout params, so siblings keep their
                // order and the wrapper fills the anchor's old space. For example, an anchor at
                // index 2 leaves the wrapper at index 2.
                group.addView(content, childIndex, anchorView.getLayoutParams());
            } else {
                group.addView(content, anchorView.getLayoutParams());
            }
            // Inside the wrapper the anchor fills the whole frame, so the guide layout added later
            // lies exactly over it.
            content.addView(anchorView, new ViewGroup
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container = content;
        }
        preferences = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }


    /**
     * 移除引导层
     */
    public void remove() {
        // With no attached layout the view tree is left alone, but showing is still cleared below.
        if (guideLayout != null && guideLayout.getParent() != null) {
            //移除引导层
            ViewGroup parent = (ViewGroup) guideLayout.getParent();
            parent.removeView(guideLayout);
            // A childIndex of 0 or more means the constructor wrapped the anchor, so parent is
            // that wrapper FrameLayout.
            if (childIndex >= 0) {
                //恢复container
                ViewGroup rootView = (ViewGroup) parent.getParent();
                // Once the guide layout is removed, the anchor is expected to be the wrapper's
                // only remaining child, at index 0.
                View anchorView = parent.getChildAt(0);
                // Clearing the wrapper detaches the anchor, so it can be added back to rootView
                // without a parent conflict.
                parent.removeAllViews();
                rootView.removeView(parent);
                if (anchorView != null) {
                    int index = childIndex;
                    // The anchor gets the wrapper's params, which were derived from the anchor's
                    // own params at construction.
                    ViewGroup.LayoutParams params = parent.getLayoutParams();
                    if (index >= 0) {
                        rootView.addView(anchorView, index, params);
                    } else {
                        rootView.addView(anchorView, params);
                    }
                }
            }
            guideLayout = null;
        }
        showing = false;
    }


    /**
     * 显示引导层
     */
    public void show() {
        //alwaysShow或已显示次数小于应显示次数，且当前没有在显示时才显示
        int count = preferences.getInt(label, 0);
        // For example, with showCounts 1 and a stored count of 0 the guide shows; once the count
        // reaches 1, later calls return here unless alwaysShow is set.
        if (alwaysShow || count < showCounts) {
            if (showing) {
                return;
            }
        } else {
            return;
        }
        // showing is set before the posted task runs, so a repeated show() in between returns
        // early instead of queuing a second layout.
        showing = true;
        // Page setup runs later on the container's message queue rather than inside show(). This
        // is why an empty page list is reported only at that point.
        container.post(new Runnable() {
            @Override
            public void run() {
                // An empty page list fails here, inside the posted task, not at build() or show()
                // time.
                if (pages == null || pages.size() == 0) {
                    throw new IllegalStateException("there is no guide to show!!" +
                            " Please add at least one Page.");
                }
                // Every display starts again from the first page.
                currentPage = 0;
                addGuideLayout();

                //给fragment添加用于监听的子Fragment
                if (fragment != null && fragment.isAdded()) {
                    // This runs only for a fragment host that is currently added. An activity host
                    // skips it.
                    FragmentManager manager = fragment.getChildFragmentManager();
                    // The child fragment is first looked up by tag, so repeated shows reuse one
                    // helper instead of stacking new ones.
                    ListenerFragment listenerFragment = (ListenerFragment) manager.findFragmentByTag("listener_fragment");
                    if (listenerFragment == null) {
                        listenerFragment = new ListenerFragment();
                        // commitAllowingStateLoss lets the add go through even after the host's
                        // state has been saved.
                        manager.beginTransaction().add(listenerFragment, "listener_fragment").commitAllowingStateLoss();
                    }
                    // The listener is replaced on each show, so a reused helper points at this
                    // controller.
                    listenerFragment.listener = new GuideControllerHolder(GuideController.this);
                }

                // count is the value read when show() was called, so the stored value becomes that
                // plus one (for example, 0 becomes 1). apply() writes asynchronously.
                preferences.edit().putInt(label, count + 1).apply();
            }
        });
    }

    /**
     * 添加引导页
     */
    public final void addGuideLayout() {
        // currentPage must be a valid index into pages, otherwise the get throws
        // IndexOutOfBoundsException.
        final GuideDialogFragment page = pages.get(currentPage);
        final GuideLayout guideLayout = new GuideLayout(activity, page, this);
        guideLayout.setOnGuideLayoutDismissListener(new GuideLayout.OnGuideLayoutDismissListener() {
        });
        // -1 is MATCH_PARENT for both width and height, so the guide layout covers the whole
        // container.
        container.addView(guideLayout, new FrameLayout.LayoutParams(-1,-1));
        this.guideLayout = guideLayout;
        showing = true;
    }
}
