/*
 * Static dialog helpers: a confirm dialog built from a layout with title, text, and cancel and
 * confirm buttons; shorthand variants of it; an action sheet; a window-sizing helper; and one
 * shared progress dialog. The progress dialog is kept in a static field. showProgressDialog reuses
 * it across calls, and dismissProgressDialog, which showConfirmDialog calls first, closes and
 * forgets it.
 */
package x.jseven.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import x.jseven.LayoutIds;
import x.jseven.ResIds;
import x.jseven.StyleIds;
import x.jseven.base.XBaseActivity;
import x.jseven.view.ActionSheet;
import x.jseven.view.ActionSheetListener;

/**
 * 对话框工具类        
 * @ClassName: DialogUtils 
 *
 */

public class DialogUtils {


	/**
	 * The dialog keeps the context it was made with. It is therefore cleared on dismiss and
	 * replaced when a call comes from another context.
	 */
	private static ProgressDialog progressDialog ;
	/**
	 * 显示一个确认对话框        
	 * @Title: showConfirmDialog 
	 * @param context
	 * @param title 对话框的标题
	 * @param content 对话框的内容
	 * @param cancelText 取消按钮上面的文本,传null则不显示CANCLE按钮
	 * @param confirmText 确认按钮上面的文本
	 * @param callback 两个按钮的点击事件的回调
	 * @return 返回对话框实例
	 */
	public static Dialog showConfirmDialog(Context context, String title, String content, String cancelText, String confirmText,final DialogCallback callback){		dismissProgressDialog();
		// Any progress dialog has already been dismissed at this point. Each call makes a new
		// Dialog and returns it so the caller can dismiss it.
		final Dialog dialog = new Dialog(context, StyleIds.confirmDialog);
		dialog.setContentView(LayoutIds.dialog_confirm);
		//标题
		TextView titleTv = (TextView) dialog.findViewById(ResIds.title);
		titleTv.setText(StringUtils.isEmpty(title) ? "" : title);
		//内容
		TextView contentTv = (TextView) dialog.findViewById(ResIds.content);
		contentTv.setText(content);
		View cancelLayout = dialog.findViewById(ResIds.cancelLayout);
		// cancelLayout may be absent from the layout, hence the null check. Both the layout and
		// the button follow cancelText, and the listener is attached even when the button is
		// hidden.
		if(cancelLayout!=null){
			cancelLayout.setVisibility(StringUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
		}
		//取消
		TextView cancelBt = (TextView)dialog.findViewById(ResIds.bt_cancel);
		cancelBt.setVisibility(!StringUtils.isEmpty(cancelText) ? View.VISIBLE : View.GONE);
		cancelBt.setText(StringUtils.isEmpty(cancelText) ? "" : cancelText);
		cancelBt.setOnClickListener(new CancelClickListener(callback, dialog));
		//确定
		TextView confirmBt = (TextView)dialog.findViewById(ResIds.bt_confirm);
		confirmBt.setText(StringUtils.isEmpty(confirmText) ? "" : confirmText);
		confirmBt.setOnClickListener(new ConfirmClickListener(callback, dialog));
		dialog.show();
		return dialog;
	}

	/**
	 * 显示消息提示用的一个OK确认对话框  
	 * @Title: showConfirmDialog 
	 * @param context
	 * @param msg 对话框的内容
	 * @param callback 两个按钮的点击事件的回调
	 * @return 返回对话框实例
	 */
	public static Dialog showConfirmDialog(Context context, String msg,final DialogCallback callback){
		return showConfirmDialog(context, "", msg, null, "", callback);
	}

	/**
	 * 关闭当前应用的进度条（ProgressDialog）
	 * @Title: dismissProgressDialog 
	 */
	public static void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	public static void showMessageDialog(Context context, String msg){
		// No callback is given, so both button listeners skip it and only dismiss the dialog.
		showConfirmDialog(context, "", msg, null, "", null);
	}
	/**
	 * Sets lp to the full screen width, and to the screen height minus the top of the visible
	 * frame, which is the space below the status bar. For example, a 1920-pixel screen with a
	 * 72-pixel bar gives 1848. The caller must still apply lp to a window.
	 */
	public static void setFullScreenHeight(WindowManager.LayoutParams lp, Activity context){
		DisplayMetrics displayMetrics = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		Rect rect = new Rect();
		Window window = context.getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rect);
		lp.height = displayMetrics.heightPixels - rect.top;
		lp.width = displayMetrics.widthPixels;
	}
	public static void showActionSheet(XBaseActivity context,String[] names,ActionSheetListener actionSheetListener){
		// The sheet is built with an empty title, closes on a touch outside it, and reports item
		// taps to actionSheetListener.
		ActionSheet.createBuilder(context, context.getSupportFragmentManager()).setTitle("").setCancelableOnTouchOutside(true).setItems(names).setListener(actionSheetListener).show();
	}
	public static ProgressDialog showProgressDialog( Context context, String message){
		// A dialog cancelled with back, or shown for another (e.g. destroyed) screen, is not reused.
		if (progressDialog == null || !progressDialog.isShowing()
				|| ((ContextWrapper) progressDialog.getContext()).getBaseContext() != context) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setMessage(message);
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(true);
			progressDialog.show();
		}else{
			// Reuse only swaps the text, so one spinner stays up while the message changes between
			// steps.
			progressDialog.setMessage(message);
		}
		return progressDialog;
	}
	public static void showConfirmOnly(Context context, String str,final DialogCallback callback){
		showConfirmDialog(context, "", str, "", "", callback);
	}
}
