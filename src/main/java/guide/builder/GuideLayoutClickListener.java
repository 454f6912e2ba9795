/*
 * Click handler that dismisses its guide layout on every click, without checking the page's cancel
 * flag.
 */
package guide.builder;

import android.view.View;

import com.android.youzhuan.widgets.guide.core.GuideLayout;

public class GuideLayoutClickListener implements View.OnClickListener {
    
   public final GuideLayout guideLayout;

    public GuideLayoutClickListener(GuideLayout guideLayout) {
       this.guideLayout = guideLayout;
    }

    @Override
    public void onClick(View view) {
        guideLayout.dismiss();
    }
}
