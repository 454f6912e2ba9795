package adapter.home.game;

import app.data.model2.TemplateData;
import app.data.model2.TemplateImageData;

import app.cyratra.utils.UmengUtil;

import OooOOo.OooO;
import OooOOo.OooOoO0.OooO0OO;
import OooOOo.OooOoo0.Oooo0OO.OooOOOO_2;

import android.view.View;

/**
 * Handles a click on an image ad inside a template. The tracking event is sent before the image
 * data's own click handling.
 */
public final class TemplateAdClickListener implements View.OnClickListener {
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
        OooOOOO_2.OooO0o0(homeGameProvider, "this$0");
        OooOOOO_2.OooO0o0(templateData, "$item");
        // Type "4" marks this source. The value under "gameId" is the template id, not a game id.
        UmengUtil.reportEvent(homeGameProvider.getContext(), "homeTemplateAdClick", OooO0OO.OooOO0(new OooO<>("type", "4"), new OooO<>("gameId", String.valueOf(templateData.getTemplate_id()))));
        // callback is used without a null check, so it must be set when the listener is built.
        templateImageData.onClick(homeGameProvider.getContext(), templateData.getTitle());
    }
}
