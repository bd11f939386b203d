/*
 * A bottom dialog that shows a title and a list of text options, where the option at selectedIndex
 * is the right answer. A right tap marks it type 1, plays a sound and dismisses the dialog after
 * 1000 ms. Dismissal always reports through the listener. A wrong tap marks it type 2, plays a
 * retry sound and restores type 0 after 800 ms. The closing flag blocks further right taps while
 * the dismissal timer is pending. Delays run on the computation scheduler and their results are
 * handled on the main scheduler.
 */
package com.fz.module.lightlesson.exercise.followUp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.exercise.pickOption.option.PickOption;
import com.fz.module.lightlesson.exercise.pickOption.option.TextPickOption;
import com.fz.module.lightlesson.utils.SoundHelper;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @des 认识题目弹框dialog
 */
public class KnowSubjectDialog extends Dialog {
    /**
     * Taken from DataInjection in the constructor; the click handlers use it to run delays off the
     * main thread and handle their results on it.
     */
    protected BaseSchedulerProvider schedulerProvider;

    private TextView titleView;
    private RecyclerView recyclerView;
    private String title;
    private List<TextPickOption> options;
    /**
     * Compared directly with the adapter click position, so it must index the same ordering as
     * options.
     */
    private int selectedIndex;
    private KnowDialogListener listener;
    /**
     * True from a right tap until its timer fires; both timer callbacks reset it before
     * dismissing.
     */
    private boolean closing;
    CommonRecyclerAdapter<TextPickOption> adapter;

    /**
     * The listener must be non-null, because dismiss calls it unconditionally.
     */
    public KnowSubjectDialog(Context context, String title, List<TextPickOption> options, int selectedIndex, KnowDialogListener listener) {
        super(context, R.style.module_lightlesson_BottomDialog);
        this.title = title;
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
        schedulerProvider = DataInjection.provideSchedulerProvider();

    }

    /**
     * Every call to dismiss notifies the listener after the dialog is closed, whether it comes
     * from the right-answer timer or from an outside caller.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        listener.onFinish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_lightlesson_dialog_bottom_speak_practice);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(title);

        // With touch-outside and back cancellation both disabled, this class closes the dialog
        // only through the right-answer timer.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.module_lightlesson_BottomDlgAnim);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        recyclerView = findViewById(R.id.rv_option);
        // The adapter and click listener are built once; if onCreate runs again the existing
        // adapter is kept and only its items are reset.
        if (adapter == null) {
            adapter = new CommonRecyclerAdapter<TextPickOption>() {
                @Override
                public BaseViewHolder<TextPickOption> createItemViewHolder(int viewType) {
                    return new ExplainTextPickOptionVH<>();
                }
            };
            adapter.setOnItemClickListener((view, pos) -> {
                if (pos == selectedIndex) {
                    // 答对
                    if (closing) {
                        return;
                    }
                    closing = true;
                    PickOption option = adapter.getItem(pos);
                    if (null != option) {
                        // Types are 1 for a right tap, 2 for a wrong tap and 0 to restore, and the
                        // notify call at the end of the handler rebinds so the change shows at
                        // once.
                        option.setType(1);
                    }
                    SoundHelper.getInstance().playExcellent();
                    // The 1000 ms delay leaves the right-answer state and sound visible before
                    // closing. The error path also dismisses, so closing cannot stay stuck at
                    // true.
                    Single.just(1)
                            .delay(1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(schedulerProvider.getComputationScheduler())
                            .observeOn(schedulerProvider.getMainScheduler())
                            .subscribe(new SingleObserver<Integer>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onSuccess(Integer integer) {
                                    closing = false;
                                    dismiss();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    closing = false;
                                    dismiss();
                                }
                            });
                } else {
                    // 答错，延时后重置该选项状态
                    PickOption option = adapter.getItem(pos);
                    if (null != option) {
                        option.setType(2);
                    }
                    // Wrong taps have no guard, so each one starts its own 800 ms timer that
                    // resets that option to 0.
                    Single.just(1)
                            .delay(800, TimeUnit.MILLISECONDS)
                            .subscribeOn(schedulerProvider.getComputationScheduler())
                            .observeOn(schedulerProvider.getMainScheduler())
                            .subscribe(new SingleObserver<Integer>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onSuccess(Integer integer) {
                                    // The option is captured from the click, so the reset applies
                                    // to the option tapped, even if other taps happen meanwhile.
                                    if (null != option) {
                                        option.setType(0);
                                    }
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (null != option) {
                                        option.setType(0);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            });
                    // The sound starts immediately while the reset timer runs in the background.
                    SoundHelper.getInstance().playTryAgain();
                }
                // Reached on both branches except the early return for a repeated right tap. It
                // redraws the list with the new type 1 or 2.
                adapter.notifyDataSetChanged();
            });
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
        // Runs on every onCreate, so the list always shows the options given to the constructor.
        adapter.setItems(options);
    }

    /**
     * Notified after each dismissal, once the dialog is closed.
     */
    public interface KnowDialogListener {
        void onFinish();
    }
}
