package adapter.home.game;

import android.view.View;

import app.data.model2.TemplateImageData;

/**
 * A tap on one image of a type 3 home template: opens what the image links to.
 */
public final class TemplateType3ClickListener implements View.OnClickListener {
    public final TemplateImageData item;
    public final HomeGameInnerType3Adapter adapter;

    public TemplateType3ClickListener(TemplateImageData item, HomeGameInnerType3Adapter adapter) {
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        item.onClick(adapter.getContext(), null);
    }
}
