/*
 * Renders the comment's picture grid: one tile per picked path, with a thumbnail, preview on tap
 * and a delete button. An add tile follows while fewer than four paths exist. Each tile's
 * listeners capture its position and reach the activity's imagePaths through this adapter.
 */
package com.renveto.ui.my.collect;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.youzi.yz.R;

import x.jseven.util.ImageUtils;

class ImageGridAdapter extends BaseAdapter {
	final CommentAddActivity activity;

	ImageGridAdapter(CommentAddActivity commentAddActivity) {
		activity = commentAddActivity;
	}

	@Override
	public int getCount() {
		// The add tile is an extra item only below four paths; for example, 2 paths give 3 tiles,
		// and 4 or more give exactly 4 tiles with no add tile.
		return activity.imagePaths.size() < 4 ? activity.imagePaths.size() + 1 : 4;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is ignored and a fresh row is inflated on every call, which the SuppressLint
		// annotation covers.
		convertView = View.inflate(activity, R.layout.activity_my_auctioin_share_add_gvitem, null);
		ImageView imageIcon = (ImageView) convertView.findViewById(R.id.icon);
		ImageView deleteIv = (ImageView) convertView.findViewById(R.id.delIv);
		// Positions below imagePaths.size() are pictures, and the position equal to the size is
		// the add tile.
		if (position < activity.imagePaths.size()) {
			// The thumbnail is decoded at 100 by 100 on each bind.
			imageIcon.setImageBitmap(ImageUtils.decodeThumbnail(activity.imagePaths.get(position), 100, 100));
			imageIcon.setOnClickListener(new ImagePreviewClickListener(this, position));
			deleteIv.setVisibility(View.VISIBLE);
			deleteIv.setOnClickListener(new ImageDeleteClickListener(this, position));
		} else {
			imageIcon.setImageResource(R.drawable.icon_album_add);
			deleteIv.setVisibility(View.INVISIBLE);
			imageIcon.setOnClickListener(new AddImageClickListener(this));
		}
		return convertView;
	}

}
