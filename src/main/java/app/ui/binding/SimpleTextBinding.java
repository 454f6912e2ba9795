/*
 * Wraps a single TextView that is both the whole layout and the root returned by getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public SimpleTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
