/*
 * Form for writing the report of one tasting, whose id and display name arrive as intent extras.
 * Photos come from the camera or the album, are compressed, and are appended to imagePaths, and
 * the grid adapter must be refreshed after each change. On confirm, validateInput copies the
 * fields and checks them, submit uploads all photos, and ReportPicsCallback stores the joined
 * result in reportPics and calls submitReport. SubmitReportCallback then shows the outcome.
 */
package com.renveto.ui.my.taste;

import android.app.Activity;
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

import x.jseven.util.DateUtils;
import x.jseven.util.DialogUtils;
import x.jseven.util.ImageUtils;
import x.jseven.util.StringUtils;
import x.jseven.view.album.SelectionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TastingAddActivity extends BaseActivity {

	private String name;
	private String time;
	private String job;
	private String like;
	private String feedback;
	private TextView nameView;
	private TextView timeView;
	private EditText jobEdit;
	private EditText likeEdit;
	private EditText feedbackEdit;
	private RatingBar ratingBar;
	private String tastingId;
	
	private GridView imageGrid;
	/**
	 * The grid adapter is created with this activity when the field is initialised and is attached
	 * to the grid in onCreate.
	 */
	private BaseAdapter imageAdapter = new PhotoGridAdapter(this);
	/** 选择的所有图片路径集合  */
	ArrayList<String> imagePaths = new ArrayList<String>();

	/**
	 * Comma-joined upload result set by ReportPicsCallback and sent by submitReport as
	 * report_pics.
	 */
	String reportPics;
	
	private void initViews() {
		setTitleBar("返回", "填写品鉴报告");
		nameView=(TextView)findView(R.id.nameTv);
		timeView=(TextView)findView(R.id.timeTv);
		jobEdit=(EditText)findView(R.id.jobTv);
		likeEdit=(EditText)findView(R.id.likeTv);
		feedbackEdit=(EditText)findView(R.id.feedbookEt);
		ratingBar=(RatingBar)findView(R.id.ratingBar);
		// hotlineTv is registered as well, but onClick here only handles confirmTv, so other ids
		// reach only super.onClick.
		setClickListeners(new int[]{R.id.confirmTv,R.id.hotlineTv});
	}


	/**
	 * Copies the trimmed text into the fields that submitReport sends, then checks them in order.
	 * It requires at least one image, a job and a hobby of at least 2 characters each, feedback of
	 * at least 10 characters, and a rating above 0. The first failed check shows its toast and
	 * returns false, so 9-character feedback with no rating reports only the feedback rule.
	 */
	private boolean validateInput() {
		name=nameView.getText().toString().trim();
		time=timeView.getText().toString().trim();
		job=jobEdit.getText().toString().trim();
		like=likeEdit.getText().toString().trim();
		feedback=feedbackEdit.getText().toString().trim();
		
		if (imagePaths.size() <= 0) {
			showToast("至少1张品鉴图片");
		} else if (StringUtils.isEmpty(job)) {
			showToast("请输入职业");
		} else if (job.length()<2) {
			showToast("职业名称至少2个字");
		} else if (StringUtils.isEmpty(like)) {
			showToast("请输入爱好");
		} else if (like.length()<2) {
			showToast("爱好名称至少2个字");
		} else if (StringUtils.isEmpty(feedback)) {
			showToast("请输入品鉴体验");
		} else if (feedback.length()<10) {
			showToast("品鉴体验至少10个字");
		} else if (ratingBar.getRating()<=0) {
			showToast("请选择评分");
		} else {
			return true;
		}
		return false;
	}


	/**
	 * With images, the files are uploaded first and submitReport runs later from
	 * ReportPicsCallback on success. Without images, it is called directly.
	 */
	private void submit() {
		if(imagePaths.size()>0){
			DialogUtils.showProgressDialog(this,"上传中...");
			ArrayList<File> files=new ArrayList<File>();
			for(String path:imagePaths){
				files.add(new File(path));
			}
			ApiService.uploadFiles(files,new ReportPicsCallback(this,context));
		}else{
			submitReport();
		}
	}
	
	/**
	 * Relies on the fields set by validateInput. The score is the rating cast to int, so 3.5 stars
	 * is sent as "3".
	 */
	public void submitReport(){
		Map<String,String> params=new HashMap<String, String>();
		params.put("tasting_id", tastingId);
		params.put("job", job);
		params.put("like", like);
		params.put("score", String.valueOf((int)ratingBar.getRating()));
		params.put("report_pics", reportPics);
		params.put("report_content", feedback);
		ApiService.getTastingReport(params, new SubmitReportCallback(this,context));
	}
	
	/** 通知刷新所有的图片,<strong>在任何对选择图片集合修改后都要调用</strong>  */
	protected void refreshImages() {
		imageAdapter.notifyDataSetChanged();
	}
	
	
	/**
	 * Request codes checked in onActivityResult: 1 for the camera and 2 for the album.
	 */
	static int REQUEST_CAMERA = 1, REQUEST_ALBUM = 2;

	/**
	 * Must point to the camera output file before a REQUEST_CAMERA result arrives, because
	 * onActivityResult reads its path.
	 */
	File photoFile;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, leaving imagePaths unchanged.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_CAMERA) {
				// A camera result is compressed as a single image and added by ImageAddedCallback.
				ImageUtils.compressImage(this, photoFile.getAbsolutePath(), new ImageAddedCallback(this));
			} else if (requestCode == REQUEST_ALBUM) {
				ArrayList<String> tempPaths = SelectionManager.getSelectedPaths();
				// This progress dialog is dismissed by AddImagesTask once the compressed album
				// paths are added.
				DialogUtils.showProgressDialog(this, "正在处理图片...");
				ImageUtils.compressImages(this, tempPaths, new AlbumResultCallback(this));
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.confirmTv:
			// The keyboard is hidden before validation so that any toast is not covered by it.
			hideKeyboard();
			if (validateInput()){
				submit();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_tasting_add);
		name = getIntent().getStringExtra("name");
		// Both extras come from FillReportClickListener. The id is sent later as tasting_id.
		tastingId = getIntent().getStringExtra("id");
		// The current time is shown in the form only and is not sent with the report.
		time = DateUtils.formatNow(DateUtils.dateFormat);
		initViews();
		
		nameView.setText(name);
		timeView.setText(time);
		imageGrid = (GridView) findView(R.id.imageGv);
		imageGrid.setAdapter(imageAdapter);
	}

}
