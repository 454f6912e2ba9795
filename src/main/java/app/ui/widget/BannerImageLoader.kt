/*
 * Fills each banner page by loading its model with Glide, center-cropped and then rounded by 8 dp
 * converted to pixels.
 */
package app.ui.widget

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.sync.util.CommonUtils

object BannerImageLoader : BGABanner.Adapter<View, Any> {

    override fun fillBannerItem(banner: BGABanner, itemView: View, model: Any?, position: Int) {
        Glide.with(itemView).load(model)
            .transform(MultiTransformation<Bitmap>(CenterCrop(), RoundedCorners(CommonUtils.dp2px(8F))))
            .into(itemView as ImageView)
    }
}
