// Stand-in for zhy's TagAdapter (no registry serves it): the tags' data, their views and the tags selected at first.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;

/**
 * This stub has no onSelected or unSelected callbacks for a tag's view, unlike zhy's TagAdapter,
 * so subclasses here see a selection only through the view's selected state.
 */
public abstract class TagAdapter<T> {

	interface OnDataChangedListener {
		void onChanged();
	}

	private final List<T> datas;
	private final HashSet<Integer> checkedPositions = new HashSet<Integer>();
	private OnDataChangedListener listener;

	public TagAdapter(List<T> datas) {
		this.datas = datas;
	}

	void setOnDataChangedListener(OnDataChangedListener listener) {
		this.listener = listener;
	}

	/** Marks these positions selected and redraws the layout. */
	public void setSelectedList(int... positions) {
		checkedPositions.clear();
		for (int position : positions) {
			checkedPositions.add(position);
		}
		notifyDataChanged();
	}

	HashSet<Integer> getPreCheckedList() {
		return checkedPositions;
	}

	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	public T getItem(int position) {
		return datas.get(position);
	}

	public void notifyDataChanged() {
		if (listener != null) {
			listener.onChanged();
		}
	}

	public abstract View getView(FlowLayout parent, int position, T t);
}
