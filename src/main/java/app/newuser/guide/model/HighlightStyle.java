package app.newuser.guide.model;

import android.view.View;

/**
 * How one highlight of a guide step looks and acts: the tip beside it and what a tap on it does.
 */
public class HighlightStyle {

    public TipLayout tip;

    public View.OnClickListener drawListener;
}
