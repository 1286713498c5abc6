/*
 * Cart screen: loads the logged-in user's cart through ApiService, keeps it in the static
 * cartShops list and shows it through CartShopAdapter with check icons, quantity controls, a
 * check-all icon and a checkout bar. Row listeners either change quantities through updateNumber,
 * or flip a product's selection and send message 1 to CartHandler, which calls refreshTotals.
 * refreshTotals recomputes counts, the selected total and shop and check-all selection from
 * cartShops, then refreshList redraws the list, the empty state and the bar. Views exist only
 * after onActivityCreated runs initViews, and the cart reloads from onShow and from onResume when
 * tab 3 is current.
 */
package com.renveto.ui.cart;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseFragment;
import com.renveto.bean.CartPro;
import com.renveto.bean.CartShop;
import com.renveto.storage.AppSettings;
import com.renveto.storage.LoginState;
import com.renveto.ui.MainActivity;
import com.renveto.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.util.MoneyUtils;
import x.jseven.util.StringUtils;
import x.jseven.view.EmptyLayout;
import x.jseven.view.TitleBar;

@SuppressLint("HandlerLeak")
public class CartFragment extends BaseFragment {
    public static ArrayList<CartShop> shopList = new ArrayList<CartShop>();
    /**
     * Static so that listeners such as CheckClickListener can reach shops directly by index; every
     * total is computed from this list.
     */
    public static ArrayList<CartShop> cartShops = new ArrayList<CartShop>();
    //店铺
    private CartShopAdapter cartAdapter;
    //购物车列表
    private MyListView cartListView;
    private EmptyLayout emptyLayout;
    private TextView confirmView;
    private TextView totalView;
    private ImageView checkAllView;
    private TextView otherView;
    /**
     * Sum of quantities over every product, selected or not; saved to AppSettings as the cart
     * total.
     */
    int totalCount = 0;
    /**
     * Sum of quantities of selected products only; it drives the checkout button.
     */
    int selectedCount = 0;
    /**
     * Sum of price times quantity over selected products.
     */
    float totalPrice = 0;
    float priceSum = 0;

    /**
     * Routes message 1 from row listeners to refreshTotals.
     */
    public Handler updateHandler = new CartHandler(this);

    private void initViews() {
        titleBar = (TitleBar) findView(R.id.cartTitleBar);
        // The title is entry 3 of the title_label array.
        titleBar.setTitle(getActivity().getResources().getStringArray(
                R.array.title_label)[3]);
        cartListView = (MyListView) findView(R.id.cartLv);
        emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
        emptyLayout.contentView.setBackgroundColor(getResources().getColor(R.color.bg_white));
        totalView = (TextView) findView(R.id.totalTv);
        otherView = (TextView) findView(R.id.otherTv);
        checkAllView = (ImageView) findView(R.id.checkAll);
        confirmView = (TextView) findView(R.id.confirmTv);
        checkAllView.setOnClickListener(new SelectAllListener(this));
        confirmView.setOnClickListener(new CheckoutListener(this));
    }

    /**
     * 获取购物车的数据
     */
    final void loadCart() {
        // When not logged in nothing is requested, and the screen keeps whatever state
        // updateEmptyLayout set.
        if (LoginState.isLoggedIn()) {
            // The request carries no parameters; the callback gets this fragment and the tag
            // "List".
            ApiService.addToCart(new HashMap<String, String>(),
                    new ShopListCallback(this, getActivity(), "List"));
        }
    }


    /**
     * 刷新购物车。。。
     */
    final void refreshTotals() {
        // The counters are reset first because each call recomputes everything from cartShops.
        totalCount = 0;
        selectedCount = 0;
        totalPrice = 0;
        // Starts true and only ever turns false, so after the loop it is true only if every
        // product of every shop is selected.
        boolean isAllCheck = true;
        for (int i = 0; i < cartShops.size(); i++) {
            //店铺下商品全部选中，店铺才是选中状态
            boolean isCheck = true;
            for (int j = 0; j < cartShops.get(i).getPros().size(); j++) {
                //商品如果有一个是未选中，isAllCheck取消全选中状态
                if (!cartShops.get(i).getPros().get(j).isSelect()) {
                    isAllCheck = false;
                    isCheck = false;
                } else {
                    //有一个被选中，那么商品的数量和总金额相加
                    selectedCount += cartShops.get(i).getPros().get(
                            j).getGoodsNumber();
                    // Example: a selected product priced 3.5 with quantity 2 adds 2 to
                    // selectedCount and 7.0 to totalPrice.
                    totalPrice += cartShops.get(i).getPros().get(j)
                            .getGoodsPrice()
                            * cartShops.get(i).getPros().get(j)
                            .getGoodsNumber();
                }
                // Counted for every product regardless of selection, so that product plus an
                // unselected one of quantity 1 gives totalCount 3.
                totalCount += cartShops.get(i).getPros().get(j)
                        .getGoodsNumber();
            }
            // A shop's selection is always rewritten from its products, so a shop with no products
            // ends up selected.
            cartShops.get(i).setSelect(isCheck);
            if (!cartShops.get(i).isSelect()) {
                isAllCheck = false;
            }
            // Updated on every pass over a shop; the value set after the last shop is the one
            // shown.
            checkAllView.setImageLevel(isAllCheck ? 1 : 0);
        }
        // With no shops the loop never runs: the check-all icon shows unchecked.
        if (cartShops.isEmpty()) checkAllView.setImageLevel(0);
        refreshList();

        // Saves totalCount, not selectedCount, after the redraw.
        AppSettings.getInstance().setCartTotal(totalCount);
    }

    /**
     * 刷新列表界面
     */
    private void refreshList() {

        // The adapter is created once with cartShops and the handler and then attached; later
        // calls only notify it.
        if (cartAdapter == null) {
            cartAdapter = new CartShopAdapter(this, cartShops,
                    updateHandler);
            cartListView.setAdapter(cartAdapter);
        } else {
            cartAdapter.notifyDataSetChanged();
        }
        // With no shops, shows an empty-cart message whose button is handled by HomeClickListener;
        // otherwise the list content is shown.
        if (cartShops.size() <= 0) {
            emptyLayout
                    .setEmptyIcon(R.drawable.cart_icon_empty)
                    .setEmptyText("您的购物车空空如也")
                    .setButtonText("立即购物").setButtonVisible(true)
                    .setButtonClickListener(new HomeClickListener(this))
                    .showEmpty();
        } else {
            emptyLayout.showContent();
        }
        // Checkout is disabled when nothing is selected, and the label then reads "结算(0)".
        confirmView.setEnabled(selectedCount > 0);
        confirmView.setText("结算" + "(" + selectedCount
                + ")");
        // totalPrice is formatted by MoneyUtils from its String form.
        totalView.setText("合计：￥"
                + MoneyUtils.format(String.valueOf(totalPrice)));
        otherView.setText("不含税费,邮费");
    }

    /**
     * 更新EmptyLayout
     */
    private void updateEmptyLayout(boolean isLogin) {
        // emptyLayout is null until initViews runs in onActivityCreated, so calls before that do
        // nothing.
        if (emptyLayout != null) {
            if (isLogin) {
                // Logged in with no shops shows loading; if the static list already holds shops,
                // the old content stays visible while loadCart refreshes it.
                if (cartShops.size() == 0) {
                    emptyLayout.setLoadingText("数据加载中...").showLoading();
                } else {
                    emptyLayout.showContent();
                }
            } else {
                emptyLayout
                        .setEmptyIcon(R.drawable.ic_launcher)
                        .setEmptyText("登录后可查看购物车")
                        .setButtonText("立即登录").setButtonVisible(true)
                        .setButtonClickListener(new LoginClickListener(this)).showEmpty();
            }
        }
    }

    @Override
    public void onShow() {
        super.onShow();

        // The empty state is set before loading, so the screen shows loading or a login prompt
        // while the request runs.
        updateEmptyLayout(LoginState.isLoggedIn());
        loadCart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_cart, container, false);
    }

    /**
     * 更新商品数量 number为0时为删除
     */
    public void updateNumber(final CartPro pro, final int number) {
        Map<String, String> params = new HashMap<>();
        // The quantity is sent as a decimal string; 0 means removal.
        params.put("number", number + "");
        params.put("goods_id", pro.GoodsId);
        if (StringUtils.isNotEmpty(pro.GoodsAttrList)) {
            // The attribute list is added only when it is not empty, so products without one send
            // just number and goods_id.
            params.put("goods_attr_list", pro.GoodsAttrList);
        }
        // The callback receives the requested number and the product.
        ApiService.modifyCart(params, new CartUpdateCallback(this, getActivity(), number, pro));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when tab 3 is current, the same index used for the title label.
        if (MainActivity.currentTab == 3) {
            updateEmptyLayout(LoginState.isLoggedIn());
            loadCart();
        }
    }
}
