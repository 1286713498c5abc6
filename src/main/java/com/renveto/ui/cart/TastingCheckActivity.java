/*
 * Shows a free tasting application for one Goods that the intent carries under "goods", and
 * submits it with a chosen address. onCreate reads the goods, builds the views, requests the
 * address list and then fills in the goods details. bindGoods must run after initViews, because it
 * writes to the views initViews finds. applyAddress stores the address, redraws the address area
 * and enables the confirm button only for a non-null address. submitTasting sends the address and
 * tasting ids.
 */
package com.renveto.ui.cart;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.Address;
import com.renveto.bean.Goods;
import com.renveto.ui.my.address.region.AddressInitializer;

import java.util.HashMap;
import java.util.Map;

import x.jseven.image.ImageLoaderUtil;
import x.jseven.util.DialogUtils;
import x.jseven.util.StringUtils;
import x.jseven.util.TextColorUtils;

/**
 * 申请免费品鉴
 */
public class TastingCheckActivity extends BaseActivity {

	private TextView usernameTv, areaTv, addressTv;
	private View addressLayout;
	private TextView amountTv, confirmTv;
	View shopLayout;
	TextView shopNameTv;
	ImageView logoIv;
	TextView nameTv, numTv, numberTv, specTv;
	Address address;
	Goods goods;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cart_tasting_check);
		// The screen needs a Goods extra. Without one, goods is null and bindGoods dereferences
		// it.
		goods = (Goods) getIntent().getSerializableExtra("goods");
		initViews();
		loadAddressList();
		bindGoods();
	}

	private void bindGoods() {
		ImageLoaderUtil.display(goods.GoodsImage, logoIv);
		// The name and its click target are set only when present, so goods without a StoreId
		// leave the shop name without a listener.
		if (StringUtils.isNotEmpty(goods.StoreName))
			shopNameTv.setText(goods.StoreName);
		if (StringUtils.isNotEmpty(goods.StoreId))
			shopNameTv.setOnClickListener(new TastingCheckShopClickListener(this));
		nameTv.setText(goods.GoodsName);
		// goods.Tasting must not be null here, and submitTasting relies on the same.
		specTv.setText("规格：" + goods.Tasting.getGoodsAttr());//规格
		// Joins each value to a unit suffix, for example JoinNum 5 gives "5人".
		numberTv.setText(TextColorUtils.colorText("#ef5450", "已申请：", goods.Tasting.JoinNum + "人"));
		numTv.setText(TextColorUtils.colorText("#ef5450", "限量：", goods.Tasting.TastingNumber + "份"));
		amountTv.setText("￥" + goods.GoodsPrice);
		// setFlags replaces all paint flags, so ANTI_ALIAS_FLAG is passed again next to the
		// strike-through.
		amountTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
	}

	private void initViews() {
		setTitleBar("返回", "免费品鉴");
		titleBar.setRightText("品鉴规则").setOnClickListener(
				new TastingCheckProtocolClickListener(this));
		addressLayout = findView(R.id.addressLL);
		usernameTv = (TextView) findView(R.id.usernameTv);
		// specTv is bound to the view with id tipsTv.
		specTv = (TextView) findView(R.id.tipsTv);
		areaTv = (TextView) findView(R.id.areaTv);
		addressTv = (TextView) findView(R.id.addressTv);
		addressLayout.setOnClickListener(new TastingCheckAddressClickListener(this));
		amountTv = (TextView) findView(R.id.amountTv);
		confirmTv = (TextView) findView(R.id.confirmTv);
		// Enabled only while applyAddress holds a non-null address, which submitTasting needs for
		// address_id.
		confirmTv.setEnabled(false);
		confirmTv.setOnClickListener(new TastingCheckConfirmClickListener(this));
		shopLayout = findView(R.id.shopLL);
		shopNameTv = (TextView) findView(R.id.shopNameTv);
		logoIv = (ImageView) findView(R.id.logoIv);
		nameTv = (TextView) findView(R.id.nameTv);
		numTv = (TextView) findView(R.id.numTv);
		numberTv = (TextView) findView(R.id.numberTv);
	}

	private void loadAddressList() {
		Map<String, String> map = new HashMap<String, String>();
		ApiService.getAddressList(map, new TastingCheckAddressCallback(this, context, "AddressList"));
	}

	/**
	 * Both branches store the address. The null branch shows a prompt, hides the area and street
	 * lines and disables confirm.
	 */
	protected void applyAddress(Address address) {
		if (address == null) {
			this.address = address;
			confirmTv.setEnabled(false);
			usernameTv.setText("新增收货地址");
			areaTv.setVisibility(View.GONE);
			addressTv.setVisibility(View.GONE);
		} else {
			areaTv.setVisibility(View.VISIBLE);
			addressTv.setVisibility(View.VISIBLE);
			this.address = address;
			usernameTv.setText(address.Consignee + "  " + address.Mobile);
			areaTv.setText(AddressInitializer.getInstance(context).getAddressText(address.Province, address.City, address.District));
			addressTv.setText(address.Address);
			// In this branch address is never null, so a real address always enables confirm.
			confirmTv.setEnabled(address != null);
		}
	}

	public void submitTasting() {
		DialogUtils.showProgressDialog(context, "正在申请...");
		Map<String, String> map = new HashMap<String, String>();
		// Reached only through the confirm button, which is enabled only while an address is set.
		map.put("address_id", address.AddressId);
		map.put("tasting_id", goods.Tasting.TastingId);
		ApiService.applyTasting(map, new TastingCheckOrderCallback(this, context, false));
	}
}
