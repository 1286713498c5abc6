/*
 * Opens the picture preview over the comment's ReportPics at the tapped cell; CommentAdapter
 * builds the grid over that same list, so the grid position is the picture's index.
 */
package com.renveto.ui.pro.pro;

import android.view.View;
import android.widget.AdapterView;

import com.renveto.bean.Comment;

import x.jseven.view.album.MyPreActivity2;

class ReportPicClickListener implements AdapterView.OnItemClickListener {

	final CommentAdapter adapter;
	private final Comment comment;

	ReportPicClickListener(CommentAdapter commentAdapter, Comment comment) {
		adapter=commentAdapter;
		this.comment=comment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,	View view, int position, long id) {
		MyPreActivity2.start(adapter.context,comment.ReportPics,position);
	}
}
