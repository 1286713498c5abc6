/*
 * Lists each attribute group of a product as a name plus a TagFlowLayout of its options. Each
 * row's choice is read from and written back to activity.selectedAttrIndexes at the row's
 * position, with -1 meaning nothing chosen, so that array needs one entry per group.
 */
package com.renveto.ui.pro.pro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.GoodsAttrGroup;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;

class AttrGroupAdapter extends BaseListAdapter<GoodsAttrGroup> {
	final GoodsDetailActivity activity;

	public AttrGroupAdapter(GoodsDetailActivity activity, Context context,
			List<GoodsAttrGroup> list) {
		super(context, list);
		this.activity = activity;
	}

	public int getLayoutId() {
		return R.layout.activity_pro_detail_dialog_group;
	}

	public void bindView(ViewHolder holder, GoodsAttrGroup group, int position, View view) {
		LayoutInflater inflater = LayoutInflater.from(view.getContext());
		TagFlowLayout tagLayout = (TagFlowLayout) holder.findView(R.id.tagLayout);
		AttrItemAdapter itemAdapter = new AttrItemAdapter(this, group.SubList, inflater, tagLayout);
		((TextView) holder.findView(R.id.nameTv)).setText(group.AttrName);
		tagLayout.setAdapter(itemAdapter);
		// A stored index is applied only when it is zero or more, so -1 leaves the row with
		// nothing preselected when it is bound again.
		if (this.activity.selectedAttrIndexes[position] >= 0) {
			itemAdapter.setSelectedList(new int[] {this.activity.selectedAttrIndexes[position]});
		}

		tagLayout.setOnSelectListener(new AttrSelectListener(this, position));
	}
}
