/*
 * Overlay placed above content that switches between a loading state (spinner and loading text)
 * and an empty state (icon, empty text and an optional button), or hides itself through
 * showContent. The setters for the texts and for button visibility only store values, which appear
 * on the next showLoading or showEmpty call. setEmptyIcon and setButtonText change the views at
 * once. Clicks on the whole overlay and on the button both reach onClick, which forwards them to
 * the single button listener.
 */
package x.jseven.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import x.jseven.util.DensityUtils;

/**
 * 盖在内容上面的加载中/空数据提示层。showContent()隐藏自己，露出下面的内容
 */
public class EmptyLayout extends FrameLayout implements View.OnClickListener {
	/**
	 * 提示层的根布局（铺满），可设置背景遮住下面的内容
	 */
	public View contentView;
	private ImageView iconView;
	private ProgressBar loadingView;
	private TextView textView;
	private TextView buttonView;

	private String emptyText = "";
	private String loadingText = "";
	private boolean buttonVisible = false;
	private boolean retryEnabled = true;
	private View.OnClickListener buttonClickListener;

	public EmptyLayout(Context context) {
		super(context);
		initViews(context);
	}

	public EmptyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		// The click listener makes the full-size layout clickable, so it takes taps on the overlay
		// instead of letting them reach the content below, and a tap anywhere on it can act as a
		// retry.
		layout.setOnClickListener(this);
		addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		contentView = layout;

		int margin = DensityUtils.dp2px(context, 10);

		iconView = new ImageView(context);
		layout.addView(iconView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		loadingView = new ProgressBar(context);
		layout.addView(loadingView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		textView.setTextColor(Color.GRAY);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		textParams.topMargin = margin;
		layout.addView(textView, textParams);

		buttonView = new TextView(context);
		buttonView.setGravity(Gravity.CENTER);
		buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		buttonView.setTextColor(Color.WHITE);
		buttonView.setBackgroundColor(0xFFFF4401);
		buttonView.setPadding(margin * 2, margin, margin * 2, margin);
		buttonView.setOnClickListener(this);
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonParams.topMargin = margin * 2;
		layout.addView(buttonView, buttonParams);

		// Every new instance starts visible in the loading state; call showContent or showEmpty
		// once the data is known.
		showLoading();
	}

	public EmptyLayout setEmptyIcon(int resId) {
		iconView.setImageResource(resId);
		return this;
	}

	public EmptyLayout setEmptyText(String text) {
		// Stored only: the text on screen changes on the next showEmpty.
		emptyText = text;
		return this;
	}

	public EmptyLayout setLoadingText(String text) {
		loadingText = text;
		return this;
	}

	public EmptyLayout setButtonText(String text) {
		buttonView.setText(text);
		return this;
	}

	public EmptyLayout setButtonVisible(boolean visible) {
		// Read only by showEmpty; the loading state always hides the button.
		buttonVisible = visible;
		return this;
	}

	public EmptyLayout setButtonClickListener(View.OnClickListener listener) {
		buttonClickListener = listener;
		return this;
	}

	/**
	 * 空数据时点击提示层是否重试（执行按钮的点击事件）
	 */
	public EmptyLayout setRetryEnabled(boolean enabled) {
		retryEnabled = enabled;
		return this;
	}

	/**
	 * 显示加载中
	 */
	public EmptyLayout showLoading() {
		setVisibility(View.VISIBLE);
		// The icon is hidden here, and onClick treats a visible icon as the empty state, so taps
		// during loading do not retry.
		iconView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		textView.setText(loadingText);
		buttonView.setVisibility(View.GONE);
		return this;
	}

	/**
	 * 显示空数据（图标、文字、按钮）
	 */
	public EmptyLayout showEmpty() {
		setVisibility(View.VISIBLE);
		iconView.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);
		textView.setText(emptyText);
		buttonView.setVisibility(buttonVisible ? View.VISIBLE : View.GONE);
		return this;
	}

	/**
	 * 隐藏提示层，显示内容
	 */
	public EmptyLayout showContent() {
		// Hiding the whole overlay also ends its click handling; showLoading or showEmpty make it
		// visible again.
		setVisibility(View.GONE);
		return this;
	}

	@Override
	public void onClick(View v) {
		// Without a listener, neither the button nor the overlay does anything when tapped.
		if (buttonClickListener == null) {
			return;
		}
		// The button always fires. An overlay tap fires only with retry enabled and the icon
		// visible, which happens only in the empty state. The listener receives whichever view was
		// clicked, the button or the layout.
		if (v == buttonView || (retryEnabled && iconView.getVisibility() == View.VISIBLE)) {
			buttonClickListener.onClick(v);
		}
	}
}
