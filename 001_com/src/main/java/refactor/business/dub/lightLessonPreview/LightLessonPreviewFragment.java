/*
 * Shows the result of a light-lesson dubbing practice. showPreview plays the recorded video with
 * its dub audio and fills the total score and the accuracy, fluency and integrity bars. The
 * publish button submits through the presenter, reopens the dubbing screen for a dub that is
 * already published, or closes once publishing is done. showPublishResult marks the dub finished,
 * may raise the highest score through EventBus, shows a star dialog and reports the score to
 * LightLessonService after a delay. Closing goes through finish, which posts the event the host
 * activity listens for.
 */
package refactor.business.dub.lightLessonPreview;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.service.LightLessonService;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.LocationUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZIntentCreator;
import refactor.business.dub.dubPreview.DubPreview;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.event.FZEventFinishLightLessonDubTest;
import refactor.business.event.FZEventUpdateHighestScore;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.video.view.FZVideoView;
import refactor.common.utils.FZUtils;
import refactor.service.location.FZBDLocation;
import refactor.service.location.FZLocationInfo;

public class LightLessonPreviewFragment extends FZBaseFragment<LightLessonPreviewContract.Presenter> implements LightLessonPreviewContract.View {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These view fields are set by LightLessonPreviewFragment_ViewBinding and set back to null by
     * unbind in onDestroyView.
     */
    @BindView(2131302886)
    FZVideoView mViewVideo;
    @BindView(R.id.tv_now_score)
    TextView mTvNowScore;
    @BindView(R.id.tv_publish_dub)
    TextView mTvPublishDub;
    @BindView(R.id.group_content)
    Group mGroupContent;
    @BindView(R.id.pb_accuracy)
    ProgressBar mPbAccuracy;
    @BindView(R.id.pb_fluency)
    ProgressBar mPbFluency;
    @BindView(R.id.pb_integrity)
    ProgressBar mPbIntegrity;

    /**
     * Used by uploadScore, so it must be injected before a publish result arrives.
     */
    @Autowired(name = "/serviceLightLesson/lightLesson")
    LightLessonService mLightLessonService;

    /**
     * Last DubPreview given to showPreview; while it is null, the publish button does nothing.
     */
    private DubPreview dubPreview;
    /**
     * Set only in showPublishResult; once true, the publish button just closes the screen.
     */
    private boolean dubFinished;// 是否已完成配音
    /**
     * Returned by ButterKnife.bind in onCreateView and used once in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Styles the publish button: published gets one label, the color_47C6B6 text color and the
     * bg_detail_dub_new background; unpublished gets another label, the color_FF7E70 text color
     * and the rounded background.
     */
    private void setPublishState(boolean published) {
        if (PatchProxy.proxy(new Object[]{new Byte(published ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31202, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (published) {
            mTvPublishDub.setText(2131821107);
            mTvPublishDub.setTextColor(ContextCompat.getColor(mActivity, R.color.color_47C6B6));
            mTvPublishDub.setBackgroundResource(R.drawable.bg_detail_dub_new);
        } else {
            mTvPublishDub.setText(2131823210);
            mTvPublishDub.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7E70));
            mTvPublishDub.setBackgroundResource(R.drawable.shape_bg_debug_color_ff7e70_round);
        }
    }

    /**
     * Sets up the player with the small-height layout, a top action view with id 101, and a
     * callback that routes that action to onBackPressed and handles errors.
     */
    private void initVideoView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31197, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mViewVideo.getTopActionBar().showActionView(101);
        mViewVideo.setLayoutParams(FZVideoView.videoHeightParams);
        mViewVideo.setCallBack(new FZVideoView.FZVideoViewCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(String error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 31207, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // After showing the error, the players are stopped: restart only pauses and stops
                // them and does not play again, so the error does not repeat.
                showToast(error);
                mViewVideo.restart();
            }

            @Override
            public void onViewAction(View v, int actionId) {
                if (PatchProxy.proxy(new Object[]{v, new Integer(actionId)}, this, changeQuickRedirect, false, 31208, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the action shown in initVideoView is handled, and it acts like the back
                // key, so it leaves full screen first.
                if (actionId == 101) {
                    onBackPressed();
                }
            }

            @Override
            public void onStatusChanged(int status) {

            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31199, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
        EventBus.getDefault().post(new FZEventFinishLightLessonDubTest());
    }

    /**
     * Called by the activity's onBackPressed and by the player's top action.
     */
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31198, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // In full screen the way out is to force portrait; when that change arrives,
        // onConfigurationChanged restores the small layout and the content.
        if (mViewVideo != null && mViewVideo.getScreenType() == FZVideoView.screenTypeFull) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 31192, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        // mViewVideo is null before the views are bound and after unbind; a config change then is
        // passed on without touching the layout.
        if (mViewVideo != null) {
            // Landscape gives the player the whole screen and hides the group with the scores and
            // the button; portrait reverses both.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                mViewVideo.setLayoutParams(FZVideoView.fullParams);
                mGroupContent.setVisibility(View.GONE);
            } else {
                mViewVideo.setLayoutParams(FZVideoView.videoHeightParams);
                mGroupContent.setVisibility(View.VISIBLE);
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31189, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // mLightLessonService is not set anywhere else in this class, so uploadScore depends on
        // this injection.
        Router.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 31190, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.activity_light_lesson_preview_new, container, false);
        // Binding must happen before initVideoView, which uses mViewVideo.
        unbinder = ButterKnife.bind(this, view);
        initVideoView();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31196, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // The player is destroyed before unbind, because unbind sets mViewVideo to null.
        mViewVideo.destroy();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31194, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Pauses playback whenever the fragment leaves the foreground; onResume calls
        // resumeIfShown when it returns.
        mViewVideo.pause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31193, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        mViewVideo.resumeIfShown();
    }

    /**
     * Reached through the view binding's debounced listener, and the order of checks matters. A
     * finished dub only closes the screen, and without a preview nothing happens. A published
     * preview reopens dubbing with its course, light-lesson ids and highest score, then closes;
     * any other preview is submitted by the presenter.
     */
    @OnClick({R.id.tv_publish_dub})
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31195, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (dubFinished) {
            finish();
            return;
        }
        if (dubPreview != null) {
            if (dubPreview.isPublished) {
                startActivity(AptIntent.create(FZIntentCreator.class).dubbingActivity(mActivity, FZDubbingActivityExtra.lightLessonExtra(dubPreview.courseId,
                        dubPreview.lightLessonCourseId, dubPreview.lightLessonDetailId, dubPreview.lightLessonId, dubPreview.lightLessonHighestScore)));
                finish();
            } else {
                // Submitting leaves the screen open; once showPublishResult has run, the next tap
                // closes it.
                mPresenter.submit();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 31191, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Only a non-null location is forwarded: longitude, latitude, and the city code looked up
        // from the city name after trimCitySuffix.
        FZBDLocation fzbdLocation = new FZBDLocation((province, bdLocation) -> {
            if (PatchProxy.proxy(new Object[]{province, bdLocation}, this, changeQuickRedirect, false, 31204, new Class[]{String.class, FZLocationInfo.class}, Void.TYPE).isSupported) {
                return;
            }
            if (bdLocation != null) {
                mPresenter.setLocation(bdLocation.getLongitude(), bdLocation.getLatitude(),
                        LocationUtil.getCityCode(LocationUtil.trimCitySuffix(mActivity, bdLocation.getCity())));
            }
        });
        fzbdLocation.requestLocation(true);
    }

    /**
     * Needs a non-null result with a non-null scoreResult; it also sets dubFinished, so the button
     * now shows the published style and only closes the screen.
     */
    @Override
    public void showPublishResult(final DubPreview result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 31201, new Class[]{DubPreview.class}, Void.TYPE).isSupported) {
            return;
        }
        showToast(R.string.studio_publish_complete);
        //设置完成状态
        dubFinished = true;
        //按钮切换为完成状态
        setPublishState(true);
        // Only a strictly higher score is posted: a total of 80 over a best of 72 posts 80, while
        // 72 over 72 posts nothing.
        if (result.scoreResult.totalScore > result.lightLessonHighestScore) {
            EventBus.getDefault().post(new FZEventUpdateHighestScore(result.scoreResult.totalScore));
        }
        int time = (int) (mViewVideo.getDuration() * 2L / 1000L / 60L);
        // Star bands: above 75 shows three stars, 46 to 75 shows two, and 45 or less shows one;
        // for example, 75 shows two stars and 76 shows three.
        if (result.scoreResult.totalScore > 75) {
            FZCandyReportUtil.showThreeStarResult(mActivity);
        } else if (result.scoreResult.totalScore > 45) {
            FZCandyReportUtil.showTwoStarResult(mActivity);
        } else {
            FZCandyReportUtil.showOneStarResult(mActivity);
        }
        if (!FZUtils.isStringEmpty(result.gradeResult)) {
            JSONArray jsonArray = JSON.parseArray(result.gradeResult);
            if (!FZUtils.isListEmpty(jsonArray)) {
                for (int i = 0; i < jsonArray.size(); ++i) {
                    JSONObject data = (JSONObject) jsonArray.get(i);
                    int dubCount = data.getInteger("dubCount");
                }
            }
        }

        // 延迟 1.5 秒后在主线程上报成绩
        Single.just(1).delay(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Integer>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Integer value) {
                if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 31209, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                    return;
                }
                // result is final, so the delayed callback reads the published DubPreview even if
                // showPreview has replaced the field since.
                DubPreview dubPreview1 = result;
                // showId goes in as submitShowId and totalScore as scoreTime; interceptTime,
                // account and dayCount are fixed at 1.
                uploadScore(dubPreview1.lightLessonCourseId, dubPreview1.lightLessonDetailId, dubPreview1.lightLessonId, 1, dubPreview1.scoreResult.totalScore, dubPreview1.showId, 1, 1);
            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }

    /**
     * Stores the preview for onViewClicked, styles the button from isPublished, plays the video
     * with the separate dub audio and cover, and shows the scores; scoreResult must be non-null.
     */
    @Override
    public void showPreview(final DubPreview dubPreview) {
        if (PatchProxy.proxy(new Object[]{dubPreview}, this, changeQuickRedirect, false, 31200, new Class[]{DubPreview.class}, Void.TYPE).isSupported) {
            return;
        }
        this.dubPreview = dubPreview;
        setPublishState(dubPreview.isPublished);
        mViewVideo.playVideo(dubPreview.videoPath, dubPreview.audioPath, dubPreview.cover);
        mViewVideo.setVideoTitle(dubPreview.courseTitle);
        mTvNowScore.setText(String.valueOf(dubPreview.scoreResult.totalScore));
        mPbAccuracy.setProgress(dubPreview.scoreResult.accuracy);
        mPbFluency.setProgress(dubPreview.scoreResult.fluency);
        mPbIntegrity.setProgress(dubPreview.scoreResult.integrity);
    }

    /**
     * Passes its arguments to LightLessonService.startLesson in the same order; it throws
     * NullPointerException if injection left the service null.
     */
    private void uploadScore(String courseId, String setionId, String gradePublishId, int interceptTime, int scoreTime, String submitShowId, int account, int dayCount) {
        if (PatchProxy.proxy(new Object[]{courseId, setionId, gradePublishId, new Integer(interceptTime), new Integer(scoreTime), submitShowId, new Integer(account), new Integer(dayCount)}, this, changeQuickRedirect, false, 31203, new Class[]{String.class, String.class, String.class, Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mLightLessonService.startLesson(courseId, setionId, gradePublishId, interceptTime, scoreTime, submitShowId, account, dayCount);
    }
}
