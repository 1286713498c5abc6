package x.jseven.view;

/**
 * ActionSheet的回调
 */
public interface ActionSheetListener {
	/**
	 * 点击了第index个按钮（从0开始）
	 */
	void onItemClick(ActionSheet actionSheet, int index);

	/**
	 * 关闭时调用；isCancel为true表示点了取消或点了外面
	 */
	void onDismiss(ActionSheet actionSheet, boolean isCancel);
}
