/*
 * Cancel-button handler for dialogs built by DialogUtils. It calls onCancel when a callback was
 * given, then dismisses the dialog in either case.
 */
package x.jseven.util;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {

	private final DialogCallback listener;
	private final Dialog dialog;

	CancelClickListener(DialogCallback listener, Dialog dialog) {

		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		if (listener != null) {
			listener.onCancel();
		}
		dialog.dismiss();
	}
}
