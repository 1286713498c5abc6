/*
 * Shows a shop's header (logo, name, rating, address, call button) above a pull-to-refresh list of
 * its goods, with a favorite toggle in the title bar. onCreate reads the shop id, builds the
 * views, requests shop info and posts the first goods load 300 ms later. The callback classes
 * write results back into the package-visible fields shop, goodsList, page and favorited, then
 * call showShopInfo, showGoods, setFavoriteIcon and finishRefresh. Pulling down reloads the info
 * and page 1; pulling up requests the next page.
 */
package com.renveto.ui.pro.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.Goods;
import com.renveto.bean.Shop;
import x.jseven.image.ImageLoaderUtil;
import x.jseven.util.DialogUtils;
import x.jseven.util.LogUtils;
import x.jseven.util.StringUtils;
import x.jseven.util.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 商家店铺
 */
public class ShopDetailActivity2 extends BaseActivity {

	/**
	 * Null until ShopInfoCallback parses a successful reply; the header and call button stay unset
	 * until then.
	 */
	Shop shop;
	private String storeId;
	private ImageView logoView;
	private TextView shopNameView;
	private RatingBar ratingBar;
	private TextView ratingTextView;
	private TextView addressView;
	private View callView;

	Drawable unlikedDrawable;
	Drawable likedDrawable;

	PullToRefreshListView refreshListView;
	private GoodsAdapter goodsAdapter;

	/**
	 * The last requested page, stepped back when a later page fails. The goods callback clears the
	 * list when it is 1.
	 */
	int page = 1; // 当前页

	/**
	 * The same list instance is handed to GoodsAdapter, so callbacks that append here only need
	 * notifyDataSetChanged to show the new rows.
	 */
	ArrayList<Goods> goodsList = new ArrayList<Goods>();

	/**
	 * Passes the shop id under the "id" extra, the key onCreate reads back.
	 */
	public static void start(Context context, String id) {
		if (StringUtils.isEmpty(id)) {
			LogUtils.error("店铺Id不能为空");
		}

		Intent intent = new Intent(context, ShopDetailActivity2.class);
		intent.putExtra("id", id);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pro_shop_detail_list);

		// 获取商家Id
		storeId = getIntent().getStringExtra("id");

		// 初始化View
		initViews();

		// 加载店铺信息
		loadShopInfo();

		// 自动获取商品列表
		new Handler().postDelayed(new InitLoadRunnable(this), 300);

	};

	/**
	 * Current favorite state shown in the title bar; it is passed as isDelete, so tapping an
	 * already favorited shop sends a removal.
	 */
	boolean favorited = false;

	private void initViews() {
		// 标题栏
		setTitleBar("返回", "商家店铺");

		// 收藏按钮
		unlikedDrawable = getResources().getDrawable(R.drawable.pro_icon_unliked);
		likedDrawable = getResources().getDrawable(R.drawable.pro_icon_liked);
		titleBar.rightView.setText("");
		titleBar.rightView.setVisibility(View.VISIBLE);
		titleBar.rightView.setOnClickListener(new FavoriteClickListener(this));
		// Shows the empty icon until shop info reports the real state.
		setFavoriteIcon(false);

		// ***** 店铺Head部分 ****** /
		View headView = View.inflate(context, R.layout.activity_pro_shop_detail_head, null);
		ViewFinder finder = new ViewFinder(headView);
		logoView = (ImageView) finder.findView(R.id.logoIv);
		shopNameView = (TextView) finder.findView(R.id.shopNameTv);
		ratingBar = (RatingBar) finder.findView(R.id.ratingBar);
		ratingTextView = (TextView) finder.findView(R.id.ratingBarTv);
		addressView = (TextView) finder.findView(R.id.addressTv);
		callView = finder.findView(R.id.callIv);
		// No call action until showShopInfo attaches one once a shop is loaded.
		callView.setOnClickListener(null);

		refreshListView = (PullToRefreshListView) findView(R.id.ptrLv);
		refreshListView.getRefreshableView().setDividerHeight(1);
		// BOTH enables pull-down to reload and pull-up to fetch the next page through
		// RefreshListener.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.getRefreshableView().addHeaderView(headView);
		// The goods adapter is created lazily in showGoods after the first page arrives.
		refreshListView.getRefreshableView().setAdapter(null);
		refreshListView.setOnRefreshListener(new RefreshListener(this));
	}

	/**
	 * 加载店铺信息
	 */
	final void loadShopInfo() {
		DialogUtils.showProgressDialog(context, "加载中...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("store_id", storeId);
		ApiService.getStoreInfo(params, new ShopInfoCallback(this, context));
	}

	final void toggleFavorite(boolean isDelete) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("store_id", storeId);
		// is_delete is sent only for removals; adding a favorite sends store_id alone.
		if (isDelete) {
			params.put("is_delete", "1");
		}
		ApiService.collectItemAlt(params, new FavoriteCallback(this, context, isDelete));
	}

	/**
	 * 加载商品列表
	 */
	void loadGoods(int page, boolean isFirst) {
		// Records the requested page so GoodsListCallback can tell a first page from a later one
		// and step back on failure.
		this.page = page;

		Map<String, String> params = new HashMap<String, String>();
		params.put("page", this.page + "");
		params.put("pagesize", "20");
		params.put("store_id", storeId);

		ApiService.getGoodsList(params, new GoodsListCallback(this, context));
	}

	public void setFavoriteIcon(boolean favorite) {
		if (favorite) {
			favorited = true;
			titleBar.rightView.setCompoundDrawablesWithIntrinsicBounds(likedDrawable, null, null, null);
		} else {
			favorited = false;
			titleBar.rightView.setCompoundDrawablesWithIntrinsicBounds(unlikedDrawable, null, null, null);
		}
	}

	protected void showShopInfo() {
		if (shop != null) {
			ImageLoaderUtil.display(shop.Logo, logoView);
			setFavoriteIcon(shop.isCollect());
			shopNameView.setText(shop.StoreName);
			// Class is parsed as the float star rating and is also shown as the score text.
			ratingBar.setRating(Float.valueOf(shop.Class));
			ratingTextView.setText(shop.Class + "分");
			addressView.setText(shop.Address);
			callView.setOnClickListener(new CallClickListener(this));
		}
	}

	protected void showGoods() {
		if (goodsAdapter == null) {
			goodsAdapter = new GoodsAdapter(context, goodsList, shop);
			refreshListView.getRefreshableView().setAdapter(goodsAdapter);
		} else {
			goodsAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 完成刷新
	 */
	protected void finishRefresh() {
		// Only a refresh in progress is ended, after 500 ms; when nothing is refreshing, as after
		// the automatic first load, nothing is scheduled.
		if (refreshListView.isRefreshing()) {
			new Handler().postDelayed(new FinishRefreshRunnable(this), 500);
		}
	}

}
