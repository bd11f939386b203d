/*
 * Process-wide singleton that reports audio listening time for one plan and lesson. setIds must
 * come before startReport, or nothing is reported. startReport starts a 60-second interval whose
 * ticks each report 60 seconds and reset lastReportTime. stopReport cancels that interval and
 * reports the seconds since the last reset, capped at 60. If that final report succeeds, it posts
 * a TabPlanFragmentRefreshEvent. Only the timer disposable, the two ids and the timestamp are
 * shared between these calls.
 */
package refactor.business.plan.service;

import com.fz.lib.logger.FZLogger;
import com.fz.module.common.eventbus.TabPlanFragmentRefreshEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

/**
 * 上报听力时长
 */
public class FMReportService {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created on the first getInstance call and kept afterwards.
     */
    private static FMReportService instance;

    /**
     * A non-null value means reporting is running. stopReport disposes it and sets it back to null
     * so that a later startReport can begin again.
     */
    private Disposable reportTimer;
    private String planId;
    private String fmLessonId;
    /**
     * Wall-clock milliseconds of the start or of the latest tick; stopReport reports the time
     * elapsed since this moment.
     */
    private long lastReportTime;

    private FMReportService() {

    }

    public static FMReportService getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43328, new Class[0], FMReportService.class);
        if (result.isSupported) {
            return (FMReportService) result.result;
        }

        if (instance == null) {
            synchronized (FMReportService.class) {
                instance = new FMReportService();
            }
        }

        return instance;
    }

    /**
     * 设置上报所需计划id
     * @param planId 计划id
     * @param fmLessonId fm lessonId
     */
    public FMReportService setIds(final String planId, final String fmLessonId) {

        // Returns this, so calls can chain as setIds(a, b).startReport(). stopReport does not
        // clear the ids, so a later start reuses them unless they are set again.
        this.planId = planId;
        this.fmLessonId = fmLessonId;

        return this;
    }

    public void startReport() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43329, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // A second start while running returns here, so it neither adds a timer nor resets the
        // clock.
        if (reportTimer != null) {
            return;
        }

        if (planId == null || fmLessonId == null) {
            FZLogger.error("FMReportService", "startReport, 未设置planId, fmLessonId");
            return;
        }

        FZLogger.info("FMReportService", "startReport 设置planId == " + planId + ", fmLessonId == " + fmLessonId);
        // 从开始播放时计时，停止时只上报最后一段未满 60s 的时长
        lastReportTime = System.currentTimeMillis();
        // The first tick comes 60 seconds after the start, not right away. Every tick reports a
        // fixed 60 seconds, and its work is handed to the io scheduler.
        reportTimer = Observable.interval(60, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 43331, new Class[]{Long.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // The timestamp is reset before the request, so stopReport counts only the
                        // time after this tick.
                        lastReportTime = System.currentTimeMillis();
                        FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().learnPlanFinishAudio(planId, 60, fmLessonId),
                                new FZNetBaseSubscriber() {
                                    @Override
                                    public void showMiniToastDialog(FZResponse response) {
                                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 43333, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                            return;
                                        }

                                        super.showMiniToastDialog(response);
                                        FZLogger.info("FMReportService", "音频时长上报成功：60s");
                                    }

                                    @Override
                                    public void showToast(String msg) {
                                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 43334, new Class[]{String.class}, Void.TYPE).isSupported) {
                                            return;
                                        }

                                        FZLogger.info("FMReportService", "音频时长上报失败");
                                    }
                                });
                    }
                });
    }

    public void stopReport() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43330, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The timer is disposed before the remainder is measured, so no tick can report the same
        // span again.
        if (reportTimer != null) {
            reportTimer.dispose();
            reportTimer = null;
        }

        // Without ids the timer is still stopped, but no final report is sent.
        if (planId == null || fmLessonId == null) {
            FZLogger.error("FMReportService", "stopReport, 未设置planId, fmLessonId");
            return;
        }

        // Example: start at t=0, ticks at 60 s and 120 s, stop at 145 s gives 145-120 = 25
        // seconds. Anything under one second truncates to 0 and returns below.
        int ientPlayerReportFMDurationByLessonId = (int) ((System.currentTimeMillis() - lastReportTime) / 1000);
        if (ientPlayerReportFMDurationByLessonId <= 0) {
            return;
        }

        // The final report is capped at 60 seconds. For example, a 90-second gap reports only 60.
        if (ientPlayerReportFMDurationByLessonId > 60) {
            ientPlayerReportFMDurationByLessonId = 60;
        }

        FZLogger.info("FMReportService", "stopReport, 音频时长上报" + ientPlayerReportFMDurationByLessonId + "s");

        FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().learnPlanFinishAudio(planId, ientPlayerReportFMDurationByLessonId, fmLessonId),
                new FZNetBaseSubscriber() {
                    @Override
                    public void showMiniToastDialog(FZResponse response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 43335, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // Only this final report posts the refresh event; the periodic reports
                        // just log.
                        super.showMiniToastDialog(response);
                        FZLogger.info("FMReportService", "stopReport音频时长上报成功");

                        // 通知调用方刷新学习计划页面
                        EventBus.getDefault().post(new TabPlanFragmentRefreshEvent());
                    }

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 43336, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // On failure the duration is only logged; it is neither kept nor sent
                        // again.
                        FZLogger.info("FMReportService", "stopReport音频时长上报失败");
                    }
                });
    }
}
