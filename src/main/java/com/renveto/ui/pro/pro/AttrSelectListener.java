/*
 * Stores a group's chosen option index in activity.selectedAttrIndexes, or -1 when the choice is
 * cleared, then has the activity recompute the price.
 */
package com.renveto.ui.pro.pro;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

class AttrSelectListener implements TagFlowLayout.OnSelectListener {
	final AttrGroupAdapter parent;
	private final int position;

	AttrSelectListener(AttrGroupAdapter parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	public void onSelected(Set<Integer> selected) {
		// When the set holds several indexes, only the first one from its iterator is kept.
		if (selected.size() > 0) {
			parent.activity.selectedAttrIndexes[this.position] = selected
					.iterator().next();
		} else {
			this.parent.activity.selectedAttrIndexes[this.position] = -1;
		}

		parent.activity.updateSelectedPrice();
	}
}
