/*
 * Collects guide settings in public fields and hands them to GuideController through build().
 * Pages are kept in the order addPage is called and become the controller's page list. build()
 * checks only two things: that a label is set, and that a fragment-based builder obtained an
 * activity.
 */
package guide.builder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.base.core.widget.guide.highlight.GuideDialogFragment;

/**
 * 配置引导层的参数，通过{@link #build()}生成{@link GuideController}
 */
public class GuideBuilder {

   /**
    * label是{@link GuideController#preferences}保存的key
    */
   public String label;

   /**
    * This list is handed to the controller as is, so pages added after build() also reach that
    * controller.
    */
   public List<GuideDialogFragment> pages = new ArrayList<>();

   public Activity activity;

   public Fragment fragment;

   //放置GuideLayout的容器，为null时使用android.R.id.content，不是FrameLayout时会用帧布局将其包裹
   public View anchorView;

   /**
    * When true, show() ignores both the stored count and showCounts.
    */
   public boolean alwaysShow;

   /**
    * 默认只显示一次
    */
   public int showCounts = 1;

   public GuideBuilder(Activity activity) {
      this.activity = activity;
   }

   public GuideBuilder(Fragment fragment) {
      this.fragment = fragment;
      // getActivity() is null for a fragment that is not attached, and build() then rejects the
      // builder.
      activity = fragment.getActivity();
   }

   /**
    * 添加页面，没有内容的页面会被忽略
    */
   public GuideBuilder addPage(GuideDialogFragment page) {
      // A page is kept only if it has a layout resource or at least one highlight. For example,
      // layoutResId 0 with an empty highlights list is dropped without an error.
      if (page.layoutResId != 0 || !page.highlights.isEmpty())
         pages.add(page);
      return this;
   }

   public GuideController build() {
      // The label is the preferences key that counts displays, so without a label the show limit
      // could not be tracked.
      if (TextUtils.isEmpty(label)) {
         throw new IllegalArgumentException("the param 'label' is missing, please call setLabel()");
      }

      if (activity == null && fragment != null) {
         throw new IllegalStateException("activity is null, please make sure that fragment is showing when call NewbieGuide");
      }

      return new GuideController(this);
   }
}
