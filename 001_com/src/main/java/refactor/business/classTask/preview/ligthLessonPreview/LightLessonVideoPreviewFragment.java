/*
 * Preview fragment for a light lesson. After the preview data is shown, it turns the bottom button
 * into a study button that opens the dubbing activity. newInstance stores the course id, three
 * light-lesson ids and the highest score in the arguments bundle under fixed keys, and onCreate
 * reads them back into fields, so both sides must use the same keys. While the fragment is
 * registered on the default EventBus, FZEventUpdateHighestScore events overwrite highestScore. The
 * click handler reads the fields at click time, so the dubbing screen gets the latest score. Every
 * method except onEvent first offers its call to the patch proxy and skips its own body when the
 * patch handles it.
 */
package refactor.business.classTask.preview.ligthLessonPreview;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.view.View;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import refactor.business.FZIntentCreator;
import refactor.business.classTask.preview.PreviewSrt;
import refactor.business.classTask.preview.VideoPreviewFragment;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.event.FZEventUpdateHighestScore;

public class LightLessonVideoPreviewFragment extends VideoPreviewFragment {
    /**
     * Hook passed to every PatchProxy.proxy call in this class; when a call reports isSupported,
     * the method uses the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String courseId;
    private String lightLessonCourseId;
    private String lightLessonDetailId;
    private String lightLessonId;
    /**
     * Score handed to the dubbing screen; it starts from the argument and is replaced by each
     * later score event.
     */
    private int highestScore;

    public static LightLessonVideoPreviewFragment newInstance(String courseId,
                                                              String lightLessonCourseId,
                                                              String lightLessonDetailId,
                                                              String lightLessonId,
                                                              int highestScore) {
        // Arguments are boxed for the patch proxy; the int score travels as an Integer, with
        // Integer.TYPE given as its declared type in clsArr.
        Object[] objArr = {courseId, lightLessonCourseId, lightLessonDetailId, lightLessonId,
                new Integer(highestScore)};
        Class[] clsArr = new Class[5];
        clsArr[0] = String.class;
        clsArr[1] = String.class;
        clsArr[2] = String.class;
        clsArr[3] = String.class;
        clsArr[4] = Integer.TYPE;
        PatchProxyResult result = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 28796,
                clsArr, LightLessonVideoPreviewFragment.class);
        // When a patch handles the call it supplies the fragment itself, and no bundle is built.
        if (result.isSupported) {
            return (LightLessonVideoPreviewFragment) result.result;
        }
        // Values go into the arguments bundle rather than a constructor, so the framework can hand
        // them back when it recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("light_lesson_course_id", lightLessonCourseId);
        bundle.putString("light_lesson_detail_id", lightLessonDetailId);
        bundle.putString("light_lesson_id", lightLessonId);
        bundle.putInt("light_lesson_highest_score", highestScore);
        LightLessonVideoPreviewFragment fragment = new LightLessonVideoPreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                28797, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, the four ids stay null and highestScore stays 0.
        if (bundle != null) {
            courseId = bundle.getString("course_id");
            lightLessonCourseId = bundle.getString("light_lesson_course_id");
            lightLessonDetailId = bundle.getString("light_lesson_detail_id");
            lightLessonId = bundle.getString("light_lesson_id");
            highestScore = bundle.getInt("light_lesson_highest_score");
        }
        // This registration is what lets onEvent receive score updates; onDestroyView undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28798,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // After the view is gone, score events no longer reach this fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With the default thread mode this runs on the posting thread; it only stores the score, and
     * the next click on the bottom button passes it on.
     */
    @Subscribe
    public void onEvent(FZEventUpdateHighestScore even) {
        highestScore = even.score;
    }

    @Override
    public void showPreviewData(FZCourseDetail data, List<PreviewSrt> srtList) {
        if (PatchProxy.proxy(new Object[]{data, srtList}, this, changeQuickRedirect, false,
                28799, new Class[]{FZCourseDetail.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        super.showPreviewData(data, srtList);
        // Runs after the base class has shown the data, and relabels the bottom button as the
        // study action.
        mTvBottom.setText(R.string.dostudy);
        // Inside the lambda, this is the fragment, so the patch check and startActivity both act
        // on the fragment.
        mTvBottom.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28800,
                    new Class[]{View.class}, Void.TYPE).isSupported) {
                // Even when a patch takes the click, the click is still reported to analytics
                // before returning.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The dubbing intent comes from the FZIntentCreator factory with the light-lesson
            // extra, and the ids and score are read as they are at the moment of the click.
            startActivity(AptIntent.create(FZIntentCreator.class).dubbingActivity(mActivity,
                    FZDubbingActivityExtra.lightLessonExtra(courseId, lightLessonCourseId,
                            lightLessonDetailId, lightLessonId, highestScore)));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
