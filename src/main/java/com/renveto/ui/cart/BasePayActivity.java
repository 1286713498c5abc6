/*
 * Routes an order's payment to one channel and reports the result. A chosen or submitted pay type
 * picks one settle method, and each settle method posts order_id, order_sn and cash/pay_id to
 * ApiService.payOrder with a callback class for that channel. From there startAliPay builds a
 * quoted key=value order string and runs it on a background thread, payWithYintong turns the
 * stored order into JSON for MobileSecurePayer, and sendWechatPay sends a prepared request through
 * wxApi. Results set in the static payFinished/payResult pair are read once in onResume and handed
 * to showPayResult, which subclasses override.
 */
package com.renveto.ui.cart;

import android.os.Handler;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.yintong.pay.utils.PayOrder;
import com.yintong.secure.demo.env.MyOrder;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.AliPayBean;
import com.renveto.share.wechat.WeChatShare;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import x.jseven.util.DialogUtils;

/**
 * 支付基类，控制各类支付方式、结算方法、支付接口回调
 * 
 *
 */
public class BasePayActivity extends BaseActivity {

	String payToken;
	private Handler payHandler = createPayHandler();
	public static int payResult = -1;
	/**
	 * Whatever sets this to true makes the next onResume report payResult; onResume clears it
	 * first so one result is shown only once.
	 */
	public static boolean payFinished = false;
	public IWXAPI wxApi;
	private String orderId;
	private String orderSn;
	String riskItem;
	Handler resultHandler = new PayHandler(this);
	com.yintong.secure.demo.env.RiskItem riskInfo;
	
	/**
	 * Empty here, so in this class the results from onResume and sendWechatPay are dropped;
	 * PayActivity overrides it.
	 */
	public void showPayResult(boolean ok, String msg) {
	}

	private Handler createPayHandler() {
		return new PayResultHandler(this);
	}

	MyOrder order;

	/**
	 * 构造PayOrder订单信息
	 */
	private PayOrder buildPayOrder() {
		// order must be set before payWithYintong runs; every field is copied from it except
		// risk_item, which comes from riskItem.
		PayOrder payOrder = new PayOrder();
		payOrder.setOid_partner(order.getOid_partner());
		payOrder.setSign_type(order.getSign_type());
		payOrder.setBusi_partner(order.getBusi_partner());
		payOrder.setNo_order(order.getNo_order());
		payOrder.setName_goods(order.getName_goods());
		payOrder.setDt_order(order.getDt_order());
		payOrder.setMoney_order(order.getMoney_order());
		payOrder.setNotify_url(order.getNotify_url());
		payOrder.setRisk_item(riskItem);
		payOrder.setUser_id(order.getUser_id());
		payOrder.setForce_bank(order.getForce_bank());
		payOrder.setId_type(order.getId_type());
		payOrder.setId_no(order.getId_no());
		payOrder.setAcct_name(order.getAcct_name());
		payOrder.setCard_no(order.getCard_no());
		payOrder.setNo_agree(order.getNo_agree());

		// 服务器对订单信息的签名，放入支付订单参数信息中，商户密钥只在服务器
		String signData = order.getSign();
		payOrder.setSign(signData);
		return payOrder;
	}

	/**
	 * Each value is wrapped in double quotes and joined with &, so partner P and seller S start
	 * the string as partner="P"&seller_id="S". A null getter value becomes the text null inside
	 * the quotes. The last four parameters are fixed.
	 */
	public String buildAliPayString(AliPayBean bean) {
		// 合作者身份ID
		String orderInfo = "partner=" + "\"" + bean.getPartner() + "\"";
		// 卖家支付宝账号
		orderInfo += "&seller_id=" + "\"" + bean.getSeller_id() + "\"";
		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=" + "\"" + bean.getOut_trade_no()
				+ "\"";
		orderInfo += "&subject=" + "\"" + bean.getSubject()
				+ "\"";
		orderInfo += "&body=" + "\"" + bean.getBody() + "\"";
		orderInfo += "&total_fee=" + "\"" + bean.getTotal_fee()
				+ "\"";
		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\"" + bean.getNotify_url()
				+ "\"";
		// 接口名称
		orderInfo += "&service=\"mobile.securitypay.pay\"";
		// 支付类型， 固定为1
		orderInfo += "&payment_type=\"1\"";
		// 参数编码， 固定为utf-8
		orderInfo += "&_input_charset=\"utf-8\"";
		// 未付款交易的超时时间：30分钟
		orderInfo += "&it_b_pay=\"30m\"";

		return orderInfo;
	}

	// 用户选择的支付方式
	public void onPayChosen(int payType, String orderId) {
		// Stored for the settle methods, which all send it as order_id; orderSn is left unchanged.
		this.orderId = orderId;

		// 现金支付
		if (payType == -1) {
			// Pay type -1 asks for confirmation before anything is sent; pay types other than -1,
			// 1, 2 and 3 do nothing.
			DialogUtils.showConfirmOnly(context, "确定支付 ？",
					new BasePayDialogListener(this));
		}
		else if (payType == 1) {
			settleByAlipay();
		}
		else if (payType == 2) {
			settleByYintong();
		}
		else if (payType == 3) {
			settleByWechat();
		}
	}

	// 微信支付
	public void sendWechatPay(PayReq req) {
		// wxApi must already be set, which settleByWechat does. A false return means the request
		// was not sent, so the failure is reported at once.
		boolean sendPayRequest = wxApi.sendReq(req);
		if (!sendPayRequest) {
			showPayResult(false, "请求微信支付失败");
		} else {
			DialogUtils.showProgressDialog(context, "正在请求微信支付...");
		}
	}

	public void startAliPay(AliPayBean bean, Handler handler) {
		final String pInfo = buildAliPayString(bean);
		String sign = bean.getSign(); // 服务器对订单信息的签名，商户私钥只在服务器
		try {
			// If encoding throws, sign keeps its raw server value and the payment still goes
			// ahead.
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// RSA方式签名
		final String payInfo = pInfo + "&sign=\"" + sign + "\"&"
				+ "sign_type=\"RSA\"";
		// AliPayTask receives payInfo and the caller's handler and runs on a new thread, so this
		// method returns without waiting.
		Runnable payRunnable = new AliPayTask(this, payInfo, handler);
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	public void onOrderSubmitted(int payType, String orderSn) {
		// Unlike onPayChosen, pay type -1 here settles by cash at once, without a confirm dialog.
		this.orderSn = orderSn;

		// 现金支付
		if (payType == -1) {
			settleByCash();
		}
		else if (payType == 1) {
			settleByAlipay();
		}
		else if (payType == 2) {
			settleByYintong();
		}
		else if (payType == 3) {
			settleByWechat();
		}
	}

	// 现金支付
	public void settleByCash() {
		// Cash sends cash=1 and no pay_id; the other channels send cash=0 with pay_id 1, 2 or 3.
		DialogUtils.showProgressDialog(context, "核算中...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("order_id", orderId);
		params.put("order_sn", orderSn);
		params.put("cash", "1");
		ApiService.payOrder(params, new BasePayBalanceCallback(this, context, false));
	}

	public void settleByAlipay() {
		DialogUtils.showProgressDialog(context, "核算中...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("order_id", orderId);
		params.put("order_sn", orderSn);
		params.put("cash", "0");
		params.put("pay_id", "1");
		
		ApiService.payOrder(params, new BasePayAliPayCallback(this, context, false));
	}

	public void settleByYintong() {
		DialogUtils.showProgressDialog(context, "核算中...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("order_id", orderId);
		params.put("order_sn", orderSn);
		params.put("cash", "0");
		params.put("pay_id", "2");
		ApiService
				.payOrder(params, new BasePayRiskOrderCallback(this, context, false));
	}

	protected void payWithYintong() {
		// Closes the progress dialog from settleByYintong before the payer takes over. payHandler,
		// built when the activity is created, is the handler passed to the payer.
		DialogUtils.dismissProgressDialog();
		PayOrder order = buildPayOrder();
		String payOrderStr = com.yintong.pay.utils.BaseHelper.toJSONString(order);
		com.yintong.pay.utils.MobileSecurePayer yintongPay = new com.yintong.pay.utils.MobileSecurePayer();
		yintongPay.pay(payOrderStr, payHandler, 1, this, false);
	}

	public void settleByWechat() {
		// wxApi is copied from WeChatShare before the server call, so the later sendWechatPay has
		// a client to send through.
		wxApi = WeChatShare.api;
		DialogUtils.showProgressDialog(context, "核算中...");

		Map<String, String> params = new HashMap<String, String>();
		params.put("order_id", orderId);
		params.put("order_sn", orderSn);
		params.put("cash", "0");
		params.put("pay_id", "3");
		
		ApiService.payOrder(params, new BasePayWeChatOrderCallback(this, context, false));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Closes any progress dialog still open, such as the one from sendWechatPay, when the
		// activity leaves the foreground.
		DialogUtils.dismissProgressDialog();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (payFinished) {
			payFinished = false;
			boolean ok = true;
			String msg;
			// payResult 0 gives ok true with the success message, -1 gives a failure and -2 a
			// cancel, both with ok false. Any other value, e.g. 5, gives ok true with the pending
			// message.
			switch (payResult) {
			case 0:
				msg = "订单支付成功";
				break;
			case -1:
				msg = "订单支付失败";
				ok = false;
				break;
			case -2:
				msg = "用户已取消";
				ok = false;
				break;
			default:
				msg = "支付结果确认中";
				break;
			}

			showPayResult(ok, msg);
		}
	}
}
