/*
 * Renders one visitor row. bindData forwards each item to bindVisitor, which hides the divider on
 * the first row, fills the text, counts, avatar and time, and attaches three click handlers. The
 * avatar reports onAvatarClick. The detail layout and the arrow image both report onDetailClick
 * through the FollowListener passed to the constructor. Each bind replaces the handlers with new
 * ones that capture that bind's visitor, so a recycled holder reports the item it currently shows.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.me.model.bean.FZVisitor;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZTextShowUtils;

public class FZVisitorVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(2131298131)
    ImageView ivToDetail;
    @BindView(2131298443)
    LinearLayout layoutDetail;
    @BindView(2131297662)
    ImageView mImgHead;
    @BindView(2131301431)
    TextView mTvDetail;
    @BindView(2131301525)
    TextView mTvFansCount;
    @BindView(2131302200)
    TextView mTvShowsCount;
    @BindView(2131302359)
    TextView mTvTime;
    @BindView(2131302794)
    View mViewLine;

    /**
     * May be null; every handler checks it before calling, so taps then only reach analytics
     * tracking.
     */
    private FollowListener followListener;

    /**
     * Callbacks for taps on a row. Both detail targets call onDetailClick, so an implementation
     * cannot tell which one was tapped.
     */
    public interface FollowListener {
        void onAvatarClick(FZVisitor visitor);

        void onDetailClick(FZVisitor visitor);
    }

    public FZVisitorVH(FollowListener listener) {
        this.followListener = listener;
    }

    @Override
    public int getLayoutId() {
        return 2131493664;
    }

    @Override
    public void bindData(Object object, int position) {
        // This guard is inverted compared with the ones that return early: the body runs only when
        // the proxy does not support the call. Any item that is not a FZVisitor makes the cast
        // throw.
        if (!PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 42036, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            bindVisitor((FZVisitor) object, position);
        }
    }

    public void bindVisitor(final FZVisitor visitor, int position) {
        if (!PatchProxy.proxy(new Object[]{visitor, new Integer(position)}, this, changeQuickRedirect, false, 42035, new Class[]{FZVisitor.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The first item has no divider line
            if (position == 0) {
                this.mViewLine.setVisibility(View.GONE);
            } else {
                this.mViewLine.setVisibility(View.VISIBLE);
            }
            // The combined nickname and info string is shown, with info passed as the part to
            // highlight in the given colour. A null nickname or info is joined as the text null.
            FZTextShowUtils.highlightText(visitor.nickname + visitor.info, visitor.info, this.mTvDetail, this.context.getResources().getColor(2131099735));
            // Each count is appended after a fixed label, so a null value shows as null.
            this.mTvFansCount.setText("粉丝：" + visitor.fans);
            this.mTvShowsCount.setText("作品：" + visitor.shows);
            ImageLoadHelper.getImageLoader().loadImage(this.context, this.mImgHead, visitor.avatar);
            this.mTvTime.setText(visitor.update_time);
            // A new listener object replaces the one set for the holder's previous item.
            this.mImgHead.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // When a patch handles the click, the view is still tracked before returning,
                    // so tracking runs on both paths.
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 42037, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    if (FZVisitorVH.this.followListener != null) {
                        FZVisitorVH.this.followListener.onAvatarClick(visitor);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // This layout and the arrow image below trigger the same onDetailClick with the same
            // visitor.
            this.layoutDetail.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 42038, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    if (FZVisitorVH.this.followListener != null) {
                        FZVisitorVH.this.followListener.onDetailClick(visitor);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            this.ivToDetail.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 42039, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // This is the same null check as the other two handlers, so the arrow does
                    // nothing without a listener.
                    if (FZVisitorVH.this.followListener != null) {
                        FZVisitorVH.this.followListener.onDetailClick(visitor);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
