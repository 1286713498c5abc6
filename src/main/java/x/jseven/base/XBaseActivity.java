/*
 * Base activity holding shared helpers. onCreate removes the window title and sets up context, a
 * ViewFinder and the input method manager, which other methods rely on. Subclasses must call
 * super.onCreate before using them. The title bar is found by id the first time a title is set.
 * Clicks registered here land in onClick, which hides the keyboard and finishes on the left title
 * text, so overrides should call super. A touch that no view consumes also hides the keyboard.
 */
package x.jseven.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import x.jseven.ResIds;
import x.jseven.util.StringUtils;
import x.jseven.util.ViewFinder;
import x.jseven.view.TitleBar;

/**
 * 公共的Activity        
 * @ClassName: XBaseActivity 
 * @Description:提供了一些公共的oNClick事件
 *
 */
public class XBaseActivity extends FragmentActivity implements View.OnClickListener{
	public ViewFinder viewFinder;
	public Context context=null;
	public TitleBar titleBar;
	public Toast toast;
	public InputMethodManager inputMethodManager;
	
    public void openActivity(Class<?> toActivity) {
    	if(toActivity!= null){
    		Intent intent=new Intent();
    		intent.setClass(this, toActivity);
    		startActivity(intent);
		}
	}
    
	/**
	 * 添加onClick事件
	 * @param ids
	 */
	public void setClickListeners(int... ids) {
		for (int id : ids){
			if (findViewById(id) != null){
				findViewById(id).setOnClickListener(this);
			}
		}
	}
	
	/**
	 * 设置头部栏文字       
	 * @Title: setTitleBar 
	 * @param leftText 左边文字内容
	 * @param title 中间文字内容
	 */
	public void setTitleBar(String leftText,String title){
		initTitleBar();
		if (titleBar != null){
			titleBar.setTitle(title);
			// The view returned by setLeftText gets this activity as click listener. When its id
			// is titleLeftTv, onClick closes the screen.
			titleBar.setLeftText(leftText).setOnClickListener(this);
		}
	}
	
	public <V extends View> V findView(int resId) {
		// viewFinder is only set in onCreate, so this must not be called earlier.
		return viewFinder.findView(resId);
	}
	/**
	 * 设置头部栏中间文字       
	 * @Title: setTitleText 
	 * @param title 中间文字内容
	 */
	public void setTitleText(String title) {
		initTitleBar();
		if (titleBar != null){
			titleBar.setTitle(title);
		}
	}
	
    public void showToast(String message) {
		if (!StringUtils.isEmpty(message)){
			if (toast == null){
				toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
			}else{
				toast.setText(message);
			}
			toast.show();
		}
	}

	public void showToastCenter(String message){
		if (!StringUtils.isEmpty(message)){
			if (toast == null){
				// Gravity is set only when the toast is first created. If showToast made it first,
				// messages here keep the default position. A toast made here stays centered for
				// later showToast calls.
				toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
			}else{
				toast.setText(message);
			}
			toast.show();
		}
	}
	
	@Override
	public void onClick(View v) {
		hideKeyboard();
		if(v.getId()==ResIds.titleLeftTv){
			finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before any content is set, so subclasses call
		// setContentView after super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = this;
		viewFinder=new ViewFinder(this);
		inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		if (event.getAction() == MotionEvent.ACTION_DOWN){
			if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null){
				hideKeyboard();
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 初始化头部标题栏       
	 * @Title: initTitleBar 
	 */
	public void initTitleBar(){
		// If the bar is not found, the search is repeated on the next call. Once found, it is
		// kept.
		if (titleBar == null && viewFinder != null){
			titleBar = viewFinder.findView(ResIds.titleBar);
		}
	}

	/**
	 * 隐藏输入法键盘    
	 * @Title: hideKeyboard 
	 */
	public void hideKeyboard() {
		if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null){
		
		inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
		}
		}
}
