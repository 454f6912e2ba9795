/*
 * Gathers the views of a screen rooted at a ConstraintLayout into final fields: two EditTexts with
 * their ConstraintLayout wrappers, two RecyclerViews, a nested IncludedLayoutBinding and a set of
 * TextViews. Code driving the screen reads input from the EditTexts, feeds the RecyclerViews and
 * sets texts through these fields. Views inside the included layout are reached through
 * includedLayout rather than directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final RecyclerView elementsList;

  @NonNull
  public final EditText inputValue;

  @NonNull
  public final EditText keyValue;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final ConstraintLayout keyLayout;

  /**
   * A binding of its own for an included sub-layout; its views are reached through it, not through
   * this class.
   */
  @NonNull
  public final IncludedLayoutBinding includedLayout;

  @NonNull
  public final RecyclerView pagerList;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bottomButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final TextView centerTitle;

  /**
   * Twenty-two arguments: the two EditTexts, the two RecyclerViews and the long run of TextViews
   * are each interchangeable at compile time. Any positional call must follow this exact order,
   * which is not the field order.
   */
  public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputValue,
      @NonNull EditText keyValue, @NonNull ConstraintLayout inputLayout,
      @NonNull ConstraintLayout keyLayout, @NonNull IncludedLayoutBinding includedLayout,
      @NonNull ConstraintLayout listLayout, @NonNull RecyclerView elementsList,
      @NonNull RecyclerView pagerList, @NonNull TextView detailText,
      @NonNull TextView rightSubtitle, @NonNull TextView rightTitle,
      @NonNull TextView subtitleText, @NonNull TextView summaryText,
      @NonNull TextView amountText, @NonNull TextView titleText, @NonNull TextView bottomButton,
      @NonNull TextView tipText, @NonNull TextView warningText, @NonNull TextView bottomText,
      @NonNull TextView centerTitle, @NonNull TextView noteText) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.elementsList = elementsList;
    this.inputValue = inputValue;
    this.keyValue = keyValue;
    this.inputLayout = inputLayout;
    this.keyLayout = keyLayout;
    this.includedLayout = includedLayout;
    this.pagerList = pagerList;
    this.rightTitle = rightTitle;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.titleText = titleText;
    this.bottomButton = bottomButton;
    this.tipText = tipText;
    this.warningText = warningText;
    this.centerTitle = centerTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
