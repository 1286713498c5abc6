/*
 * Lists a store's pickup points, for the store id passed through startForSelect, using the same
 * layout as the delivery address list. loadAddresses sends the id to
 * ApiService.getStoreAddressList with a ShopAddressLoader as callback. showAddresses binds the
 * shared addresses list to a ShopAddressAdapter, creating it on first use and refreshing it
 * afterwards. The caller's listener is kept in the static selectListener.
 */
package com.renveto.ui.my.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.Address;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.view.EmptyLayout;

public class ShopAddressActivity extends BaseActivity {

    EmptyLayout emptyLayout;
    ArrayList<Address> addresses = new ArrayList<Address>();
    private ListView listView;
    private ShopAddressAdapter adapter;
    private String storeId;

    /**
     * Each startForSelect call replaces this, and it is shared by all instances.
     */
    static AddressSelectListener selectListener;

    /**
     * 启动地址选择界面
     */
    public static void startForSelect(Context context, String storeId, AddressSelectListener listener) {
        Intent intent = new Intent(context, ShopAddressActivity.class);
        intent.putExtra("isSelect", true);
        // onCreate reads this back as storeId, and each load sends it as store_id.
        intent.putExtra("storeid", storeId);
        selectListener = listener;
        context.startActivity(intent);
    }

    /**
     * 读取商家自提点列表
     */
    private void loadAddresses(boolean showLoading) {
        // Without a loading screen the current view stays up while the request runs.
        if (showLoading) {
            emptyLayout.showLoading();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("store_id", storeId);
        ApiService.getStoreAddressList(params, new ShopAddressLoader(this, context, "List"));
    }

    private void initViews() {
        setTitleBar("返回", "选择店铺自提点");
        listView = (ListView) findView(R.id.lv);
        listView.setOnItemClickListener(new ShopAddressItemClickListener(this));
        emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
        emptyLayout.setEmptyIcon(R.drawable.empty_icon_address).setLoadingText("获取商家自提点...").
                setEmptyText("该商家暂无自提点").setButtonVisible(false).showContent();
    }


    /**
     * 显示商家自提点数据
     */
    final void showAddresses() {
        // The adapter is created once and bound to the list. Later calls only refresh it, so
        // addresses must be updated in place and never replaced.
        if (adapter == null) {
            adapter = new ShopAddressAdapter(context, addresses);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address_list);
        // initViews and the first load both come after this, because loadAddresses sends storeId.
        storeId = getIntent().getStringExtra("storeid");
        initViews();
        loadAddresses(true);
    }

}
