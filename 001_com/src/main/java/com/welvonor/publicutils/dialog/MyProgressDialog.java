/*
 * A modal dialog built from one inflated layout that shows a message with either a looping frame
 * animation or a ProgressButton. The constructor picks the mode once through hasProgress, and
 * initView fills hintTv in both modes before setContentView installs the layout. In progress mode,
 * updateProgressButton sets the button to MAX minus the given value and replaces the message, so
 * the button counts down from full. The static helpers build and show the dialog in animation
 * mode. dismiss stops the animation only in animation mode, the only mode where animationDrawable
 * is set.
 */
package com.welvonor.publicutils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.CustomViews.ProgressButton;
import com.welvonor.publicutils.R;

public class MyProgressDialog extends Dialog {

    private String mMsg;
    private View mvRoot;
    private Context context;
    private TextView hintTv;
    private ProgressButton progressButton;
    private boolean hasProgress;
    private int mProgress;
    private static final int MAX = 100;
    private AnimationDrawable animationDrawable = null;

    public MyProgressDialog(Context context, String msg,boolean hasProgress) {
        super(context, R.style.dialog);
        this.context = context;
        mMsg = msg;
        this.hasProgress = hasProgress;
        initView();
        setContentView(mvRoot);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public static MyProgressDialog showProgressDialog(Context context, String message){
        MyProgressDialog dialog = new MyProgressDialog(context, message);
        dialog.show();
        return dialog;
    }

    /**
     * The flags are applied after construction, replacing the constructor's non-cancelable
     * defaults, and before show.
     */
    public static MyProgressDialog showProgressDialog(Context context, String message, boolean touchCancelable, boolean backCancelable){
        MyProgressDialog dialog = new MyProgressDialog(context, message);
        dialog.setCanceledOnTouchOutside(touchCancelable);
        dialog.setCancelable(backCancelable);
        dialog.show();
        return dialog;
    }

    public void setHint(String hint) {
        hintTv.setText(hint);
    }

    public MyProgressDialog(Context context, String msg) {
        this(context, msg, false);
    }

    /**
     * Must run before setContentView because it creates mvRoot; the mode is fixed here since
     * hasProgress is only set in the constructor.
     */
    private void initView(){
        LayoutInflater inflater = LayoutInflater.from(context);
        mvRoot = inflater.inflate(R.layout.progress_view, null);
        if (hasProgress) {
            initProgressbarWithProgress();
        } else {
            initProgressbar();
        }
    }

    private void initProgressbar() {
        hintTv = (TextView) mvRoot.findViewById(R.id.progress_message);
        hintTv.setText(mMsg);
        ImageView mProgressImage = (ImageView) mvRoot.findViewById(R.id.progress_view);
        mProgressImage.setVisibility(View.VISIBLE);
        mProgressImage.setImageResource(R.anim.loading_animation);
        animationDrawable = (AnimationDrawable) mProgressImage.getDrawable();
        animationDrawable.setOneShot(false);
        animationDrawable.start();
    }

    private void initProgressbarWithProgress() {
        hintTv = (TextView) mvRoot.findViewById(R.id.progress_message);
        hintTv.setText(mMsg);
        progressButton = (ProgressButton) mvRoot.findViewById(R.id.progress_view_progress);
        progressButton.setVisibility(View.VISIBLE);
        progressButton.setPinned(true);
        progressButton.setMax(MAX);
        // Starts full, so an update with progress 0 keeps the button full under the MAX - progress
        // rule.
        progressButton.setProgress(MAX);
        progressButton.setProgressColor(context.getResources().getColor(R.color.progress_default_progress_color));
        progressButton.setCircleColor(context.getResources().getColor(R.color.progress_default_circle_color));
    }

    public void updateProgressButton(int progress,String msg){
        if (hasProgress) {
            mProgress = progress;
            // Inverted value: progress 30 sets the button to 70 of 100. In animation mode the
            // whole update is skipped.
            progressButton.setProgress(MAX - mProgress);
            mMsg = msg;
            hintTv.setText(mMsg);

        }
    }
    @Override
    public void dismiss() {
        // The isShowing check makes a second dismiss do nothing; animationDrawable is null in
        // progress mode, hence the hasProgress check.
        if (isShowing()) {
            super.dismiss();
            if (!hasProgress) {
                animationDrawable.stop();
            }
        }
    }


}
