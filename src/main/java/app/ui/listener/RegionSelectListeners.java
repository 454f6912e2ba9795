package app.ui.listener;

import android.view.View;

import app.ui.adapter.CityListAdapter;
import app.ui.adapter.RegionListAdapter;

/**
 * The listeners the region picker (CityPickerClickListener) sets on its city and area lists. The
 * rows' own click handlers (CityClickListener, DistrictClickListener) reach the picker, its
 * activity and the three lists through them.
 */
public final class RegionSelectListeners {

    private RegionSelectListeners() {
    }

    /** Set on the city list; holds the picker and its province, city and area lists. */
    public abstract static class CitySelectListener implements CityListAdapter.OnItemClickListener {
        public final CityPickerClickListener owner;
        public final View provinceView;
        public final View cityView;
        public final View districtView;

        public CitySelectListener(CityPickerClickListener owner, View provinceView, View cityView, View districtView) {
            this.owner = owner;
            this.provinceView = provinceView;
            this.cityView = cityView;
            this.districtView = districtView;
        }

        public abstract void onItemClick(View view, int position, String selectItem);
    }

    /** Set on the area list; holds the picker. */
    public abstract static class DistrictSelectListener implements RegionListAdapter.OnRegionListClickListener {
        public final CityPickerClickListener owner;

        public DistrictSelectListener(CityPickerClickListener owner) {
            this.owner = owner;
        }

        public abstract void onItemClick(View view, int position, String selectItem);
    }
}
