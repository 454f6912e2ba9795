/*
 * Holds the web page tab's title bar and web view, which bind finds once after inflate creates the
 * layout. bind checks each required id in turn and throws with the first one the layout lacks;
 * getRoot returns the outer LinearLayout.
 */
package com.appkit.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.CustomWebView;
import com.zw.youpai.R;

/**
 * Binding of the web page tab: the title bar and the page.
 */
public final class FragmentWebViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout titleBar;

    @NonNull
    public final CustomWebView webView;

    public FragmentWebViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout titleBar,
                                  @NonNull CustomWebView webView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and then added by hand, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View root) {
        int id;
        // id keeps the id tried last, so after a break it names the missing view in the exception
        // below.
        missingId: {
            id = R.id.title_bar;
            FrameLayout titleBar = root.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.web_view;
            CustomWebView webView = root.findViewById(id);
            if (webView == null) {
                break missingId;
            }
            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new FragmentWebViewBinding((LinearLayout) root, titleBar, webView);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
