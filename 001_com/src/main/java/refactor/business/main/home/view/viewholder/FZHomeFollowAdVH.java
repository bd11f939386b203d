/*
 * Shows one advert card in the home follow feed, built either from the app's own advert data or
 * from a ready-made ad view. initView sets the ad frame's height from the screen width. For an
 * FZHomeFollow item, bindData fills the title, avatar and picture and reports an exposure to
 * adShowListener. Tapping the card then reports a click. For a ViewGroup item, bindData clears the
 * card's click listener and swaps that view into the frame in place of earlier children, reporting
 * nothing.
 */
package refactor.business.main.home.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.FZApplicationCompat;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.main.home.model.bean.FZHomeFollow;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZIImageLoader;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZHomeFollowAdVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131301628)
    TextView mTvHead;
    @BindView(2131298021)
    ImageView mIvhead;
    @BindView(2131302369)
    TextView mTvTitle;
    @BindView(2131297524)
    ImageView mImgAd;
    @BindView(2131298343)
    FrameLayout mLayoutAd;
    /**
     * Receives exposure and click reports; it may be null, and each use checks it first.
     */
    adShowListener listener;
    private FZHomeFollow follow;

    public FZHomeFollowAdVH(ViewGroup parent, adShowListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return 2131493517;
    }


    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 37513, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(itemView);
        // Frame height is (screen width − 85dp) / 1.8709677. For example, a 1080px screen at 3x
        // density gives (1080 − 255) / 1.8709677 ≈ 440.95, truncated to 440 below.
        float width = (FZScreenUtils.getScreenWidth(FZApplicationCompat.getAppContext()) - FZScreenUtils.dp2px(FZApplicationCompat.getAppContext(), 85)) / 1.8709677f;
        // The cast requires mLayoutAd to sit directly inside a RelativeLayout in the inflated
        // layout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLayoutAd.getLayoutParams();
        params.height = (int) width;
        mLayoutAd.setLayoutParams(params);
    }

    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 37514, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (o instanceof FZHomeFollow) {
            FZHomeFollow follow = (FZHomeFollow) o;
            this.follow = follow;
            // adv must not be null, because its fields are read below without a check.
            final FZAdvertBean advert = follow.adv;
            if (!TextUtils.isEmpty(advert.title)) {
                mTvTitle.setText(advert.title);
                String type = advert.type;
                // A "third_advert" shows the first character of the title as a text avatar instead
                // of a logo image. The title is known to be non-empty here, so substring(0, 1)
                // cannot fail.
                if (type != null && type.equals("third_advert")) {
                    mTvHead.setText(advert.title.substring(0, 1));
                    mTvHead.setVisibility(View.VISIBLE);
                    mIvhead.setVisibility(View.INVISIBLE);
                } else {
                    mTvHead.setVisibility(View.INVISIBLE);
                    mIvhead.setVisibility(View.VISIBLE);
                    // Other adverts load logo_pic into the image avatar, with one drawable for
                    // both placeholder and error.
                    FZImageLoadHelper.create().loadSized(FZHomeFollowAdVH.this, mIvhead, advert.logo_pic, 2131232557, 2131232557);
                }
            } else {
                // Without a title neither avatar is shown.
                mTvTitle.setText("");
                mTvHead.setText("");
                mTvHead.setVisibility(View.INVISIBLE);
                mIvhead.setVisibility(View.INVISIBLE);
            }
            // Center-crop is set on the view itself before the picture is loaded.
            mImgAd.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FZIImageLoader imageLoader = FZImageLoadHelper.create();
            imageLoader.setScaleType(0);
            imageLoader.loadDefault(this.context, mImgAd, advert.pic);
            // Each bind installs a new listener that captures this bind's advert, replacing the
            // previous one.
            itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37515, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (listener != null) {
                        listener.onAdClick(advert);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Exposure is reported on every bind, so a recycled row reports the same advert again
            // each time it is rebound.
            if (listener != null) {
                listener.onAdShow(advert);
            }
        } else if (o instanceof ViewGroup) {
            ViewGroup adView = (ViewGroup) o;
            mIvhead.setVisibility(View.VISIBLE);
            mIvhead.setBackgroundDrawable(context.getResources().getDrawable(2131232557));
            // Removes the click listener left by an earlier FZHomeFollow bind.
            itemView.setOnClickListener(null);
            mImgAd.setImageDrawable(null);
            // The loop runs from the end so that removing a child does not shift indexes still to
            // visit. mImgAd is always kept.
            for (int i = mLayoutAd.getChildCount() - 1; i >= 0; i--) {
                if (mLayoutAd.getChildAt(i) != mImgAd) {
                    mLayoutAd.removeViewAt(i);
                }
            }
            // A view can have only one parent, so addView below would throw IllegalStateException
            // if the view were still attached. Note that removeAllViews empties the whole old
            // parent, not just this view.
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
                // 有父布局先移除
                parent.removeAllViews();
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLayoutAd.getLayoutParams();
            // This is the same width as in initView, without the ratio. The ad view gets the full
            // width and the frame's computed height.
            float width = FZScreenUtils.getScreenWidth(FZApplicationCompat.getAppContext()) - FZScreenUtils.dp2px(FZApplicationCompat.getAppContext(), 85);
            adView.setLayoutParams(new ViewGroup.LayoutParams((int) width, params.height));
            // Earlier ad views were removed from mLayoutAd above.
            mLayoutAd.addView(adView);
        }
    }


    /**
     * 广告位曝光和点击回调
     */
    public interface adShowListener {
        /**
         * Called from bindData each time an FZHomeFollow item is bound.
         */
        void onAdShow(FZAdvertBean bean);

        /**
         * Called from the card's click listener with the advert captured by the matching bind.
         */
        void onAdClick(FZAdvertBean bean);
    }
}
