/*
 * Binds a web page screen rooted at a RelativeLayout: a title bar with back and right-side areas,
 * title and subtitle TextViews, and a CustomWebView. inflate loads the layout, finds each view by
 * id in a fixed order and hands them to the constructor, which stores several of them under new
 * names. If any lookup fails, the method throws an exception naming that id instead of returning a
 * partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.CustomWebView;
import com.zw.youpai.R;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconRightSub;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final CustomWebView webView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Arguments follow the lookup order in inflate; rlBack, titleName, layoutRight and wvWeb are
   * stored as backLayout, titleText, rightLayout and webView.
   */
  public WebViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconRightSub,
      @NonNull LinearLayout layoutRight, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout titleBar, @NonNull TextView titleName, @NonNull TextView tvSubtitle,
      @NonNull CustomWebView wvWeb) {
    this.rootView = rootView;
    this.iconRightSub = iconRightSub;
    this.rightLayout = layoutRight;
    this.webView = wvWeb;
    this.backLayout = rlBack;
    this.titleBar = titleBar;
    this.titleText = titleName;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Inflates the layout without a parent; throws if a required view is missing.
  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so layout params from a container are not applied and the root is
    // returned detached.
    View rootView = inflater.inflate(R.layout.activity_webview, null, false);
    int id;
    // Each lookup sets id first, so a break leaves id holding the first view that was not found.
    missingId: {
      id = R.id.icon_right_sub;
      ImageView iconRightSub = rootView.findViewById(id);
      if (iconRightSub == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = rootView.findViewById(id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.wv_web;
      CustomWebView wvWeb = rootView.findViewById(id);
      if (wvWeb == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new WebViewBinding((RelativeLayout) rootView, iconRightSub, layoutRight, rlBack,
          titleBar, titleName, tvSubtitle, wvWeb);
    }
    // Turns the numeric id into its resource name, so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
