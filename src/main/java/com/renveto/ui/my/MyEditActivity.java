/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex and birthday, with links to
 * the password and ID card screens. On create it fills the avatar and nickname from the stored
 * login data, then loads the full profile from the server, and the callback sets userInfo and
 * refills the fields. Listeners in this package change userInfo and set hasChanges as the user
 * edits. Saving first uploads a newly cropped avatar, when there is one, and the upload callback
 * then calls saveProfile. Leaving with unsaved changes asks for confirmation.
 */
package com.renveto.ui.my;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.base.InputActivity;
import com.renveto.bean.UserInfo;
import com.renveto.ui.login.edit.EditPasswordActivity;
import com.renveto.storage.LoginState;
import com.renveto.view.EditLayout;
import com.renveto.view.ItemLayout;

import x.jseven.image.ImageLoaderUtil;
import x.jseven.util.DialogUtils;
import x.jseven.util.FileUtils;
import x.jseven.util.ImageUtils;
import x.jseven.util.PhoneUtils;
import x.jseven.util.PhotoUtils;
import x.jseven.util.StringUtils;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MyEditActivity extends BaseActivity {

	private ImageView logoIv;
	private ItemLayout idLayout;
	/**
	 * Indexed from 1 to match editLayoutIds, so slot 0 stays null because its id entry is a
	 * placeholder. Slot 1 shows the mobile number, 2 the nickname, 3 the sex, 4 the birthday, and
	 * 5 only opens the password screen.
	 */
	EditLayout[] editLayouts;
	private int[] editLayoutIds = { 0, //
			R.id.editLayout01, //
			R.id.editLayout02, //
			R.id.editLayout03, //
			R.id.editLayout04, //
			R.id.editLayout05 };

	/**
	 * Set by the edit listeners and by a successful crop, and cleared only after a successful
	 * save. It decides whether leaving asks for confirmation.
	 */
	boolean hasChanges = false;
	static final int REQUEST_CAMERA = 1;
	static final int REQUEST_GALLERY = 2;
	private final int REQUEST_CROP = 3;
	/**
	 * Camera output file, kept between launching the camera and receiving its result so it can be
	 * passed on to cropping.
	 */
	File photoFile;
	private File cropFile;
	/**
	 * Local path of the cropped avatar waiting to be uploaded. When it is null or empty, submit
	 * skips the upload.
	 */
	private String avatarPath;
	UserInfo userInfo;
	/**
	 * Server path of the uploaded avatar. The upload callback sets it, and saveProfile sends it as
	 * the avatar field.
	 */
	String avatarUrl;

	private void initViews() {
		setTitleBar("返回", "我的账户");
		titleBar.setRightText("保存").setOnClickListener(this);

		logoIv = findView(R.id.editLogoIv);
		editLayouts = new EditLayout[editLayoutIds.length];
		// Starts at 1 to skip the placeholder id in slot 0.
		for (int i = 1; i < editLayoutIds.length; i++)
			editLayouts[i] = findView(editLayoutIds[i]);

		if (StringUtils.isNotEmpty(LoginState.getCookieData().logo))
			ImageLoaderUtil.display(LoginState.getCookieData().logo, logoIv);
		else
			logoIv.setImageResource(R.drawable.my_icon_logo_default);

		idLayout = findView(R.id.editLayout06);

		// Shows the stored nickname until the server profile arrives and fillUserInfo replaces it.
		editLayouts[2].inputTv.setText(LoginState.getCookieData().nickname);
		setClickListeners(R.id.userInfoLL, //
				R.id.editLayout02, //
				R.id.editLayout03, //
				R.id.editLayout04, //
				R.id.editLayout05);
		setClickListeners(R.id.editLayout06);
	}

	/**
	 * Called by the profile callback once userInfo is set, and returns early while it is still
	 * null. A sex value of "0" shows as male and any other value shows as female.
	 */
	final void fillUserInfo() {
		if (this.userInfo == null)
			return;

		if (StringUtils.isNotEmpty(userInfo.UserAvatar))
			ImageLoaderUtil.display(userInfo.UserAvatar, logoIv);
		else
			logoIv.setImageResource(R.drawable.my_icon_logo_default);
		editLayouts[1].inputTv.setText(PhoneUtils.formatMobile(userInfo.Mobile));
		editLayouts[2].inputTv.setText(userInfo.NickName);
		editLayouts[3].inputTv.setText("0".equals(userInfo.Sex) ? "男" : "女");
		editLayouts[4].inputTv.setText(userInfo.Birthday);
		idLayout.numTv.setText(userInfo.getIdStatusStr());
	}

	private void loadUserInfo() {
		DialogUtils.showProgressDialog(context, "加载中...");
		ApiService.getUserInfo(new HashMap<String, String>(), new UserInfoCallback(this, context));
	}

	/**
	 * Without a new avatar the profile is saved directly. Otherwise the file is uploaded first,
	 * and AvatarUploadCallback calls saveProfile only after a successful upload, so the save
	 * carries the new avatar path.
	 */
	private void submit() {
		if (StringUtils.isEmpty(this.avatarPath))
			saveProfile();
		else {
			DialogUtils.showProgressDialog(context, "上传中...");
			ApiService.uploadFile(new File(this.avatarPath), new AvatarUploadCallback(this, context, false));
		}
	}

	/**
	 * Checks nickname, sex and birthday in that order and shows a toast for the first empty one.
	 * userInfo must already be loaded.
	 */
	private boolean validateInput() {
		boolean valid = false;

		if (StringUtils.isEmpty(userInfo.NickName))
			showToast("昵称不能为空");
		else if (StringUtils.isEmpty(userInfo.Sex))
			showToast("性别不能为空");
		else if (StringUtils.isEmpty(userInfo.Birthday))
			showToast("出生日期不能为空");
		else
			valid = true;

		return valid;
	}

	/**
	 * Sends the current userInfo fields together with avatarUrl. SaveProfileCallback clears
	 * hasChanges when the save succeeds.
	 */
	final void saveProfile() {
		DialogUtils.showProgressDialog(context, "保存中...");
		Map<String, String> map = new HashMap<String, String>();
		map.put("avatar", avatarUrl);
		map.put("sex", userInfo.Sex);
		map.put("birthday", userInfo.Birthday);
		map.put("nick_name", userInfo.NickName);
		ApiService.modifyUserInfo(map, new SaveProfileCallback(this, context));
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Consumes the back key press so that leaving by back goes through the unsaved-changes
		// check. The key release and other keys are passed on.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			confirmExit();
			return true;
		} else
			return super.dispatchKeyEvent(event);
	}

	private void confirmExit() {
		if (hasChanges)
			DialogUtils.showConfirmDialog(context, "放弃编辑？", new DiscardListener(this));
		else
			finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_CAMERA:
			// Camera result: the photo written to photoFile is handed to cropping.
			if (resultCode == RESULT_OK)
				cropFile = PhotoUtils.cropPhoto(this, Uri.fromFile(photoFile), REQUEST_CROP);
			break;
		case REQUEST_GALLERY:
			// Gallery result: the picked content URI is cropped, and a result without a URI is
			// ignored.
			if (resultCode == RESULT_OK && data != null && data.getData() != null)
				cropFile = PhotoUtils.cropPhoto(this, data.getData(), REQUEST_CROP);
			break;
		case REQUEST_CROP:
			// A crop file becomes the pending avatar only if it decodes to a bitmap. A file that
			// fails to decode is deleted and nothing is marked changed.
			if (resultCode == RESULT_OK && cropFile != null) {
				Bitmap bm = ImageUtils.decodeFile(cropFile.getAbsolutePath());
				if (bm != null) {
					logoIv.setImageBitmap(bm);
					this.avatarPath = cropFile.getAbsolutePath();
					hasChanges = true;
				} else
					FileUtils.deleteFile(cropFile);
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleLeftTv:
			confirmExit();
			break;
		case R.id.titleRightTv:
			if (validateInput())
				submit();
			break;
		case R.id.userInfoLL:
			DialogUtils.showActionSheet(this, new String[] { "拍照", "从相册中选择" }, new AvatarSourceListener(this));
			break;
		case R.id.editLayout02:
			// Opens the text input prefilled with the current nickname, and NickNameListener
			// writes the confirmed text back.
			InputActivity.startInput(context, "昵称", userInfo.NickName, 15, 1, new NickNameListener(this));
			break;
		case R.id.editLayout03:
			DialogUtils.showActionSheet(this, new String[] { "男", "女" }, new SexSelectListener(this));
			break;
		case R.id.editLayout04:
			String birthday = userInfo.Birthday;
			int[] dates = new int[3];
			// A birthday with exactly three dash-separated parts is parsed, and anything else,
			// including empty, falls back to today. For example, "1990-05-17" gives 1990, 5 and
			// 17.
			if (StringUtils.isNotEmpty(birthday) && birthday.split("-").length == 3)
				for (int i = 0; i < 3; i++)
					dates[i] = Integer.valueOf(birthday.split("-")[i]);
			else {
				Calendar c = Calendar.getInstance();
				c.setTime(new Date());
				dates[0] = c.get(Calendar.YEAR);
				dates[1] = c.get(Calendar.MONTH) + 1;
				dates[2] = c.get(Calendar.DAY_OF_MONTH);
			}
			// DatePickerDialog months start at zero, so the stored month is reduced by one; for
			// example, 5 for May becomes 4.
			new DatePickerDialog(this, new DateSetListener(this), dates[0], dates[1] - 1, dates[2]).show();
			break;
		case R.id.editLayout05:
			openActivity(EditPasswordActivity.class);
			break;
		case R.id.editLayout06:
			Intent intent = new Intent(this, MyIDActivity.class);
			// Passes the loaded profile to the ID card screen, which reads it under the same
			// "userinfo" key.
			intent.putExtra("userinfo", userInfo);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_account_edit);
		initViews();
		// The views are set up before loading, so the callback has fields to fill.
		loadUserInfo();
	}
}
