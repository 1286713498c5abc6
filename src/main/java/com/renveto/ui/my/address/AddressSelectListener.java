package com.renveto.ui.my.address;

import com.renveto.bean.Address;

/**
 * 收货地址选择界面回调
 */
public interface AddressSelectListener {

    /**
     * @param address 选中的收货地址
     */
    void onAddressSelected(Address address);

}
