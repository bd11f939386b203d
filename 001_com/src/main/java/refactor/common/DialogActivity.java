package refactor.common;

import android.app.Activity;
import android.os.Bundle;

import refactor.common.dialog.WebViewDialog;

/**
 * Shows the h5 page of the "url" extra in a dialog; the activity closes with the dialog.
 */
public class DialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebViewDialog dialog = new WebViewDialog(this, getIntent().getStringExtra("url"));
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }
}
