/*
 * Binds an upload section laid out in a ConstraintLayout: a ChildRecyclerView plus count, hint,
 * more and title texts. bind finds each child by ID in a fixed order under the given root and
 * stops at the first one missing, throwing with that ID's resource name. Only when all five are
 * present does it call the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.widgets.ChildRecyclerView;
import com.zw.youpai.R;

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

  /**
   * Expects the root of the section layout itself, not a parent of it, since the result casts
   * rootView to ConstraintLayout; findViewById searches the view and its descendants.
   */
  @NonNull
  public static RecyclerSectionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID just looked up, so the code after the block can report exactly which
    // view was absent.
    missingId: {
      id = R.id.rv_upload_img;
      ChildRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // hint is bound from tv_additional_desc and moreText from tv_update_type_necessary, so the
      // field names do not match the layout IDs.
      id = R.id.tv_additional_desc;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.tv_update_type_necessary;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.tv_upload_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new RecyclerSectionBinding((ConstraintLayout) rootView, recycler, countText, hint,
          moreText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
