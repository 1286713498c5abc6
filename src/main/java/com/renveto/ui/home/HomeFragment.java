/*
 * Builds the home screen: category tabs, an ad banner, a single ad image and a stack of goods
 * groups inside a pull-to-refresh scroll view. onCreateView inflates the layout and keeps a
 * ViewFinder, and onActivityCreated wires the views and then calls reload. reload builds tabs from
 * the activity's categories, shows cached ads before requesting fresh ones, and requests goods
 * groups. AdCallback writes the package-visible ad lists and calls refreshAds, while
 * bindGoodsGroups draws whatever goodsGroups holds. Ad taps end in handleEntry and tab or group
 * taps end in switchTab.
 */
package com.renveto.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.base.BaseFragment;
import com.renveto.base.YYzActivity;
import com.renveto.bean.Ad;
import com.renveto.bean.GoodsType;
import com.renveto.bean.GoodsType4Home;
import com.renveto.bean.HomeGoodsGroup;
import com.renveto.storage.AppSettings;
import com.renveto.storage.LoginState;
import com.renveto.ui.MainActivity;
import com.renveto.ui.pro.sort.SortFragment;
import com.renveto.ui.pro.home.SaleActivity;
import com.renveto.ui.pro.home.SaleIndexActivity;
import com.renveto.ui.pro.home.TastingActivity;
import com.renveto.ui.pro.pro.GoodsDetailActivity;
import com.renveto.ui.pro.shop.ShopDetailActivity2;
import com.renveto.view.TabBar;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import x.jseven.base.WebActivity;
import x.jseven.image.ImageLoaderUtil;
import x.jseven.util.StringUtils;
import x.jseven.util.ViewFinder;
import x.jseven.view.fab.FabScrollTouchListener;
import x.jseven.view.fab.FloatingActionButton;

public class HomeFragment extends BaseFragment {

	/**
	 * Package-visible so that ScrollTopListener can reach the inner ScrollView.
	 */
	PullToRefreshScrollView refreshLayout;
	private TabBar tabBar;

	private ViewFinder viewFinder;
	private View searchLayout;
	private ImageView rightIcon;
	private FloatingActionButton fab;
	private HomePartAd adPart;
	private ImageView homeImage;
	private LinearLayout listContainer;
	/**
	 * Groups drawn by bindGoodsGroups; while this list is empty, onResume and onShow request them
	 * again.
	 */
	ArrayList<HomeGoodsGroup> goodsGroups = new ArrayList<HomeGoodsGroup>();
	private String[] tabNames;
	/**
	 * Home tabs in display order; each pos is its category's index plus one, and TabSelectListener
	 * passes it to switchTab.
	 */
	ArrayList<GoodsType4Home> homeTypes = new ArrayList<GoodsType4Home>();
	/**
	 * Banner ads, filled from cache by loadAds and from the server by AdCallback; AdSelectListener
	 * indexes into this list.
	 */
	ArrayList<Ad> topAds = new ArrayList<Ad>();
	ArrayList<Ad> barAds = new ArrayList<Ad>();

	/**
	 * Needs viewFinder, which is only assigned in onCreateView.
	 */
	private void initViews() {
		searchLayout = viewFinder.findView(R.id.searchLL);
		rightIcon = (ImageView) viewFinder.findView(R.id.titleRightIv);
		refreshLayout = (PullToRefreshScrollView) viewFinder.findView(R.id.homePtrSv);
		refreshLayout.setMode(Mode.PULL_FROM_START);
		refreshLayout.setOnRefreshListener(new RefreshListener(this));
		tabBar = (TabBar) viewFinder.findView(R.id.tabBar);
		tabBar.colors = new int[] { R.color.textcolor_gray, R.color.textcolor_gray, R.color.transparent, R.color.line_light, R.color.bg_white };
		adPart = (HomePartAd) viewFinder.findView(R.id.homePartAd);
		homeImage = (ImageView) viewFinder.findView(R.id.homeIv);
		listContainer = (LinearLayout) viewFinder.findView(R.id.myListViewLL);

		rightIcon.setOnClickListener(new MessageClickListener(this));
		searchLayout.setOnClickListener(new SearchClickListener(this));

		// Found through the fragment's own findView rather than viewFinder; the button starts
		// hidden, the scroll view's touch listener is given it, and a tap scrolls back to the top.
		fab = (FloatingActionButton) findView(R.id.fab);
		fab.hide();
		ScrollView sv = refreshLayout.getRefreshableView();
		sv.setOnTouchListener(new FabScrollTouchListener(fab));
		fab.setOnClickListener(new ScrollTopListener(this));

	}

	/**
	 * Takes up to five categories flagged IsHome "1", in category order; for example, flagged
	 * categories at indexes 0, 3 and 7 give pos 1, 4 and 8. With no categories, homeTypes keeps
	 * its previous contents, and while homeTypes is empty the tab bar is not initialized.
	 */
	private void initTabs() {

		ArrayList<GoodsType> cats = ((BaseActivity) getActivity()).getCategories();
		if (cats.size() > 0) {
			homeTypes.clear();
			for (int i = 0; i < cats.size(); i++) {
				GoodsType category = cats.get(i);
				if ("1".equals(category.IsHome) && homeTypes.size() < 5) {
					GoodsType4Home item = new GoodsType4Home();
					item.CategoryName = category.CategoryName;
					item.pos = i + 1;
					homeTypes.add(item);
				}

			}
		}
		if (homeTypes.size() > 0) {
			tabNames = new String[homeTypes.size()];
			for (int i = 0; i < homeTypes.size(); i++) {
				tabNames[i] = homeTypes.get(i).CategoryName;
			}

			tabBar.init(tabNames);
			for (int i = 0; i < tabBar.textViews.length; i++) {
				tabBar.textViews[i].setTextSize(12);
			}
			tabBar.setOnTabSelectClickListener(new TabSelectListener(this));
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		reload();
	}

	@Override
	public void onResume() {
		// Retries the goods request only while nothing has been loaded; groups that are already
		// shown stay until a pull-to-refresh.
		super.onResume();
		if (goodsGroups.size() == 0) {
			loadGoodsGroups();
		}
	}

	final void bindGoodsGroups() {
		// Ends a pull-to-refresh that is in progress before the list is redrawn.
		stopRefreshing();
		listContainer.removeAllViews();
		for (int i = 0; i < goodsGroups.size(); i++) {
			HomeGoodsGroup group = goodsGroups.get(i);
			View groupView = View.inflate(activity, R.layout.activity_home_refer_ll_group_item, null);
			ViewFinder vf = new ViewFinder(groupView);
			HomePartGridView partView = (HomePartGridView) vf.findView(R.id.homePartGridView);
			partView.bind(group);
			partView.moreLayout.setOnClickListener(new GroupClickListener(this, group));
			// The found HomePartGridView, not the inflated groupView, is what gets added to
			// listContainer.
			listContainer.addView(partView);
		}

	}

	final void stopRefreshing() {
		// Only when the refresh view reports true from isRefreshing() is RefreshCompleteRunnable posted, 500 ms later.
		if (refreshLayout != null && refreshLayout.isRefreshing()) {
			new Handler().postDelayed(new RefreshCompleteRunnable(this), 500);
		}
	}

	final void refreshAds() {
		// The banner always shows topAds, which its taps look up; with no top ads it shows none.
		adPart.bannerAdapter.setAds(topAds, new AdSelectListener(this));

		// Only the first bar ad is used; bindAd loads its picture and makes it clickable,
		// otherwise the image is removed from the layout.
		if (barAds.size() > 0) {
			bindAd(homeImage, barAds.get(0));
			homeImage.setVisibility(View.VISIBLE);
		} else {
			homeImage.setVisibility(View.GONE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.activity_home_refer, container, false);
		viewFinder = new ViewFinder(root);
		return root;
	}

	/**
	 * Stores the target position in SortFragment, then switches the main screen to tab 1.
	 */
	public void switchTab(int pos) {
		SortFragment.selectedTab = pos;
		MainActivity.selectTab(1);
	}

	private void loadGoodsGroups() {
		HashMap<String, String> params = new HashMap<String, String>();
		// Sends an empty parameter map; the callback receives this fragment and the "TopCat"
		// string.
		ApiService.getIndexGoodsList(params, new GoodsGroupCallback(this, getActivity(), "TopCat"));
	}

	/**
	 * Shows the last cached ads at once, then asks the server for fresh ones, which AdCallback
	 * uses to replace both lists and redraw. A missing or empty cache entry becomes "[]", giving
	 * an empty list for that slot.
	 */
	protected void loadAds() {
		String ad = AppSettings.getInstance().getCache("index_ad_1");
		String bar = AppSettings.getInstance().getCache("index_ad_2");
		if (StringUtils.isEmpty(ad)) {
			ad = "[]";
		}

		if (StringUtils.isEmpty(bar)) {
			bar = "[]";
		}

		JSONArray topAd = null;
		JSONArray barAd = null;
		try {
			topAd = new JSONArray(ad);
			barAd = new JSONArray(bar);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		topAds.clear();
		for (int i = 0; i < topAd.length(); i++) {
			JSONObject json = topAd.optJSONObject(i);
			Ad item = new Gson().fromJson(json.toString(), Ad.class);
			topAds.add(item);
		}

		barAds.clear();
		for (int i = 0; i < barAd.length(); i++) {
			JSONObject json = barAd.optJSONObject(i);
			Ad item = new Gson().fromJson(json.toString(), Ad.class);
			barAds.add(item);
		}
		// Runs before the network call, so the cached ads appear even if the request never
		// returns.
		refreshAds();

		HashMap<String, String> params = new HashMap<String, String>();
		ApiService.getIndexAd(params, new AdCallback(this, activity));
	}

	/**
	 * Also run on every pull; stopRefreshing, called from bindGoodsGroups, is what ends that
	 * refresh.
	 */
	public void reload() {
		initTabs();
		loadAds();
		loadGoodsGroups();
	}

	/**
	 * Routes an ad by type: 1 passes text to goods detail, 2 to shop detail, 3 opens tasting, 4
	 * opens YYzActivity only if checkLogin returns true, 5 opens the sale index, and 6 opens one
	 * sale with text as its id, or the sale index when text is empty. Any other type opens text as
	 * a web page with the user id appended, and does nothing when text is empty.
	 */
	public void handleEntry(int type, String text) {
		switch (type) {
		case 1:
			GoodsDetailActivity.start(activity, text);
			break;
		case 2:
			ShopDetailActivity2.start(activity, text);
			break;
		case 3:
			Intent intent = new Intent(activity, TastingActivity.class);
			activity.startActivity(intent);
			break;
		case 4:
			if (((BaseActivity) activity).checkLogin()) {
				activity.openActivity(YYzActivity.class);
			}
			break;
		case 5:
			activity.openActivity(SaleIndexActivity.class);
			break;
		case 6:
			if (StringUtils.isNotEmpty(text)) {
				Intent saleIntent = new Intent(activity, SaleActivity.class);
				saleIntent.putExtra("id", text);
				activity.startActivity(saleIntent);
			} else {
				activity.openActivity(SaleIndexActivity.class);
			}
			break;
		default:
			if (StringUtils.isNotEmpty(text)) {
				WebActivity.start(activity, "", LoginState.appendUid(text));
			}
			break;
		}
	}

	public void bindAd(ImageView iv, Ad bar) {
		ImageLoaderUtil.display(bar.Picture, iv);
		iv.setOnClickListener(new AdClickListener(this, bar));
	}

	/**
	 * AdType is parsed as a decimal integer; for example, "6" with an empty AdValue opens the sale
	 * index.
	 */
	public void onAdClick(Ad ad) {
		int type = Integer.valueOf(ad.AdType);
		handleEntry(type, ad.AdValue);
	}

	@Override
	public void onShow() {
		super.onShow();
		// Same retry as onResume, run from BaseFragment's onShow hook.
		if (goodsGroups.size() == 0) {
			loadGoodsGroups();
		}
	}

}
