/*
 * Wraps a FrameLayout root and one TextView in a binding object, so callers can update that text
 * and attach the root without searching the hierarchy.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tabText;

  public FrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout tabLayout,
      @NonNull TextView tabText, @NonNull TextView tabText2, @NonNull TextView tabText3) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
