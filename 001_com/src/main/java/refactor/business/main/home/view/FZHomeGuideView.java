/*
 * Shows a full-screen overlay that guides the user through three steps. Tapping a step layout
 * reports its step number (1, 2 or 3) to the listener and hides that step. A host attaches the
 * overlay with addToGroup and may then call showStepThirdGuide, which lines up the third step's
 * two images with views on screen using their window positions. Each method first asks PatchProxy
 * whether a patch handles the call, and returns at once if it does.
 */
package refactor.business.main.home.view;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.utils.FZSystemBarHelper;
import refactor.thirdParty.FZLog;

public class FZHomeGuideView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.layout_step_first) RelativeLayout mLayoutStepFirst;
    @BindView(R.id.img_msg) ImageView mImgMsg;
    @BindView(R.id.img_shows) ImageView mImgShows;
    @BindView(R.id.img_dub) ImageView mImgDub;
    @BindView(R.id.layout_step_second) RelativeLayout mLayoutStepSecond;
    @BindView(R.id.img_group) ImageView mImgGroup;
    @BindView(R.id.img_study) ImageView mImgStudy;
    @BindView(R.id.layout_step_third) RelativeLayout mLayoutStepThird;
    @BindView(R.id.img_chang_audio) ImageView mImgChangAudio;
    @BindView(R.id.img_tag) ImageView mImgTag;
    /**
     * Receives step taps; it may stay null, and then a tap only hides the step.
     */
    private FZGuideViewListener listener;

    public FZHomeGuideView(Context context) {
        super(context);
        initView(context);
    }

    public FZHomeGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FZHomeGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with a null root drops the layout root's own layout parameters, so the view is
     * added with explicit MATCH_PARENT params to fill the overlay. Binding fills the fields that
     * onClick and showStepThirdGuide read.
     */
    private void initView(Context context) {
        if(PatchProxy.proxy(new Object[]{context},this,changeQuickRedirect,false,37272,new Class[]{Context.class},Void.TYPE).isSupported){
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.fz_layout_home_2_guide, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(view, params);

        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.layout_step_first, R.id.layout_step_second, R.id.layout_step_third})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When a patch handles the click the body is skipped, but the click is still reported to
        // Sensors, so analytics match on both paths.
        if(PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,37273,new Class[]{View.class},Void.TYPE).isSupported){
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Each case hides only its own step after telling the listener; a hidden layout gets no
        // more taps, and the other steps keep their state.
        switch (view.getId()) {
            case R.id.layout_step_first:
                if (null != listener) {
                    listener.onStepClick(1);
                }
                mLayoutStepFirst.setVisibility(GONE);
                break;

            case R.id.layout_step_second:
                if (null != listener) {
                    listener.onStepClick(2);
                }
                mLayoutStepSecond.setVisibility(GONE);
                break;

            case R.id.layout_step_third:
                if (null != listener) {
                    listener.onStepClick(3);
                }
                mLayoutStepThird.setVisibility(GONE);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setListener(FZGuideViewListener listener) {
        this.listener = listener;
    }

    public void showStepThirdGuide(final View anchorView, final View targetView) {
        if(PatchProxy.proxy(new Object[]{anchorView,targetView},this,changeQuickRedirect,false,37276,new Class[]{View.class,View.class},Void.TYPE).isSupported){
            return;
        }
        try {
            // A width of zero means the target has not been measured yet, so its window position
            // is not usable and the else branch waits and tries again.
            if (targetView.getWidth() > 0) {
                int[] location = new int[2];
                //获取状态栏高度
                int statusBarHeight = FZSystemBarHelper.getStatusBarHeight(targetView.getContext());
                mLayoutStepThird.setVisibility(VISIBLE);
                anchorView.getLocationInWindow(location);
                // Window coordinates include the status bar, so its height is taken off. Example:
                // anchor top at 300, status bar 60 and image height 90 give a topMargin of 240 -
                // 90 = 150, one image height above the adjusted anchor top.
                int top1 = location[1] - statusBarHeight;
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams)
                        mImgChangAudio.getLayoutParams();
                layoutParams1.topMargin = top1 - layoutParams1.height;
                mImgChangAudio.setLayoutParams(layoutParams1);

                targetView.getLocationInWindow(location);
                int top2 = location[1] - statusBarHeight;
                int height = targetView.getHeight();
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)
                        mImgTag.getLayoutParams();
                // Puts the tag image just below the target: with the target's adjusted top at 400
                // and a height of 120, the topMargin becomes 520.
                layoutParams2.topMargin = top2 + height;
                mImgTag.setLayoutParams(layoutParams2);
            } else {
                // not laid out yet, retry later
                targetView.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,37282,new Class[0],Void.TYPE).isSupported){
                            return;
                        }
                        showStepThirdGuide(anchorView, targetView);
                    }
                }, 500);
            }
        } catch (Exception e) {
            // A failure, such as layout params that are not RelativeLayout params, is logged here
            // and not passed to the caller.
            FZLog.logError(FZHomeGuideView.class.getSimpleName(),"showStepThridGuide-error: " + e.getMessage());
        }
    }

    public void addToGroup(ViewGroup parent, int topMargin) {
        if(PatchProxy.proxy(new Object[]{parent,new Integer(topMargin)},this,changeQuickRedirect,false,37277,new Class[]{ViewGroup.class,Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        try {
            // Only RelativeLayout and LinearLayout parents get the overlay, each with its own
            // LayoutParams type. For any other parent nothing is added, but the visibility is
            // still set below.
            if (parent instanceof RelativeLayout) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // A topMargin of zero or less leaves the margin at zero; the one-argument overload
                // depends on this.
                if (topMargin > 0) {
                    params.topMargin = topMargin;
                }
                parent.addView(this, params);
            } else if (parent instanceof LinearLayout) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (topMargin > 0) {
                    params.topMargin = topMargin;
                }
                parent.addView(this, params);
            }
            setVisibility(VISIBLE);
        } catch (Exception e) {
        }
    }

    public void addToGroup(ViewGroup parent) {
        if(PatchProxy.proxy(new Object[]{parent},this,changeQuickRedirect,false,37278,new Class[]{ViewGroup.class},Void.TYPE).isSupported){
            return;
        }
        addToGroup(parent, 0);
    }

    /**
     * Step is 1, 2 or 3, matching the tapped layout.
     */
    public interface FZGuideViewListener {
        void onStepClick(int step);
    }
}
