/*
 * Inflates the item_multiple_choice layout, whose root must be a FrameLayout, and binds its title
 * TextView. inflate is the entry point; the constructor only stores the two views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

public final class MultipleChoiceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView title;

  public MultipleChoiceBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, and parent serves only to
    // build layout params; attaching is done by addView just below when asked.
    View root = inflater.inflate(R.layout.item_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This lookup runs after the optional attach, so a missing title throws even though the view
    // has already been added to parent.
    TextView title = root.findViewById(R.id.tv_filter_title);
    if (title == null) {
      String missingId = root.getResources().getResourceName(R.id.tv_filter_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new MultipleChoiceBinding((FrameLayout) root, title);
  }
}
