/*
 * Shows one task row: type label, title, progress, points, reward text, an action button and, for
 * time-limited tasks, a live countdown. bindTask styles these from a TaskEntity and may start a
 * one-second interval. The interval rewrites the countdown text until the task's end time passes,
 * then calls OnCallBack.onCountdownFinished. Each countdown subscription goes into the
 * CompositeDisposable the caller supplies, so disposing that container stops every row's timer. A
 * rebind removes the row's earlier subscription before it may start another. Taps on the action
 * button reach OnCallBack.onActionClick with the bound task.
 */
package refactor.business.sign.main.viewholder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.R;

import java.util.Formatter;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import refactor.business.sign.main.data.TaskEntity;
import refactor.common.baseUi.FZBaseViewHolder;

public class TaskViewHolder<D extends TaskEntity> extends FZBaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final OnCallBack callBack;
    /**
     * Buffer behind formatter; formatTimeLeft empties it before each call and returns the whole
     * buffer as the text.
     */
    private StringBuilder timeBuilder;
    private Formatter formatter;
    /**
     * The countdown this row started last; the field keeps it even after it has been removed from
     * disposables.
     */
    private Disposable countdown;
    /**
     * Supplied by the caller and shared with other rows; this row only adds and removes its own
     * subscription.
     */
    private CompositeDisposable disposables;
    @BindView(2131300453)
    TextView mTaskType;
    @BindView(2131300451)
    TextView mTaskTitle;
    @BindView(2131296737)
    TextView mCompleteProgress;
    @BindView(2131297936)
    TextView mIntegral;
    @BindView(R.id.action)
    TextView mAction;
    @BindView(2131298647)
    ConstraintLayout mLayoutRoot;
    @BindView(2131299818)
    TextView resultDescriptionText;
    @BindView(2131302362)
    TextView mTvTimeLimit;
    private D task;

    public TaskViewHolder(OnCallBack callBack, CompositeDisposable disposables) {
        this.callBack = callBack;
        this.timeBuilder = new StringBuilder();
        this.formatter = new Formatter(timeBuilder, Locale.getDefault());
        this.disposables = disposables;
    }

    private void startCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45657, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The first tick comes one second after subscribing, so the label is only written from
        // then on. Ticks are produced on the computation scheduler and handled on the main thread,
        // where the views can be touched.
        countdown = Flowable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 45661, new Class[]{Long.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // getEndTime is compared with the current time in whole seconds. Once the
                    // current time reaches the end time the timer stops; otherwise the seconds
                    // left are shown, so an end time 3725 seconds ahead reads 01:02:05.
                    if (task.getEndTime() <= System.currentTimeMillis() / 1000) {
                        stopCountdown();
                    } else {
                        mTvTimeLimit.setVisibility(View.VISIBLE);
                        mTvTimeLimit.setText(formatTimeLeft((int) (task.getEndTime() - (System.currentTimeMillis() / 1000))));
                    }
                })
                .subscribe();
        disposables.add(countdown);
    }

    private void stopCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45658, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // CompositeDisposable.remove also disposes the subscription, so the ticks end before the
        // caller hears that the countdown finished.
        disposables.remove(countdown);
        callBack.onCountdownFinished();
    }

    @Override
    public int getLayoutId() {
        return 2131494052;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 45654, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 45660,
                new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The data must be a TaskEntity of the row's type.
        bindTask((D) data, position);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45656, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // bindTask registers this listener only on the action button; a tap on any other view is
        // just tracked.
        if (v == mAction) {
            callBack.onActionClick(task);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private String formatTimeLeft(int secondsLeft) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(secondsLeft)}, this, changeQuickRedirect, false, 45659, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Splits the seconds into parts: 3725 gives 1 hour, 2 minutes and 5 seconds.
        int seconds = secondsLeft % 60;//秒
        int minutes = (secondsLeft / 60) % 60;//分
        int hours = secondsLeft / 3600;
        // Formatter appends to timeBuilder, so the buffer must be emptied first or the new text
        // would follow the old one.
        timeBuilder.setLength(0);
        // From 24 hours up only whole days are shown: 90000 seconds is 25 hours, which shows as 1
        // day.
        if (hours >= 24) {
            return this.formatter.format("倒计时 %d天", hours / 24).toString();
        }
        if (hours > 0) {
            return this.formatter.format("倒计时 %02d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            // Under an hour the hour field is a fixed 00, so 125 seconds shows 00:02:05.
            return this.formatter.format("倒计时 00:%02d:%02d", minutes, seconds).toString();
        }
    }

    public void bindTask(D task, int i) {
        if (PatchProxy.proxy(new Object[]{task, new Integer(i)}, this, changeQuickRedirect, false, 45655, new Class[]{TaskEntity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.task = task;
        // Each type code from 1 to 7 sets the label text, background and color. Type 7 builds its
        // bordered background at runtime, with a 1dp stroke and 4dp corners. A code outside these
        // leaves the label as an earlier bind styled it.
        if ("1".equals(task.getType())) {
            mTaskType.setBackgroundResource(2131231280);
            mTaskType.setText("新手");
        } else if ("3".equals(task.getType())) {
            mTaskType.setBackgroundResource(2131231281);
            mTaskType.setText("回归");
            mTaskType.setTextColor(0xFFFF6E21);
        } else if ("4".equals(task.getType())) {
            mTaskType.setBackgroundResource(2131231282);
            mTaskType.setText("每日");
            mTaskType.setTextColor(0xFF2BC329);
        } else if ("2".equals(task.getType())) {
            mTaskType.setBackgroundResource(2131231282);
            mTaskType.setText("每周");
            mTaskType.setTextColor(0xFF2BC329);
        } else if ("5".equals(task.getType())) {
            mTaskType.setText("成就");
            mTaskType.setBackgroundResource(2131231279);
            mTaskType.setTextColor(0xFF23BDFA);
        } else if ("6".equals(task.getType())) {
            mTaskType.setText("每月");
            mTaskType.setBackgroundResource(2131231282);
            mTaskType.setTextColor(0xFF2BC329);
        } else if ("7".equals(task.getType())) {
            mTaskType.setText("限时");
            Drawable drawable = new DrawableCreator.Builder()
                    .setSolidColor(Color.parseColor("#FFE2DE"))
                    .setStrokeColor(Color.parseColor("#F94427"))
                    .setStrokeWidth(FZUtils.dpToPx(context, 1))
                    .setCornersRadius(FZUtils.dpToPx(context, 4))
                    .build();
            mTaskType.setBackground(drawable);
            mTaskType.setTextColor(Color.parseColor("#F94427"));
        }

        // Only the complete state disables the button; every other state leaves it enabled.
        mAction.setEnabled(true);
        // An action outside the three known states keeps the button's previous text and
        // background.
        if ("state_complete".equals(task.getAction())) {// 已完成
            mAction.setBackgroundResource(2131231225);
            mAction.setText("已完成");
            mAction.setEnabled(false);
        } else if ("state_receive".equals(task.getAction())) {// 领取
            mAction.setBackgroundResource(2131231226);
            mAction.setText("领取");
        } else if ("state_start_complete".equals(task.getAction())) {// 去完成
            mAction.setBackgroundResource(2131231042);
            mAction.setText("去完成");
        }

        mTaskTitle.setText(task.getTitle());
        mCompleteProgress.setText(task.getProgress());
        mIntegral.setText(task.getIntegral());

        // Hidden when the medal name and reward description are both empty. Otherwise the medal
        // name wins, so a task with both shows the medal name, and one with only a reward
        // description shows that.
        if (FZUtils.isNullOrEmpty(task.getMedalName()) && FZUtils.isNullOrEmpty(task.getRewardDesc())) {
            resultDescriptionText.setVisibility(View.GONE);
        } else {
            resultDescriptionText.setVisibility(View.VISIBLE);
            resultDescriptionText.setText(FZUtils.isNullOrEmpty(task.getMedalName()) ? task.getRewardDesc() : task.getMedalName());
        }

        mAction.setOnClickListener(this);

        // Drops the previous task's timer before this task may start one, so a reused row never
        // runs two countdowns against different end times.
        if (countdown != null) disposables.remove(countdown);

        // A completed task never counts down, even when it is time-limited.
        if (!"state_complete".equals(task.getAction())) {
            if (task.isTimeLimit()) {
                startCountdown();
            } else {
                mTvTimeLimit.setVisibility(View.GONE);
            }
        } else {
            mTvTimeLimit.setVisibility(View.GONE);
        }
    }

    /**
     * onCountdownFinished is called on the main thread when a row's end time passes; onActionClick
     * gets the task bound to the tapped row.
     */
    public interface OnCallBack {
        void onCountdownFinished();

        void onActionClick(TaskEntity task);
    }
}
