/*
 * Collects a name, phone, detail address and a province/city/area choice, fetching the region
 * lists level by level from the region endpoint. onCreate binds the views, wires the back, save
 * and region-picker listeners, reads the "turnID" extra and loads the top level with type 1 under
 * parent 1. loadRegions(parent, type) fetches a lower level and routes the response to one of two
 * callback objects that receive the activity. The chosen names are kept in regionTxt, cityTxt and
 * aerTxt, which loadCotent joins into the address field.
 */
package com.android.youzhuan.activity;

import app.ui.listener.AddressCloseListener;
import app.ui.listener.RegionListCallback;
import app.ui.listener.SaveAddressCallback;
import app.ui.listener.CityPickerClickListener;
import app.ui.listener.SaveAddressSubmitListener;
import app.ui.adapter.CityAdapter;
import app.ui.adapter.CityListAdapter;
import app.ui.adapter.RegionListAdapter;
import app.data.model.AddressListResponse;
import app.data.model.Region;
import app.net.ApiClient;
import app.util.StringUtils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zw.youpai.R;

import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SaveAddressActivity extends BaseActivity {
	public RelativeLayout backLayout;
	public EditText nameEdit, phoneEdit,detailAddressEdit;
	public TextView addressText,saveText;
	public final static int DEFAULT_FLAG = 0;
	public AlertDialog dialog;
	/**
	 * Top-level regions from the type 1 request; cleared and refilled on each successful response.
	 */
	public List<Region> regionList = new ArrayList<Region>();
	public List<Region> cityList = new ArrayList<Region>();
	public List<Region> districtList = new ArrayList<Region>();
	public RegionListAdapter districtAdapter;
	public CityListAdapter cityAdapter;
	public TextView regionText,cityText,areaText;
	public CityAdapter regionAdapter;
	public int selectedIndex;
	public String turnId = "",cityName="",districtName="",streetName="";
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_address);
		backLayout = findViewById(R.id.rl_back);
		nameEdit = findViewById(R.id.edt_name);
		phoneEdit = findViewById(R.id.edt_phone);
		addressText = findViewById(R.id.tv_address);
		detailAddressEdit = findViewById(R.id.edt_detailAddr);
		saveText = findViewById(R.id.tv_save);
		backLayout.setOnClickListener(new AddressCloseListener(this));
		saveText.setOnClickListener(new SaveAddressSubmitListener(this));
		addressText.setOnClickListener(new CityPickerClickListener(this));
		// getStringExtra returns null when the intent has no "turnID" extra, so turnId can be null
		// despite its "" default.
		turnId = getIntent().getStringExtra("turnID");
		loadRegions();
	}
	/** Region ids of the provinces, in the order of regionList. */
	public List<String> regionCodeList = new AbstractList<String>() {
		// Each id string is built on demand from regionList, so this list always matches
		// regionList's current size and order without copying it.
		@Override
		public String get(int index) {
			return "" + regionList.get(index).getRegionID();
		}

		@Override
		public int size() {
			return regionList.size();
		}
	};
	/** Region ids of the cities, in the order of cityList. */
	public List<String> cityCodeList = new AbstractList<String>() {
		@Override
		public String get(int index) {
			// Built on demand from cityList in the same way, so it follows every change to
			// cityList.
			return "" + cityList.get(index).getRegionID();
		}

		@Override
		public int size() {
			return cityList.size();
		}
	};
	public String currentProvinceId = "", currentCityId = "";
	public String regionTxt = "", cityTxt = "", aerTxt = "";

	/**
	 * Loads the regions of one level under parent: type "2" the cities of a province (into
	 * cityList), type "3" the areas of a city (into districtList).
	 */
	public final void loadRegions(String parent, String type) {
		if (!ApiClient.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络不可用！", Toast.LENGTH_SHORT).show();
			return;
		}
		// Parent and type go straight into the query: parent "12" with type "3" requests
		// "user/region.php?type=3&parent=12".
		String path = "user/region.php?type=" + type + "&parent=" + parent;
		// Type "2" responses go to SaveAddressCallback; any other type, including "3", goes to
		// RegionListCallback.
		if ("2".equals(type)) {
			ApiClient.getInstance().get(path, new SaveAddressCallback(this));
		} else {
			ApiClient.getInstance().get(path, new RegionListCallback(this));
		}
	}

	/** Shows the chosen province, city and area in the address field. */
	public final void loadCotent() {
		// Parts are joined with single spaces even when empty: regionTxt "A", cityTxt "B" and
		// aerTxt "" give "A B ".
		addressText.setText(regionTxt + " " + cityTxt + " " + aerTxt);
	}

	@Override
	public String getPageName() {
		return "save_address";
	}
	/**
	 * Requests the top level (type 1, parent 1). Without network it only shows a toast and leaves
	 * regionList unchanged.
	 */
	public final void loadRegions() {
		if(!ApiClient.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络不可用！", Toast.LENGTH_SHORT).show();
			return;
		}
		ApiClient.getInstance().get("user/region.php?type=1&parent=1", new ApiClient.ApiCallback() {
				@Override
				public void onFailure(Call call, IOException e) {
					runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(SaveAddressActivity.this, "请求失败！", Toast.LENGTH_SHORT).show();
							}
						});
				}
				@Override
				public void onResponse(Call call, Response response) {
					final AddressListResponse result = (AddressListResponse) StringUtils.parseResponse(response, AddressListResponse.class);
					if (result != null) {
						runOnUiThread(new Runnable() {
								@SuppressLint("SetTextI18n")
								@Override
								public void run() {
									// The clear comes before the null check, so a response without
									// regions leaves the list empty. The adapter is refreshed only
									// when regions arrived and regionAdapter has been set.
									regionList.clear();
									if(result.getRegions() != null){
										regionList.addAll(result.getRegions());
										if(regionAdapter != null) regionAdapter.notifyDataSetChanged();
									}
								}
							});
					}
				}
			});
	}
}
