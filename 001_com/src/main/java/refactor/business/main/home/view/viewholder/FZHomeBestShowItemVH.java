/*
 * Shows one show card in a horizontal list, reusing the views that FZBaseShowVideoVH sets up.
 * initView fixes the card background at 130x67 dp. bindData casts the data to a Show and hands it
 * to bindShow, which fills the cover, play count, titles, avatar and head icon and hides the
 * course tag and duration. applyPadding spaces the cards by half of spacing on their inner edges,
 * using the list size given at construction.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.FZHeadIconHelper;
import refactor.common.utils.FZAppUtils;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 首页 高手秀场 条目
 */
public class FZHomeBestShowItemVH extends FZBaseShowVideoVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Number of items in the list. applyPadding treats any position at or past itemCount - 1 as
     * the last card. It is set when the holder is created and does not follow later list changes.
     */
    int itemCount;

    public FZHomeBestShowItemVH(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 37481, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Data of any other type throws ClassCastException; null passes the cast and bindShow
        // ignores it.
        FZHomeShowModuleWrapper.Show show = (FZHomeShowModuleWrapper.Show) data;
        bindShow(show, position);
    }

    @Override
    public void initView( View mContentView) {
        if (PatchProxy.proxy(new Object[]{mContentView}, this, changeQuickRedirect, false, 37478, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(mContentView);
        // mLayoutBg must sit in a LinearLayout, or this cast throws.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutBg.getLayoutParams();
        layoutParams.height = FZUtils.dpToPx(context, 67);
        layoutParams.width = FZUtils.dpToPx(context, 130);
        mLayoutBg.setLayoutParams(layoutParams);
    }

    @Override
    public void bindShow(FZHomeShowModuleWrapper.Show show, int position) {
        if (PatchProxy.proxy(new Object[]{show, new Integer(position)}, this, changeQuickRedirect, false, 37480, new Class[]{FZHomeShowModuleWrapper.Show.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null show leaves the previous content and padding in place.
        if (show != null) {
            applyPadding(position);
            this.currentShow = show;
            FZImageLoadHelper.create().loadImage(this, mImgBg, this.currentShow.getCover(), 2131232559, 2131232559);
            mTextPlayNum.setText(FZAppUtils.formatNumericString(this.currentShow.getCount()));
            mTextTitle.setText(this.currentShow.getSubTitle());
            FZImageLoadHelper.create().setPlaceholder(2131232557).loadCircleImage(this, mImgAvatar, this.currentShow.getHead());
            FZHeadIconHelper.setHeadIcon(mImgIcon, this.currentShow);
            mTextName.setText(this.currentShow.getTitle());
            mTextCourseTag.setVisibility(View.GONE);
            mTextDuration.setVisibility(View.GONE);
        }
    }


    @Override
    public void applyPadding(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 37479, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Inner edges get spacing / 2 each, so two neighbours add up to one spacing: spacing 20
        // gives 10 on each side. The first card has no left padding, the last has no right
        // padding, and every card gets 10 dp at the bottom. A list of one item takes the
        // first-card padding.
        if (position == 0) {
            itemView.setPadding(0, 0, spacing / 2, FZUtils.dpToPx(context, 10));
        } else if (position >= itemCount - 1) {
            itemView.setPadding(spacing / 2, 0, 0, FZUtils.dpToPx(context, 10));
        } else {
            itemView.setPadding(spacing / 2, 0, spacing / 2, FZUtils.dpToPx(context, 10));
        }
    }
}
