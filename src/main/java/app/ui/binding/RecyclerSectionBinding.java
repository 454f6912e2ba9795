package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.widgets.ChildRecyclerView;

/**
 * Section binding: a ChildRecyclerView plus title, count, hint and "more" texts under a
 * ConstraintLayout root.
 */
public final class RecyclerSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final ChildRecyclerView recycler;

  @NonNull
  public final TextView titleText;

  /**
   * recycler comes first, then four TextViews. Any swap among those still compiles.
   */
  public RecyclerSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChildRecyclerView recycler, @NonNull TextView countText, @NonNull TextView hint,
      @NonNull TextView moreText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.countText = countText;
    this.hint = hint;
    this.moreText = moreText;
    this.recycler = recycler;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
