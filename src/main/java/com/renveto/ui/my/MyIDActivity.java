/*
 * Lets the user choose front and back ID card photos by camera or gallery, preview them and submit
 * them. The profile passed in by the edit screen supplies the images already on record. pickImage
 * notes which side is being chosen before showing the source menu. Camera and gallery results are
 * compressed and handed to listeners built with this activity. Submitting checks both local paths
 * and then uploads the two files in one request. saveIdCards sends frontId and backId to the
 * profile endpoint, and unsaved changes make leaving ask for confirmation.
 */
package com.renveto.ui.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.UserInfo;

import x.jseven.image.ImageLoaderUtil;
import x.jseven.util.DialogUtils;
import x.jseven.util.ImageUtils;
import x.jseven.util.PhotoUtils;
import x.jseven.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyIDActivity extends BaseActivity {

	ImageView frontIv, backIv;
	/**
	 * Read when the camera result arrives, so it has to be set before the camera starts.
	 */
	File cameraFile;
	static int REQUEST_CAMERA = 1;
	static int REQUEST_GALLERY = 2;
	/**
	 * 0 for the front and 1 for the back, set by pickImage before the source menu is shown.
	 */
	int pickSide;
	String frontId, backId;

	/**
	 * Local image paths to upload. Both must be non-empty before submitting.
	 */
	String frontPath, backPath;
	boolean hasChanges = false;

	private UserInfo userInfo;

	private void initViews() {
		setTitleBar("返回", "我的身份证");
		frontIv = findView(R.id.idIv01);
		backIv = findView(R.id.idIv02);
		setClickListeners(R.id.idLL01, R.id.idLL02, R.id.confirmTv);
	}

	/**
	 * Adds the front before the back. Callers must have passed validateIdCards first, because new
	 * File throws on a null path.
	 */
	private void submit() {
		ArrayList<File> files = new ArrayList<File>();
		files.add(new File(frontPath));
		files.add(new File(backPath));
		ApiService.uploadFiles(files, new IdInfoCallback(this, context));
	}

	private boolean validateIdCards() {
		boolean valid = false;
		if (StringUtils.isEmpty(frontPath))
			showToast("请上传身份证正面照片");
		else if (StringUtils.isEmpty(backPath))
			showToast("请上传身份证背面照片");
		else
			valid = true;
		return valid;
	}

	final void saveIdCards() {
		DialogUtils.showProgressDialog(context, "保存中...");
		Map<String, String> map = new HashMap<String, String>();
		map.put("frontid", frontId);
		map.put("backid", backId);
		ApiService.modifyUserInfo(map, new SaveResultCallback(this, context));
	}

	private void confirmExit() {
		if (hasChanges)
			DialogUtils.showConfirmDialog(context, "放弃编辑？", new ActivityFinishListener(this));
		else
			finish();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			confirmExit();
			return true;
		} else
			return super.dispatchKeyEvent(event);
	}

	public void pickImage(int side) {
		pickSide = side;
		String status = Environment.getExternalStorageState();
		// Offers the source menu only when external storage is mounted. Otherwise it shows a
		// toast, and pickSide still keeps the new side.
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			new AlertDialog.Builder(this).setItems(new String[] { "拍照", "从相册中选择", "取消" }, new PhotoChoiceListener(this)).create().show();
		} else
			showToast("sdcard 未打开");
	}

	/**
	 * A path that fails to decode leaves both the view and hasChanges unchanged.
	 */
	public void loadImage(ImageView iv, String imagePath) {
		Bitmap bm = ImageUtils.decodeFile(imagePath);
		if (bm != null) {
			iv.setImageBitmap(bm);
			hasChanges = true;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored. The camera result reads its image from
		// cameraFile, and the gallery result reads it from the returned URI.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CAMERA)
				PhotoUtils.compressPhoto(this, cameraFile.getAbsolutePath(), new CameraPhotoListener(this));
			else if (requestCode == REQUEST_GALLERY)
				PhotoUtils.compressPhoto(this, data.getData(), new GalleryPhotoListener(this));
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.titleLeftTv:
			confirmExit();
			break;
		case R.id.confirmTv:
			if (validateIdCards())
				submit();
			break;
		case R.id.idLL01:
			pickImage(0);
			break;
		case R.id.idLL02:
			pickImage(1);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_account_id);
		// The profile must be passed under the "userinfo" key, and its image fields are read right
		// after the views are set up.
		userInfo = (UserInfo) getIntent().getSerializableExtra("userinfo");
		initViews();

		if (StringUtils.isNotEmpty(userInfo.FrontId))
			ImageLoaderUtil.display(userInfo.FrontId, frontIv);
		if (StringUtils.isNotEmpty(userInfo.BackId))
			ImageLoaderUtil.display(userInfo.BackId, backIv);
	}
}
