/*
 * Runs the top-up screen: the user picks one of three preset amounts or types a custom one, and
 * selectOption recomputes amount and the totals. calculateFee posts the amount to
 * ApiService.recharge behind a progress dialog, and pay turns the order and userInfo fields into a
 * signed PayOrder for MobileSecurePayer, whose result arrives at IncomePayResultHandler. The order
 * field is not assigned in this class and must be set before pay runs.
 */
package com.renveto.ui.my.total;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yintong.pay.utils.PayOrder;
import com.yintong.secure.demo.env.MyOrder;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.view.MyRadioGroup;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import x.jseven.util.DialogUtils;
import x.jseven.util.MoneyUtils;
import x.jseven.util.StringUtils;

//充值
public class IncomeActivity extends BaseActivity {

	TextView totalTv, amountTv;
	EditText customAmountEt;
	private TextView moneyOption1, moneyOption2, moneyOption3;
    TextView confirmTv;
    private MyRadioGroup payRadioGroup;

    /**
     * Indexes 0 to 2 hold the preset TextViews and 3 the custom EditText; filled by initViews, so
     * selectOption must not run before it.
     */
    private TextView[] moneyOptions = new TextView[4];
    int selectedIndex = 1;
    /**
     * Whole units of the currently selected amount, recomputed by selectOption and sent by
     * calculateFee.
     */
    int amount;

    com.yintong.secure.demo.env.RiskItem userInfo; //银通多余信息
    MyOrder order; //银通订单

    /**
     * Built once during field initialisation, so the same handler receives every payment result
     * for this activity.
     */
    private Handler handler = createHandler();

    private void initViews() {
    	setTitleBar("返回", "在线充值");
        moneyOption1 = (TextView) findView(R.id.moneyTv01);
        moneyOption2 = (TextView) findView(R.id.moneyTv02);
        moneyOption3 = (TextView) findView(R.id.moneyTv03);
        customAmountEt = (EditText) findView(R.id.amountEt);
        amountTv = (TextView) findView(R.id.amountTv);
        moneyOptions[0] = moneyOption1;
        moneyOptions[1] = moneyOption2;
        moneyOptions[2] = moneyOption3;
        moneyOptions[3] = customAmountEt;
        // Only the presets use the shared click listener; the custom box is selected through its
        // focus listener instead.
        setClickListeners(new int[] {R.id.moneyTv01, R.id.moneyTv02, R.id.moneyTv03});
        customAmountEt.setOnFocusChangeListener(new AmountFocusListener(this));
        customAmountEt.addTextChangedListener(new IncomeAmountWatcher(this));
        payRadioGroup = (MyRadioGroup) findView(R.id.payRadioGroup);
        payRadioGroup.setOnCheckedChangeListener(new IncomePayChannelListener(this));
        totalTv = (TextView) findView(R.id.totalTv);
        confirmTv = (TextView) findView(R.id.confirmTv);
        // Starts disabled; selectOption enables it when the chosen amount is above zero.
        confirmTv.setEnabled(false);
        confirmTv.setOnClickListener(new IncomeClickListener(this)); //提交
    }

    /**
     * 选择充值金额
     */
    public void selectOption(int index) {
        // Resets every option to the unselected look before highlighting the chosen one, so
        // exactly one stays highlighted.
        for (int i = 0; i < moneyOptions.length; i++) {
            moneyOptions[i].setTextColor(getResources().getColor(R.color.textcolor_gray_light));
            moneyOptions[i].setBackgroundResource(R.drawable.my_income_nor);
        }
        moneyOptions[index].setTextColor(getResources().getColor(R.color.textcolor_red));
        moneyOptions[index].setBackgroundResource(R.drawable.my_income_bg_hover);
        // For a preset, focus moves to the total label so the custom box loses focus; for the
        // custom box the cursor jumps to the end of its text.
        if (index != 3) {
            amountTv.setFocusable(true);
            amountTv.setFocusableInTouchMode(true);
            amountTv.requestFocus();
            amountTv.requestFocusFromTouch();
        } else {
            //当前焦点设置到 其他充值金额编辑框，且光标在最后。
            Selection.setSelection(customAmountEt.getText(),
                    customAmountEt.length());
        }

        String v = moneyOptions[index].getText().toString().trim(); //获取TextView的值
        // An empty custom box counts as 0, which keeps confirm disabled; e.g. a preset reading 100
        // gives amount 100, 100元 in amountTv and confirm enabled.
        if (StringUtils.isEmpty(v)) { v = "0"; }
        amount = Integer.valueOf(v);
        amountTv.setText(amount + "元"); //设置金额
        confirmTv.setEnabled(amount > 0);
        totalTv.setText("充值：￥" + MoneyUtils.format(amount + ""));
    }

    /**
     * 显示消息对话框
     */
    public void showMessage(boolean finish, String msg) {
        // A finish message uses a dialog that neither back nor an outside touch can dismiss, so
        // the user must confirm and IncomeFinishListener runs; other messages use a plain message
        // dialog.
        if (finish) {
            Dialog dialog = DialogUtils.showConfirmDialog(context, msg, new IncomeFinishListener(this));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            DialogUtils.showMessageDialog(context, msg);
        }
    }

    //发起支付
    protected void pay() {
        // Closes any open progress dialog, such as the one calculateFee shows, before the payment
        // UI starts.
        DialogUtils.dismissProgressDialog();
        String orderInfo = com.yintong.pay.utils.BaseHelper.toJSONString(buildPayOrder());
        new com.yintong.pay.utils.MobileSecurePayer().pay(orderInfo, handler, 1, this,false);
    }

    private Handler createHandler() {
        return new IncomePayResultHandler(this);
    }

    /**
     * Copies the fields of order into a PayOrder with the server's signature; order must be set
     * first or this throws NullPointerException.
     */
    private PayOrder buildPayOrder() {
        PayOrder payOrder = new PayOrder();
        payOrder.setOid_partner(order.getOid_partner());
        payOrder.setSign_type(order.getSign_type());
        payOrder.setBusi_partner(order.getBusi_partner());
        payOrder.setNo_order(order.getNo_order());
        payOrder.setName_goods(order.getName_goods());
        payOrder.setDt_order(order.getDt_order());
        payOrder.setMoney_order(order.getMoney_order());
        payOrder.setNotify_url(order.getNotify_url());
        // The risk item is a JSON string built from userInfo, or an empty string when userInfo is
        // null.
        payOrder.setRisk_item(this.buildRiskItem());
        payOrder.setUser_id(order.getUser_id());
        payOrder.setForce_bank(order.getForce_bank());
        payOrder.setId_type(order.getId_type());
        payOrder.setId_no(order.getId_no());
        payOrder.setAcct_name(order.getAcct_name());
        payOrder.setCard_no(order.getCard_no());
        payOrder.setNo_agree(order.getNo_agree());
        // The server's signature of the filled-in order; the merchant key stays on the server.
        payOrder.setSign(order.getSign());
        return payOrder;
    }
    private String buildRiskItem() {
        JSONObject riskItem = new JSONObject();
        String jsonString = "";
        if (userInfo == null) {
            return jsonString;
        }
        // If a put throws, the stack trace is printed and the fields added before it are still
        // serialised below.
        try {
            riskItem.put("user_info_mercht_userno", userInfo.getUser_info_mercht_userno());
            riskItem.put("user_info_bind_phone", userInfo.getUser_info_bind_phone());
            riskItem.put("frms_ware_category", userInfo.getFrms_ware_category());
            riskItem.put("user_info_dt_register", userInfo.getUser_info_dt_register());
            riskItem.put("user_info_full_name", userInfo.getUser_info_full_name());
            riskItem.put("user_info_id_type", userInfo.getUser_info_id_type());
            riskItem.put("user_info_id_no", userInfo.getUser_info_id_no());
            riskItem.put("user_info_identify_state", userInfo.getUser_info_identify_state());
            riskItem.put("user_info_identify_type", userInfo.getUser_info_identify_type());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonString = riskItem.toString();
        return jsonString;
    }
    
    //计算充值金额及费用
    protected void calculateFee() {
    	DialogUtils.showProgressDialog(context, "核算中...");
    	
    	Map<String, String> params = new HashMap<String, String>();
    	params.put("amount", amount + "");
    	params.put("pay_id", "2");
    	// The reply goes to IncomeRequestCallback; the progress dialog stays up until something
    	// dismisses it, such as pay.
    	ApiService.recharge(params, new IncomeRequestCallback(this, context, false));
    }

    @Override
    public void onClick(View view) {
    	super.onClick(view);
        // Runs after the base class handling; ids other than the three presets fall through
        // unchanged here.
        switch (view.getId()) {
            case R.id.moneyTv01:
                selectOption(0);
                break;
            case R.id.moneyTv02:
                selectOption(1);
                break;
            case R.id.moneyTv03:
                selectOption(2);
                break;
        }
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_total_income);
		initViews();
		// Must follow initViews, which fills moneyOptions; selecting option 0 gives the screen a
		// default amount on open.
		selectOption(0); //默认选择第一项金额
	}
}
