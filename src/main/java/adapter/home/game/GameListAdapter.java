/*
 * Binds the rows of a game list. inflateBinding resolves each row's views once per view holder
 * into a ContentLayoutBinding, and convert fills them from a GameListItem every time a row is
 * shown or recycled. Besides the item, convert reads state shared by the adapter. adMap decides
 * whether a row gets a banner, and hideGameTag and hideRestDate suppress the type tag and the
 * remaining-days text in every row. Each optional view is set to visible or gone on every bind, so
 * a recycled row does not keep the previous item's state.
 */
package adapter.home.game;

import app.sync.util.CommonUtils;

import app.ui.binding.ContentLayoutBinding;
import app.data.model2.BannerData;
import app.data.model2.GameListItem;
import app.binding.adapter.ViewBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.binding.adapter.BindingAdapter;
import app.cyratra.utils.ImageUrlUtils;
import app.main.core.common.time.DateFormatUtils;

import app.shared.utils.date.DateUtils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.AspectRatioImageView;
import com.android.youzhuan.base.widget.RoundedImageView;
import com.android.youzhuan.widgets.ChildRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zw.youpai.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GameListAdapter extends BindingAdapter<GameListItem, ContentLayoutBinding> {
    public final boolean hideGameTag;
    public boolean hideRestDate;
    /**
     * Banners keyed by the absolute adapter position of the row that should show them. A position
     * with no entry shows no banner.
     */
    public Map<Integer, BannerData> adMap = new LinkedHashMap();

    public Integer selectedIndex;
    public boolean checkable;

    public GameListAdapter(List<GameListItem> dataList, boolean hideGameTag) {
        super(dataList);
        this.hideGameTag = hideGameTag;
    }

    // Bit 2 of defaultsMask means hideGameTag takes its default value, false.
    public GameListAdapter(List list, boolean hideGameTag, int defaultsMask) {
        super(list);
        this.hideGameTag = (defaultsMask & 2) != 0 ? false : hideGameTag;
    }

    @Override
    public ContentLayoutBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        // Each required view is looked up in turn, and missingId is first set to the ID about to
        // be searched. When any lookup returns null, the nesting falls through to the throw below
        // with that ID. For example, if iv_game_icon is absent, missingId holds R.id.iv_game_icon
        // and the message names that resource.
        View view = inflater.inflate(R.layout.item_game_list, parent, false);
        int missingId = R.id.iv_ad;
        AspectRatioImageView ivAd = (AspectRatioImageView) view.findViewById(R.id.iv_ad);
        if (ivAd != null) {
            missingId = R.id.iv_game_conner;
            ImageView ivGameConner = (ImageView) view.findViewById(R.id.iv_game_conner);
            if (ivGameConner != null) {
                missingId = R.id.iv_game_icon;
                RoundedImageView ivGameIcon = (RoundedImageView) view.findViewById(R.id.iv_game_icon);
                if (ivGameIcon != null) {
                    missingId = R.id.iv_game_tag;
                    ImageView ivGameTag = (ImageView) view.findViewById(R.id.iv_game_tag);
                    if (ivGameTag != null) {
                        missingId = R.id.ll_right;
                        LinearLayout llRight = (LinearLayout) view.findViewById(R.id.ll_right);
                        if (llRight != null) {
                            missingId = R.id.rl_game_sw;
                            RelativeLayout rlGameSw = (RelativeLayout) view.findViewById(R.id.rl_game_sw);
                            if (rlGameSw != null) {
                                // The inflated root is cast here and passed twice to the binding
                                // constructor, as its first and its eighth argument.
                                LinearLayout rootLayout = (LinearLayout) view;
                                missingId = R.id.rv_game_tag;
                                ChildRecyclerView rvGameTag = (ChildRecyclerView) view.findViewById(R.id.rv_game_tag);
                                if (rvGameTag != null) {
                                    missingId = R.id.tv_gameTitle;
                                    TextView tvGameTitle = (TextView) view.findViewById(R.id.tv_gameTitle);
                                    if (tvGameTitle != null) {
                                        missingId = R.id.tv_money;
                                        TextView tvMoney = (TextView) view.findViewById(R.id.tv_money);
                                        if (tvMoney != null) {
                                            missingId = R.id.tv_recommand_tip;
                                            TextView tvRecommandTip = (TextView) view.findViewById(R.id.tv_recommand_tip);
                                            if (tvRecommandTip != null) {
                                                missingId = R.id.tv_rest_date;
                                                TextView tvRestDate = (TextView) view.findViewById(R.id.tv_rest_date);
                                                if (tvRestDate != null) {
                                                    return new ContentLayoutBinding(rootLayout, ivAd, ivGameConner,
                                                            ivGameIcon, ivGameTag, llRight, rlGameSw, rootLayout,
                                                            rvGameTag, tvGameTitle, tvMoney, tvRecommandTip, tvRestDate);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void convert(BaseViewHolder baseHolder, Object data) {
        final ViewBindingHolder holder = (ViewBindingHolder) baseHolder;
        final GameListItem item = (GameListItem) data;
        long dayCount;
        ContentLayoutBinding contentLayoutBinding = (ContentLayoutBinding) holder.binding;
        // The row's absolute position, not the item, selects the banner. A game shows a banner
        // only while it sits at a position that has an entry in adMap.
        BannerData bannerData = this.adMap.get(Integer.valueOf(holder.getAbsoluteAdapterPosition()));
        if (bannerData == null) {
            AspectRatioImageView ivAd = contentLayoutBinding.coverImage;
            ivAd.setVisibility(View.GONE);
        } else {
            AspectRatioImageView ivAd2 = contentLayoutBinding.coverImage;
            ivAd2.setVisibility(View.VISIBLE);
            // The banner is center-cropped first and then given corners rounded by 8dp, converted
            // to pixels through CommonUtils.dp2px. The click listener is bound to this particular
            // banner.
            Glide.with(contentLayoutBinding.coverImage).load(bannerData.getPic_url()).transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(CommonUtils.dp2px(8.0f)))).into(contentLayoutBinding.coverImage);
            contentLayoutBinding.coverImage.setOnClickListener(new AdBannerClickListener(this, bannerData));
        }
        // The header listener is rebuilt on each bind, so clicks refer to the item now in the row.
        contentLayoutBinding.header.setOnClickListener(new GameItemClickListener(this, item));
        TextView titleView = contentLayoutBinding.title;
        String game_title = item.getGame_title();
        if (game_title == null) {
            game_title = "";
        }
        titleView.setText(game_title);
        String emptyText = "";
        // play_state picks the subtitle style. State 0 shows the reward amount followed by its
        // unit in red, so amount "5" and unit "pts" show "5pts". State 1 shows the button name in
        // red. Any other value shows the button name in grey #999999 on a grey background. In
        // every case a null part becomes an empty string.
        switch (item.getPlay_state()) {
            case 0:
                contentLayoutBinding.subtitle.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color_red));
                contentLayoutBinding.subtitle.setBackgroundResource(R.drawable.shape_game_award_common_bg);
                TextView moneyView = contentLayoutBinding.subtitle;
                String expected_reward_amount = item.getExpected_reward_amount();
                String amount = expected_reward_amount == null ? "" : expected_reward_amount;
                String expected_reward_unit = item.getExpected_reward_unit();
                moneyView.setText(amount + (expected_reward_unit != null ? expected_reward_unit : emptyText));
                break;
            case 1: {
                contentLayoutBinding.subtitle.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color_red));
                contentLayoutBinding.subtitle.setBackgroundResource(R.drawable.shape_game_award_common_bg);
                String buttonName = item.getButton_name();
                contentLayoutBinding.subtitle.setText(buttonName == null ? emptyText : buttonName);
                break;
            }
            default: {
                contentLayoutBinding.subtitle.setTextColor(Color.parseColor("#999999"));
                contentLayoutBinding.subtitle.setBackgroundResource(R.drawable.item_game_greybg);
                String buttonName = item.getButton_name();
                contentLayoutBinding.subtitle.setText(buttonName == null ? emptyText : buttonName);
                break;
            }
        }
        // hideGameTag hides the tag in every row. Otherwise the phone check runs first, so an item
        // that reports both the phone and the fun type gets the phone icon.
        if (!this.hideGameTag) {
            if (item.isTypePhone()) {
                ImageView ivGameTag = contentLayoutBinding.arrow;
                ivGameTag.setVisibility(View.VISIBLE);
                contentLayoutBinding.arrow.setImageResource(R.mipmap.ic_game_tag_phone);
            } else if (item.isTypeFun()) {
                ImageView ivGameTag2 = contentLayoutBinding.arrow;
                ivGameTag2.setVisibility(View.VISIBLE);
                contentLayoutBinding.arrow.setImageResource(R.mipmap.ic_game_tag_fun);
            } else {
                ImageView ivGameTag3 = contentLayoutBinding.arrow;
                ivGameTag3.setVisibility(View.GONE);
            }
        } else {
            ImageView ivGameTag4 = contentLayoutBinding.arrow;
            ivGameTag4.setVisibility(View.GONE);
        }
        Glide.with(contentLayoutBinding.thumbnail).load(ImageUrlUtils.getImageUrl(item.getGame_icon())).into(contentLayoutBinding.thumbnail);
        // TextUtils.isEmpty treats null and "" alike, so a missing corner URL hides the corner
        // view instead of leaving an empty visible image.
        if (TextUtils.isEmpty(item.getCorner())) {
            ImageView ivGameConner = contentLayoutBinding.icon;
            ivGameConner.setVisibility(View.GONE);
        } else {
            Glide.with(contentLayoutBinding.icon).load(item.getCorner()).into(contentLayoutBinding.icon);
            ImageView ivGameConner2 = contentLayoutBinding.icon;
            ivGameConner2.setVisibility(View.VISIBLE);
        }
        String whats_cool = item.getWhats_cool();
        // A null or zero-length whats_cool hides the tip view. Otherwise the text is shown.
        if (whats_cool == null || whats_cool.length() == 0) {
            TextView tvRecommandTip = contentLayoutBinding.detail;
            tvRecommandTip.setVisibility(View.GONE);
        } else {
            TextView tvRecommandTip2 = contentLayoutBinding.detail;
            tvRecommandTip2.setVisibility(View.VISIBLE);
            contentLayoutBinding.detail.setText(item.getWhats_cool());
        }
        // Days left until end_at: -1 if it has passed or cannot be parsed, 0 if it ends today, else at least 1.
        String end_at = item.getEnd_at();
        long restDays = -1;
        try {
            Calendar currentCalendar = Calendar.getInstance();
            DateFormat dateFormat = DateFormatUtils.getDateFormat();
            // A null end_at, or text the shared date format cannot parse, throws here. The empty
            // catch then leaves restDays at -1, which hides the remaining-days text.
            Date endDate = dateFormat.parse(end_at);
            if (endDate.getTime() > currentCalendar.getTimeInMillis()) {
                int dateUtilsState = DateUtils.state;
                long endTime = endDate.getTime();
                Calendar todayStart = Calendar.getInstance();
                // Calendar fields 11, 13, 12 and 14 are HOUR_OF_DAY, SECOND, MINUTE and
                // MILLISECOND, so todayStart becomes local midnight. An end time within the next
                // 86400000 ms, one day, counts as ending today.
                todayStart.set(11, 0);
                todayStart.set(13, 0);
                todayStart.set(12, 0);
                todayStart.set(14, 0);
                long todayStartMillis = todayStart.getTimeInMillis();
                if (!(endTime >= todayStartMillis && endTime < todayStartMillis + 86400000L)) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(endDate);
                    // Field 10 is HOUR, the 12-hour-clock hour, and milliseconds are left as they
                    // were. Both calendars therefore move to the start of their own half-day, and
                    // dividing by 1000 and then by 86400 floors the gap to whole days. For
                    // example, now 08:00 today with a parsed end of 09:00:00.000 tomorrow gives a
                    // gap just under 86400 seconds, which floors to 0. Math.max lifts that to 1,
                    // so any future end outside today counts as at least one day.
                    calendar.set(10, 0);
                    calendar.set(12, 0);
                    calendar.set(13, 0);
                    currentCalendar.set(10, 0);
                    currentCalendar.set(12, 0);
                    currentCalendar.set(13, 0);
                    dayCount = Math.max(1L, (calendar.getTimeInMillis() - currentCalendar.getTimeInMillis()) / 1000 / 86400);
                } else {
                    dayCount = 0;
                }
                restDays = dayCount;
            }
        } catch (Exception ignored) {
        }
        long remainingDays = restDays;
        // The computed count only decides visibility. The text shown is the item's own
        // surplus_date string, not restDays.
        if (remainingDays < 0) {
            TextView tvRestDate = contentLayoutBinding.footer;
            tvRestDate.setVisibility(View.GONE);
        } else {
            TextView tvRestDate2 = contentLayoutBinding.footer;
            tvRestDate2.setVisibility(View.VISIBLE);
            contentLayoutBinding.footer.setText(item.getSurplus_date());
        }
        // Checked after the date logic, so hideRestDate wins and hides the text even when the end
        // date is in the future.
        if (this.hideRestDate) {
            TextView tvRestDate3 = contentLayoutBinding.footer;
            tvRestDate3.setVisibility(View.GONE);
        }
        // A horizontal LinearLayoutManager (orientation 0) and a new GameTagAdapter are attached
        // on every bind that has labels. The early return means the hiding below runs only for a
        // null or empty label list.
        if (item.getLabel_list() != null && !item.getLabel_list().isEmpty()) {
            RecyclerView rvGameTag = contentLayoutBinding.recyclerView;
            Context context = getContext();
            rvGameTag.setLayoutManager(new LinearLayoutManager(context, 0, false));
            contentLayoutBinding.recyclerView.setAdapter(new GameTagAdapter(item.getLabel_list()));
            RecyclerView rvGameTag2 = contentLayoutBinding.recyclerView;
            rvGameTag2.setVisibility(View.VISIBLE);
            return;
        }
        RecyclerView rvGameTag3 = contentLayoutBinding.recyclerView;
        rvGameTag3.setVisibility(View.GONE);
    }
}
