/*
 * Renders one collation item as a card, either with a selectable check mark or with a progress
 * bar. initView runs once per holder: it computes the spacing gap and sizes the cover height from
 * the screen width. bindData then casts each item and hands it to bindCollation, which sets
 * padding by position, the title and the cover image, and then picks selection mode or the
 * progress display. In selection mode a click flips the item's isSelected flag in place and
 * reports the position and new state to the optional OnSelectListener. Each overridable method
 * first offers the call to a patch redirect and returns early if that redirect handles it.
 */
package refactor.business.learn.collation.myCollation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZMyCollationVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * spanCount and gap decide the horizontal padding; gap stays 0 until initView runs, so binding
     * before that gives no padding.
     */
    protected int spanCount = 2;
    protected int gap = 0;
    /**
     * Null when the no-argument constructor is used; clicks then only toggle the item's state
     * without notifying anyone.
     */
    private OnSelectListener selectListener;

    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.img_check)
    ImageView mImgCheck;
    @BindView(R.id.layout_cover)
    FrameLayout mLayoutCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.layout_progress)
    FrameLayout mLayoutProgress;

    public FZMyCollationVH() {

    }

    public FZMyCollationVH(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getLayoutId() {
        return 2131493478;
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 33386, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(itemView);
        // This is the space between two neighbouring cards, split half to each side in
        // bindCollation.
        gap = FZScreenUtils.dp2px(context, 3);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLayoutCover.getLayoutParams();
        // cover keeps a 375:220 ratio over half the screen width
        params.height = (FZScreenUtils.getScreenWidth(context) - 0) / 2 * 220 / 375;
        // Worked number: on a 1080-pixel-wide screen the height is 1080 / 2 * 220 / 375 = 316
        // after integer division; the params must be set back for the new height to take effect.
        mLayoutCover.setLayoutParams(params);
    }

    @Override
    public void bindData(Object t, final int position) {
        if (PatchProxy.proxy(new Object[]{t, new Integer(position)}, this, changeQuickRedirect, false, 33389, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The item must be a FZMyCollation, otherwise the cast throws ClassCastException.
        bindCollation((FZMyCollation) t, position);
    }

    public void bindCollation(final FZMyCollation collation, final int position) {
        if (PatchProxy.proxy(new Object[]{collation, new Integer(position)}, this, changeQuickRedirect, false, 33387, new Class[]{FZMyCollation.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With spanCount 2, positions 0, 2, 4 get gap/2 on the right and positions 1, 3, 5 get it
        // on the left, so two neighbours together leave one gap; with a 9-pixel gap each side gets
        // 4 pixels because of integer division.
        if (position % spanCount == 0) {
            itemView.setPadding(0, 0, gap / 2, 0);
        } else {
            itemView.setPadding(gap / 2, 0, 0, 0);
        }
        mTvTitle.setText(collation.name);
        FZImageLoadHelper.create().loadImage(context, mImgCover, collation.pic);

        // Visibility is set in both branches on every bind because holders are reused; skipping a
        // branch would leave a previous item's state showing.
        if (collation.isCanSelect) {
            mLayoutProgress.setVisibility(View.GONE);
            mImgCheck.setVisibility(View.VISIBLE);
            mImgCheck.setSelected(collation.isSelected);
            // A new listener is set on each bind so it captures this item and position; in the
            // other branch the old listener stays attached, but the check image is hidden.
            mImgCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33390, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Flips the flag on the model itself so the state survives rebinding, and both
                    // the image and the listener receive the new value.
                    boolean isSelect = collation.isSelected = !collation.isSelected;
                    mImgCheck.setSelected(isSelect);
                    if (selectListener != null) {
                        selectListener.onSelect(position, collation.isSelected);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            bindProgress(collation);
            mImgCheck.setVisibility(View.GONE);
        }
    }

    private void bindProgress(FZMyCollation collation) {
        if (PatchProxy.proxy(new Object[]{collation}, this, changeQuickRedirect, false, 33388, new Class[]{FZMyCollation.class}, Void.TYPE).isSupported) {
            return;
        }
        // The bar shows collation.progress in either case; isDownloading only chooses between two
        // string resources for the label.
        if (collation.isShowProgress) {
            mLayoutProgress.setVisibility(View.VISIBLE);
            mProgress.setProgress(collation.progress);
            if (collation.isDownloading) {
                mTvProgress.setText(2131820867);
            } else {
                mTvProgress.setText(2131820870);
            }
        } else {
            mLayoutProgress.setVisibility(View.GONE);
        }
    }

    public interface OnSelectListener {
        void onSelect(int position, boolean isSelected);
    }
}
