/*
 * Shows a course's strategy entry (teacher nickname, avatar and id) as a clickable row and routes
 * taps on it. Each constructor calls init, which keeps the context as an Activity and installs the
 * row's click listener; onFinishInflate binds the annotated child views. A tap on the row by a
 * signed-in user who is not a guest opens the strategy web page when the course reports a
 * purchase, and otherwise opens the course's audio lesson. A tap on the avatar opens the teacher's
 * home page.
 */
package refactor.business.dub.view.viewholder;

import com.prilavex.peiyin.R;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.peiyin.YouMengEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZIntentCreator;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.event.FZEventGoStrategyWeb;
import refactor.business.learn.model.bean.FZFmCourseAudioDetail;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZOCourseStrategyView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the cast in init, so the view must be created with an Activity context, or
     * construction fails with ClassCastException; both activities on the row-click path are
     * started from it.
     */
    private Activity activity;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.img_avatar)
    ImageView mImgAvatar;
    @BindView(R.id.tv_id)
    TextView mTvId;
    /**
     * Read each time a click happens, not when the listener is installed, so its current value
     * decides where a tap leads.
     */
    private FZCourseDetail courseDetail;

    public FZOCourseStrategyView(Context context) {
        super(context);
        init(context);
    }

    @Override
    public void onFinishInflate() {
        // In every method here, a patch hook that reports the call as supported replaces the whole
        // body.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31910, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFinishInflate();
        // Binding waits until inflation has finished, because the child views do not exist while
        // the constructors run.
        ButterKnife.bind(this, this);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 31909, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        activity = (Activity) context;
        this.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Even when the patch handles the click, the analytics click is still recorded
                // before returning.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31914, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // For a guest, no page opens and no event is sent; only the click tracking at the
                // end runs.
                if (!FZLoginManager.getInstance().isGuest()) {
                    // A positive strate_isbuy, for example 1, opens the web page; zero or a
                    // negative value opens the audio lesson instead.
                    if (courseDetail.strate_isbuy > 0) {
                        openStrategyWeb();
                    }else{
                        // The request is built from course fields: the numeric id becomes a string
                        // by concatenation, and isNeedSeek is set true.
                        FZFmCourseAudioDetail course = new FZFmCourseAudioDetail();
                        course.courseId = courseDetail.id+"";
                        course.fmCourseId = courseDetail.audio_id;
                        course.audioId = courseDetail.audio_lesson_id;
                        course.isNeedSeek = true;
                        activity.startActivity(AptIntent.create(FZIntentCreator.class).fmCourseAudioDetailActivity(activity, course, true));

                        FZSensorsTrack.trackEventWithPriceFields("video_click", "click_position", "配音讲解入口");
                    }
                    // This event is sent for every tap by a user who is not a guest, whichever
                    // branch ran.
                    YouMengEvent.trackSimpleEvent("dubbingtips_clickvideo_clicksee");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Posts an event on the default EventBus before starting the web view for strate_url, so
     * subscribers are told before the page opens.
     */
    public void openStrategyWeb() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31913, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault().post(new FZEventGoStrategyWeb());
        FZWebViewActivity.intentForUrl(activity, courseDetail.strate_url).start();
    }

    public FZOCourseStrategyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Called through the binding's debounced avatar listener. It does nothing while courseDetail
     * is null and starts the page from getContext(), not from the cached activity.
     */
    @OnClick(R.id.img_avatar)
    public void onViewClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31911, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (courseDetail != null) {
            getContext().startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(getContext(), courseDetail.tch_uid));
        }
    }

    public FZOCourseStrategyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
}
