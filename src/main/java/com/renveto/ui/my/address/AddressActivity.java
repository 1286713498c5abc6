/*
 * Shows the user's delivery addresses in a list, either for managing them or, when opened through
 * startForSelect, for picking one. Loading goes through ApiService.getAddressList, and
 * AddressListCallback fills the shared addresses list and then calls showAddresses. The adapter
 * and the small listener classes call back into confirmDelete, deleteAddress, setDefaultAddress
 * and editAddress with a row position. Adding and editing both start AddressEditActivity with
 * request code 1, and a RESULT_OK return reloads the list without the loading screen.
 */
package com.renveto.ui.my.address;

import android.app.Activity;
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

import x.jseven.util.DialogUtils;
import x.jseven.view.EmptyLayout;

public class AddressActivity extends BaseActivity {

    EmptyLayout emptyLayout;
    public boolean isSelect;
    ArrayList<Address> addresses = new ArrayList<Address>();
    AddressAdapter adapter;
    private ListView listView;
    /**
     * Shared by every instance: each startForSelect call replaces it, and AddressItemClickListener
     * reads it, so the most recent caller receives the choice.
     */
    static AddressSelectListener selectListener;

    /**
     * 启动地址选择界面
     */
    public static void startForSelect(Context context, AddressSelectListener listener) {
        Intent intent = new Intent(context, AddressActivity.class);
        // onCreate reads this flag back into isSelect, which sets the title and decides what a row
        // tap does.
        intent.putExtra("isSelect", true);
        selectListener = listener;
        context.startActivity(intent);
    }

    /**
     * 读取收货地址列表
     */
    void loadAddresses(boolean showLoading) {
        if (showLoading) {
            emptyLayout.showLoading();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        // The request carries no parameters, and on success the callback replaces the whole list.
        ApiService.getAddressList(params, new AddressListCallback(this, context, "AddressList"));
    }

    private void initViews() {
        setTitleBar("返回", isSelect ? "选择收货地址" : "收货地址");
        titleBar.setRightText("新增").setOnClickListener(new AddressAddListener(this));

        listView = (ListView) findView(R.id.lv);
        listView.setOnItemClickListener(new AddressItemClickListener(this));
        emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
        emptyLayout.setEmptyIcon(R.drawable.empty_icon_address).setLoadingText("获取收货地址中...").
                setEmptyText("暂无收货地址").setButtonText("新增收货地址").
                setButtonVisible(true).setButtonClickListener(new EmptyAddClickListener(this)).showContent();

    }


    /**
     * 显示收货地址信息
     */
    final void showAddresses() {
        emptyLayout.setButtonVisible(true).showEmpty();
        // The callbacks update addresses in place, so after the first bind it is enough to refresh
        // the same adapter.
        if (adapter == null) {
            adapter = new AddressAdapter(context, addresses);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 确认删除收货地址
     */
    public void confirmDelete(final int position) {
        DialogUtils.showConfirmOnly(context, "删除地址？", new DeleteConfirmCallback(this, position));
    }

    /**
     * 删除收货地址
     */
    protected void deleteAddress(final int position) {
        // position must be a current index into addresses. The same position goes to the callback,
        // which removes that row once the server reports success.
        String addressId = addresses.get(position).AddressId;
        Map<String, String> params = new HashMap<String, String>();
        params.put("address_id", addressId);

        ApiService.deleteAddress(params, new DeleteAddressCallback(this, context, position));
    }

    /**
     * 设置为默认的收货地址
     */
    public void setDefaultAddress(int position) {
        String addressId = addresses.get(position).AddressId;
        Map<String, String> params = new HashMap<String, String>();
        params.put("address_id", addressId);

        // A successful reply triggers a silent reload instead of a local change, so the previous
        // default row's marker also comes back from the server.
        ApiService.setDefaultAddress(params, new SetDefaultAddressCallback(this, context));
    }

    /**
     * 编辑指定的收货地址
     */
    public void editAddress(int position) {
        Intent intent = new Intent(context, AddressEditActivity.class);
        intent.putExtra("address", (addresses.get(position)));
        // The add buttons use the same request code 1, so onActivityResult cannot tell an edit
        // from an add, and both simply reload.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SaveResultCallback sets RESULT_OK after a successful save. Backing out returns without
        // it, and the list is left as it is.
        if (requestCode == 1 && Activity.RESULT_OK == resultCode) {
            // 重新读取数据
            loadAddresses(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address_list);

        // Without the extra the screen opens in management mode, where tapping a row opens the
        // editor.
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        initViews();
        loadAddresses(true);
    }

}
