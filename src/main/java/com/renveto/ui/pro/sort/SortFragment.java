/*
 * Drives the category tab: categories fill the left list, and selectLeft turns the chosen one into
 * a subcategory list, requests its ads and calls selectRight. selectRight sets categoryId and
 * calls loadGoods, which builds each goods request from the kept filters, page, cat_id and
 * optional country_id. Pull gestures, the country dialog and the filter menu all end in loadGoods,
 * so these fields are shared state across every request. The static selection indexes outlive the
 * fragment instance, which is why onActivityCreated resets selectedLeftIndex before anything is
 * selected.
 */
package com.renveto.ui.pro.sort;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.base.BaseFragment;
import com.renveto.bean.Ad;
import com.renveto.bean.Country;
import com.renveto.bean.Goods;
import com.renveto.bean.GoodsType;
import com.renveto.storage.AppSettings;
import com.renveto.ui.filter.FilterDialog;
import com.renveto.ui.filter.FilterGroup;
import com.renveto.ui.home.HomePartAd;
import com.renveto.ui.pro.home.PlainGoodsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import x.jseven.util.DialogUtils;
import x.jseven.util.StringUtils;
import x.jseven.view.EmptyLayout;

/**
 * 分类（MainActivity 的第 2 个 tab）：左边一级分类，右边该分类的广告和商品列表。
 * 点右上的分类名弹出子分类，"国家"按国家筛选，标题栏"筛选"打开侧滑筛选菜单。
 */
public class SortFragment extends BaseFragment {

	/**
	 * 其他页面要打开的分类：分类列表中的位置 + 1，0 表示没有。HomeFragment.switchTab 设置，用过即清零。
	 */
	public static int selectedTab = 0;
	/** 左侧选中的分类；-1 表示还没选，所以第一次 selectLeft 总会执行 */
	static int selectedLeftIndex = -1;
	/** 弹出框中选中的子分类 */
	static int selectedRightIndex = 0;

	/**
	 * Top-level categories shown on the left; selectLeft indexes into it and uses its item's
	 * children as the subcategories.
	 */
	ArrayList<GoodsType> goodsTypes = new ArrayList<GoodsType>();
	/**
	 * Rebuilt by selectLeft as "全部" at index 0 followed by the chosen category's children; the
	 * popup adapter holds this same list, so it is cleared and refilled but never replaced.
	 */
	private ArrayList<GoodsType> subTypes = new ArrayList<GoodsType>();
	/**
	 * Filled from the "sort_ad" cache at start; refreshAds hides the ad part while it is empty.
	 */
	ArrayList<Ad> adList = new ArrayList<Ad>();
	/**
	 * Backs the country dialog, where list index i appears as item i + 1.
	 */
	ArrayList<Country> countries = new ArrayList<Country>();
	/**
	 * Rows of the goods list; the adapter made in refreshGoodsList keeps this same list.
	 */
	ArrayList<Goods> goodsList = new ArrayList<Goods>();

	private ListView leftListView;
	private LeftSortAdapter leftAdapter;
	ProgressBar leftProgressBar;
	private HomePartAd adPart;
	/** 子分类弹出框的锚点（右侧顶部的分类名一栏） */
	View anchorView;
	private TextView selectText;
	private TextView countryText;
	private PopupWindow popup;
	private RightSortAdapter rightAdapter;

	/**
	 * Package-visible because RefreshDoneRunnable closes its refresh state.
	 */
	PullToRefreshListView pullRefreshList;
	private PlainGoodsAdapter goodsAdapter;
	EmptyLayout emptyLayout;

	/**
	 * Page last requested by loadGoods; GoodsRefreshListener raises it by one before asking for
	 * the next page.
	 */
	int page = 1;
	/**
	 * Sent as cat_id; stays empty until selectRight sets it.
	 */
	private String categoryId = "";
	/**
	 * Empty means loadGoods sends no country_id.
	 */
	private String countryId = "";
	/** 筛选菜单最近一次的结果，翻页和换分类时一直带上 */
	private HashMap<String, String> filters = new HashMap<String, String>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_pro_sort, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A value left by an earlier instance would make selectLeft a no-op.
		selectedLeftIndex = -1;
		initViews();
		// Runs before loadCategories, whose selectLeft requests the selected category's fresh ads.
		showCachedAds();
		loadCategories();
		// Countries are preloaded quietly, so the country list usually opens at once.
		new Handler().postDelayed(new PreloadCountriesRunnable(this), 1000);
	}

	@Override
	public void onShow() {
		super.onShow();
		// Applies a tab switch to a fragment that already exists; loadCategories handles it on
		// first creation. Example: selectedTab 3 selects the category at index 2.
		if (selectedTab > 0) {
			selectLeft(selectedTab - 1);
			selectedTab = 0;
		}
	}

	private void initViews() {
		titleBar = findView(R.id.titleBar);
		titleBar.setTitle("分类");
		titleBar.setRightText("筛选").setOnClickListener(this);

		leftListView = findView(R.id.leftListView);
		leftProgressBar = findView(R.id.leftProgressBar);
		leftListView.setOnItemClickListener(new LeftItemClickListener(this));

		adPart = findView(R.id.sortAd);
		adPart.setVisibility(View.GONE);
		anchorView = findView(R.id.headerLL);
		anchorView.setOnClickListener(new HeaderClickListener(this));
		selectText = findView(R.id.selectTv);
		countryText = findView(R.id.countryTv);
		countryText.setOnClickListener(new CountryClickListener(this));

		pullRefreshList = findView(R.id.ptrLv);
		// BOTH enables pull down and pull up, which GoodsRefreshListener maps to reloading page 1
		// and to the next page.
		pullRefreshList.setMode(Mode.BOTH);
		pullRefreshList.setOnRefreshListener(new GoodsRefreshListener(this));

		emptyLayout = findView(R.id.emptyLayout);
		// Loading and empty states for the goods list; its button is hidden.
		emptyLayout.setEmptyIcon(R.drawable.empty_icon_collect)
				.setLoadingText("获取商品...")
				.setEmptyText("暂无符合条件的商品")
				.setButtonVisible(false).showContent();

		// The filter menu is a process-wide singleton; its sort group is added only once.
		if (FilterDialog.getInstance().groups.size() == 0) {
			FilterDialog.getInstance().addGroups(new ArrayList<FilterGroup>());
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Only the title bar's right "筛选" text opens the filter menu, with QueryCallback receiving
		// its result.
		if (v == titleBar.rightView) {
			FilterDialog.getInstance().show(activity, new QueryCallback(this));
		}
	}

	/**
	 * Cached categories are shown at once and the cache is refreshed in the background; with no
	 * cache they are requested and GoodsTypeCallback selects the first one.
	 */
	private void loadCategories() {
		BaseActivity base = (BaseActivity) getActivity();
		ArrayList<GoodsType> cached = base.getCategories();
		// Example: with selectedTab 2 the second category is selected, otherwise the first;
		// selectedTab is then cleared so onShow does not apply it again.
		if (cached.size() > 0) {
			goodsTypes.clear();
			goodsTypes.addAll(cached);
			leftProgressBar.setVisibility(View.GONE);
			refreshLeftList();
			selectLeft(selectedTab > 0 ? selectedTab - 1 : 0);
			selectedTab = 0;
			// Asks the activity to reload its categories after the cached copy is already on
			// screen.
			base.loadGoodsTypes();
		} else {
			leftProgressBar.setVisibility(View.VISIBLE);
			// With no cache the progress bar is shown while the categories are requested with
			// empty parameters.
			ApiService.getCategories(new HashMap<String, String>(), new GoodsTypeCallback(this, activity, false));
		}
	}

	final void refreshLeftList() {
		// The adapter is made once over goodsTypes, so later changes to that list only need
		// notifyDataSetChanged.
		if (leftAdapter == null) {
			leftAdapter = new LeftSortAdapter(activity, goodsTypes);
			leftListView.setAdapter(leftAdapter);
		} else {
			leftAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * The subcategories become "全部" (the category itself) plus its children; the category's ads
	 * are loaded and "全部" is selected. Reselecting the current category does nothing.
	 */
	final void selectLeft(int position) {
		// A position past the end, as before categories arrive, is ignored; the index already in
		// selectedLeftIndex is ignored too, so reselecting does not reload goods.
		if (position >= goodsTypes.size() || selectedLeftIndex == position) {
			return;
		}
		selectedLeftIndex = position;
		refreshLeftList();

		GoodsType type = goodsTypes.get(position);
		subTypes.clear();
		// The added "全部" entry reuses the parent's CategoryId, so choosing it queries the whole
		// category.
		GoodsType all = new GoodsType();
		all.CategoryName = "全部";
		all.CategoryId = type.CategoryId;
		subTypes.add(all);
		subTypes.addAll(type.getChildren());

		loadAds(type.AdId);
		// Always resets to the first subcategory and reloads goods from page 1.
		selectRight(0);
	}

	/**
	 * The chosen subcategory's id becomes cat_id for every later goods page.
	 */
	final void selectRight(int position) {
		selectedRightIndex = position;
		// Example: subTypes ["全部", A, B] and position 2 make categoryId B's id and the label B's
		// name.
		categoryId = subTypes.get(position).CategoryId;
		selectText.setText(subTypes.get(position).CategoryName);
		if (rightAdapter != null) {
			rightAdapter.notifyDataSetChanged();
		}
		// Closes the popup when the choice came from it; dismissing a popup that is not showing
		// has no effect.
		if (popup != null) {
			popup.dismiss();
		}
		// true shows the loading view because the whole list is replaced.
		loadGoods(1, true, null);
	}

	/**
	 * 子分类弹出框，显示在 anchor 下方
	 */
	final void showPopup(View anchor) {
		// Built on first use and reused; its adapter shares subTypes, so later opens only need a
		// notify.
		if (popup == null) {
			View view = View.inflate(activity, R.layout.activity_pro_sort_popup, null);
			GridView gridView = (GridView) view.findViewById(R.id.gridview);
			rightAdapter = new RightSortAdapter(activity, subTypes);
			gridView.setAdapter(rightAdapter);
			gridView.setOnItemClickListener(new RightItemClickListener(this));
			// Focusable together with outside-touchable lets a tap outside close the popup.
			popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popup.setOutsideTouchable(true);
		} else {
			rightAdapter.notifyDataSetChanged();
		}
		popup.showAsDropDown(anchor);
	}

	/**
	 * filter, when given, replaces the kept filter-menu result. With isRefresh the loading view is
	 * shown; otherwise the current rows stay visible.
	 */
	final void loadGoods(int page, boolean isRefresh, HashMap<String, String> filter) {
		// Stored so a later pull-up continues from this page.
		this.page = page;
		if (filter != null) {
			filters = filter;
		}
		if (isRefresh) {
			emptyLayout.showLoading();
		} else {
			emptyLayout.showContent();
		}
		// The filters are copied so page, pagesize, cat_id and country_id never enter the kept
		// map; these keys are put after the copy and override a filter key of the same name.
		// Example: filters {sort=price}, page 2, no country give {sort=price, page=2, pagesize=20,
		// cat_id=current categoryId}.
		Map<String, String> params = new HashMap<String, String>(filters);
		params.put("page", page + "");
		params.put("pagesize", "20");
		params.put("cat_id", categoryId);
		if (StringUtils.isNotEmpty(countryId)) {
			params.put("country_id", countryId);
		}
		ApiService.getGoodsList(params, new GoodsListCallback(this, activity, "List"));
	}

	final void refreshGoodsList() {
		if (goodsAdapter == null) {
			goodsAdapter = new PlainGoodsAdapter(activity, goodsList);
			pullRefreshList.setAdapter(goodsAdapter);
		} else {
			goodsAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 完成刷新
	 */
	final void finishRefresh() {
		// In the shown code only a pull gesture sets the refreshing state, so loads started by a
		// selection or country change post nothing.
		if (pullRefreshList.isRefreshing()) {
			new Handler().postDelayed(new RefreshDoneRunnable(this), 500);
		}
	}

	/**
	 * The ads cached by AdCallback are shown until fresh ones arrive.
	 */
	private void showCachedAds() {
		// The cache holds a JSON array of ad objects, each mapped to Ad by Gson.
		String cache = AppSettings.getInstance().getCache("sort_ad");
		if (StringUtils.isEmpty(cache)) {
			return;
		}
		try {
			JSONArray array = new JSONArray(cache);
			adList.clear();
			for (int i = 0; i < array.length(); i++) {
				adList.add(new Gson().fromJson(array.optJSONObject(i).toString(), Ad.class));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		refreshAds();
	}

	/**
	 * adId is the category's ad position (GoodsType.AdId).
	 */
	private void loadAds(String adId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ad_id", adId);
		ApiService.getIndexAd(params, new AdCallback(this, activity, false));
	}

	final void refreshAds() {
		// The banner is fed only when there is at least one ad to show.
		adPart.setVisibility(adList.size() > 0 ? View.VISIBLE : View.GONE);
		if (adList.size() > 0) {
			adPart.bannerAdapter.setAds(adList, null);
		}
	}

	/**
	 * showError also shows the progress dialog, which CountryCallback dismisses.
	 */
	final void loadCountries(boolean showError) {
		if (showError) {
			DialogUtils.showProgressDialog(activity, "加载中...");
		}
		ApiService.getCountries(new HashMap<String, String>(), new CountryCallback(this, activity, false, showError));
	}

	/**
	 * show is true when the user asked for the list, which then opens.
	 */
	final void showCountries(boolean show) {
		if (show) {
			showCountryDialog();
		}
	}

	final void showMessage(String message) {
		showToast(message);
	}

	/**
	 * Item 0 clears the country; the others filter the goods by that country.
	 */
	final void showCountryDialog() {
		// Example: three countries give four items, with countries.get(i) at item i + 1;
		// selectCountry undoes that offset.
		String[] names = new String[countries.size() + 1];
		names[0] = "全部国家";
		for (int i = 0; i < countries.size(); i++) {
			names[i + 1] = countries.get(i).CountryName;
		}
		new AlertDialog.Builder(activity).setTitle("选择国家").setItems(names, new CountrySelectListener(this)).show();
	}

	final void selectCountry(int which) {
		// Item 0 sets an empty id, which loadGoods then leaves out of the request, and restores
		// the "国家" label.
		countryId = which == 0 ? "" : countries.get(which - 1).Id;
		countryText.setText(which == 0 ? "国家" : countries.get(which - 1).CountryName);
		loadGoods(1, true, null);
	}
}
