/*
 * Shows the order confirmation screen for the items in the shared CartFragment.shopList, and
 * submits the order. onCreate builds the views, wires each control to its listener, requests the
 * address list and computes the first total. The pickers and the pickup checkbox call back into
 * showDeliveryAddress, showPickupAddress, applyCoupon and refreshTotal. submitOrder sends the
 * address for the active mode, the saleList built by refreshTotal and the coupon.
 */
package com.renveto.ui.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.bean.Address;
import com.renveto.bean.Coupon;
import com.renveto.ui.my.address.region.AddressInitializer;
import com.renveto.view.MyListView;
import com.renveto.view.MyRadioGroup;

import java.util.HashMap;
import java.util.Map;

import x.jseven.util.DialogUtils;
import x.jseven.util.StringUtils;
import x.jseven.util.MoneyUtils;

/**
 * 确认订单
 */
public class PayCheckActivity extends BasePayActivity {

	private TextView usernameTv, areaTv, addressTv, couponTv;
	private TextView shopAddressTv;
	/**
	 * When checked the order uses store pickup. The address and submit listeners read this box to
	 * choose between the pickup and delivery paths.
	 */
	CheckBox shopAddressCb;
	private View addressLayout, shopAddressLayout;
	private MyListView listView;
	PayCheckShopAdapter adapter;
	private TextView amountTv, confirmTv;
	private MyRadioGroup payRadioGroup;
	/**
	 * deliveryAddress is used while the pickup box is unchecked and pickupAddress while it is
	 * checked. Each stays null until it is chosen.
	 */
	public Address deliveryAddress, pickupAddress;
	public Coupon selectedCoupon;
	/**
	 * The CartIds of all items in shopList, joined by commas. refreshTotal builds it.
	 */
	public String saleList;
	/**
	 * Set by PayCheckTypeListener. -1 means pay4Balance or no choice, and makes
	 * SubmitClickListener ask for confirmation.
	 */
	int payType = -1;
	float total = 0, discount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cart_pay_check);
		initViews();
		loadAddressList();
		// Runs after initViews because it writes to amountTv, couponTv and the pickup views.
		refreshTotal(false);
	}

	private void initViews() {
		setTitleBar("返回", "确认订单");
		addressLayout = findView(R.id.addressLL);
		usernameTv = (TextView) findView(R.id.usernameTv);
		areaTv = (TextView) findView(R.id.areaTv);//选中的城市区域
		shopAddressLayout = findView(R.id.shopAddressLL);
		shopAddressTv = (TextView) findView(R.id.shopAddressTv);
		shopAddressCb = (CheckBox) findView(R.id.shopAddressCb);
		shopAddressCb.setOnCheckedChangeListener(new ShopAddressCheckListener(this));
		addressTv = (TextView) findView(R.id.addressTv);
		addressLayout.setOnClickListener(new AddressClickListener(this));
		couponTv = (TextView) findView(R.id.couponTv);
		couponTv.setVisibility(View.GONE);//默认不显示优惠券
		couponTv.setOnClickListener(new CouponClickListener(this));
		listView = (MyListView) findView(R.id.listView);
		// The adapter gets the static shopList, which CheckoutListener fills before this screen
		// opens.
		adapter = new PayCheckShopAdapter(context, CartFragment.shopList);//商品数据
		listView.setAdapter(adapter);
		amountTv = (TextView) findView(R.id.amountTv);
		confirmTv = (TextView) findView(R.id.confirmTv);//提交按钮
		confirmTv.setOnClickListener(new SubmitClickListener(this));
		payRadioGroup = (MyRadioGroup) findView(R.id.payRadioGroup);
		payRadioGroup.setOnCheckedChangeListener(new PayCheckTypeListener(this));//支付方式选择
	}

	private void loadAddressList() {
		Map<String, String> map = new HashMap<String, String>();
		ApiService.getAddressList(map, new PayCheckAddressCallback(this, context, "AddressList"));
	}

	//选中的优惠卷
	protected void applyCoupon(Coupon coupon) {
		// A null coupon clears the choice and the label, but leaves amountTv as it is until the
		// next refreshTotal.
		if (coupon == null) {
			selectedCoupon = null;
			couponTv.setText("请选择优惠券");
		} else {
			selectedCoupon = coupon;
			couponTv.setText(coupon.TypeName);
			// Price is parsed as a float and subtracted from the last computed total. For example,
			// a total of 100 and a Price of "20" show ￥ followed by 80 as MoneyUtils formats it. A
			// Price that is not a number throws NumberFormatException.
			float amount = total - Float.valueOf(coupon.Price);
			amountTv.setText("￥" + MoneyUtils.format(String.valueOf(amount)));
		}
	}

	@Override
	public void showPayResult(boolean isOk, String msg) {
		// start casts context to an Activity and finishes it after it launches the result screen.
		super.showPayResult(isOk, msg);//支付状态
		PayResultActivity.start(context, isOk, msg);
	}

	//计算商品价格和优惠政策
	public void refreshTotal(boolean isGet) {
		// Both sums restart from zero, so repeated calls, such as one on each pickup toggle, do
		// not add up. isGet goes to each shop's getRealTotal.
		total = 0;
		discount = 0;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < CartFragment.shopList.size(); i++) {
			for (int j = 0; j < CartFragment.shopList.get(i).getPros().size(); j++) {//拼接当前的cartId
				sb.append(CartFragment.shopList.get(i).getPros().get(j).CartId).append(",");
			}
			total += CartFragment.shopList.get(i).getRealTotal(isGet);
		}
		String list = sb.toString();
		// The trailing comma is cut, so items 12 and 15 give "12,15". With an empty shopList the
		// check fails and saleList keeps its earlier value.
		if (list.endsWith(",")) {
			saleList = list.substring(0, list.length() - 1);
		}
		// The coupon is subtracted here too, so a chosen coupon stays applied when the total is
		// computed again.
		amountTv.setText("￥" + MoneyUtils.format(String.valueOf(selectedCoupon == null ? total : total - Float.valueOf(selectedCoupon.Price))));
		couponTv.setVisibility(View.VISIBLE);
		// Pickup is offered only for a single shop, because submitOrder sends the StoreId of
		// shopList.get(0).
		if (CartFragment.shopList.size() > 1) {
			shopAddressLayout.setVisibility(View.GONE);
			shopAddressCb.setEnabled(false);
			shopAddressTv.setText("订单存在多个店铺，暂无法选择自提");
		} else {
			shopAddressLayout.setVisibility(View.VISIBLE);
			shopAddressCb.setEnabled(true);
			shopAddressTv.setText("店铺自提");
		}
	}

	protected void showPickupAddress() {//自提地址
		if (pickupAddress == null) {
			usernameTv.setText("选择店铺自提地址");
			areaTv.setVisibility(View.GONE);
			addressTv.setVisibility(View.GONE);
		} else {
			areaTv.setVisibility(View.VISIBLE);
			addressTv.setVisibility(View.VISIBLE);
			usernameTv.setText(pickupAddress.Consignee + "  " + pickupAddress.Mobile);
			areaTv.setText(AddressInitializer.getInstance(context).getAddressText(pickupAddress.Province, pickupAddress.City, pickupAddress.District));
			addressTv.setText(pickupAddress.Address);
		}
	}

	//收货地址
	protected void showDeliveryAddress() {
		if (deliveryAddress == null) {
			usernameTv.setText("新增收货地址");
			areaTv.setVisibility(View.GONE);
			addressTv.setVisibility(View.GONE);
		} else {
			areaTv.setVisibility(View.VISIBLE);
			addressTv.setVisibility(View.VISIBLE);
			usernameTv.setText(deliveryAddress.Consignee + "  " + deliveryAddress.Mobile);
			areaTv.setText(AddressInitializer.getInstance(context).getAddressText(deliveryAddress.Province, deliveryAddress.City, deliveryAddress.District));
			addressTv.setText(deliveryAddress.Address);
		}
	}

	public void submitOrder() {
		DialogUtils.showProgressDialog(context, "核算中...");
		Map<String, String> map = new HashMap<String, String>();
		// SubmitClickListener calls this only after it has checked that the address for the active
		// mode is not null.
		if (shopAddressCb.isChecked()) {
			map.put("store_id", CartFragment.shopList.get(0).StoreId);//店铺id
			map.put("address_id", pickupAddress.AddressId);
		} else
			map.put("address_id", deliveryAddress.AddressId);//地址id
		map.put("sale_list", saleList);
		if (selectedCoupon != null && StringUtils.isNotEmpty(selectedCoupon.Price) && StringUtils.isNotEmpty(selectedCoupon.CouponId))
			map.put("coupon_id", selectedCoupon.CouponId);
		ApiService.checkoutCart(map, new PayCheckOrderCallback(this, context, false));
	}
}
