/*
 * Opens a template's game collection when it is tapped, after logging a collection-click event
 * that carries the template type and id.
 */
package adapter.home.game;

import app.data.model2.TemplateData;

import app.cyratra.utils.UmengUtil;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.GameBundleActivity;

public final class HomeTemplateClickListener implements View.OnClickListener {
    public final TemplateData item;
    public final HomeGameProvider provider;

    public HomeTemplateClickListener(HomeGameProvider homeGameProvider, TemplateData templateData) {
        this.provider = homeGameProvider;
        this.item = templateData;
    }

    @Override
    public final void onClick(View view) {
        HomeGameProvider homeGameProvider = this.provider;
        TemplateData templateData = this.item;
        Intrinsics.checkNotNullParameter(homeGameProvider, "this$0");
        Intrinsics.checkNotNullParameter(templateData, "$item");
        // The id is sent through toString, so a null template id throws here, before the screen
        // opens.
        UmengUtil.onEvent(homeGameProvider.getContext(), "homeTemplateCollectionClick", MapsKt.mapOf(new Pair<>("type", String.valueOf(templateData.getTemplate_type())), new Pair<>("id", templateData.getTemplate_id().toString())));
        // The collection screen receives the template id and title, with null for the third
        // argument.
        GameBundleActivity.startWithTemplate(homeGameProvider.getContext(), templateData.getTemplate_id(), null, templateData.getTitle());
    }
}
