/*
 * Holds a LinearLayout root with a FlexboxLayout, which wraps its children onto new lines as space
 * runs out, and a label TextView. All of them are supplied by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

public final class FlexTagsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout tags;

  @NonNull
  public final TextView label;

  public FlexTagsBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout tags,
      @NonNull LinearLayout container, @NonNull TextView label) {
    this.rootView = rootView;
    this.tags = tags;
    this.label = label;
  }

  /**
   * Returns the outer LinearLayout passed as rootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
