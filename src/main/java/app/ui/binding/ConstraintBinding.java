/*
 * Keeps a ConstraintLayout root and its play ImageView together as one binding object, so code
 * showing this layout reaches both without further lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePlay;

  public ConstraintBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imagePlay,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.imagePlay = imagePlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root as a plain View, as ViewBinding requires.
    return rootView;
  }
}
