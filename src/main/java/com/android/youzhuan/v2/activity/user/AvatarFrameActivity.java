/*
 * Lists the avatar frames in a three-column grid and previews one of them over the user's avatar,
 * with a button to wear it, remove it, or show that it is not owned. initView wires the back
 * button, grid, item listener and avatar image, then asks the presenter for the list. Results
 * arrive through showListData, which keeps only AvatarFrameData items, or through showList
 * directly. showList replaces the adapter data, clears the adapter's selectedPosition and calls
 * reload. reload previews the selected frame, or the worn one when nothing is selected. The select
 * listener is given both the adapter and this activity.
 */
package com.android.youzhuan.v2.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.presenter.user.AvatarFramePresenter;
import com.bumptech.glide.Glide;
import com.zw.youpai.R;

import java.util.ArrayList;
import java.util.List;

import app.data.model.AvatarFrameData;
import app.data.model.ListDataItem;
import app.storage.UserSession;
import app.ui.adapter.user.AvatarFrameAdapter;
import app.ui.listener.user.AvatarFrameBackClickListener;
import app.ui.listener.user.AvatarFrameEquipClickListener;
import app.ui.listener.user.AvatarFrameSelectListener;
import app.ui.listener.user.AvatarFrameUnequipClickListener;
import app.ui.view.list.ListDataView;

/**
 * 头像框: the frames the user can wear, a preview of the chosen one on the user's avatar, and a
 * button to put it on or take it off. Any change is reported back with RESULT_OK.
 */
public final class AvatarFrameActivity extends BaseActivity<AvatarFrameActivity.Views, AvatarFramePresenter>
        implements ListDataView {

    /**
     * Starts empty. showList tests whether it is empty to tell the first load from a reload.
     */
    public final AvatarFrameAdapter adapter = new AvatarFrameAdapter(new ArrayList<>());

    @Override
    public Views createViewBinding() {
        return new Views(getLayoutInflater().inflate(R.layout.activity_avatar_frame, null, false));
    }

    @Override
    public AvatarFramePresenter createPresenter() {
        return new AvatarFramePresenter(this);
    }

    @Override
    public String getPageName() {
        return "avatarFrame";
    }

    @Override
    public void initView() {
        Views binding = getBinding();
        binding.root.findViewById(R.id.iv_frame_back).setOnClickListener(new AvatarFrameBackClickListener(this));
        binding.list.setLayoutManager(new GridLayoutManager(this, 3));
        binding.list.setAdapter(adapter);
        adapter.setOnItemClickListener(new AvatarFrameSelectListener(adapter, this));
        Glide.with(binding.avatar).load(UserSession.getUserAvatar()).into(binding.avatar);
        getPresenter().getAvatarFrameList();
    }

    /**
     * The frames loaded by the presenter.
     */
    public void showList(List<AvatarFrameData> list) {
        // An empty first result leaves the adapter empty, so the next load is also treated as a
        // first load and sets no result.
        if (!adapter.getData().isEmpty()) {
            // A reload after wearing or removing a frame: the caller refreshes its avatar.
            setResult(RESULT_OK);
        }
        // The adapter gets its own copy, and null becomes an empty list, so the adapter data is
        // never null.
        adapter.setList(list == null ? new ArrayList<>() : new ArrayList<>(list));
        // Any negative value means nothing is chosen, so reload falls back to the worn frame.
        adapter.selectedPosition = -2;
        reload();
    }

    @Override
    public void showListData(List<ListDataItem> data) {
        // Non-frame items are dropped and null data yields an empty list, so showList always
        // receives a non-null list.
        List<AvatarFrameData> frames = new ArrayList<>();
        if (data != null) {
            for (Object item : data) {
                if (item instanceof AvatarFrameData) {
                    frames.add((AvatarFrameData) item);
                }
            }
        }
        showList(frames);
    }

    /**
     * Shows the chosen frame (or the one worn when none is chosen) in the preview, with the
     * button that fits it.
     */
    public void reload() {
        Views binding = getBinding();
        List<AvatarFrameData> frames = adapter.getData();
        // Example: selectedPosition -2 and the worn frame at index 4 gives position 4. An explicit
        // pick such as 1 wins over the worn frame.
        int position = adapter.selectedPosition >= 0 ? adapter.selectedPosition : adapter.getEquippedPosition();
        // A negative or out-of-range position, such as no frame being worn, gives null and the
        // empty preview below.
        AvatarFrameData frame = position >= 0 && position < frames.size() ? frames.get(position) : null;
        // Re-enabled first because the not-owned branch disables it. Without this, the button
        // would stay dead after moving from an unowned frame to an owned one.
        binding.equipButton.setEnabled(true);
        if (frame == null) {
            binding.frame.setImageDrawable(null);
            binding.title.setText("");
            binding.description.setText("");
            binding.equipButton.setVisibility(View.GONE);
            return;
        }
        Glide.with(binding.frame).load(frame.getWhole_head_frame()).into(binding.frame);
        binding.title.setText(frame.getTitle() == null ? "" : frame.getTitle());
        binding.description.setText(frame.getDescription() == null ? "" : frame.getDescription());
        binding.equipButton.setVisibility(View.VISIBLE);
        // is_using is tested before is_receive, so a frame with both flags at 1 offers take-off.
        if (frame.is_using() == 1) {
            binding.equipButton.setText(R.string.w6_frame_take_off);
            binding.equipButton.setOnClickListener(new AvatarFrameUnequipClickListener(this, frame));
        } else if (frame.is_receive() == 1) {
            binding.equipButton.setText(R.string.w6_frame_put_on);
            binding.equipButton.setOnClickListener(new AvatarFrameEquipClickListener(this, frame));
        } else {
            // Neither flag is 1: the old listener is removed and the button disabled, so a tap
            // does nothing.
            binding.equipButton.setText(R.string.w6_frame_not_owned);
            binding.equipButton.setOnClickListener(null);
            binding.equipButton.setEnabled(false);
        }
    }

    /**
     * The page's views.
     */
    public static final class Views implements ViewBinding {
        public final View root;

        public final ImageView avatar;

        public final ImageView frame;

        public final TextView title;

        public final TextView description;

        public final TextView equipButton;

        public final RecyclerView list;

        /**
         * Each view is looked up once by id, and a missing id leaves its field null.
         */
        public Views(View root) {
            this.root = root;
            this.avatar = root.findViewById(R.id.iv_frame_avatar);
            this.frame = root.findViewById(R.id.iv_frame_preview);
            this.title = root.findViewById(R.id.tv_frame_title);
            this.description = root.findViewById(R.id.tv_frame_description);
            this.equipButton = root.findViewById(R.id.tv_frame_equip);
            this.list = root.findViewById(R.id.rv_frames);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
