/*
 * Writes a chosen option into the filter groups and refreshes the group list.
 */
package com.renveto.ui.filter;

class GroupSelectCallback implements ItemSelectCallback {
	final GroupItemClickListener itemClick;
	private final FilterGroup group;

	GroupSelectCallback(GroupItemClickListener itemClick, FilterGroup group) {
		this.itemClick = itemClick;
		this.group = group;
	}

	@Override
	public void onSelect(int position, MenuItem item) {
		for (int i = 0; i < itemClick.adapter.filterDialog.groups.size(); i++) {
			// Matching is by keyName rather than by object, so every group with that name is
			// updated.
			if (group.keyName
					.equals(itemClick.adapter.filterDialog.groups.get(i).keyName)) {
				itemClick.adapter.filterDialog.groups.get(i).select = position;
				itemClick.adapter.filterDialog.groups.get(i).value = item.value;
				// Position 0 leaves the label blank, so the first option, such as 综合 in the sort
				// group, shows no text in the row.
				itemClick.adapter.filterDialog.groups.get(i).valueName = position == 0 ? ""
						: item.valueName;
				itemClick.adapter.notifyDataSetChanged();
			}
		}
	}
}
