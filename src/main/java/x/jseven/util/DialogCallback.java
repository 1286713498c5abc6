package x.jseven.util;

/**
 * 对话框按钮的回调  
 * @ClassName: DialogCallback 
 *
 */
public interface DialogCallback {
	/**
	 * 取消按钮的点击事件      
	 * @Title: onCancel 
	 */
	void onCancel();
	/**
	 * 确定按钮的点击事件        
	 * @Title: onConfirm 
	 */
	void onConfirm();
}
