/*
 * Holds the views of a refreshable list rooted at a LinearLayout as final fields: a
 * SmartRefreshLayout, a RecyclerView and an ImageView. Code driving the list works on smartRefresh
 * for refresh gestures and on refreshRecycler for the items, reaching both without lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RefreshListBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final RecyclerView refreshRecycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Ten arguments come in a fixed order with several TextViews in a row; callers must match it,
   * since same-typed swaps compile.
   */
  public RefreshListBinding2(@NonNull LinearLayout rootView, @NonNull View emptyView,
      @NonNull ImageView itemImage, @NonNull ConstraintLayout listLayout,
      @NonNull RecyclerView refreshRecycler, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tagText, @NonNull TextView textCateName, @NonNull TextView totalText,
      @NonNull TextView unreadText) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.refreshRecycler = refreshRecycler;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
