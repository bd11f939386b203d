/*
 * Static helpers for the lesson reward flow: building the star-gathering view, showing a candy
 * result dialog with its sound, and sending a basic answer report in the background. The three
 * show...Result methods and LessonTransitionVH all draw down the same static
 * CourseDetailPresenter.remainCandy, so whichever runs first reduces what the rest can award. The
 * report call stands apart and touches no shared state.
 */
package com.fz.module.lightlesson.common.ui.dialog.util;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.common.ui.dialog.CandyStarResultDialog;
import com.fz.module.lightlesson.common.ui.dialog.QuqiStarCollectView;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.lightlesson.detail.CourseDetailPresenter;
import com.fz.module.lightlesson.utils.SoundHelper;

import io.reactivex.disposables.Disposable;

public class FZCandyReportUtil {

    /**
     * 星星汇聚页面
     *
     * @param starLevel
     */
    public static QuqiStarCollectView createStarCollectView(Context context, int starLevel) {

        // The target sits 50dp left of the right screen edge, at status-bar height. For example, a
        // 1080px-wide screen at density 3 gives (930, statusBarHeight).
        int targetX = FZUtils.getScreenWidth(context) - FZUtils.dp2px(context, 50);
        int targetY = FZSystemBarUtils.getStatusBarHeight(context);
        PointF endPoint = new PointF(targetX, targetY);

        final QuqiStarCollectView view = new QuqiStarCollectView(context, starLevel);
        Window dialogWindow = view.getWindow();
        //填充
        View decorView = dialogWindow.getDecorView();
        // Zero decor padding plus MATCH_PARENT width below makes the window span the full screen
        // width, which is what the coordinates above are measured in.
        decorView.setPadding(0, 0, 0, 0);

        // 取得窗口属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        // Levels 1 and 2 pass through unchanged; any other value, including 0, a negative or
        // anything above 3, collects 3 stars. Every branch starts from the screen centre, using
        // integer-halved width and height.
        if (starLevel == 1) {
            view.startCollect(1, new PointF(FZUtils.getScreenWidth(context) / 2 , +FZUtils.getScreenHeight(context) / 2) , endPoint);
        } else if (starLevel == 2) {
            view.startCollect(2, new PointF(FZUtils.getScreenWidth(context) / 2, FZUtils.getScreenHeight(context) / 2), endPoint);
        } else {
            view.startCollect(3, new PointF(FZUtils.getScreenWidth(context) / 2, FZUtils.getScreenHeight(context) / 2), endPoint);
        }

        return view;
    }

    /**
     * Takes up to 3 candies from the shared CourseDetailPresenter.remainCandy. For example, a
     * count of 5 shows 3 and leaves 2, while a count of 2 shows 2 and resets to 0. The star level
     * is always 3, whatever the balance.
     */
    public static void showThreeStarResult(Context context) {
        int starLevel;
        int candyCount = CourseDetailPresenter.remainCandy;
        if (candyCount < 3) {
            CourseDetailPresenter.remainCandy = 0;
            starLevel = 3;
        } else {
            CourseDetailPresenter.remainCandy -= 3;
            starLevel = 3;
            candyCount = 3;
        }
        SoundHelper.getInstance().playCandy3();
        CandyStarResultDialog resultDialog = new CandyStarResultDialog(context, starLevel, candyCount, null, false);
        resultDialog.show();
    }

    /**
     * Same draw-down as showThreeStarResult, with a cap of 2. A balance of 5 shows 2 and leaves 3,
     * and a balance of 1 shows 1 and resets to 0. The star level is 2 in both branches, and the
     * two-candy sound plays before the dialog appears.
     */
    public static void showTwoStarResult(Context context) {
        int starLevel;
        int candyCount = CourseDetailPresenter.remainCandy;
        if (candyCount < 2) {
            CourseDetailPresenter.remainCandy = 0;
            starLevel = 2;
        } else {
            CourseDetailPresenter.remainCandy -= 2;
            starLevel = 2;
            candyCount = 2;
        }
        SoundHelper.getInstance().playCandy2();
        CandyStarResultDialog resultDialog = new CandyStarResultDialog(context, starLevel, candyCount, null, false);
        resultDialog.show();
    }

    /**
     * Cap of 1. Any positive balance shows 1 candy and drops by one, so 4 leaves 3. A balance of 0
     * shows 0 candies with one star and stays 0.
     */
    public static void showOneStarResult(Context context) {
        int starLevel;
        int candyCount = CourseDetailPresenter.remainCandy;
        if (candyCount < 1) {
            CourseDetailPresenter.remainCandy = 0;
            starLevel = 1;
        } else {
            CourseDetailPresenter.remainCandy -= 1;
            starLevel = 1;
            candyCount = 1;
        }
        SoundHelper.getInstance().playCandy1();
        CandyStarResultDialog resultDialog = new CandyStarResultDialog(context, starLevel, candyCount, null, false);
        resultDialog.show();
    }

    /**
     * Sends one section's answer counts to the repository. The request runs on the IO scheduler
     * and its result arrives on the main scheduler, where a success is only logged. onSubscribe
     * does not keep the Disposable and nothing is returned, so the caller can neither wait on nor
     * cancel the request.
     */
    public static void reportBasic(LightLessonRepository repository,
                                   BaseSchedulerProvider schedulerProvider,
                                   String lessonSn,
                                   String sectionSN,
                                   int answer,
                                   int showAnswer,
                                   int wrongCount,
                                   int showAnswerCount) {
        repository.reportBasicResult(lessonSn, sectionSN,
                answer,
                showAnswer,
                wrongCount,
                showAnswerCount)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void onDataReceived(Response response) {
                        FZLogger.d("basicReport上报成功");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }
}
