/*
 * The header row of the course detail list shows the selected video's title, level rating and
 * description, plus a coupon box and a VIP button. It also hosts two child holders, one for the
 * episode selections and one for the recommendations. The children report back through the two
 * listener interfaces this class implements, and it passes each event on to its own
 * RecordCourseDetailHeaderListener. Setup runs in a fixed order: the constructor creates the
 * children, and initView inflates them into layoutRoot once. The first bindData that finds the
 * views bound then binds the children and replays any coupon stored earlier. The header text is
 * read from the selections holder's selectedVideo.
 */
package refactor.business.recordCourse.view.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import refactor.business.commonPay.coupon.FZCoupon;
import refactor.business.me.coupon.FZCouponGetActivty;
import refactor.business.me.coupon.FZCouponGetInfoVH;
import refactor.business.recordCourse.model.bean.FZTVVideo;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZTVDetailHeaderVH extends FZBaseViewHolder
        implements FZTVDetailSelectionsVH.RecordCourseDetailEpsListener,
                   FZTVDetailRecommendVH.RecordCourseDetailResListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Guards initView so the child holders are added to layoutRoot only once, even if initView
     * runs again.
     */
    boolean attached;
    /**
     * The last non-null coupon given to showCoupon, kept so that a coupon arriving before the
     * views exist can still be shown on the first bind.
     */
    FZCoupon coupon;
    FZCouponGetInfoVH couponInfoVH;
    /**
     * Stays true until the first bindData call that finds the views bound.
     */
    boolean firstBind = true;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.ratingBar_level)
    public RatingBar ratingBarLevel;
    RecordCourseDetailHeaderListener listener;
    @BindView(R.id.layout_coupon)
    LinearLayout mLayoutCoupon;
    FZTVDetailRecommendVH recommendVH;
    FZTVDetailSelectionsVH selectionsVH;
    @BindView(R.id.text_desc)
    public TextView textInfo;
    @BindView(R.id.text_title)
    public TextView textTitle;

    public interface RecordCourseDetailHeaderListener {
        void onBuyClick();

        void onVideoSelected(FZTVVideo video);

        void onSelectionsClick();

        void onRecommendClick();
    }

    @OnClick({R.id.btn_open_vip})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43718, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only the VIP button is wired to this method, but the id is still checked before the buy
        // event is sent.
        if (view.getId() == R.id.btn_open_vip) {
            this.listener.onBuyClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getLayoutId() {
        return 2131493910;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43712, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        if (!this.attached) {
            this.attached = true;
            this.selectionsVH.inflateInto(this.layoutRoot);
            this.recommendVH.inflateView(this.layoutRoot);
        }
    }

    /**
     * The children are created here with this holder as their listener, before any view exists,
     * and their views are added later in initView.
     */
    public FZTVDetailHeaderVH(RecordCourseDetailHeaderListener listener) {
        this.listener = listener;
        this.selectionsVH = new FZTVDetailSelectionsVH(this);
        this.recommendVH = new FZTVDetailRecommendVH(this);
    }

    /**
     * Forwards the selections "more" event to the outer listener unchanged.
     */
    @Override
    public void onMoreClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43721, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.listener.onSelectionsClick();
    }

    @Override
    public void onMoreClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43723, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.listener.onRecommendClick();
    }

    /**
     * refreshHeader later reads the chosen video back from the selections holder's selectedVideo.
     */
    public void setVideos(List<FZTVVideo> list, FZTVVideo video) {
        if (PatchProxy.proxy(new Object[]{list, video}, this, changeQuickRedirect, false, 43713, new Class[]{List.class, FZTVVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        this.selectionsVH.selectVideo(list, video);
    }

    public void setInfoVisible(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 43716, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (z) {
            this.textInfo.setVisibility(View.VISIBLE);
        } else {
            this.textInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 43717, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // textInfo is null until the views are bound, so an earlier bind skips the one-time setup
        // and it is tried again on the next bind.
        if (this.firstBind && this.textInfo != null) {
            this.firstBind = false;
            // The children get null data and position 0, and are bound only this once from here.
            this.selectionsVH.bindData(null, 0);
            this.recommendVH.bindData(null, 0);
            showCoupon(coupon);
        }
        refreshHeader();
    }

    public void showCoupon(FZCoupon newCoupon) {
        if (PatchProxy.proxy(new Object[]{newCoupon}, this, changeQuickRedirect, false, 43719, new Class[]{FZCoupon.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null argument keeps the stored coupon, so showCoupon(null) shows the earlier one
        // again.
        if (newCoupon != null) {
            this.coupon = newCoupon;
        }
        // Runs only when a coupon is known, the layout is bound and the box is hidden. While the
        // box is visible, a new coupon is stored but not bound until the box has been hidden and
        // shown again.
        if (this.coupon != null && this.mLayoutCoupon != null && this.mLayoutCoupon.getVisibility() == View.GONE) {
            // The coupon holder is created and inflated into mLayoutCoupon once, then reused for
            // later coupons.
            if (this.couponInfoVH == null) {
                this.couponInfoVH = new FZCouponGetInfoVH(true, new FZCouponGetInfoVH.CouponGetInfoListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onGetCoupon(FZCoupon selectedCoupon) {
                        if (PatchProxy.proxy(new Object[]{selectedCoupon}, this, changeQuickRedirect, false, 43726, new Class[]{FZCoupon.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Opens the coupon detail from whichever activity the application reports
                        // as current, with request code 0.
                        IShowDubbingApplication.getInstance().getCurrentActivity().startActivityForResult(FZCouponGetActivty.createDetailIntent(context, selectedCoupon.coupon_id, true), 0);
                    }
                });
                this.couponInfoVH.inflateInto(this.mLayoutCoupon);
            }
            this.mLayoutCoupon.setVisibility(View.VISIBLE);
            // The stored coupon is passed, so a replay on first bind or a later null call binds
            // the coupon kept earlier.
            this.couponInfoVH.bindData(this.coupon, 0);
        }
    }

    public void refreshHeader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43715, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a selected video, the title, rating and description keep their old values.
        if (!(this.selectionsVH == null || this.selectionsVH.selectedVideo == null)) {
            this.textTitle.setText(this.selectionsVH.selectedVideo.title);
            this.ratingBarLevel.setRating(this.selectionsVH.selectedVideo.level);
            // An empty or null description hides the text view instead of showing an empty line.
            if (TextUtils.isEmpty(this.selectionsVH.selectedVideo.desc)) {
                this.textInfo.setVisibility(View.GONE);
            } else {
                this.textInfo.setVisibility(View.VISIBLE);
                this.textInfo.setText(this.selectionsVH.selectedVideo.desc);
            }
        }
        // A new count listener is set on every refresh. A count above zero shows textInfo, and
        // zero or less hides it, which can override the description-based visibility set above.
        this.selectionsVH.setCountListener(new FZTVDetailSelectionsVH.OnTVVideoCountChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCountChanged(int i) {
                if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 43725, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (i > 0) {
                    FZTVDetailHeaderVH.this.setInfoVisible(true);
                } else {
                    FZTVDetailHeaderVH.this.setInfoVisible(false);
                }
            }
        });
    }

    public void refreshSelections() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43724, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.selectionsVH.unregisterEventBus();
    }

    public void hideCoupon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43720, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing before the views are bound.
        if (this.mLayoutCoupon != null) {
            this.mLayoutCoupon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onVideoSelected(FZTVVideo video) {
        if (PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 43722, new Class[]{FZTVVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The header is updated before the outer listener is told, so it already shows the new
        // video when that listener runs.
        refreshHeader();
        this.listener.onVideoSelected(video);
    }
}
