/*
 * Writes a date picked in a DatePickerDialog back into MyEditActivity's form.
 */
package com.renveto.ui.my;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Puts the picked date into field 4 and the model as year-month-day joined by "-", and marks the
 * form as unsaved.
 */
class DateSetListener implements DatePickerDialog.OnDateSetListener {

	final MyEditActivity activity;

	DateSetListener(MyEditActivity act) {
		this.activity = act;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The picker's month starts at 0.
		String birthday = String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
		// Example: year 2001, monthOfYear 2 and day 9 give "2001-03-09", because %02d pads
		// one-digit months and days.
		activity.editLayouts[4].inputTv.setText(birthday);
		activity.userInfo.Birthday = birthday;
		activity.hasChanges = true;
	}
}
