/*
 * Horizontal tab bar built in code. init creates equal-width cells, each an icon above a label and
 * tagged with its index. A tap reads the tag and calls select, which repaints every cell through
 * check and then notifies the OnSelectListener; check alone repaints without notifying. init must
 * run before check or select, because the view arrays are created only there.
 */
package x.jseven.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import x.jseven.util.DensityUtils;

/**
 * 底部导航栏：每个按钮是图标加文字，选中的按钮用选中图标和文字颜色
 */
public class BottomBar extends LinearLayout implements View.OnClickListener {
	private static final int TEXT_COLOR = 0xFF999999;
	private static final int TEXT_COLOR_CHECKED = 0xFFFF4401;

	private ImageView[] iconViews;
	private TextView[] textViews;
	private int[] uncheckedIcons;
	private int[] checkedIcons;
	private OnSelectListener listener;

	public BottomBar(Context context) {
		super(context);
	}

	public BottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 生成count个按钮
	 */
	public void init(int count, int[] uncheckedIcons, int[] checkedIcons, String[] labels) {
		// The icon arrays are kept as given and, like labels, indexed up to count - 1, so each
		// must hold at least count entries.
		this.uncheckedIcons = uncheckedIcons;
		this.checkedIcons = checkedIcons;
		setOrientation(HORIZONTAL);
		// Clearing first lets init be called again to rebuild the bar.
		removeAllViews();
		iconViews = new ImageView[count];
		textViews = new TextView[count];
		int padding = DensityUtils.dp2px(getContext(), 4);
		for (int i = 0; i < count; i++) {
			LinearLayout item = new LinearLayout(getContext());
			item.setOrientation(VERTICAL);
			item.setGravity(Gravity.CENTER);
			item.setPadding(0, padding, 0, padding);
			// onClick reads this index tag back to know which cell was tapped.
			item.setTag(i);
			item.setOnClickListener(this);

			iconViews[i] = new ImageView(getContext());
			iconViews[i].setImageResource(uncheckedIcons[i]);
			item.addView(iconViews[i], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

			textViews[i] = new TextView(getContext());
			textViews[i].setText(labels[i]);
			textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			textViews[i].setTextColor(TEXT_COLOR);
			item.addView(textViews[i], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

			// Zero width with weight 1 splits the bar's width equally among the cells.
			addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
	}

	public void setOnSelectClickListener(OnSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * 选中第index个按钮并通知监听
	 */
	public void select(int index) {
		check(index);
		if (listener != null) {
			listener.onSelect(index);
		}
	}

	/**
	 * 只改变按钮的选中状态
	 */
	public void check(int index) {
		for (int i = 0; i < iconViews.length; i++) {
			// Example with three cells and check(1): cell 1 gets its checked icon and orange text,
			// and cells 0 and 2 revert to unchecked. An index outside the range leaves every cell
			// unchecked.
			iconViews[i].setImageResource(i == index ? checkedIcons[i] : uncheckedIcons[i]);
			textViews[i].setTextColor(i == index ? TEXT_COLOR_CHECKED : TEXT_COLOR);
		}
	}

	@Override
	public void onClick(View v) {
		select((Integer) v.getTag());
	}
}
