/*
 * Shows a dialog announcing an achievement the user has earned. newInstance packs the achievement
 * data as Gson JSON, plus a display name, into the fragment arguments. createBinding inflates the
 * layout and wraps its views in an ItemCardBinding. onViewInitialized then parses the JSON back
 * and fills the icon, level, name and reward views. The arguments are the only state passed from
 * the factory to the view setup; without them, onViewInitialized only wires the close button.
 */
package com.android.youzhuan.v2.dialog.user;

import ui.base.dialog.BaseDialogFragment;
import ui.base.dialog.DialogView;
import app.data.model2.AchievementItemData;
import app.ui.binding.ItemCardBinding;
import app.user.dialog.listener.CloseAchievementListener;
import com.google.gson.Gson;
import com.zw.youpai.R;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BasePresenter;
import com.bumptech.glide.Glide;

public final class AchievementGotDialog extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;


    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater,"inflater");
        View root = layoutInflater.inflate(R.layout.dialog_achievement_got, null, false);
        // Remembers the id that is looked up, so a missing view can be reported by name
        int missingId = R.id.iv_achievement_bg;
        ImageView achievementBg = (ImageView) root.findViewById(missingId);
        if(achievementBg!=null){
            missingId = R.id.iv_achievement_icon;
            ImageView achievementIcon = (ImageView) root.findViewById(missingId);
            if(achievementIcon!=null){
                missingId = R.id.iv_close;
                ImageView closeImage = (ImageView) root.findViewById(missingId);
                if(closeImage!=null){
                    missingId = R.id.layout_content;
                    View contentLayout = root.findViewById(missingId);
                    if(contentLayout!=null){
                        missingId = R.id.tv_achievement_level;
                        TextView levelText = (TextView) root.findViewById(missingId);
                        if(levelText!=null){
                            missingId = R.id.tv_achievement_name;
                            TextView nameText = (TextView) root.findViewById(missingId);
                            if(nameText!=null){
                                missingId = R.id.tv_achievement_reward;
                                TextView rewardText = (TextView) root.findViewById(missingId);
                                if(rewardText!=null){
                                    missingId = R.id.tv_congratulation;
                                    TextView congratulationText = (TextView) root.findViewById(missingId);
                                    if(congratulationText!=null){
                                        // The root is cast to LinearLayout, so the layout's
                                        // top-level view must be a LinearLayout or this throws
                                        // ClassCastException.
                                        ItemCardBinding inflate = new ItemCardBinding((LinearLayout) root, achievementBg,
                                                achievementIcon, closeImage, contentLayout, levelText, nameText,
                                                rewardText, congratulationText);
                                        Intrinsics.checkNotNullExpressionValue(inflate,"inflate(inflater)");
                                        return inflate;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The data travels as a JSON string because the Bundle is only given strings here. The name
     * may be null and is then stored as null.
     */
    public static final AchievementGotDialog newInstance(AchievementItemData achievementItemData, String str) {
        Intrinsics.checkNotNullParameter(achievementItemData,"data");
        AchievementGotDialog achievementGotDialog = new AchievementGotDialog();
        Bundle bundle = new Bundle();
        bundle.putString("achievement_item",new Gson().toJson(achievementItemData));
        bundle.putString("achievement_name",str);
        achievementGotDialog.setArguments(bundle);
        return achievementGotDialog;
    }

    @Override
    public BasePresenter<DialogView> createPresenter() {
        return new BasePresenter<DialogView>(this){
        };
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public void onViewInitialized() {
        ((ItemCardBinding) getBinding()).vipImage.setOnClickListener(new CloseAchievementListener(this));
        // Gson returns null for a null string. So missing arguments or a missing achievement_item
        // key leave achievementItemData null and skip all filling below. The close listener
        // attached just above works either way.
        Gson jsonConverter = new Gson();
        Bundle arguments = getArguments();
        AchievementItemData achievementItemData = (AchievementItemData) jsonConverter.fromJson(arguments == null ? null : arguments.getString("achievement_item"), AchievementItemData.class);
        Bundle arguments2 = getArguments();
        String str = arguments2 == null ? null : arguments2.getString("achievement_name");
        if(achievementItemData!=null){
            ItemCardBinding baseDialogBinding = (ItemCardBinding) getBinding();
            Glide.with(baseDialogBinding.iconImage).load(achievementItemData.getIcon_url()).into(baseDialogBinding.iconImage);
            // Visibility 4 is View.INVISIBLE, which hides the level but keeps its space; 0 is
            // View.VISIBLE. A level of 3 is shown as "Lv 3".
            if(achievementItemData.getLevel()==null){
                baseDialogBinding.typeText.setVisibility(4);
            }else{
                baseDialogBinding.typeText.setVisibility(0);
                baseDialogBinding.typeText.setText(Intrinsics.stringPlus("Lv ", achievementItemData.getLevel()));
            }
            // A null name or null reward content is shown as an empty string.
            baseDialogBinding.titleText.setText(str==null?"":str);
            TextView textView = baseDialogBinding.subtitleText;
            String conversion_content = achievementItemData.getReward_content();
            textView.setText(conversion_content==null?"":conversion_content);
        }
    }
}
