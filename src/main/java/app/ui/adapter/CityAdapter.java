/*
 * Shows each Region as a row with its name and, on a tap, passes the row's position and name to
 * the listener. Rows are inflated from item_address, and the text view is looked up once per
 * holder.
 */
package app.ui.adapter;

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
 * Lists the provinces of the region picker by name; a tap reports the row and its name.
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {
    public Context context;
    public List<Region> regions;
    /**
     * May stay null; taps are then ignored.
     */
    public OnCityItemClickListener itemClickListener;

    public CityAdapter(Context context, List<Region> regions) {
        this.context = context;
        this.regions = regions;
    }

    public interface OnCityItemClickListener {
        void onItemClick(View view, int position, String selectItem);
    }

    public void setOnItemClickLitener(OnCityItemClickListener listener) {
        itemClickListener = listener;
    }

    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CityViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
        // Concatenating with an empty string turns a null name into the text "null".
        String name = regions.get(position).getRegionName() + "";
        holder.cityName.setText(name);
        // The listener is read when the tap happens, so one set after binding still receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is read at tap time and the name is looked up again at it, so both
                // follow the list's current order, not the one at bind time.
                int pos = holder.getLayoutPosition();
                itemClickListener.onItemClick(v, pos, regions.get(pos).getRegionName() + "");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list throws here; an empty one shows no rows.
        return regions.size();
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView cityName;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            cityName = itemView.findViewById(R.id.tv_cityName);
        }
    }
}
