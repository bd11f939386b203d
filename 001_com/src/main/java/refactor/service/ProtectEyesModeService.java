/*
 * Runs a once-a-minute timer that adds up usage time and shows a reminder dialog over the current
 * activity when the chosen eye-protection mode's limit is reached. The mode is read from
 * preferences as an index into ProtectEyesMode, both for the limit and for the dialog text. The
 * static enabled flag and the dialogShowing field gate the dialog. elapsedSeconds is static, so
 * the count outlives a single service instance, and a start with is_reset or with no intent sets
 * it to zero.
 */
package refactor.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.lib.logger.FZLogger;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;

import java.util.concurrent.TimeUnit;

import refactor.business.FZPreferenceHelper;
import refactor.business.settings.model.ProtectEyesMode;
import refactor.common.utils.FZScreenUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProtectEyesModeService extends Service {

    /**
     * Checked on every tick; while it is false the count keeps rising but no dialog appears.
     */
    public static boolean enabled = true;
    private static final String TAG = ProtectEyesModeService.class.getSimpleName();
    /**
     * Static, so a restarted service continues the count unless its start resets it.
     */
    private static int elapsedSeconds;
    private Subscription countdown;
    /**
     * Set when the dialog shows and cleared by its dismiss listener, so a tick never opens a
     * second dialog on top of the first.
     */
    private boolean dialogShowing;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void showProtectEyesDialog() {
        Activity currentActivity = IShowDubbingApplication.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            // Mode CLOSE stops the service, and onDestroy then cancels the timer. With no current
            // activity nothing is shown, yet the tick still resets the count.
            ProtectEyesMode mode = ProtectEyesMode.values()[FZPreferenceHelper.getInstance().getProtectEyesMode()];
            if (mode == null || mode == ProtectEyesMode.CLOSE) {
                stopSelf();
            } else {
                ProtectEyesDialog dialog = new ProtectEyesDialog(currentActivity);
                dialog.setOnDismissListener(dialog1 -> dialogShowing = false);
                dialog.show();
                dialogShowing = true;
            }
        }
    }

    public class ProtectEyesDialog extends AlertDialog {


        @BindView(R.id.tvRestTime)
        TextView mTvRestTime;

        ProtectEyesDialog(Context context) {
            super(context, R.style.dialog_style);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_protect_eyes_mode);
            ButterKnife.bind(this);
            // Not cancelable, so the back key and outside touches leave it open; only the confirm
            // button dismisses it.
            setCancelable(false);
            if (getWindow() != null) FZScreenUtils.adjustDialogWindow(getContext(), getWindow());

            ProtectEyesMode mode = ProtectEyesMode.values()[FZPreferenceHelper.getInstance().getProtectEyesMode()];
            String modeStr = getString(mode.titleResId);
            String strTip = getString(R.string.protect_eyes_dialog_tip, modeStr);
            SpannableString spannableString = new SpannableString(strTip);
            // Colors the text from offset 6 to 7 plus the mode title's length, so the colored part
            // depends on where the tip string places the title. Changing the string resource can
            // shift it.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                    R.color.color_f68f18)), 6, 7 + modeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvRestTime.setText(spannableString);
        }

        @OnClick(R.id.tvConfirm)
        public void onViewClicked() {
            dismiss();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a system restart after the default return below, also resets the
        // count.
        if (intent != null ? intent.getBooleanExtra("is_reset", false) : true) {
            elapsedSeconds = 0;
        }

        // The mode's time is compared with elapsedSeconds directly; for example, a time of 1800 is
        // reached on the 30th tick.
        final int limit = ProtectEyesMode.values()[FZPreferenceHelper.getInstance().getProtectEyesMode()].time;
        FZLogger.info(TAG, "start countdown");
        // 重复启动时先停止上一次的计时
        if (countdown != null) {
            countdown.unsubscribe();
        }
        // Ticks are delivered on the main thread, which showing the dialog needs.
        countdown = Observable.interval(1, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        FZLogger.info(TAG, "start countdown onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        FZLogger.logError(e.getMessage());
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Each tick adds 60 because the interval is one minute, and the first tick
                        // comes a full minute after the start.
                        elapsedSeconds += 60;
                        if (elapsedSeconds >= limit && enabled && !dialogShowing) {
                            showProtectEyesDialog();
                            // The count restarts once the dialog is attempted, whether or not an
                            // activity was there to show it.
                            elapsedSeconds = 0;
                        }
                        FZLogger.info(TAG, "start countdown" + elapsedSeconds);
                    }
                });

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdown != null) {
            countdown.unsubscribe();
            FZLogger.info(TAG, "start countdown unsubscribe");
        }
    }

    /**
     * is_reset true sets the count to zero, and false keeps the time already gathered.
     */
    public static Intent createIntent(Context context, boolean isReset) {
        Intent intent = new Intent(context, ProtectEyesModeService.class);
        intent.putExtra("is_reset", isReset);
        return intent;
    }
}
