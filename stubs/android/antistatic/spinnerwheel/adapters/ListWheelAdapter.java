// Stand-in for android-spinnerwheel's list adapter: the items' toString() are the wheel's texts.
package antistatic.spinnerwheel.adapters;

import android.content.Context;

import java.util.List;

public class ListWheelAdapter<T> {

	private List<T> items;
	/** Text size in sp. */
	private int textSize = 18;

	public ListWheelAdapter(Context context, List<T> items) {
		this.items = items;
	}

	/** Sets the text size, in sp. */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	/** Replaces the items. */
	public void setItems(List<T> items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items == null ? 0 : items.size();
	}

	public CharSequence getItemText(int index) {
		return String.valueOf(items.get(index));
	}

	public int getTextSize() {
		return textSize;
	}
}
