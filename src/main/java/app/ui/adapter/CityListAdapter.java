/*
 * Binds a list of regions to rows that show the region name. When a click listener has been set,
 * it also attaches a CityClickListener to each bound row. The listener's only roles are to switch
 * clicks on and to give CityClickListener a path back to the picker. Setting it after rows are
 * bound has no effect on those rows until they are bound again.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Region;

import com.zw.youpai.R;

import java.util.List;

/**
 * Lists regions by name; a tap on a row is handled by CityClickListener, which treats it as a
 * city.
 */
public class CityListAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Region> regions;
    public int selectedPosition;
    public OnItemClickListener itemClickListener;

    public CityListAdapter(Context context, List<Region> articles) {
        this.context = context;
        this.regions = articles;
        selectedPosition = selectedPosition;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CityListViewHolder cityListViewHolder = (CityListViewHolder) holder;
        // Stores the position as of binding. The click handler does not use this tag; it reads
        // getLayoutPosition instead.
        cityListViewHolder.itemView.setTag(position);
        cityListViewHolder.cityName.setText(regions.get(position).getRegionName()+"");
        // Rows bound while itemClickListener is null get no click handler. A recycled row keeps
        // its earlier handler, which refers to the same holder and so still reads the current
        // position.
        if (itemClickListener != null){
            cityListViewHolder.itemView.setOnClickListener(new CityClickListener (this, cityListViewHolder));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    @NonNull
    public CityListViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        // The row is inflated against the parent to get layout params but is not attached, because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_address,parent,false);
        return new CityListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    public class CityListViewHolder extends RecyclerView.ViewHolder {
        public TextView cityName;

        public CityListViewHolder(@NonNull View itemView) {
            super(itemView);
            cityName = (TextView) itemView.findViewById(R.id.tv_cityName);
        }
    }

    /**
     * A marker type with no methods; CityClickListener casts it to CitySelectListener.
     */
    public interface OnItemClickListener{

    }

    /**
     * The listener stored here acts both as the switch for row clicks in later binds and as the
     * object CityClickListener casts to reach the activity.
     */
    public void setOnItemClickLitener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
