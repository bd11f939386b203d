/*
 * Shows a study-guide banner for a course and routes taps on it. bindData decides visibility from
 * the course detail and stores it. The click listener set in every constructor later reads that
 * stored detail to open either the guide web page or the course's audio lesson. The image fields
 * are attached only in onFinishInflate, so bindData needs an inflated view.
 */
package refactor.business.dub.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavex.peiyin.Analytics;
import com.prilavex.peiyin.R;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZIntentCreator;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.event.FZEventGoStrategyWeb;
import refactor.business.learn.model.bean.FZFmCourseAudioDetail;
import refactor.business.me.purchase.activity.FZStrategyWebViewActivity;
import refactor.common.login.LoginManager;
import refactor.thirdParty.image.ImageLoader;
import aptintent.lib.AptIntent;

public class FZOCourseStrategyView extends RelativeLayout {

    @Bind(R.id.img_strategy_cover)
    public ImageView mImgCover;
    @Bind(R.id.img_action)
    public ImageView mImgAction;
    private FZCourseDetail courseDetail;
    private Activity activity;

    public FZOCourseStrategyView(Context context) {
        super(context);
        initView(context);
    }

    public FZOCourseStrategyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FZOCourseStrategyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FZOCourseStrategyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * The context is cast to Activity, so the view must be created with an Activity context or
     * construction throws ClassCastException.
     */
    private void initView(Context context) {
        activity = (Activity) context;
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a guest user the tap returns here, before any navigation and before the
                // analytics event.
                if(LoginManager.getInstance().isGuest()){

                    return;
                }

                // A course with if_strate_buy 1 and strate_isbuy 0 is shown by bindData but takes
                // the else branch here, since only strate_isbuy above zero opens the guide page.
                if(courseDetail.strate_isbuy >0){//已购买
                    openStrategyWeb();
                }else{//未购买，去学习页
                    FZFmCourseAudioDetail fmCourseAudioDetail = new FZFmCourseAudioDetail();
                    fmCourseAudioDetail.courseId = courseDetail.id + "";
                    fmCourseAudioDetail.fmCourseId = courseDetail.audio_id;
                    fmCourseAudioDetail.audioId = courseDetail.audio_lesson_id;
                    fmCourseAudioDetail.isNeedSeek = true;
                    activity.startActivity(AptIntent.create(FZIntentCreator.class).fmCourseAudioDetailActivity(activity, fmCourseAudioDetail, true));
                }
                Analytics.trackEvent("dubbingtips_clickvideo_clicksee");


            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills mImgCover and mImgAction from the inflated children; before this they are null.
        ButterKnife.bind(this, this);

    }

    /**
     * Returns true and keeps the detail only for a strategy course where either purchase field is
     * at least 1; otherwise the view is set GONE, any earlier stored detail stays and false is
     * returned.
     */
    public boolean bindData(FZCourseDetail courseDetail) {
        boolean isShow = false;
        if (courseDetail.isStrategy() && (courseDetail.if_strate_buy >= 1 || courseDetail.strate_isbuy >= 1)) {
            isShow = true;
            this.courseDetail = courseDetail;
            setVisibility(VISIBLE);
            ImageLoader.getInstance().loadImage(this, mImgCover, courseDetail.strate_pic,
                    R.drawable.guide_img_leftbg, R.drawable.guide_img_leftbg);
            // A VIP price of zero or below picks the second button image, and any positive price
            // picks the first.
            if (courseDetail.strate_vip_price <= 0) {
                mImgAction.setImageResource(R.drawable.guide_button_see2);
            } else {
                mImgAction.setImageResource(R.drawable.guide_button_see);
            }
        } else {
            setVisibility(GONE);
        }
        return isShow;
    }

    /**
     * Posts FZEventGoStrategyWeb on the default EventBus, then opens the guide page with
     * strate_url and the course id taken from the detail stored by bindData.
     */
    public void openStrategyWeb(){
        EventBus.getDefault().post(new FZEventGoStrategyWeb());
        activity.startActivity(FZStrategyWebViewActivity.createIntent(activity, courseDetail.strate_url, "", courseDetail.getId()));
    }
}
