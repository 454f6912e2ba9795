package ui.base.dialog;

/**
 * The view a presenter drives: a DialogView whose life scope bounds the presenter's work.
 * The app's MVP view interfaces all reach this type.
 */
public interface BaseView extends DialogView {
}
