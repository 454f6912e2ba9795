/*
 * Describes a template image with its ids, an image URL and an optional skip URL, and decides
 * where a click navigates.
 */
package app.data.model2

import android.content.Context
import app.sync.util.CommonUtils
import com.android.youzhuan.v2.activity.gamedetail.GameBundleActivity

data class TemplateImageData(
    val id: Int,
    val template_id : Int,
    val img_url: String?,
    val skip_url: String?,
){
    fun onClick(ctx : Context, extra : String?){
        // A null or empty skip_url opens the bundle screen by template and image id; otherwise the
        // URL is routed.
        if(skip_url.isNullOrEmpty()) GameBundleActivity.startWithTemplate(ctx,template_id,id,extra)
        else CommonUtils.parseRouteUrl(ctx,skip_url)
    }
}
