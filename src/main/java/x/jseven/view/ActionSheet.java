/*
 * Bottom action menu built as a Fragment with no view of its own. onCreateView builds the sheet
 * and adds it directly onto the Activity window's decor view, and onDestroyView takes it off
 * again. Options travel in the Fragment arguments, which Builder.show fills, while the listener is
 * assigned directly on the instance. A click on the dimmed background, an item or the cancel
 * button ends in dismiss, which removes the Fragment. That removal triggers onDestroyView and then
 * the listener's onDismiss.
 */
package x.jseven.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 从底部弹出的选择菜单：标题、若干按钮、取消按钮。盖在Activity的内容上面
 */
public class ActionSheet extends Fragment implements View.OnClickListener {
	private static final String ARG_TITLE = "title";
	private static final String ARG_CANCEL_TEXT = "cancel_text";
	private static final String ARG_ITEMS = "items";
	private static final String ARG_CANCELABLE_ON_TOUCH_OUTSIDE = "cancelable_ontouchoutside";
	private static final String TAG = "actionSheet";
	/**
	 * Item buttons get ids from CANCEL_ID + 1 upward (101, 102, ...), so onClick can turn an id
	 * back into an index. BG_ID lies below that range.
	 */
	private static final int CANCEL_ID = 100;
	private static final int BG_ID = 10;

	private ActionSheetListener listener;
	/**
	 * Starts true so that the first show() goes through. show and dismiss flip it, which makes
	 * repeated calls do nothing.
	 */
	private boolean dismissed = true;
	/**
	 * Stays true unless an item was clicked, and is passed to onDismiss.
	 */
	private boolean isCancel = true;
	private View sheetView;
	private ViewGroup decorView;

	public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
		return new Builder(context, fragmentManager);
	}

	public void show(FragmentManager manager, String tag) {
		if (!dismissed) {
			return;
		}
		dismissed = false;
		// Only adds the Fragment; the visible sheet is created later, in onCreateView.
		manager.beginTransaction().add(this, tag).commit();
	}

	public void dismiss() {
		if (dismissed) {
			return;
		}
		dismissed = true;
		getFragmentManager().beginTransaction().remove(this).commit();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		sheetView = createView();
		// Adding to the decor view places the sheet above all of the Activity's content rather
		// than inside a container.
		decorView = (ViewGroup) getActivity().getWindow().getDecorView();
		decorView.addView(sheetView);
		// The Fragment itself gets no view: the default implementation returns null.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		decorView.removeView(sheetView);
		if (listener != null) {
			// Called after every removal. isCancel is false only when an item was clicked first.
			listener.onDismiss(this, isCancel);
		}
		super.onDestroyView();
	}

	private View createView() {
		Context context = getActivity();
		ActionSheetDrawables drawables = new ActionSheetDrawables(context);

		FrameLayout parent = new FrameLayout(context);
		parent.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		View bg = new View(context);
		bg.setId(BG_ID);
		// The semi-transparent black layer dims the screen and receives taps outside the panel.
		bg.setBackgroundColor(0x88000000);
		bg.setOnClickListener(this);
		parent.addView(bg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		LinearLayout panel = new LinearLayout(context);
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setPadding(drawables.mediumPadding, drawables.mediumPadding, drawables.mediumPadding, drawables.mediumPadding);
		FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		panelParams.gravity = Gravity.BOTTOM;
		parent.addView(panel, panelParams);

		String title = getArguments().getString(ARG_TITLE);
		// The Builder's default title is empty, so no title row appears unless setTitle was given
		// text.
		if (title != null && title.length() > 0) {
			TextView titleView = createButton(context, drawables, title, drawables.topDrawable);
			titleView.setTextColor(drawables.whiteColor);
			panel.addView(titleView);
		}
		String[] items = getArguments().getStringArray(ARG_ITEMS);
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				TextView item = createButton(context, drawables, items[i], drawables.getMiddleButtonDrawable());
				// Example: the third item (i = 2) gets id 103, and onClick maps 103 - 100 - 1 back
				// to index 2.
				item.setId(CANCEL_ID + i + 1);
				item.setOnClickListener(this);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.topMargin = drawables.smallPadding;
				panel.addView(item, params);
			}
		}
		// The cancel button is always present, even with no items, and its text defaults to the
		// Builder's cancelText.
		TextView cancel = createButton(context, drawables, getArguments().getString(ARG_CANCEL_TEXT), drawables.bottomDrawable);
		cancel.setId(CANCEL_ID);
		cancel.setOnClickListener(this);
		LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		cancelParams.topMargin = drawables.mediumPadding;
		panel.addView(cancel, cancelParams);
		return parent;
	}

	private TextView createButton(Context context, ActionSheetDrawables drawables, String text, Drawable background) {
		TextView button = new TextView(context);
		button.setText(text);
		button.setGravity(Gravity.CENTER);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		button.setTextColor(drawables.blackColor);
		button.setBackgroundDrawable(background);
		button.setPadding(drawables.largePadding, drawables.mediumPadding, drawables.largePadding, drawables.mediumPadding);
		return button;
	}

	@Override
	public void onClick(View v) {
		// A background tap closes the sheet only when cancelableOnTouchOutside was set, and it
		// defaults to false.
		if (v.getId() == BG_ID && !getArguments().getBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE)) {
			return;
		}
		// Any view other than the background or cancel is an item: mark the sheet as not cancelled
		// and report the item's index before closing.
		if (v.getId() != BG_ID && v.getId() != CANCEL_ID) {
			isCancel = false;
			if (listener != null) {
				listener.onItemClick(this, v.getId() - CANCEL_ID - 1);
			}
		}
		dismiss();
	}

	public static class Builder {
		private Context context;
		private FragmentManager fragmentManager;
		private String title = "";
		private String cancelText = "取消";
		private String[] items;
		private boolean cancelableOnTouchOutside;
		private ActionSheetListener listener;

		public Builder(Context context, FragmentManager fragmentManager) {
			this.context = context;
			this.fragmentManager = fragmentManager;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setCancelText(String cancelText) {
			this.cancelText = cancelText;
			return this;
		}

		public Builder setItems(String... items) {
			this.items = items;
			return this;
		}

		public Builder setCancelableOnTouchOutside(boolean cancelable) {
			this.cancelableOnTouchOutside = cancelable;
			return this;
		}

		public Builder setListener(ActionSheetListener listener) {
			this.listener = listener;
			return this;
		}

		public ActionSheet show() {
			Bundle bundle = new Bundle();
			bundle.putString(ARG_TITLE, title);
			bundle.putString(ARG_CANCEL_TEXT, cancelText);
			bundle.putStringArray(ARG_ITEMS, items);
			bundle.putBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, cancelableOnTouchOutside);
			// Fragment.instantiate attaches the bundle as the arguments that createView and
			// onClick read.
			ActionSheet actionSheet = (ActionSheet) Fragment.instantiate(context, ActionSheet.class.getName(), bundle);
			// The listener is a plain field and not part of the arguments.
			actionSheet.listener = listener;
			actionSheet.show(fragmentManager, TAG);
			return actionSheet;
		}
	}
}
