package adapter.home.game;

import android.view.View;

import app.data.model2.FilterGroupItemData;

/**
 * A tap on one filter label: the label is selected or unselected, and the chip shows it.
 */
public final class LabelSelectListener implements View.OnClickListener {
    public final FilterGroupItemData item;

    public LabelSelectListener(FilterGroupItemData item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        item.setSelected(!item.getSelected());
        view.setSelected(item.getSelected());
    }
}
