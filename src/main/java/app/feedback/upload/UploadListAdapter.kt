/*
 * Shows one section row per upload item, with a title, a required marker, an optional notice and a
 * horizontal strip of images with a count shown out of nine. Items are kept ordered by their pos
 * value as they are added. Each row's strip is an UploadImageAdapterV2 over that item's uploaded
 * list. Its click listeners link the image adapter back to this adapter and the item. The count
 * text is refreshed from the image adapter on every bind.
 */
package app.feedback.upload

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.adapter.BindingAdapter
import app.binding.adapter.ViewBindingHolder
import app.data.model2.UploadImageListItem
import app.sync.util.CommonUtils
import app.ui.binding.RecyclerSectionBinding
import app.ui.widget.SpaceItemDecoration
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zw.youpai.R

class UploadListAdapter(list: List<*>?) :
    BindingAdapter<UploadImageListItem, ViewBinding>(list as List<UploadImageListItem>?) {

    private var uploadedCount = 0

    // Inserts each item before the first existing item with a larger pos, otherwise appends it
    override fun addData(newData: Collection<Any?>) {
        (newData as Collection<UploadImageListItem>).forEach outer@{ item ->
            var pos = 0
            // With positions 1, 3, 5 and a new pos 4, the scan stops at index 2 and gives 1, 3, 4,
            // 5. The test is strict, so an equal pos lands after its match.
            data.forEach {
                if (item.pos < (it as UploadImageListItem).pos) {
                    data.add(pos, item)
                    // Adapter positions include header rows, so the data index is shifted by the
                    // header count.
                    notifyItemInserted(pos + headerLayoutCount)
                    compatibilityDataSizeChanged(1)
                    return@outer
                }
                pos++
            }
            // Reached when no item has a larger pos, including when the list is empty.
            data.add(data.size, item)
            notifyItemInserted(data.size - 1 + headerLayoutCount)
            compatibilityDataSizeChanged(1)
        }
    }


    override fun convert(holder: BaseViewHolder, item: Any) {
        val binding = (holder as ViewBindingHolder<*>).binding as RecyclerSectionBinding
         val item=item as UploadImageListItem
        // The sample image is set up only when the icon is non-empty.
        item.icon.let { if(!item.icon.isNullOrEmpty())item.initSampleImage() }
        // The flag is nullable, so only an explicit true shows the marker.
        if(item.is_required==true){
            binding.moreText.visibility = View.VISIBLE
        }else{
            // INVISIBLE keeps the marker's space, so titles stay aligned; the hint below uses GONE
            // instead.
            binding.moreText.visibility = View.INVISIBLE
        }
        binding.titleText.text = item.title
        if(item.notice.isNullOrEmpty())
        binding.hint.visibility = View.GONE
        else {
            binding.hint.text = item.notice
            binding.hint.visibility = View.VISIBLE
        }
        // Rows are recycled. A reused row already has its image adapter, so its items and
        // listeners are swapped; the decoration is attached once, which avoids stacking spacing.
        if (binding.recycler.adapter is UploadImageAdapterV2) {
            (binding.recycler.adapter as UploadImageAdapterV2).apply {
                setItems(item.uploaded as MutableList<UploadedImage>)
                setOnItemClickListener(ImagePickerClickListener(this, this@UploadListAdapter,item))
                setOnItemChildClickListener(ImageItemChildClickListener (this, item,this@UploadListAdapter))
            }
        } else {
            val space = CommonUtils.dp2px(8f)
            binding.recycler.addItemDecoration(SpaceItemDecoration(CommonUtils.dp2px(15f),space))

            binding.recycler.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.recycler.adapter =
                UploadImageAdapterV2(item.uploaded as MutableList<UploadedImage>?, 9).apply {
                setOnItemClickListener(ImagePickerClickListener(this, this@UploadListAdapter,item))
                // Child click ids are registered only here, when the adapter is created, and a
                // reused adapter keeps them.
                addChildClickViewIds(R.id.iv_del_img,R.id.iv_upload_img)
                setOnItemChildClickListener(ImageItemChildClickListener (this, item,this@UploadListAdapter))
            }
        }
        binding.recycler.adapter?.let {
            if (it is UploadImageAdapterV2) {
                updateCountText(binding, it)
                // Rebuilt on every bind, so it holds this row's current binding rather than a
                // recycled one.
                it.lastUrgeTime = UploadStateListener(this, binding, it)
            }
        }

    }


    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        RecyclerSectionBinding.bind(layoutInflater.inflate(R.layout.item_upload_images, parent, false))

    fun updateCountText(binding: RecyclerSectionBinding, adapter: UploadImageAdapterV2) {
        // For example, three images in the strip show "3/9".
        binding.countText.text =  "${adapter.count()}/9"

    }
}
