// Stand-in for zhy's TagFlowLayout (no registry serves it): tap selects tags (view selected state, max_select: -1 any, 1 single).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

	public interface OnSelectListener {
		void onSelected(Set<Integer> selectPosSet);
	}

	private TagAdapter<?> adapter;
	private OnSelectListener onSelectListener;
	private int maxSelect = -1;
	private final Set<Integer> selected = new HashSet<Integer>();

	public TagFlowLayout(Context context) {
		super(context);
	}

	public TagFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			for (int i = 0; i < attrs.getAttributeCount(); i++) {
				if ("max_select".equals(attrs.getAttributeName(i))) {
					maxSelect = attrs.getAttributeIntValue(i, -1);
				}
			}
		}
	}

	public void setOnSelectListener(OnSelectListener listener) {
		onSelectListener = listener;
	}

	public void setAdapter(TagAdapter<?> adapter) {
		this.adapter = adapter;
		adapter.setOnDataChangedListener(this);
		onChanged();
	}

	@Override
	public void onChanged() {
		removeAllViews();
		selected.clear();
		selected.addAll(adapter.getPreCheckedList());
		for (int i = 0; i < adapter.getCount(); i++) {
			// The adapter's view is added as it is; zhy's TagFlowLayout wraps each tag in a
			// TagView, so code here that looks for that wrapper finds none.
			View tag = tagView(adapter, i);
			tag.setSelected(selected.contains(i));
			tag.setOnClickListener(new TagClick(i));
			addView(tag);
		}
	}

	private <T> View tagView(TagAdapter<T> adapter, int position) {
		return adapter.getView(this, position, adapter.getItem(position));
	}

	final void toggle(int position) {
		if (selected.contains(position)) {
			selected.remove(position);
		} else if (maxSelect == 1 && selected.size() == 1) {
			selected.clear();
			selected.add(position);
		} else if (maxSelect > 0 && selected.size() >= maxSelect) {
			return;
		} else {
			selected.add(position);
		}
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(selected.contains(i));
		}
		if (onSelectListener != null) {
			onSelectListener.onSelected(new HashSet<Integer>(selected));
		}
	}

	private class TagClick implements View.OnClickListener {
		private final int position;

		TagClick(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			toggle(position);
		}
	}
}
