/*
 * Binds the home game feed, where each TemplateData row uses one of five layouts chosen by its
 * view type. inflateBinding builds the view binding for a type, by hand for types 1, 3, 4 and 5.
 * convert later casts that binding back using the same type, so the two when blocks must stay
 * matched. Each row first runs bindTitle for its header and row click, then fills a nested
 * RecyclerView or an image. For types 1 to 4 the nested adapters are created once per holder and
 * refreshed with setNewData when the holder is reused.
 */
package adapter.home.game

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.adapter.BindingItemHolder
import app.binding.adapter.MultiItemBindingAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.data.model2.TemplateData
import app.sync.util.CommonUtils
import app.ui.binding.AspectListBinding
import app.ui.binding.GameSectionBinding
import app.ui.binding.IconTitleBinding
import app.ui.binding.ImageRecyclerBinding
import app.ui.binding.ListBinding
import app.ui.binding.ListWithRecyclerBinding
import app.ui.widget.SpaceItemDecoration
import com.android.youzhuan.base.widget.AspectRatioImageView
import com.android.youzhuan.widgets.ChildRecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zw.youpai.R
import me.jessyan.autosize.utils.AutoSizeUtils

class HomeGameProvider: MultiItemBindingAdapter<TemplateData> {
    // The passed list is not used; data is supplied later
    constructor(data: MutableList<TemplateData>?) : super(null)

    /**
     * Shows or hides the header and decides whether the whole row is clickable. Both branches set
     * the visibility and the listener, because holders are recycled and a row must not keep the
     * title, icon or click target of the item it showed before.
     */
    fun bindTitle(titleBinding: IconTitleBinding, item: TemplateData, view: View){
        // TextUtils.isEmpty treats null and an empty title alike, so either one hides the header
        // with GONE, which takes no space.
        if(TextUtils.isEmpty(item.title)) {
            titleBinding.rootView.visibility = View.GONE
        } else {
            titleBinding.rootView.visibility = View.VISIBLE
            titleBinding.tvTitle.text = item.title ?: ""
        }
        var listener: View.OnClickListener? = null
        // A row is clickable only when is_skip is exactly 1 and template_id is set; for example,
        // is_skip 1 with a null template_id gets no listener. The icon goes INVISIBLE rather than
        // GONE, so it still holds its space in the header.
        if(item.is_skip == 1 && item.template_id != null){
            titleBinding.ivIcon.visibility = View.VISIBLE
            listener = HomeTemplateClickListener(this, item)
        } else {
            titleBinding.ivIcon.visibility = View.INVISIBLE
        }
        // Passing null here clears any listener left on this recycled view by an earlier item.
        view.setOnClickListener(listener)
    }

    override fun convert(baseHolder: BaseViewHolder, data: Any?) {
        // Both casts assume inflateBinding created the holder and that every row is a
        // TemplateData; a mismatch throws ClassCastException.
        val holder = baseHolder as BindingItemHolder
        val item = data as TemplateData
        // Each template type uses its own layout, see onCreateViewBinding
        when (holder.itemViewType) {
            1 -> {
                // Type 1 is a horizontal game strip with 8dp by 6dp spacing, converted to pixels
                // for the current screen.
                val hOffset = AutoSizeUtils.dp2px(context, 8f)
                val vOffset = AutoSizeUtils.dp2px(context, 6f)
                val mViewBinding = holder.binding as ListBinding
                bindTitle(mViewBinding.innerView, item, mViewBinding.root)
                mViewBinding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // A recycled holder keeps its decorations, so the spacing is added only on the
                // first bind; adding it on every bind would stack the gaps.
                if (mViewBinding.recyclerView.itemDecorationCount == 0){
                    mViewBinding.recyclerView.addItemDecoration(SpaceItemDecoration(hOffset, vOffset))
                }
                // The inner adapter is built once per holder; later binds only swap in this row's
                // game list and analytics type.
                if (mViewBinding.recyclerView.adapter == null){
                    val adapter = HomeGameType1Adapter(item.game_list)
                    adapter.analyticsType = item.template_id
                    mViewBinding.recyclerView.adapter  = adapter
                } else {
                    (mViewBinding.recyclerView.adapter  as HomeGameType1Adapter).analyticsType = item.template_id
                    (mViewBinding.recyclerView.adapter  as HomeGameType1Adapter).setNewData(item.game_list)
                }
            }

            2 -> {
                val mViewBinding = holder.binding as GameSectionBinding
                bindTitle(mViewBinding.titleBinding, item, mViewBinding.rootView)
                mViewBinding.gamesRecyclerView.layoutManager = LinearLayoutManager(context)
                if (mViewBinding.gamesRecyclerView.adapter == null){
                    // Type 2 is a vertical list. checkable is set only when the adapter is
                    // created, and reuse updates just the data and selectedIndex, so checkable
                    // stays true from the first bind.
                    GameListAdapter(item.game_list, false, 2).also {
                        it.checkable = true
                        it.selectedIndex = item.template_id
                        mViewBinding.gamesRecyclerView.adapter = it
                    }
                } else {
                    (mViewBinding.gamesRecyclerView.adapter as GameListAdapter).also {
                        it.setNewData(item.game_list)
                        it.selectedIndex = item.template_id
                    }
                }
            }

            3 -> {
                // Type 3 is a horizontal image strip with 15dp spacing on both axes, fed by
                // getImgList rather than game_list.
                val hOffset = AutoSizeUtils.dp2px(context, 15f)
                val vOffset = hOffset
                val mViewBinding = holder.binding as ListWithRecyclerBinding
                bindTitle(mViewBinding.innerView, item, mViewBinding.root)
                mViewBinding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                if (mViewBinding.recyclerView.itemDecorationCount == 0){
                    mViewBinding.recyclerView.addItemDecoration(SpaceItemDecoration(hOffset, vOffset))
                }
                if (mViewBinding.recyclerView.adapter == null){
                    mViewBinding.recyclerView.adapter = HomeGameInnerType3Adapter(item.getImgList())
                } else {
                    (mViewBinding.recyclerView.adapter as HomeGameInnerType3Adapter).setNewData(item.getImgList())
                }
            }

            4 -> {
                val hOffset = AutoSizeUtils.dp2px(context, 15f)
                val vOffset = hOffset
                val mViewBinding = holder.binding as ImageRecyclerBinding
                bindTitle(mViewBinding.headerBinding, item, mViewBinding.rootLayout)
                mViewBinding.listView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                if (mViewBinding.listView.itemDecorationCount == 0){
                    mViewBinding.listView.addItemDecoration(SpaceItemDecoration(hOffset, vOffset))
                }
                // Type 4 chooses its view by image count. Exactly one image shows the single cover
                // and hides the list; zero, two or more images, or a null list, show the list
                // instead. For example, a null list counts as 0 and takes the list branch.
                if ((item.getImgList()?.size ?: 0) == 1 ){
                    mViewBinding.coverImage.visibility = View.VISIBLE
                    mViewBinding.listView.visibility = View.GONE
                    // size holds the first image entry, not a number. getImgList is read again
                    // here, so a null entry is still handled.
                    val size = item.getImgList()?.getOrNull(0)
                    if(size != null){
                        // The cover is center-cropped first and then given 8dp rounded corners, so
                        // the corners are cut from the final cropped bitmap.
                        Glide.with(mViewBinding.coverImage)
                            .load(size.img_url)
                            .transform(
                                MultiTransformation(
                                    CenterCrop(),
                                    RoundedCorners(CommonUtils.dp2px(8f))
                                )
                            )
                            .into(mViewBinding.coverImage)
                        // Tapping the cover passes this adapter, the template and the image entry
                        // to TemplateAdClickListener.
                        mViewBinding.coverImage.setOnClickListener(
                            TemplateAdClickListener(
                                this,
                                item,
                                size
                            )
                        )
                    }else{
                        // With no entry, the pending load and the image are cleared and the click
                        // is removed, so a recycled cover shows nothing from an earlier row.
                        Glide.with(mViewBinding.coverImage).clear(mViewBinding.coverImage)
                        mViewBinding.coverImage.setImageResource(0)
                        mViewBinding.coverImage.setOnClickListener(null)
                    }
                } else {
                    mViewBinding.coverImage.visibility = View.GONE
                    mViewBinding.listView.visibility = View.VISIBLE
                    // As in types 1 and 3, the list adapter is created once per holder and
                    // refreshed on reuse. The hidden cover keeps whatever image and listener it
                    // last had.
                    if(mViewBinding.listView.adapter == null){
                        mViewBinding.listView.adapter = HomeGameInnerType4Adapter(item.getImgList())
                    } else {
                        (mViewBinding.listView.adapter  as HomeGameInnerType4Adapter).setNewData(item.getImgList() )
                    }
                }
            }

            5 -> {
                // Type 5 is a banner image above a grid of at most four games.
                val mViewBinding = holder.binding as AspectListBinding
                bindTitle(mViewBinding.innerView, item, mViewBinding.root)
                Glide.with(mViewBinding.image).load(item.show_img_url).apply {
                    transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(CommonUtils.dp2px(8f))
                        )
                    )
                }.into(mViewBinding.image)
                // The ranges overlap, so the first matching branch wins and the count is cut down
                // to 4, 2 or 1. For example, 7 games show 4 in four columns, 3 games show 2, 1
                // game shows 1, and 0 games or a null list clear the adapter. Unlike the other
                // types, a new adapter is built on every bind.
                when(item.game_list?.size ?:0 ){
                    in 4..Int.MAX_VALUE -> {
                        mViewBinding.recyclerView.layoutManager = GridLayoutManager(context, 4)
                        val adapter = GameAdAdapter(item.game_list?.subList(0, 4))
                        adapter.iconSize = item.template_id
                        mViewBinding.recyclerView.adapter = adapter
                    }
                    in 2..Int.MAX_VALUE -> {
                        mViewBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)
                        val adapter = AdGame2Provider(item.game_list?.subList(0, 2))
                        adapter.analyticsType = item.template_id
                        mViewBinding.recyclerView.adapter = adapter
                    }
                    in 1..Int.MAX_VALUE -> {
                        mViewBinding.recyclerView.layoutManager = GridLayoutManager(context, 1)
                        val adapter = AdGame1Provider(item.game_list?.subList(0, 1))
                        adapter.analyticsType = item.template_id
                        mViewBinding.recyclerView.adapter = adapter
                    }
                    else -> {
                        // A null adapter empties the grid for rows without games, so a recycled
                        // holder shows none of the previous row's games.
                        mViewBinding.recyclerView.adapter = null
                    }
                }
            }

            else -> {
                // Other types bind nothing. The cast holds only because the else branch of
                // inflateBinding also creates a GameSectionBinding.
                holder.binding as GameSectionBinding
            }
        }
    }

    /**
     * Builds the binding for a view type. Types 1, 3, 4 and 5 look up their child views by id and
     * wrap them in a binding class. If a required view is absent, they throw a
     * NullPointerException naming that view's resource id.
     */
    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        return when(viewType){
            3 -> {
                val root = layoutInflater.inflate(R.layout.item_home_game_layout_type3, parent, false)
                // missingId starts at the last view checked, so when the title is found but the
                // recycler is not, the message names recycler_games.
                var missingId = R.id.recycler_games
                val titleView = root.findViewById<View>(R.id.layout_template_title)
                if (titleView != null) {
                    val titleBinding = IconTitleBinding.bind(titleView)
                    val recyclerView = root.findViewById<ChildRecyclerView>(R.id.recycler_games)
                    if (recyclerView != null) {
                        // The root of this layout must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        return ListWithRecyclerBinding(root as LinearLayout, titleBinding, recyclerView)
                    }
                } else {
                    missingId = R.id.layout_template_title
                }
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
            1 -> {
                val root = layoutInflater.inflate(R.layout.item_home_game_layout_type1, parent, false)
                var missingId = R.id.recycler_games
                val titleView = root.findViewById<View>(R.id.layout_template_title)
                if (titleView != null) {
                    val titleBinding = IconTitleBinding.bind(titleView)
                    val recyclerView = root.findViewById<ChildRecyclerView>(R.id.recycler_games)
                    if (recyclerView != null) {
                        return ListBinding(root as LinearLayout, titleBinding, recyclerView)
                    }
                } else {
                    missingId = R.id.layout_template_title
                }
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
            4 -> {
                val root = layoutInflater.inflate(R.layout.item_home_game_layout_type4, parent, false)
                var missingId = R.id.recycler_games
                // Type 4 checks the cover, then the title, then the list, and missingId ends up
                // naming whichever lookup failed first.
                val coverImage = root.findViewById<AspectRatioImageView>(R.id.iv_only_one)
                if (coverImage != null) {
                    val titleView = root.findViewById<View>(R.id.layout_template_title)
                    if (titleView != null) {
                        val titleBinding = IconTitleBinding.bind(titleView)
                        val recyclerView = root.findViewById<ChildRecyclerView>(R.id.recycler_games)
                        if (recyclerView != null) {
                            return ImageRecyclerBinding(root as LinearLayout, coverImage, titleBinding, recyclerView)
                        }
                    } else {
                        missingId = R.id.layout_template_title
                    }
                } else {
                    missingId = R.id.iv_only_one
                }
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
            5 -> {
                val root = layoutInflater.inflate(R.layout.item_home_game_layout_type5, parent, false)
                // Here missingId starts at the title and moves to rv_game_list only after the
                // title is found, so each failure names its own view.
                var missingId = R.id.layout_template_title
                val bannerImage = root.findViewById<AspectRatioImageView>(R.id.iv_game_banner)
                if (bannerImage != null) {
                    val titleView = root.findViewById<View>(R.id.layout_template_title)
                    if (titleView != null) {
                        val titleBinding = IconTitleBinding.bind(titleView)
                        val recyclerView = root.findViewById<ChildRecyclerView>(R.id.rv_game_list)
                        if (recyclerView != null) {
                            // The root of the type 5 layout must be a ConstraintLayout.
                            return AspectListBinding(root as ConstraintLayout, bannerImage, titleBinding, recyclerView)
                        }
                        missingId = R.id.rv_game_list
                    }
                } else {
                    missingId = R.id.iv_game_banner
                }
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
            // Type 2 and any unknown type share GameSectionBinding.inflate, which convert expects
            // in both its 2 and else branches.
            2 -> GameSectionBinding.inflate(layoutInflater, parent, false)
            else -> GameSectionBinding.inflate(layoutInflater, parent, false)
        }
    }
}
