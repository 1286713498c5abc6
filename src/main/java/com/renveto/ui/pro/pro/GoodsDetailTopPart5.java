/*
 * Shows a small grid of recommended goods for a category. setCatId stores the category and
 * requests a page of three goods, and showGoods displays each returned list. A page with fewer
 * than three goods is padded with goods from the previous set and sets exhausted, so the next
 * loadPage starts again from page 1. The view stays hidden until a list with at least one goods
 * arrives.
 */
package com.renveto.ui.pro.pro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.bean.Goods;
import x.jseven.util.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GoodsDetailTopPart5 extends LinearLayout {

    private ArrayList<Goods> recentGoods = new ArrayList<Goods>();
    private GridView imageGrid;
    private TextView refreshText;
    public boolean exhausted = false;
    private int page;
    public String catId;
    private GoodsListAdapter adapter;
    private ViewFinder viewHelper;
    /**
     * Example: when the last result set exhausted, the next load resets page to 0, then increments
     * it, so page 1 is requested again.
     */
    final void loadPage() {
        if (exhausted) {
            exhausted = false;
            page = 0;
        }
        page++;
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("page", page+"");
        maps.put("pagesize", "3");
        maps.put("cat_id", catId);
        ApiService.getGoodsList(maps, new RecommendCallback(this,getContext(), "List"));
    }
    public GoodsDetailTopPart5(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailTopPart5(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.activity_pro_detail_top_part_5, this, true);
        viewHelper = new ViewFinder(this);
        refreshText = (TextView) viewHelper.findView(R.id.refreshTv);
        imageGrid = (GridView) viewHelper.findView(R.id.imageGv);
        refreshText.setOnClickListener(new TopPartClickListener(this));
        
        this.setVisibility(View.GONE);
    }

    public void setCatId(String catId) {
        this.catId = catId;
        loadPage();
    }

    protected void showGoods(ArrayList<Goods> goodsList) {
        // Example: two goods returned, with three held from before, adds the first held goods to
        // make three. Padding stops once the held goods run out.
        if (goodsList.size() < 3) {// 后台数据不足３条则取之前的补齐
            exhausted = true;
            int offset = 3 - goodsList.size();
            for (int i = 0; i < offset; i++) {
                if (i < recentGoods.size()) {
                    goodsList.add(recentGoods.get(i));
                }
            }

        }

        // Padding items are read from recentGoods before it is cleared, so this order must stay.
        recentGoods.clear();
        recentGoods.addAll(goodsList);
        this.setVisibility(goodsList.size() > 0 ? View.VISIBLE:View.GONE);
        if (adapter == null) {
            adapter = new GoodsListAdapter(this, getContext(), recentGoods);
            imageGrid.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
