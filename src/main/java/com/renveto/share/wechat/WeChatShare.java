/*
 * Shares a webpage to a WeChat chat or the timeline. registerWeChat stores the SDK handle in a
 * static field that sendMessage uses, so it must run first. downloadThumbAndShare shows a progress
 * dialog and fetches the thumbnail. ThumbDownloadHandler then calls sendWebpage, which builds the
 * message and hands it to sendMessage.
 */
package com.renveto.share.wechat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.youzi.yz.R;
import com.renveto.api.ApiService;

import x.jseven.util.DialogUtils;

public class WeChatShare {

	public static IWXAPI api;
	
	private static String buildTransaction(final String type) {
		// The transaction id is the type followed by the current milliseconds, so type webpage at
		// 1234 ms gives webpage1234; a null type gives just the number.
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}
	
	/**
	 * 把缩略图下载下来（字节数组），然后分享网页；下载失败时使用默认图片
	 */
	public static void downloadThumbAndShare(Activity activity, String title, String description, String thumb, String webpageUrl, boolean timeline){
		DialogUtils.showProgressDialog(activity, "加载中...");
		ApiService.getByUrl(thumb, new ThumbDownloadHandler(activity, title, description, webpageUrl, timeline));
	}
	
	public static void registerWeChat(Context context, String appId){
		api = WXAPIFactory.createWXAPI(context, appId, true);
		api.registerApp(appId);
	}
	
	/**
	 * 分享网页
	 * @param thumbData 小图数据
	 * @param url 网页
	 */
	public static boolean sendWebpage(Activity activity, String title, String description, byte[] thumbData, String url, boolean timeline){
		// 初始化WXWebpageObject对象
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		// 用WXWebpageObject对象初始化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = webpage;
		msg.title = title;
		msg.description = description;
		
		//如果是分享到朋友圈，则交换标题和内容
		if(timeline){
			msg.title = description;
			msg.description = title;
		}
		
		//小图数据为空，则使用一个默认图片
		if(thumbData == null){
			// The launcher icon is decoded and then recycled during encoding, since only its PNG
			// bytes are kept.
			Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
			msg.thumbData = BitmapUtils.compressToPng(thumb, true);
		}else{
			msg.thumbData = thumbData;
		}
		return sendMessage(msg, "webpage", timeline);
	}
	
	private static boolean sendMessage(WXMediaMessage msg, String type, boolean timeline){
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction(type);
		req.message = msg;
		// timeline selects the timeline scene and otherwise a chat. sendReq's result is returned
		// unchanged to sendWebpage's caller.
		req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline
				: SendMessageToWX.Req.WXSceneSession;
		return api.sendReq(req);
	}
	
	
	
}
