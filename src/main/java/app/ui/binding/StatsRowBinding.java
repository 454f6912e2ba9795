package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Row of four value TextViews under a LinearLayout root; or, in its second form, a row of an icon with name,
 * value, extra and unit texts. Each constructor fills the fields of its form; the other form's fields stay null.
 */
// 通用数据行绑定
public final class StatsRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueTwo;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView unitText;

  /**
   * The values are passed in name order (Four, One, Three, Two), not numeric order. A call in
   * numeric order compiles but fills the wrong views.
   */
  public StatsRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView valueFour, @NonNull TextView valueOne, @NonNull TextView valueThree,
      @NonNull TextView valueTwo) {
    this.rootView = rootView;
    this.valueFour = valueFour;
    this.valueOne = valueOne;
    this.valueThree = valueThree;
    this.valueTwo = valueTwo;
    this.rootLayout = null;
    this.iconImage = null;
    this.nameText = null;
    this.valueText = null;
    this.extraText = null;
    this.unitText = null;
  }

    /**
     * Argument order is root, icon, an inner LinearLayout, then the name, value, extra and unit
     * texts. The four TextViews are interchangeable to the compiler.
     */
    public StatsRowBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconImage,
            @NonNull LinearLayout infoLayout, @NonNull TextView nameText,
            @NonNull TextView valueText, @NonNull TextView extraText,
            @NonNull TextView unitText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.valueText = valueText;
        this.extraText = extraText;
        this.unitText = unitText;
        this.rootView = null;
        this.valueFour = null;
        this.valueOne = null;
        this.valueThree = null;
        this.valueTwo = null;
    }

  /**
   * Returns the outer LinearLayout of the form built, not the inner one.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView != null ? rootView : rootLayout;
  }

}
