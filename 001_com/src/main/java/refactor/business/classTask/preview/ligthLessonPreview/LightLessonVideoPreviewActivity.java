/*
 * Hosts the light-lesson video preview reached through the "/AppRouter/lightLessonVideoPreview"
 * route. initData has Router fill the @Autowired fields from the launch extras, and createFragment
 * builds the preview fragment from some of them. After storage permission is granted, a
 * VideoPreviewPresenter is attached to that fragment. Back either leaves normally or, when an
 * audio address is present, opens the dub preview screen with the passed scores and closes this
 * one. The activity also closes on FZEventFinishLightLessonDubTest, and its EventBus registration
 * lasts from onCreate to onDestroy.
 */
package refactor.business.classTask.preview.ligthLessonPreview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import refactor.business.FZIntentCreator;
import refactor.business.classTask.preview.VideoPreviewContract;
import refactor.business.classTask.preview.VideoPreviewPresenter;
import refactor.business.dub.dubPreview.DubPreview;
import refactor.business.dub.model.bean.FZDubScoreResult;
import refactor.business.event.FZEventFinishLightLessonDubTest;
import refactor.business.school.model.FZSchoolModel;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZSystemBarHelper;

@Route(path = "/AppRouter/lightLessonVideoPreview")
public class LightLessonVideoPreviewActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by Router.inject in initData from extras named like each field; int fields keep their
     * prior value when their extra is missing.
     */
    @Autowired
    int accuracy;
    @Autowired
    String audioUrl;
    @Autowired
    int fluency;
    @Autowired
    int integrity;
    @Autowired
    String lightLessonCourseId;
    @Autowired
    String lightLessonDetailId;
    @Autowired
    int lightLessonHighestScore;
    @Autowired
    String lightLessonId;
    @Autowired
    String videoId;
    @Autowired
    String videoUrl;

    public void onBackPressed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28788, new Class[0], Void.TYPE).isSupported) {
            // Branches on audioUrl: an empty one goes through the normal back handling, and a
            // non-empty one swaps this screen for the dub preview.
            if (FZUtils.isEmpty(this.audioUrl)) {
                super.onBackPressed();
            } else {
                FZDubScoreResult fZDubScoreResult = new FZDubScoreResult();
                // The highest score serves as the total score here and is also passed to
                // lightLessonDubPreview as a separate argument.
                fZDubScoreResult.totalScore = this.lightLessonHighestScore;
                fZDubScoreResult.accuracy = this.accuracy;
                fZDubScoreResult.fluency = this.fluency;
                fZDubScoreResult.integrity = this.integrity;
                DubPreview dubPreview = DubPreview.lightLessonDubPreview(this.videoId, this.videoUrl, this.audioUrl, "", "", fZDubScoreResult, this.lightLessonCourseId, this.lightLessonDetailId, this.lightLessonId, this.lightLessonHighestScore, 0, true, -1, "");
                startActivity(AptIntent.create(FZIntentCreator.class).lightLessonPreview(this.activity, dubPreview));
                // Finishing removes this activity from the back stack, so leaving the dub preview
                // does not return here.
                finish();
            }
        }
    }

    public Fragment onCreateFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28791, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        // Delegates to createFragment, which reads fields filled by Router.inject, so initData
        // must have run first for those values to be set.
        return createFragment();
    }

    public void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28785, new Class[0], Void.TYPE).isSupported) {
            super.initData();
            Router.getInstance().inject(this);
        }
    }

    /**
     * super.onCreate runs right away; the rest of the setup runs only after storage permission is
     * granted, because the subtitle file is written to storage. If permission is denied, the
     * activity finishes.
     */
    public void onCreate(final Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 28786, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(bundle);
            // The EventBus registration below does not depend on the answer and happens whichever
            // way the request goes.
            FZPermissionUtils.getInstance().requestPermission(this, new FZPermissionItem("android.permission.WRITE_EXTERNAL_STORAGE"), new FZSimplePermissionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onDenied() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28794, new Class[0], Void.TYPE).isSupported) {
                        FZLogger.log(FZLogger.createTag("LightLessonVideoPreviewActivity"), String.format("没有权限:%s", new Object[]{"WRITE_EXTERNAL_STORAGE"}));
                        // Finishing here still leads to onDestroy, which undoes the EventBus
                        // registration made in onCreate.
                        LightLessonVideoPreviewActivity.this.finish();
                    }
                }

                public void onGranted() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28795, new Class[0], Void.TYPE).isSupported) {
                        // The remaining setup runs only after permission is granted.
                        FZSystemBarHelper.clearStatusBarLightMode(LightLessonVideoPreviewActivity.this.activity);
                        FZSystemBarHelper.applyStatusBarColor(LightLessonVideoPreviewActivity.this.activity, -16777216, 0.0F);
                        Fragment fragment = LightLessonVideoPreviewActivity.this.fragment;
                        // The presenter is attached only if a fragment was created. That fragment
                        // must implement VideoPreviewContract.View, or this cast fails. A null
                        // keyword means no highlighting.
                        if (fragment != null) {
                            VideoPreviewPresenter presenter = new VideoPreviewPresenter((VideoPreviewContract.View) fragment, new FZSchoolModel(), LightLessonVideoPreviewActivity.this.videoId, (String) null);
                            // Granted after the fragment's view was created, the presenter missed
                            // that subscribe.
                            if (fragment.getView() != null) {
                                presenter.subscribe();
                            }
                        }
                    }
                }
            });
            EventBus.getDefault().register(this);
        }
    }

    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28787, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            // Pairs with the registration in onCreate, so the bus stops delivering events to a
            // destroyed activity.
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(FZEventFinishLightLessonDubTest fZEventFinishLightLessonDubTest) {
        if (!PatchProxy.proxy(new Object[]{fZEventFinishLightLessonDubTest}, this, changeQuickRedirect, false, 28790, new Class[]{FZEventFinishLightLessonDubTest.class}, Void.TYPE).isSupported) {
            // Any FZEventFinishLightLessonDubTest posted on the default bus closes this screen,
            // whatever its contents.
            finish();
        }
    }

    public LightLessonVideoPreviewFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28789, new Class[0], LightLessonVideoPreviewFragment.class);
        if (proxy.isSupported) {
            return (LightLessonVideoPreviewFragment) proxy.result;
        }
        // Only the ids and the highest score reach the fragment; the URLs and the three sub-scores
        // stay in the activity for onBackPressed.
        return LightLessonVideoPreviewFragment.newInstance(this.videoId, this.lightLessonCourseId, this.lightLessonDetailId, this.lightLessonId, this.lightLessonHighestScore);
    }
}
