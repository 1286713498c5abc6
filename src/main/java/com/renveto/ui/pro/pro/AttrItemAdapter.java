/*
 * Supplies one TextView per attribute option, showing its Label, to the TagFlowLayout of a single
 * attribute group.
 */
package com.renveto.ui.pro.pro;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.GoodsAttrItem;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

class AttrItemAdapter extends TagAdapter<GoodsAttrItem> {
	final AttrGroupAdapter parent;
	private final LayoutInflater inflater;
	private final TagFlowLayout layout;

	AttrItemAdapter(AttrGroupAdapter parent, List<GoodsAttrItem> items, LayoutInflater inflater,
			TagFlowLayout layout) {
		super(items);
		this.parent = parent;
		this.inflater = inflater;
		this.layout = layout;
	}

	public View getView(FlowLayout flowLayout, int position, GoodsAttrItem item) {
		// Inflates against the flow layout with attachToRoot false, so the tag gets that parent's
		// layout params while TagFlowLayout adds the returned view itself.
		TextView itemView = (TextView) this.inflater.inflate(
				R.layout.activity_pro_detail_dialog_group_item,
				this.layout, false);
		itemView.setText(item.Label);
		return itemView;
	}
}
