/*
 * Feeds the photo grid from the activity's imagePaths: one cell per stored photo plus, while fewer
 * than four are held, a trailing add cell. Photo cells get preview and delete listeners bound to
 * their index; the add cell gets AddPhotoClickListener.
 */
package com.renveto.ui.my.taste;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.youzi.yz.R;
import x.jseven.util.ImageUtils;

class PhotoGridAdapter extends BaseAdapter {
	
	final TastingAddActivity activity;
	
	PhotoGridAdapter(TastingAddActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Example: 2 paths give 3 cells, the last being the add cell; 4 paths give 4 cells and no add
	 * cell.
	 */
	@Override
	public int getCount() {
		//最多4张图片,不足4张时多显示一个添加图片按钮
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new cell is inflated on every call and convertView is not reused, hence the suppressed
		// lint warning; each photo is decoded again as a 100 by 100 thumbnail.
		View view = View.inflate(activity, R.layout.activity_my_auctioin_share_add_gvitem, null);
		ImageView icon = (ImageView)view.findViewById(R.id.icon);
		ImageView delIv = (ImageView)view.findViewById(R.id.delIv);
		if (position < activity.imagePaths.size()) { //是图片
			icon.setImageBitmap(ImageUtils.decodeThumbnail(activity.imagePaths.get(position), 100, 100));
			icon.setOnClickListener(new PhotoPreviewListener(this, position));
			delIv.setVisibility(View.VISIBLE);
			delIv.setOnClickListener(new PhotoDeleteListener(this, position));
		} else { //是(添加按钮,隐藏删除按钮)
			icon.setImageResource(R.drawable.icon_album_add);
			delIv.setVisibility(View.INVISIBLE);
			icon.setOnClickListener(new AddPhotoClickListener(this));
		}
		return view;
	} 
}
