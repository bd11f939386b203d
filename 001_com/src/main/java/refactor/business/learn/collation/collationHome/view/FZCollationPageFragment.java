/*
 * Shows one page as a background image, with a clickable box laid over it for each track and one
 * marker view that moves between boxes. onCreateView sizes the image, sets up the empty/loading
 * view and starts loadBackground. Only after the image loads are the track boxes and then the
 * marker added to layoutRoot. A click on a box waits 180 ms, then is reported through
 * CollationPageListener, and the marker is animated onto that box; onTrackPlay moves the marker
 * the same way without the delay. Box positions are fractions of the page, scaled by the screen
 * width and by pageScale.
 */
package refactor.business.learn.collation.collationHome.view;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import refactor.business.learn.collation.collationDetail.FZCollationData.BookBean.PageBean.TrackBean;
import refactor.business.learn.collation.collationHome.contract.FZCollationPageContract;
import refactor.business.learn.collation.collationHome.model.FZCollationPreference;
import refactor.business.learn.collation.collationHome.model.bean.FZAnimaRelative;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.image.FZIImageLoader;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZCollationPageFragment extends FZBaseFragment<FZCollationPageContract.IPresenter> implements FZCollationPageContract.IView, View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    Unbinder unbinder;
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    View progressView;
    FZEmptyView emptyView;
    /**
     * Built once by showTracks, in the same order as the page's track list. Each view's tag is its
     * index in that list.
     */
    private ArrayList<View> trackViews;//track视图列表
    /**
     * Read once, when the fragment instance is created, from the application context.
     */
    private double screenWidth = FZScreenUtils.getScreenWidth(IShowDubbingApplication.getInstance());//获取屏幕宽度
    /**
     * Set in onCreateView. Before that, buildTrackLayoutParams would give every box a zero top and
     * a fixed 20 px height.
     */
    private double pageScale = 0;//背景图片的高度
    /**
     * Replaced on every move, and cancelled before a new one starts.
     */
    ValueAnimator animator;//progressView的移动动画
    //progressView是否已显示过
    boolean firstShown;
    //是否图片加载完成
    boolean imageLoaded;
    //等待跳转的track--用于做跳转动画
    TrackBean pendingTrack;
    //用于跳转动画的view
    View clickedView;
    //延迟执行的track点击处理
    Runnable pendingClickRunnable = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33233, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            try {
                // Runs 180 ms after the last track click. The listener gets the track first, and
                // then the marker moves onto the clicked box. Any exception is swallowed, leaving
                // the marker where it was.
                if (listener != null) {
                    listener.onTrackClick(pendingTrack);
                }
                // The clicked box's own parameters, built by buildTrackLayoutParams for that
                // track, are the animation target.
                RelativeLayout.LayoutParams targetParams = (RelativeLayout.LayoutParams) clickedView.getLayoutParams();
                animateProgressTo(targetParams);
            } catch (Exception e) {
            }
        }
    };
    FZCollationPreference preference;
    private CollationPageListener listener;

    //加载图片
    public void loadBackground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33222, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The loading state shows first; the result callback replaces it with either the tracks or
        // a network error. The empty view's retry button calls this method again.
        emptyView.showLoading();
        try {
            FZImageLoadHelper.create().loadWithListener(this, imgBg, mPresenter.getPageBean().getPagePic(), new FZIImageLoader.OnLoadImageFinishListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onImageLoaded(Drawable drawable) {
                    if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 33237, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    try {
                        // A null drawable means the load failed. imageLoaded stays false, so
                        // showTracks does nothing until a retry succeeds.
                        if (drawable == null) {
                            imageLoaded = false;
                            emptyView.showNetworkError();
                        } else {
                            imageLoaded = true;
                            emptyView.hideLoading();
                            // Tracks are added before the marker, so the marker is the later child
                            // of layoutRoot and is drawn above the boxes. Whether boxes are
                            // highlighted comes from the saved preference.
                            showTracks(preference.getShowTractBg());
                            showProgressBar();
                        }
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            // Only a failure while starting the load reaches here. The loading indicator is
            // hidden, but no error view is shown.
            e.printStackTrace();
            emptyView.hideLoading();
        }
    }

    //绘制track   若 highlight 为true则添加背景
    public void showTracks(boolean highlight) {
        if (PatchProxy.proxy(new Object[]{new Byte(highlight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33226, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Both guards make this a no-op before the view exists or the image has loaded, so it
            // can be called at any time.
            if (layoutRoot == null) {
                return;
            }
            if (!imageLoaded) {
                return;
            }
            int index = 0;
            // The first successful call builds the boxes. Later calls only switch backgrounds, so
            // toggling highlight never duplicates boxes.
            if (trackViews == null) {
                trackViews = new ArrayList<>();
                LayoutInflater inflater = LayoutInflater.from(mActivity);
                for (TrackBean track : mPresenter.getPageBean().track) {
                    View vTrack = inflater.inflate(R.layout.item_collation_track, null);
                    vTrack.setLayoutParams(buildTrackLayoutParams(track));
                    // The tag is the list position as a string. onClick parses it back and indexes
                    // the track list with it, so that list must keep its order.
                    vTrack.setTag("" + index);
                    vTrack.setOnClickListener(this);
                    if (highlight) {
                        vTrack.setBackgroundResource(R.drawable.collation_track_selector);
                    } else {
                        vTrack.setBackgroundResource(R.color.trans_parent);
                    }
                    layoutRoot.addView(vTrack);
                    trackViews.add(vTrack);
                    index++;
                }
            } else {
                for (View view : trackViews) {
                    if (highlight) {
                        view.setBackgroundResource(R.drawable.collation_track_selector);
                    } else {
                        view.setBackgroundResource(R.color.trans_parent);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * add progressView
     */
    void showProgressBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33224, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Created once per view tree; onDestroyView nulls it so a recreated view gets a new
        // marker. It reuses the track layout but gets no tag and no click listener, so it never
        // enters onClick's track logic.
        if (progressView == null) {
            progressView = LayoutInflater.from(mActivity).inflate(R.layout.item_collation_track, null);
            ProgressBar progressBar = progressView.findViewById(R.id.progressView);
            layoutRoot.addView(progressView);
            progressView.setBackgroundResource(R.drawable.selector_circle_blue_no_stroke);
            // Stays hidden until animateProgressTo first makes it visible.
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏progressView
     */
    public void hideProgressBar() {
        // Only hides the marker. firstShown is not reset, so the next move slides from the old
        // spot instead of growing from zero.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33223, new Class[0], Void.TYPE).isSupported || progressView == null) {
            return;
        }
        progressView.setVisibility(View.GONE);
    }

    /**
     * 播放track时将progressView移到该track上
     */
    public void onTrackPlay(TrackBean track) {
        if (PatchProxy.proxy(new Object[]{track}, this, changeQuickRedirect, false, 33228, new Class[]{TrackBean.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Same animation path as a click, but with no delay and no listener call. Errors are
            // logged rather than thrown.
            RelativeLayout.LayoutParams targetParams = buildTrackLayoutParams(track);
            animateProgressTo(targetParams);
        } catch (Exception e) {
            FZLog.logError(FZCollationPageFragment.class.getSimpleName(), "onTractPlay-error: " + e.getMessage());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33227, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Even when a patch handles the click, it is still reported to the analytics helper
            // before returning.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only track boxes carry a tag. A view without one is just reported to analytics.
        if (view.getTag() != null) {
            try {
                // Cancelling the earlier post means clicks less than 180 ms apart collapse into
                // one: only the last tapped track is reported and animated.
                layoutRoot.removeCallbacks(pendingClickRunnable);
                int track_index = Integer.valueOf(view.getTag().toString());
                pendingTrack = mPresenter.getPageBean().track.get(track_index);
                //防止用户多点几次
                layoutRoot.postDelayed(pendingClickRunnable, 180);
                // Setting this after posting is fine, because the runnable runs later on the same
                // main thread.
                clickedView = view;
            } catch (Exception e) {
                FZLog.logError(FZCollationPageFragment.class.getSimpleName(), "onClick-error: " + e.getMessage());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //根据track计算对应的布局参数
    RelativeLayout.LayoutParams buildTrackLayoutParams(TrackBean track) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{track}, this, changeQuickRedirect, false, 33229, new Class[]{TrackBean.class}, RelativeLayout.LayoutParams.class);
        if (result.isSupported) {
            return (RelativeLayout.LayoutParams) result.result;
        }
        // Horizontal bounds are scaled by screenWidth and vertical ones by pageScale, and the box
        // is widened by 10 px on each side. Example: on a 1080 px screen pageScale is just under
        // 1620. Left 0.1, right 0.5, top 0.2 and bottom 0.25 then give width 452, height 100,
        // topMargin 313 and leftMargin 98, because the int casts truncate.
        double track_left = track.track_left;
        double left_width = screenWidth * track_left;
        double track_top = track.track_top;
        double top_height = pageScale * track_top;
        double width = screenWidth * (track.track_right - track_left) + 20.0;
        double height = pageScale * (track.track_bottom - track_top) + 20.0;
        RelativeLayout.LayoutParams trackParams = new RelativeLayout.LayoutParams((int) width, (int) height);
        trackParams.topMargin = (int) (top_height - 10.0);
        trackParams.leftMargin = (int) (left_width - 10.0);
        return trackParams;
    }

    //更新view的动画
    void animateView(final View view, RelativeLayout.LayoutParams oldLp, RelativeLayout.LayoutParams newLp) {
        if (PatchProxy.proxy(new Object[]{view, oldLp, newLp}, this, changeQuickRedirect, false, 33231, new Class[]{View.class, RelativeLayout.LayoutParams.class, RelativeLayout.LayoutParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any running move is cancelled first, so two animators never write the same view's
        // parameters.
        cancelAnimation();
        // The start values are copied into FZAnimaRelative here. This matters because
        // animateProgressTo may pass the very object the update listener rewrites every frame.
        animator = ValueAnimator.ofObject(new FZRelativeEvaluator(),
                new FZAnimaRelative(oldLp.topMargin, oldLp.leftMargin, oldLp.width, oldLp.height),
                new FZAnimaRelative(newLp.topMargin, newLp.leftMargin, newLp.width, newLp.height));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 33238, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    FZAnimaRelative animaRelative = (FZAnimaRelative) animation.getAnimatedValue();
                    // Each frame writes into the view's own parameters and sets them back so that
                    // layout runs again.
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    lp.topMargin = animaRelative.getTopMargin();
                    lp.leftMargin = animaRelative.getLeftMargin();
                    lp.width = animaRelative.getWidth();
                    lp.height = animaRelative.getHeight();
                    view.setLayoutParams(lp);
                } catch (Exception e) {
                }
            }
        });
        // Every move takes 600 ms, whether the marker grows from zero or slides between boxes.
        animator.setDuration(600);
        animator.start();
    }

    //取消动画
    void cancelAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33232, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            if (animator != null) {
                animator.cancel();
            }
        } catch (Exception e) {
        }
    }

    //用于做点击后的跳转动画
    void animateProgressTo(RelativeLayout.LayoutParams target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 33225, new Class[]{RelativeLayout.LayoutParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // Requires showProgressBar to have created the marker. If it has not, this throws, and
        // both callers catch the exception.
        progressView.setVisibility(View.VISIBLE);
        // On the first move the marker starts as a zero-size box at the target's top-left corner,
        // so it appears to grow in place. Later moves slide from wherever the marker currently is.
        // onDestroyView resets this flag.
        if (!firstShown) {
            firstShown = true;
            //第一次显示progressView的时候，体积为0，从设定的位置展开
            RelativeLayout.LayoutParams oriParams = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
            oriParams.width = 0;
            oriParams.height = 0;
            oriParams.topMargin = target.topMargin;
            oriParams.leftMargin = target.leftMargin;
            animateView(progressView, oriParams, target);
        } else {
            //非第一次跳转则    由上个track跳转到下个track
            RelativeLayout.LayoutParams oriParams = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
            animateView(progressView, oriParams, target);
        }
    }


    /**
     * A null listener simply skips the blank and track callbacks.
     */
    public void setListener(CollationPageListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 33221, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.fragment_collation_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imgBg.getLayoutParams();
        // The height is the width divided by 0.6666667, i.e. 1.5 times the screen width. For
        // example, 1080 px gives 1619 after the int cast.
        pageScale = screenWidth / 0.6666667f;//背景图高度按屏幕宽度的比例计算
        lp.height = (int) pageScale;
        imgBg.setLayoutParams(lp);
        preference = new FZCollationPreference(mActivity);
        emptyView = new FZEmptyView(mActivity);
        // Attached over layoutRoot, the empty view serves as loading indicator, as network error
        // with retry, and as a blank-click target.
        emptyView.attachToContainer(layoutRoot);
        emptyView.setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33234, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                loadBackground();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // A click on the empty view itself counts as a blank click, the same as a click on
        // layoutRoot outside any box.
        emptyView.getView().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33235, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (listener != null) {
                    listener.onBlankClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Reset before loading, so a recreated view builds no boxes until its own image has
        // loaded.
        imageLoaded = false;
        //点击没有track或者图片上
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33236, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (listener != null) {
                    listener.onBlankClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The load starts only after pageScale and the empty view are ready, because its callback
        // lays out the boxes with pageScale.
        loadBackground();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33230, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nulling the list lets showTracks rebuild the boxes in the next view tree.
        if (trackViews != null) {
            trackViews.clear();
            trackViews = null;
        }
        progressView = null;
        // Makes the marker grow from zero again after the view is recreated.
        firstShown = false;
        // Drops a pending track click so it cannot run against the torn-down view.
        layoutRoot.removeCallbacks(pendingClickRunnable);
        preference = null;
        super.onDestroyView();
        // Unbinding comes last because it nulls layoutRoot, which the line above still uses.
        unbinder.unbind();
    }

    /**
     * Both callbacks come from click handling or a runnable posted to layoutRoot, so they run on
     * the main thread.
     */
    public interface CollationPageListener {
        //整体背景被点击
        void onBlankClick();

        //trackView被点击
        void onTrackClick(TrackBean trackBean);
    }
}
