/*
 * Collects comment text, a star rating and pictures, then posts a comment. Confirm validates the
 * input; if pictures were picked, they are uploaded first with an UploadImagesCallback, and
 * otherwise the comment is submitted at once. submitComment sends the text, reportPics, the
 * integer rating, and the store, order-goods and goods ids from the launching intent. Pictures
 * arrive from the camera or album in onActivityResult, are compressed, and are added to
 * imagePaths, which ImageGridAdapter renders.
 */
package com.renveto.ui.my.collect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.util.DialogUtils;
import x.jseven.util.ImageUtils;
import x.jseven.util.StringUtils;
import x.jseven.view.album.SelectionManager;

/**
 * 添加商品评论
 * 
 */
public class CommentAddActivity extends BaseActivity {
	private GridView imageGrid;
	/**
	 * The adapter reads imagePaths from this activity directly, so every change to that list must
	 * be followed by refreshImages.
	 */
	private BaseAdapter imageAdapter = new ImageGridAdapter(this);
	ArrayList<String> imagePaths = new ArrayList<String>();
	private RatingBar ratingBar;

	private void initViews() {
		setTitleBar("返回", "评论");
		feedbackEt = (EditText) this.findView(R.id.feedbookEt);
		confirmTv = (TextView) this.findView(R.id.confirmTv);
		confirmTv.setEnabled(false);
		ratingBar = (RatingBar) this.findView(R.id.ratingBar);
		imageGrid = (GridView) findView(R.id.imageGv);
		imageGrid.setAdapter(imageAdapter);
		feedbackEt.addTextChangedListener(new FeedbackTextWatcher(this));
		this.setClickListeners(new int[] { R.id.confirmTv, R.id.hotlineTv });
	}

	/**
	 * 检查输入是否符合要求
	 */
	private boolean checkInput() {
		// Kept in a field because submitComment reads it instead of taking a parameter.
		content = feedbackEt.getText().toString().trim();
		if (StringUtils.isEmpty(content)) {
			showToast("请输入评论内容");
			return false;
		}
		// Length is measured on the trimmed text, so four characters padded with spaces still
		// fail.
		if (content.length() < 5) {
			showToast("评论内容至少5个字");
			return false;
		}
		// A rating of 0 means no star was chosen.
		if (ratingBar.getRating() <= 0) {
			showToast("请选择评分");
			return false;
		}
		return true;
	}

	/**
	 * 上传图片然后提交信息
	 */
	private void uploadImagesThenSubmit() {
		// When pictures were picked, submission is handed to UploadImagesCallback instead of being
		// called directly here.
		if (imagePaths.size() > 0) {
			DialogUtils.showProgressDialog(this, "上传中...");
			ArrayList<File> files = new ArrayList<File>();
			for (String s : imagePaths) {
				files.add(new File(s));
			}
			ApiService.uploadFiles(files, new UploadImagesCallback(this, context));
		} else {
			submitComment();
		}
	}

	/**
	 * 提交评论
	 */
	public void submitComment() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("content", content);
		params.put("report_pics", reportPics);
		params.put("store_id", getIntent().getStringExtra("store_id"));
		params.put("ordergoods_id", getIntent().getStringExtra("order_goods_id"));
		params.put("goods_id", getIntent().getStringExtra("goods_id"));
		// The rating is truncated to an int, so 3.5 stars sends 3.
		params.put("comment_rank", String.valueOf((int) ratingBar.getRating()));
		ApiService.postComment(params, new SubmitCommentCallback(this, context));
	}

	/**
	 * Request codes that tell camera and album results apart in onActivityResult.
	 */
	static int REQUEST_CAMERA = 1;

	static int REQUEST_ALBUM = 2;

	/**
	 * Must be set before a REQUEST_CAMERA result arrives, since onActivityResult compresses this
	 * file.
	 */
	File photoFile;

	protected void refreshImages() {
		imageAdapter.notifyDataSetChanged();
	}

	/** 拍照或相册选择的结果 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed pick leaves the picture list unchanged.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_CAMERA) {
			ImageUtils.compressImage(this, photoFile.getAbsolutePath(), new CameraPhotoListener(this));
		} else if (requestCode == REQUEST_ALBUM) {
			// Album selections are read from SelectionManager's shared state, not from the result
			// intent.
			ArrayList<String> list = SelectionManager.getSelectedPaths();
			DialogUtils.showProgressDialog(this, "正在处理图片...");
			ImageUtils.compressImages(this, list, new ImagesPickedCallback(this));
		}
	}

	String content; // 输入的评论内容

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.confirmTv:
			hideKeyboard();
			if (checkInput()) {
				uploadImagesThenSubmit();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sent unchanged as report_pics by submitComment.
	 */
	String reportPics;
	TextView confirmTv;
	EditText feedbackEt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_comment_add);
		initViews();
	}
}
