/*
 * Handles a tap on an image inside a home template. It logs a template ad click of type "4", then
 * lets the image data carry out the click itself, using the provider's context and the template's
 * title.
 */
package adapter.home.game;

import app.data.model2.TemplateData;
import app.data.model2.TemplateImageData;

import app.cyratra.utils.UmengUtil;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class TemplateAdClickListener implements View.OnClickListener {
    /**
     * Holds the tapped image's data, whose own onClick carries out the action.
     */
    public final TemplateImageData callback;
    public final TemplateData item;
    public final HomeGameProvider provider;

    public TemplateAdClickListener(HomeGameProvider homeGameProvider, TemplateData templateData, TemplateImageData templateImageData) {
        this.provider = homeGameProvider;
        this.item = templateData;
        this.callback = templateImageData;
    }

    @Override
    public final void onClick(View view) {
        HomeGameProvider homeGameProvider = this.provider;
        TemplateData templateData = this.item;
        TemplateImageData templateImageData = this.callback;
        Intrinsics.checkNotNullParameter(homeGameProvider, "this$0");
        Intrinsics.checkNotNullParameter(templateData, "$item");
        // The value logged under the gameId key is the template id, not a game id.
        UmengUtil.onEvent(homeGameProvider.getContext(), "homeTemplateAdClick", MapsKt.mapOf(new Pair<>("type", "4"), new Pair<>("gameId", String.valueOf(templateData.getTemplate_id()))));
        templateImageData.onClick(homeGameProvider.getContext(), templateData.getTitle());
    }
}
