/*
 * Shows a web page in a dialog sized to 36% of the screen width, e.g. 360 px on a 1000 px screen,
 * with a close image that dismisses it.
 */
package com.fz.module.maincourse.courseDetail;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.lib.utils.FZUtils;
import com.fz.lib.web.widget.FZWebView;
import com.fz.module.maincourse.R;


public class AddTeacherDialog extends AlertDialog {

    /**
     * Page to load, given only through the public constructor.
     */
    private String url;

    @BindView(R.id.web_view)
    FZWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_maincourse_dialog_add_teacher);
        ButterKnife.bind(this);

        if (getWindow() != null) {
            getWindow().setLayout((int) (FZUtils.getScreenWidth(getContext()) * 0.36F), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // A null or empty url dismisses the dialog as soon as it is created, without loading
        // anything.
        if (TextUtils.isEmpty(url)) {
            dismiss();
        } else {
            mWebView.loadUrl(url);
        }

    }

    /**
     * The binding class attaches this method to clicks on the close image.
     */
    @OnClick(R.id.img_close)
    public void onViewClicked() {
        dismiss();
    }

    protected AddTeacherDialog() {
        super(null);
    }

    public AddTeacherDialog(Context context, String url) {
        super(context);
        this.url = url;
    }

}
