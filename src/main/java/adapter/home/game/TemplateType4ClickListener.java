package adapter.home.game;

import android.view.View;

import app.data.model2.TemplateImageData;

/**
 * A tap on one image of a type 4 home template: opens what the image links to.
 */
public final class TemplateType4ClickListener implements View.OnClickListener {
    public final TemplateImageData item;
    public final HomeGameInnerType4Adapter adapter;

    public TemplateType4ClickListener(TemplateImageData item, HomeGameInnerType4Adapter adapter) {
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        item.onClick(adapter.getContext(), null);
    }
}
