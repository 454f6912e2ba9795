package app.feedback.upload

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zw.youpai.R

/**
 * The image cells of one upload item, over the item's own list: the sample (if any) first, the
 * uploaded images, and the add cell at the end while fewer than maxCount images are uploaded.
 * lastUrgeTime is called whenever images are added or removed, so the row can show the count.
 */
class UploadImageAdapterV2(list: MutableList<UploadedImage>?, private val maxCount: Int) :
    BaseQuickAdapter<UploadedImage, BaseViewHolder>(R.layout.item_upload_image, list) {

    var lastUrgeTime: (() -> Unit)? = null

    /** The number of uploaded images (the sample and the add cell don't count). */
    fun count(): Int = data.count { !it.isSample && !it.hasAddButton }

    fun setItems(list: MutableList<UploadedImage>) {
        setNewData(list)
    }

    /** Puts a finished upload before the add cell; the add cell goes once maxCount is reached. */
    fun addUploadedImage(image: UploadedImage) {
        if (count() >= maxCount) {
            return
        }
        val addCell = data.indexOfFirst { it.hasAddButton }
        val position = if (addCell >= 0) addCell else data.size
        data.add(position, image)
        notifyItemInserted(position + headerLayoutCount)
        if (count() >= maxCount) {
            val full = data.indexOfFirst { it.hasAddButton }
            if (full >= 0) {
                data.removeAt(full)
                notifyItemRemoved(full + headerLayoutCount)
            }
        }
        lastUrgeTime?.invoke()
    }

    /** Removes an image; the add cell comes back when there is room again. */
    override fun removeAt(position: Int) {
        super.removeAt(position)
        if (count() < maxCount && data.none { it.hasAddButton }) {
            data.add(UploadedImage(hasAddButton = true))
            notifyItemInserted(data.size - 1 + headerLayoutCount)
        }
        lastUrgeTime?.invoke()
    }

    override fun convert(holder: BaseViewHolder, item: UploadedImage) {
        holder.setGone(R.id.tv_add_img, !item.hasAddButton)
        holder.setGone(R.id.iv_upload_img, item.hasAddButton)
        holder.setGone(R.id.tv_sample_tag, !item.isSample)
        holder.setGone(R.id.iv_del_img, item.isSample || item.hasAddButton)
        if (!item.hasAddButton) {
            Glide.with(holder.itemView).load(item.url).into(holder.getView(R.id.iv_upload_img))
        }
    }
}
