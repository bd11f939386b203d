/*
 * Full-width, non-cancelable dialog that closes itself after a fixed delay. onCreateView starts a
 * Timer whose task fires once after 3000 ms and posts a message to a Handler created on the
 * calling thread. The handler stops the timer and invokes an internal callback, which either
 * forwards to a listener set through setGenerateListener and broadcasts a dub-main refresh event
 * or, with no listener, dismisses the dialog and broadcasts FZGenerateFinish. onDestroy cancels
 * the timer and clears queued messages so the callback cannot run after the fragment is gone.
 */
package refactor.business.main.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import refactor.business.event.FZEventRefreshDubMainEvent;
import refactor.business.main.dialog.event.FZGenerateFinish;

/**
 * Function: 生成内容dialog
 */
public class GenerateContentDialog extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    private weakHandler handler;
    private Timer timer;
    private TimerTask timerTask;
    private GenerateListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 36028, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        getDialog().requestWindowFeature(1);
        // Together with the key listener below and disabled outside-touch cancel, the user has no
        // way to close the dialog before the timer finishes.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // swallow all key events so the dialog cannot be closed while generating
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width becomes the display width in pixels, while the window keeps the height it already
        // has.
        getDialog().getWindow().setLayout(metrics.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        RelativeLayout view = (RelativeLayout) inflater.inflate(2131493112, container, false);
        this.timer = new Timer();
        // The handler is created here, so handleMessage runs on the thread that called
        // onCreateView rather than on the Timer's background thread.
        this.handler = new weakHandler(this, this.timer, new GenerateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGenerateFinished() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36030, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The listener field is read when the timer fires, so setGenerateListener may be
                // called any time before the delay ends. With a listener set, the dialog is not
                // dismissed here; closing it is left to the listener.
                if (GenerateContentDialog.this.listener != null) {
                    GenerateContentDialog.this.listener.onGenerateFinished();
                    EventBus.getDefault().post(new FZEventRefreshDubMainEvent());
                    return;
                }
                GenerateContentDialog.this.dismiss();
                EventBus.getDefault().post(new FZGenerateFinish());
            }
        });
        this.timerTask = new TimerTask() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36031, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // run executes on the Timer thread, so it only hands a message to the handler
                // instead of touching the fragment.
                Message message = new Message();
                message.what = 1;
                GenerateContentDialog.this.handler.sendMessage(message);
            }
        };
        // One-shot schedule: the task runs once, about 3000 ms after the view is created.
        this.timer.schedule(this.timerTask, 3000L);
        return view;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36029, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
        }
        // Without this, a message already posted by the timer task could still trigger the finish
        // callback after destruction.
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public void setGenerateListener(GenerateListener listener) {
        this.listener = listener;
    }

    public interface GenerateListener {
        void onGenerateFinished();
    }

    /**
     * Handler that ends the countdown. It holds the timer and the callback, and it never checks
     * the message's what value, so any message it receives ends the wait.
     */
    public static class weakHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;

        private final Timer timer;
        private GenerateListener listener;

        public weakHandler(DialogFragment fragment, Timer timer, GenerateListener listener) {
            new WeakReference(fragment);
            this.timer = timer;
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message message) {
            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 36032, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            this.timer.cancel();
            this.timer.purge();
            this.listener.onGenerateFinished();
        }
    }

    /**
     * Each tracked lifecycle override calls super first and then reports the same event to the
     * Sensors Data analytics helper.
     */
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, z);
    }

    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, z);
    }
}
