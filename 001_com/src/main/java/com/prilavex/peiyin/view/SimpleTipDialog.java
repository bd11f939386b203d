/*
 * Wraps a Dialog that shows a title, a message and a confirm button, built lazily on the first
 * show() and reused on later calls. Tapping confirm calls onPosBtnClick on the callback, if there
 * is one, and then dismisses the dialog.
 */
package com.prilavex.peiyin.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.prilavex.peiyin.R;

public class SimpleTipDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private View vRoot;
    private String title;
    private String msg;
    private onButtonClick buttonClick;


    public SimpleTipDialog(Context context, onButtonClick buttonClick, String title, String msg) {
        this.context = context;
        this.buttonClick = buttonClick;
        this.msg = msg;
        this.title = title;
    }

    /**
     * vRoot is set only in initDialog, so this works only once show() has built the dialog.
     */
    public void setTitleAndMsg(String title, String msg){
        ((TextView)vRoot.findViewById(R.id.content)).setText(msg);
        ((TextView)vRoot.findViewById(R.id.title_tv)).setText(title);
    }

    private void initDialog() {
        // Stores title and msg as given at construction; later calls to setTitleAndMsg change the
        // built view directly.
        dialog = new Dialog(context, R.style.simpleAlertDialog);
        vRoot = LayoutInflater.from(context).inflate(R.layout.dialog_simple_tip, null);
        ((TextView)vRoot.findViewById(R.id.content)).setText(msg);
        ((TextView)vRoot.findViewById(R.id.title_tv)).setText(title);

        vRoot.findViewById(R.id.confirm).setOnClickListener(this);
        dialog.setContentView(vRoot);
    }

    public void show() {
        if (null == dialog) {
            this.initDialog();
        }
        // A second call shows the same dialog with its current texts.
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                if(buttonClick != null){
                    buttonClick.onPosBtnClick();
                }
                // Dismisses whether or not a callback was given.
                dialog.dismiss();
                break;
        }
    }

    public interface onButtonClick{
        public void onPosBtnClick();
        public void onNegBtnClick();
    }
}
