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
	
	public Toast toast = null;
	public void openActivity(Class<?> toActivity){
		Intent intent=new Intent();
		intent.setClass(c(), toActivity);
		c().startActivity(intent);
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
			if (c().findViewById(id)!=null) {
				c().findViewById(id).setOnClickListener(this);
			}
		}
	}
	
	@Override
	public void onClick(View v){
		
	}
	
	public <V extends View> V findView(int resId) {
		if(viewFinder == null)
			viewFinder = new ViewFinder(j());
		
		return viewFinder.findView(resId);
	}
	@Override
	public void e(Bundle savedInstanceState){
		super.e(savedInstanceState);
		activity=(XBaseActivity) c();
	}
}
