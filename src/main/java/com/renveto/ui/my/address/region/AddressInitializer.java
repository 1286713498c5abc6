/*
 * Loads a province, city and district tree once from an asset and keeps it in a singleton. It
 * resolves region ids to names and drives a three-wheel picker dialog. show() inflates the dialog,
 * takes preselected ids from the TextView tag and calls setupWheels to fill the wheels from the
 * top level down. The province and city wheel listeners then cascade through updateCities and
 * updateDistricts, so the cities and districts fields always mirror what the lower wheels display.
 * The wheel and dialog fields are replaced on each show() and read by the cancel and confirm
 * listeners.
 */
package com.renveto.ui.my.address.region;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.adapters.ListWheelAdapter;

import com.google.gson.Gson;
import com.youzi.yz.R;
import com.renveto.bean.CityBean;

import java.util.ArrayList;

import x.jseven.util.FileUtils;
import x.jseven.util.StringUtils;

/**
 * 省市区三级联动，负责读取和解析地区数据并显示选择框
 * 
 */
public class AddressInitializer {

	/**
	 * Only the first caller's application context is kept and used for all later calls.
	 */
	private static AddressInitializer instance;

	// 字体大小
	private int textSize = 18;

	// 地址数据
	public ArrayList<CityBean> provinces = new ArrayList<CityBean>();
	/**
	 * These are the child lists currently on the second and third wheels. ConfirmClickListener
	 * indexes them by wheel position, so they must stay in step with the wheel adapters.
	 */
	public ArrayList<CityBean> cities = new ArrayList<CityBean>();
	public ArrayList<CityBean> districts = new ArrayList<CityBean>();

	/**
	 * Set by the scroll listeners while a wheel is being flicked. Change events during a scroll
	 * then skip rebuilding the lower wheels, and the rebuild runs once when scrolling finishes.
	 */
	boolean provinceScrolling = false;
	boolean cityScrolling = false;

	// 滚轮三级联动
	WheelVerticalView provinceWheel;
	WheelVerticalView cityWheel;
	WheelVerticalView districtWheel;

	/**
	 * Created in setupWheels and reused by updateCities and updateDistricts, so those two must not
	 * run before setupWheels.
	 */
	private ListWheelAdapter<CityBean> provinceAdapter;
	private ListWheelAdapter<CityBean> cityAdapter;
	private ListWheelAdapter<CityBean> districtAdapter;

	/**
	 * Region ids parsed from the TextView tag in show(), or null without a tag. They are used only
	 * to pick the initial wheel positions.
	 */
	private String selectedProvince;
	private String selectedCity;
	private String selectedDistrict;

	private Context context;
	/**
	 * The dialog currently shown; the cancel and confirm listeners dismiss it through this field.
	 */
	Dialog dialog;

	private AddressInitializer(Context context) {
		// Keeping the application context stops the long-lived singleton from holding the activity
		// that first requested it.
		this.context = context.getApplicationContext();
		String json = FileUtils.readAsset(context, "ly02.txt");
		CityBean cityBean = new Gson().fromJson(json, CityBean.class);
		// If parsing yields null, provinces stays an empty list and show() returns without opening
		// a dialog.
		if (cityBean != null) {
			provinces = cityBean.child;
		}
	}

	/**
	 * Shows the dialog at once and returns it so it can be dismissed later.
	 */
	private Dialog createDialog(Activity activity, View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setView(view);
		Dialog dialog = builder.create();
		dialog.show();
		return dialog;
	}

	/**
	 * 初始化AddressInitializer对象，只创建一次
	 */
	public static final AddressInitializer getInstance(Context context) {
		// Double-checked locking: the outer check skips the lock once the instance exists, and the
		// inner check stops two threads that both passed the outer one from each constructing an
		// instance.
		if (instance == null) {
			synchronized (AddressInitializer.class) {
				if (instance == null) {
					instance = new AddressInitializer(context);
				}
			}
		}
		return instance;
	}

	// 获取三级城市列表且找到位置
	private void setupWheels() {
		// The index stays 0 when nothing is preselected or no id matches. The loop does not break,
		// so if ids repeat, the last match wins.
		int provinceId = 0;
		if (StringUtils.isNotEmpty(selectedProvince)) {
			for (int i = 0; i < provinces.size(); i++) {
				if (provinces.get(i).region_id.equals(selectedProvince)) {
					provinceId = i;
				}
			}
		}
		provinceAdapter = new ListWheelAdapter<CityBean>(context, provinces);
		provinceWheel.setViewAdapter(provinceAdapter);
		provinceAdapter.setTextSize(textSize);
		provinceWheel.setCurrentItem(provinceId);

		// The city list depends on the chosen province index, so the wheels must be filled
		// top-down: province, then city, then district.
		cities = provinces.get(provinceId).child;
		int cityId = 0;
		if (StringUtils.isNotEmpty(selectedCity)) {
			for (int i = 0; i < cities.size(); i++) {
				if (cities.get(i).region_id.equals(selectedCity)) {
					cityId = i;
				}
			}
		}
		cityAdapter = new ListWheelAdapter<CityBean>(context, cities);
		cityAdapter.setTextSize(textSize);
		cityWheel.setViewAdapter(cityAdapter);
		cityWheel.setCurrentItem(cityId);

		districts = cities.get(cityId).child;
		int districtId = 0;
		if (StringUtils.isNotEmpty(selectedDistrict)) {
			for (int i = 0; i < districts.size(); i++) {
				if (districts.get(i).region_id.equals(selectedDistrict)) {
					districtId = i;
				}
			}
		}
		districtAdapter = new ListWheelAdapter<CityBean>(context, districts);
		districtAdapter.setTextSize(textSize);
		districtWheel.setViewAdapter(districtAdapter);
		districtWheel.setCurrentItem(districtId);

		// Listeners are attached after the initial positions are set, so the setCurrentItem calls
		// above do not trigger cascading updates on these new wheels.
		provinceWheel.addChangingListener(new ProvinceChangeListener(this));
		provinceWheel.addScrollingListener(new ProvinceScrollListener(this));
		cityWheel.addChangingListener(new CityChangeListener(this));
		cityWheel.addScrollingListener(new CityScrollListener(this));
	}

	/**
	 * Loads the current province's cities, resets the city wheel to its first entry, then cascades
	 * to the districts of that first city.
	 */
	final void updateCities() {
		cities = provinces.get(provinceWheel.getCurrentItem()).child;
		cityAdapter.setItems(cities);
		cityWheel.setViewAdapter(cityAdapter);
		cityWheel.setCurrentItem(0);
		updateDistricts();
	}

	/**
	 * Setting the items and then the adapter again makes the wheel redraw with the new list, and
	 * resetting to 0 keeps the index inside the possibly shorter list.
	 */
	final void updateDistricts() {
		districts = cities.get(cityWheel.getCurrentItem()).child;
		districtAdapter.setItems(districts);
		districtWheel.setViewAdapter(districtAdapter);
		districtWheel.setCurrentItem(0);
	}

	/**
	 * Ids are compared by calling equals on the arguments, so they must be non-null. Returns as
	 * soon as the district matches; otherwise it returns the matched prefix, which may be empty.
	 */
	public String getAddressText(String province_id, String city_id, String district_id) {
		String address = "";
		ArrayList<CityBean> info = provinces;
		for (int i = 0; i < info.size(); i++) {
			if (province_id.equals(info.get(i).region_id)) {
				address += info.get(i).region_name;
				info = info.get(i).child;

				for (int j = 0; j < info.size(); j++) {
					if (city_id.equals(info.get(j).region_id)) {
						address += info.get(j).region_name;
						info = info.get(j).child;
						for (int k = 0; k < info.size(); k++) {
							if (district_id.equals(info.get(k).region_id)) {
								address += info.get(k).region_name;
								return address;
							}
						}
					}
				}
			}
		}
		return address;
	}

	public void show(Activity activity, TextView textView, AreaPickerListener listener) {
		// When the region data failed to load or was empty there is nothing to pick, so no dialog
		// opens.
		if (provinces.size() == 0) {
			return;
		}
		View root = LayoutInflater.from(activity).inflate(R.layout.dialog_city, null);
		TextView title_tv = (TextView) root.findViewById(R.id.title);
		TextView cancel = (TextView) root.findViewById(R.id.bt_cancel);
		TextView confirm = (TextView) root.findViewById(R.id.bt_confirm);
		title_tv.setText("选择开户城市");
		provinceWheel = (WheelVerticalView) root.findViewById(R.id.wheel00);
		cityWheel = (WheelVerticalView) root.findViewById(R.id.wheel01);
		districtWheel = (WheelVerticalView) root.findViewById(R.id.wheel02);
		cancel.setOnClickListener(new CancelClickListener(this));

		confirm.setOnClickListener(new ConfirmClickListener(this, listener));

		dialog = createDialog(activity, root);
		// A tag of the form provinceId#cityId#districtId preselects those regions and must split
		// into at least three parts.
		if (textView.getTag() != null) {
			String[] array = ((String) textView.getTag()).split("#");
			selectedProvince = array[0];
			selectedCity = array[1];
			selectedDistrict = array[2];
		} else {
			// Clearing ids left from a previous show() makes all three wheels start at index 0.
			selectedProvince = null;
			selectedCity = null;
			selectedDistrict = null;
		}
		setupWheels();
	}

}
