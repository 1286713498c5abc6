/*
 * Shows a two-level category browser for cross-border goods: a left list of top categories, a grid
 * of the chosen category's subcategories, and a paged pull-to-refresh list of goods for the chosen
 * subcategory. Categories come from the cache returned by getCategories() or, when that is empty,
 * from ApiService.getCategories. Picking a left row rebuilds the grid, and picking a grid cell
 * sets categoryId and reloads goods from page 1. Selection indices are static fields, shared by
 * every instance. Listener, callback and runnable classes call back into the package-private
 * methods here.
 */
package com.renveto.ui.pro.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.Goods;
import com.renveto.bean.GoodsType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.view.EmptyLayout;

/**
 * 全球柚品
 */
public class GlobalActivity extends BaseActivity {

	/**
	 * Static, so it outlives the activity; onCreate resets it to -1 so the first selectCategory(0)
	 * is never skipped by the equality check.
	 */
	public static int selectedCategory = -1;
	/**
	 * Index into rightCategories; 0 is always the synthetic 全部 entry built in refreshRightList.
	 */
	public static int selectedSubCategory = 0;
	ArrayList<GoodsType> leftCategories = new ArrayList<GoodsType>();
	/**
	 * Sent as cat_id; stays empty until a subcategory is selected.
	 */
	private String categoryId = "";

	private ListView leftListView;
	private SortLeftAdapter leftAdapter;

	GridView gridView;
	private TextView selectedText;
	private View animLayout;
	private ImageView animIcon;
	/**
	 * Rebuilt on each category change; the grid adapter keeps this same list, so it is cleared and
	 * refilled rather than replaced.
	 */
	private ArrayList<GoodsType> rightCategories = new ArrayList<GoodsType>();
	private SortRightAdapter rightAdapter;

	PullToRefreshListView pullRefreshList;
	private PlainGoodsAdapter goodsAdapter;
	EmptyLayout emptyLayout;
	/**
	 * Last requested page, set by loadGoods before the request is sent.
	 */
	int page = 1;
	ArrayList<Goods> goodsList = new ArrayList<Goods>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pro_sort_global);

		selectedCategory = -1;

		initViews();
		// Runs after initViews because it uses leftProgressBar and, through selectCategory,
		// selectedText and gridView, which must already be found.
		loadLeftCategories();
	}

	private void initViews() {
		setTitleBar("返回", "全球柚品");
		leftListView = (ListView) findView(R.id.leftListView);
		gridView = (GridView) findView(R.id.gridview);
		leftProgressBar = (ProgressBar) findView(R.id.leftProgressBar);

		leftListView.setOnItemClickListener(new GlobalCategoryClickListener(this));
		gridView.setOnItemClickListener(new GlobalSubCategoryClickListener(this));

		pullRefreshList = (PullToRefreshListView) findView(R.id.ptrLv);
		pullRefreshList.getRefreshableView().setDividerHeight(1);
		// BOTH lets the refresh listener receive both a pull-down and a pull-up gesture.
		pullRefreshList.setMode(Mode.BOTH);
		pullRefreshList.setOnRefreshListener(new GlobalRefreshListener(this));

		emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
		emptyLayout.contentView.setBackgroundColor(getResources().getColor(R.color.bg_white));
		emptyLayout.setEmptyIcon(R.drawable.empty_icon_collect)
				.setLoadingText("获取商品...")
				.setEmptyText("暂无符合条件的商品")
				.setButtonVisible(false).showContent();

		animLayout = findView(R.id.animLL);
		animIcon = (ImageView) findView(R.id.animIv);
		selectedText = (TextView) findView(R.id.selectTv);
		animLayout.setOnClickListener(new GlobalToggleClickListener(this));
	}

	/**
	 * A tap on the already selected category is ignored, so the grid and goods are not reloaded;
	 * otherwise the left highlights are redrawn and the grid is rebuilt, which in turn loads page
	 * 1 of goods.
	 */
	final void selectCategory(int position) {
		if (selectedCategory != position) {
			selectedCategory = position;

			refreshLeftList();
			refreshRightList();
		}
	}

	/**
	 * Position must be valid in rightCategories; for example, 0 picks 全部, whose CategoryId is the
	 * parent's, so goods of the whole top category are requested.
	 */
	final void selectSubCategory(int position) {
		selectedSubCategory = position;

		categoryId = rightCategories.get(selectedSubCategory).CategoryId;
		selectedText.setText(rightCategories.get(selectedSubCategory).CategoryName);

		// Null on the first call from refreshRightList, which creates the grid adapter only after
		// this method returns.
		if (rightAdapter != null) {
			rightAdapter.notifyDataSetChanged();
		}

		loadGoods(1, true);
	}

	/**
	 * isRefresh true covers the list with the loading view, as for a first page; false keeps the
	 * current rows visible while a further page loads. Page size is fixed at 20, and is_qqg is
	 * always sent as 1.
	 */
	final void loadGoods(int page, boolean isRefresh) {
		this.page = page;
		if (isRefresh) {
			emptyLayout.showLoading();
		} else {
			emptyLayout.showContent();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", page + "");
		params.put("pagesize", "20");
		params.put("cat_id", categoryId);
		params.put("is_qqg", "1");
		ApiService.getGoodsList(params, new GlobalLoadCallback(this, context, "List"));
	}

	/**
	 * Creates the adapter over goodsList once and afterwards only notifies it, so goodsList must
	 * be changed in place.
	 */
	final void refreshGoodsList() {
		if (goodsAdapter == null) {
			goodsAdapter = new PlainGoodsAdapter(context, goodsList);
			pullRefreshList.setAdapter(goodsAdapter);
		} else {
			goodsAdapter.notifyDataSetChanged();
		}

		finishRefresh();
	}

	/**
	 * 完成刷新
	 */
	final void finishRefresh() {
		// When no pull gesture is active nothing is posted; otherwise GlobalRefreshRunnable runs
		// 500 ms later on the calling thread's looper.
		if (pullRefreshList.isRefreshing()) {
			new Handler().postDelayed(new GlobalRefreshRunnable(this), 500);
		}
	}

	ProgressBar leftProgressBar;
	private void loadLeftCategories() {
		// On the cache path it is hidden again below; on the network path this method leaves it
		// showing.
		leftProgressBar.setVisibility(View.VISIBLE);

		// Cached categories are shown at once and loadGoodsTypes is then called; the network
		// request is made only when the cache is empty.
		if (getCategories().size() > 0) {
			leftCategories.clear();
			leftCategories.addAll(getCategories());

			leftProgressBar.setVisibility(View.GONE);
			refreshLeftList();
			// Called only after leftCategories is filled, because refreshRightList reads
			// leftCategories.get(selectedCategory).
			selectCategory(0);
			loadGoodsTypes();
		} else {
			ApiService.getCategories(new HashMap<String, String>(), new GlobalTypeLoadCallback(this, context, false));
		}
	}

	final void refreshLeftList() {
		if (leftAdapter == null) {
			leftAdapter = new SortLeftAdapter(context, leftCategories);
			leftListView.setAdapter(leftAdapter);
		} else {
			leftAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Opens the subcategory grid, then rebuilds rightCategories as 全部 followed by the selected
	 * category's children. For example, a category with 3 children gives 4 cells, and one with
	 * none gives only 全部.
	 */
	private void refreshRightList() {
		setPanelVisible(true);

		rightCategories.clear();
		GoodsType first = new GoodsType();
		first.CategoryName = "全部";
		first.CategoryId = leftCategories.get(selectedCategory).CategoryId;
		rightCategories.add(first);
		if (leftCategories.get(selectedCategory).getChildren().size() > 0) {
			rightCategories.addAll(leftCategories.get(selectedCategory).getChildren());
		}
		// Selecting index 0 sets categoryId and starts loading goods before the grid adapter is
		// created or notified.
		selectSubCategory(0);

		if (rightAdapter == null) {
			rightAdapter = new SortRightAdapter(context, rightCategories);
			gridView.setAdapter(rightAdapter);
		} else {
			rightAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * true shows the grid, hides the selected-name label and sets the first triangle icon; false
	 * does the reverse.
	 */
	protected void setPanelVisible(boolean visible) {
		selectedText.setVisibility(visible ? View.GONE : View.VISIBLE);
		gridView.setVisibility(visible ? View.VISIBLE : View.GONE);
		animIcon.setImageResource(visible ? R.drawable.quanqiuyoupin_ic_sanjiao : R.drawable.quanqiuyoupin_ic_sanjiao2);
	}
}
