/*
 * Lists the help articles of one category, loading them from the API by the "cat_id" extra.
 * HelpListCallback fills the shared articles list and calls showArticles, which creates the
 * adapter once and afterwards only notifies it.
 */
package com.renveto.ui.my.set;

import android.os.Bundle;
import android.widget.ListView;

import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.Article;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.view.EmptyLayout;

public class HelpActivity extends BaseActivity {

	private ListView listView;
	private HelpAdapter adapter;
	/**
	 * Package-visible so HelpListCallback can switch between empty and content states.
	 */
	EmptyLayout emptyLayout;
	
	/**
	 * Comes from the launching intent and may be null when the extra is absent.
	 */
	private String catId;	//分类ID
	/**
	 * This one list instance is refilled by the callback and read by the adapter, so it must not
	 * be replaced.
	 */
	ArrayList<Article> articles = new ArrayList<>();

	private void initViews(){
		setTitleBar("返回", "帮助中心");
		
		listView = (ListView)findView(R.id.lv);
		
		emptyLayout= (EmptyLayout) findView(R.id.emptyLayout);
        // Starts in the content state; the callback switches to the empty state when needed.
        emptyLayout.setEmptyIcon(R.drawable.empty_icon_collect).setLoadingText("获取数据中...").setEmptyText("暂无相关内容").showContent();
	}
	
	private void loadArticles(){
		Map<String,String> params = new HashMap<>();
		params.put("cat_id",catId);
		// "List" is passed to the response handler with the callback.
		ApiService.getArticle(params,new HelpListCallback(this,context,"List"));
	}
	
	/**
	 * 显示文章列表
	 */
	protected void showArticles() {
		// The adapter is built on the first call and only notified afterwards, which works because
		// it wraps the same articles list.
		if (adapter == null) {
			adapter = new HelpAdapter(this,context,articles);
			listView.setAdapter(adapter);
		}else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_help);
		
		// Read before loadArticles, which sends it as the category id.
		catId = getIntent().getStringExtra("cat_id");
		
		initViews();
		loadArticles();
	}
}
