/*
 * Shows a list of avatar entries. Each row has two text lines, a circular avatar image and a frame
 * image. onBindViewHolder fills the texts from the entry and starts two Glide image loads into the
 * holder's image views, which the holder looks up once when the row is inflated.
 */
package app.ui.adapter;

import app.data.model.AvatarInfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zw.youpai.R;

import java.util.List;

public class ShareRunAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<AvatarInfo> runs;

    public ShareRunAdapter(Context context, List<AvatarInfo> runs) {
        this.context = context;
        this.runs = runs;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ShareRunViewHolder shareRunViewHolder = (ShareRunViewHolder) holder;

        AvatarInfo run = runs.get(position);

        // Both text views depend only on getContent being non-null. If content is set but content2
        // is null, the money view shows "null" because of the concatenation.
        if (run.getContent() != null){
            shareRunViewHolder.awardView.setText(run.getContent()+"");
            shareRunViewHolder.moneyView.setText(run.getContent2()+"");
        }else{
            // Clearing both texts keeps a recycled row from showing the previous entry's text when
            // content is null.
            shareRunViewHolder.awardView.setText("");
            shareRunViewHolder.moneyView.setText("");
        }

        // CircleCrop crops the avatar to a circle. Loading into an ImageView cancels any earlier
        // Glide request on that view, so a recycled row does not show the previous entry's image.
        // This request is tied to the adapter's context, while the frame request on the next line
        // is tied to the view.
        Glide.with(context).load(run.getImg_head()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(shareRunViewHolder.userPicView);
        Glide.with(shareRunViewHolder.framePicView).load(run.getHead_frame()).into(shareRunViewHolder.framePicView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_run,parent,false);
        return new ShareRunViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return runs.size();
    }

    public class ShareRunViewHolder extends RecyclerView.ViewHolder {
        public TextView awardView;
        public TextView moneyView;
        public ImageView userPicView;
        public ImageView framePicView;

        public ShareRunViewHolder(@NonNull View itemView) {
            super(itemView);
            awardView = (TextView) itemView.findViewById(R.id.tv_award);
            userPicView = (ImageView) itemView.findViewById(R.id.iv_user_pic);
            framePicView = (ImageView) itemView.findViewById(R.id.iv_user_pic_frame);
            moneyView = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }
}
