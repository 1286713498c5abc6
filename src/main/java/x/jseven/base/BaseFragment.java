/*
 * Base fragment that gives subclasses shortcuts for starting activities, showing one reused toast,
 * routing clicks to its own onClick, and finding views lazily. onActivityCreated casts the host to
 * XBaseActivity, so the host must be one. Until then activity, which showToast uses as the toast's
 * context, is null.
 */
package x.jseven.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import x.jseven.util.StringUtils;
import x.jseven.util.ViewFinder;
import x.jseven.view.TitleBar;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
	public void onInitialize() {
	}
	
	public XBaseActivity activity;
	public TitleBar titleBar;
	public ViewFinder viewFinder;
	
	/**
	 * One toast is created on the first non-empty message and then only has its text replaced, so
	 * quick messages replace each other instead of queueing.
	 */
	public Toast toast = null;
	public void openActivity(Class<?> toActivity){
		Intent intent=new Intent();
		intent.setClass(getActivity(), toActivity);
		getActivity().startActivity(intent);
	}
	
	/**
	 * 初始化Toast
	 */
	public void showToast(String message) {
		if (!StringUtils.isEmpty(message)){
			if (toast == null){
				toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
			}else{
				toast.setText(message);
			}
			toast.show();
		}
	}
	
	/**
	 * 添加oNClick事件
	 * @param ids
	 */
	public void setClickListeners(int... ids) {
		for (int id : ids) {
			// Ids are looked up in the host activity's whole view tree, not only in this
			// fragment's view, and ids that are not found are skipped.
			if (getActivity().findViewById(id)!=null) {
				getActivity().findViewById(id).setOnClickListener(this);
			}
		}
	}
	
	@Override
	public void onClick(View v){
		
	}
	
	/**
	 * 切换到此页面时调用（页面已创建过）
	 */
	public void onShow(){
	}
	
	public <V extends View> V findView(int resId) {
		// The ViewFinder is built once, on the first call, from getView(). The first call must
		// therefore come after the fragment's view exists, or the finder is bound to null.
		if(viewFinder == null)
			viewFinder = new ViewFinder(getView());
		
		return viewFinder.findView(resId);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		activity=(XBaseActivity) getActivity();
	}
}
