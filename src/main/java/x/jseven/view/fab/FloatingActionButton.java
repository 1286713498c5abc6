/*
 * ImageView that shows and hides itself. hide uses GONE rather than INVISIBLE, so a hidden button
 * also gives up its layout space.
 */
package x.jseven.view.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 悬浮按钮（图片由布局的src给出），可显示和隐藏
 */
public class FloatingActionButton extends ImageView {

	public FloatingActionButton(Context context) {
		super(context);
	}

	public FloatingActionButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}
}
