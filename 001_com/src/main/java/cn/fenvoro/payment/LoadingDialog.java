/*
 * Shows a full-screen progress spinner that cannot be cancelled, on a transparent window, while a
 * payment request runs. One static dialog is kept: showLoading dismisses any visible one, then
 * builds and shows a new dialog for the given activity, and dismissLoading hides it.
 * PayManager.pay shows it and PayManager.notifyResult hides it. Both static methods touch views,
 * so they belong on the UI thread.
 */
package cn.fenvoro.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public final class LoadingDialog extends Dialog {

	/**
	 * Holds the most recent dialog; each showLoading call replaces it.
	 */
	private static LoadingDialog sDialog;

	/**
	 * loading进度条
	 */
	private LoadingDialog(Context context) {
		super(context);

		// Back presses and outside taps cannot close it; only dismissLoading or a newer
		// showLoading removes it.
		setCancelable(false);

		// fullscreen & transparent bars
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// On API 21 and up the content is laid out under a transparent status bar that the
			// window draws; API 19 and 20 fall back to the translucent-status flag.
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}


		RelativeLayout rl = new RelativeLayout(context);
		rl.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));

		ProgressBar progressBar = new ProgressBar(context);
		// The size is 100 raw pixels square, not scaled by density; the centered RelativeLayout
		// puts it in the middle of the screen.
		progressBar.setLayoutParams(new ViewGroup.LayoutParams(
				100, 100));
		progressBar.getIndeterminateDrawable()
				.setColorFilter(new LightingColorFilter(Color.WHITE, 0x000000));
		rl.addView(progressBar);
		rl.setGravity(Gravity.CENTER);

		setContentView(rl);

		//设置窗口背景
		getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
		//设置窗口参数
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		// MATCH_PARENT on the window attributes makes the transparent dialog cover the whole
		// screen, not only the spinner.
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(layoutParams);
	}

	/**
	 * 显示loading效果
	 */
	public static void showLoading(Activity activity) {

		// Closing the previous dialog first stops two spinners from stacking when showLoading is
		// called twice.
		if (sDialog != null && sDialog.isShowing()) {
			sDialog.dismiss();
		}

		sDialog = new LoadingDialog(activity);
		sDialog.show();
	}

	/**
	 * 隐藏loading效果
	 */
	public static void dismissLoading() {
		// Does nothing when no dialog exists or it is already hidden; the reference is kept either
		// way.
		if (sDialog != null && sDialog.isShowing()) {
			sDialog.dismiss();
		}
	}
}
