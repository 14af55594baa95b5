/*
 * Wraps a ProgressDialog that shows a fixed message and cannot be cancelled by the user, so only
 * closeProgress removes it.
 */
package paysite;

import android.app.Activity;
import android.app.ProgressDialog;

public class MyProgressDialog {
    private final ProgressDialog progressDialog;

    public MyProgressDialog(Activity activity, String message) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
    }

    public void showProgress() {
        progressDialog.show();
    }

    public void closeProgress() {
        progressDialog.dismiss();
    }
}
