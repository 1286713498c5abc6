/*
 * Shows the user's coupons so that one can be picked for an order whose total arrives in the
 * "totalPrice" extra. loadCoupons asks ApiService.getMyCouponList for the list, CouponListCallback
 * fills the shared coupons list and calls showCoupons, and pulling down on the list reloads it.
 * CouponItemClickListener checks the chosen coupon against totalPrice and reports it through the
 * static selectListener set by startForSelect.
 */
package com.renveto.ui.my.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.Coupon;
import com.renveto.ui.my.message.CouponAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.util.DensityUtils;
import x.jseven.view.EmptyLayout;

public class CouponSelectActivity extends BaseActivity {

    PullToRefreshListView listView;
    EmptyLayout emptyLayout;
    ArrayList<Coupon> coupons = new ArrayList<Coupon>();
    private CouponAdapter adapter;
    /**
     * Holds the order total from the launching Intent. It is 0 when the extra is absent, and then
     * only coupons with a CondPrice of at most 0 pass the threshold check.
     */
    float totalPrice;

    /**
     * Each startForSelect call replaces this, and CouponItemClickListener reads it.
     */
    static CouponSelectListener selectListener;

    /**
     * 启动优惠券选择
     */
    public static void startForSelect(Context context, float totalPrice, CouponSelectListener listener) {
        Intent intent = new Intent(context, CouponSelectActivity.class);
        selectListener = listener;
        intent.putExtra("totalPrice", totalPrice);
        context.startActivity(intent);
    }

    /**
     * 加载优惠券列表数据
     *
     * @param show 是否显示Loading界面
     */
    final void loadCoupons(boolean show) {
        if (show) emptyLayout.showLoading();
        else emptyLayout.showContent();
        Map<String, String> params = new HashMap<String, String>();
        // Requests up to 1000 coupons in a single page; no other page is requested here.
        params.put("page", "1");
        params.put("pagesize", "1000");
        params.put("type", "1");
        ApiService.getMyCouponList(params, new CouponListCallback(this, context));
    }

    private void initViews() {
        setTitleBar("返回", "选择优惠券");
        listView = (PullToRefreshListView) findView(R.id.ptrLv);
        listView.getRefreshableView().setDividerHeight(DensityUtils.dp2px(context, 10.0F));
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new CouponRefreshListener(this));
        listView.getRefreshableView().setOnItemClickListener(new CouponItemClickListener(this));
        emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
        emptyLayout.setEmptyIcon(R.drawable.empty_icon_collect).setLoadingText("获取数据中...").
                setEmptyText("暂无相关记录").setButtonVisible(false).showContent();
    }

    /**
     * 显示优惠券列表
     */
    final void showCoupons() {
        // The adapter is created once and bound to the list. Later calls only refresh it, so
        // coupons must be updated in place and never replaced.
        if (adapter == null) {
            adapter = new CouponAdapter(context, coupons);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        stopRefreshing();
    }


    /**
     * 停止列表数据刷新
     */
    final void stopRefreshing() {
        if (listView.isRefreshing()) {
            // The stop is handed to CouponSelectRefresher 500 ms later instead of being done now.
            // Both showCoupons and CouponListCallback.onFinish come through here.
            new Handler().postDelayed(new CouponSelectRefresher(this), 500L);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon_list_select);
        totalPrice = getIntent().getFloatExtra("totalPrice", 0);
        initViews();
        loadCoupons(true);
    }

}
