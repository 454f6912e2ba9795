/*
 * Binds ranked-goal entries as two kinds of rows. View type 0 inflates a card showing the title,
 * description, prize date, an optional rank-detail button and a date tab popup for the entry's
 * first group. Any other type inflates a row holding a nested list of all the entry's groups. The
 * constructor counts every group across all entries into spanCount, which later decides whether
 * cards start expanded and is handed to each nested RankGoalAdapter. inflateBinding builds the
 * binding for a view type, convert fills it, and one PopupHolder is shared by the popup tables of
 * all cards.
 */
package app.game.task.adapter;

import app.data.model2.ExtraGroup;
import app.data.model2.ExtraInfo;
import app.data.model2.ExtraRank;
import app.data.model2.ExtraTab;
import app.ui.binding.DateSelectBinding;
import app.ui.binding.ItemCardBinding2;
import app.ui.binding.RecyclerTextBinding;
import app.binding.adapter.BindingItemHolder;
import app.binding.adapter.MultiItemBindingAdapter;
import app.cyratra.utils.RankTextUtils;
import app.cyratra.utils.FenroNiaUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.widgets.ChildRecyclerView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GameRankGoalAdapter extends MultiItemBindingAdapter {

    /**
     * Created once in the constructor with a null argument and passed to every card's popup table
     * setup in convert, so all cards share the same instance.
     */
    public final PopupHolder rankListListener;
    /**
     * Assigned in the constructor; convert reads it both to pick a card's initial expanded state
     * and as the count given to nested RankGoalAdapters.
     */
    public int spanCount;

    public GameRankGoalAdapter(List<ExtraInfo> list) {
        super(list);
        int groupCount = 0;
        this.rankListListener = new PopupHolder(null);
        // A null list leaves groupCount at 0.
        if (list != null) {
            // Total number of groups across all items
            List<ExtraGroup> linkedList = new ArrayList<>();
            Iterator<ExtraInfo> it = list.iterator();
            while (it.hasNext()) {
                List<ExtraGroup> group = it.next().getGroup();
                // An item with a null group list contributes no groups rather than failing.
                if (group == null) {
                    group = new ArrayList<>();
                }
                CollectionsKt.addAll(linkedList, group);
            }
            // One entry of 1 is added per group, so the sum below equals the group count; e.g.
            // items with 2, null and 3 groups give 5.
            List<Integer> linkedList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(linkedList, 10));
            for (ExtraGroup extraGroup : linkedList) {
                linkedList2.add(1);
            }
            groupCount = CollectionsKt.sumOfInt(linkedList2);
        }
        this.spanCount = groupCount;
    }

    /**
     * Expanded (z true) shows the full description with no line limit and the up icon, and reveals
     * the date tab header; collapsed cuts the description to two lines with an ellipsis, shows the
     * down icon and removes the header from layout with GONE.
     */
    public final void setDescExpanded(ItemCardBinding2 itemCardBinding, boolean z) {
        if (z) {
            itemCardBinding.subtitle.setEllipsize(null);
            itemCardBinding.subtitle.setSingleLine(false);
            itemCardBinding.image.setImageResource(R.mipmap.game_detail_up);
            itemCardBinding.header.rootView.setVisibility(View.VISIBLE);
            return;
        }
        itemCardBinding.subtitle.setEllipsize(TextUtils.TruncateAt.END);
        itemCardBinding.subtitle.setLines(2);
        itemCardBinding.image.setImageResource(R.mipmap.game_detail_down);
        itemCardBinding.header.rootView.setVisibility(View.GONE);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        BindingItemHolder bindingItemHolder = (BindingItemHolder) baseViewHolder;
        ExtraInfo extraInfo = (ExtraInfo) obj;
        Intrinsics.checkNotNullParameter(bindingItemHolder, "holder");
        Intrinsics.checkNotNullParameter(extraInfo, "item");
        // Type 0 is the card layout from inflateBinding; any other type is the nested-list row.
        if (bindingItemHolder.getItemViewType() == 0) {
            ViewBinding viewBinding = bindingItemHolder.binding;
            ItemCardBinding2 itemCardBinding = (ItemCardBinding2) viewBinding;
            itemCardBinding.status.setText(extraInfo.getTitle());
            itemCardBinding.subtitle.setText(extraInfo.getDescription());
            String distribute_date = extraInfo.getDistribute_date();
            boolean z = true;
            // The prize date view is hidden (8 is GONE) when the date is null or empty and shown
            // (0 is VISIBLE) otherwise; the text is still set below, with null turned into an
            // empty string.
            if (distribute_date == null || distribute_date.length() == 0) {
                TextView textView = itemCardBinding.price;
                Intrinsics.checkNotNullExpressionValue(textView, "tvPrizeDate");
                Intrinsics.checkNotNullParameter(textView, "<this>");
                textView.setVisibility(8);
            } else {
                TextView textView2 = itemCardBinding.price;
                Intrinsics.checkNotNullExpressionValue(textView2, "tvPrizeDate");
                Intrinsics.checkNotNullParameter(textView2, "<this>");
                textView2.setVisibility(0);
            }
            TextView textView3 = itemCardBinding.price;
            String distribute_date2 = extraInfo.getDistribute_date();
            if (distribute_date2 == null) {
                distribute_date2 = "";
            }
            textView3.setText(distribute_date2);
            List<ExtraGroup> group = extraInfo.getGroup();
            // Only the first group of the entry drives the card; getOrNull yields null for an
            // empty group list, so a missing or empty group list, or a first group without ranks,
            // all hide the detail button.
            ExtraGroup firstGroup = group == null ? null : CollectionsKt.getOrNull(group, 0);
            List<ExtraRank> list = firstGroup == null ? null : firstGroup.getRank_list();
            if (list == null || list.isEmpty()) {
                z = false;
            }
            if (!z) {
                itemCardBinding.name.setVisibility(8);
            } else {
                TextView textView4 = itemCardBinding.name;
                Intrinsics.checkNotNullExpressionValue(textView4, "btnShowDetail");
                Intrinsics.checkNotNullParameter(textView4, "<this>");
                // The button's current text is passed through RankTextUtils.localize before it is
                // shown, and the click listener receives this adapter, the entry and the first
                // group's rank list.
                textView4.setText(RankTextUtils.localize(textView4.getText().toString()));
                itemCardBinding.name.setVisibility(0);
                itemCardBinding.name.setOnClickListener(new RankDetailClickListener(this, extraInfo, list));
            }
            List<ExtraGroup> group2 = extraInfo.getGroup();
            ExtraGroup firstGroup2 = group2 == null ? null : CollectionsKt.getOrNull(group2, 0);
            List<ExtraTab> tab_list = firstGroup2 == null ? null : firstGroup2.getTab_list();
            Context context = getContext();
            DateSelectBinding header = itemCardBinding.header;
            Intrinsics.checkNotNullExpressionValue(header, "layoutDateRankList");
            // The first group's tabs, possibly null, are set up in the card's date header with the
            // shared rankListListener.
            FenroNiaUtils.setupPopupTable(tab_list, context, header, rankListListener);
            List<ExtraGroup> group3 = extraInfo.getGroup();
            ExtraGroup firstGroup3 = group3 == null ? null : CollectionsKt.getOrNull(group3, 0);
            List<ExtraTab> tab_list2 = firstGroup3 == null ? null : firstGroup3.getTab_list();
            // The date selection list needs at least two tabs: a null list or 0 or 1 tab gives
            // GONE, 2 or more gives VISIBLE.
            if ((tab_list2 == null ? 0 : tab_list2.size()) <= 1) {
                itemCardBinding.header.dateSelectList.setVisibility(View.GONE);
            } else {
                itemCardBinding.header.dateSelectList.setVisibility(View.VISIBLE);
            }
            // Cards start expanded only when the whole adapter holds at most one group; e.g.
            // spanCount 1 expands, spanCount 3 collapses to the two-line description. This runs on
            // every bind, so a recycled card is reset to this state.
            setDescExpanded(itemCardBinding, this.spanCount <= 1);
            // The container click is handled by RankItemClickListener, which gets this card's
            // binding and the adapter.
            itemCardBinding.container.setOnClickListener(new RankItemClickListener(itemCardBinding, this));
            return;
        }
        ViewBinding viewBinding2 = bindingItemHolder.binding;
        RecyclerTextBinding recyclerTextBinding = (RecyclerTextBinding) viewBinding2;
        recyclerTextBinding.titleText.setText(extraInfo.getDescription());
        String distribute_date3 = extraInfo.getDistribute_date();
        // z2 is true when there is no prize date to show.
        boolean z2 = distribute_date3 == null || distribute_date3.length() == 0;
        View view = recyclerTextBinding.descText;
        Intrinsics.checkNotNullExpressionValue(view, "tvPrizeDate");
        if (z2) {
            Intrinsics.checkNotNullParameter(view, "<this>");
            view.setVisibility(View.GONE);
        } else {
            Intrinsics.checkNotNullParameter(view, "<this>");
            view.setVisibility(View.VISIBLE);
        }
        TextView textView5 = recyclerTextBinding.descText;
        String distribute_date4 = extraInfo.getDistribute_date();
        if (distribute_date4 == null) {
            distribute_date4 = "";
        }
        textView5.setText(distribute_date4);
        // A recycled row already carries the nested adapter it got on its first bind; only a row
        // with no adapter gets a layout manager and a new RankGoalAdapter.
        RecyclerView.Adapter adapter = recyclerTextBinding.recyclerView.getAdapter();
        if (adapter == null) {
            recyclerTextBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerTextBinding.recyclerView.setAdapter(new RankGoalAdapter(extraInfo.getGroup(), this.spanCount));
            return;
        }
        if (adapter instanceof RankGoalAdapter) {
            RankGoalAdapter rankGoalAdapter = (RankGoalAdapter) adapter;
            // rankCount is updated before setList so the new groups are applied with the
            // current value. An adapter of any other type is left as it is.
            rankGoalAdapter.rankCount = this.spanCount;
            rankGoalAdapter.setList(extraInfo.getGroup());
        }
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Views are looked up in order; the first missing one is reported
        int missingId;
        // View type 0 inflates the card layout; every other type inflates the nested-list layout.
        // Both inflate without attaching to the parent, since the RecyclerView attaches the row
        // itself.
        if (i == 0) {
            View root = layoutInflater.inflate(R.layout.item_game_rank_goal_type2, viewGroup, false);
            missingId = R.id.btn_show_detail;
            // missingId is set before each lookup, so when a lookup returns null it still holds
            // the ID that failed and the exception names it.
            TextView btnShowDetail = (TextView) root.findViewById(missingId);
            if (btnShowDetail != null) {
                missingId = R.id.iv_show_more;
                ImageView ivShowMore = (ImageView) root.findViewById(missingId);
                if (ivShowMore != null) {
                    missingId = R.id.iv_thumb;
                    View ivThumb = root.findViewById(missingId);
                    if (ivThumb != null) {
                        missingId = R.id.layout_date_rank_list;
                        View layoutDateRankList = root.findViewById(missingId);
                        if (layoutDateRankList != null) {
                            // The date rank list is an included layout, bound to its own
                            // DateSelectBinding.
                            DateSelectBinding dateRankList = DateSelectBinding.bind(layoutDateRankList);
                            missingId = R.id.rl_show_more;
                            RelativeLayout rlShowMore = (RelativeLayout) root.findViewById(missingId);
                            if (rlShowMore != null) {
                                missingId = R.id.tv_desc;
                                TextView tvDesc = (TextView) root.findViewById(missingId);
                                if (tvDesc != null) {
                                    missingId = R.id.tv_prize_date;
                                    TextView tvPrizeDate = (TextView) root.findViewById(missingId);
                                    if (tvPrizeDate != null) {
                                        missingId = R.id.tv_title;
                                        TextView tvTitle = (TextView) root.findViewById(missingId);
                                        if (tvTitle != null) {
                                            // The root view is cast to LinearLayout, so the
                                            // layout's root must be one.
                                            ItemCardBinding2 inflate = new ItemCardBinding2((LinearLayout) root,
                                                    btnShowDetail, ivShowMore, ivThumb, dateRankList, rlShowMore,
                                                    tvDesc, tvPrizeDate, tvTitle);
                                            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
                                            return inflate;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the lookups above returned null.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        }
        View root = layoutInflater.inflate(R.layout.item_game_rank_goal, viewGroup, false);
        missingId = R.id.rv_rank_goal_sublist;
        ChildRecyclerView rvRankGoalSublist = (ChildRecyclerView) root.findViewById(missingId);
        if (rvRankGoalSublist != null) {
            missingId = R.id.tv_desc;
            TextView tvDesc = (TextView) root.findViewById(missingId);
            if (tvDesc != null) {
                missingId = R.id.tv_prize_date;
                TextView tvPrizeDate = (TextView) root.findViewById(missingId);
                if (tvPrizeDate != null) {
                    RecyclerTextBinding inflate2 = new RecyclerTextBinding((LinearLayout) root, rvRankGoalSublist,
                            tvDesc, tvPrizeDate);
                    Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(inflater, parent, false)");
                    return inflate2;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }
}
