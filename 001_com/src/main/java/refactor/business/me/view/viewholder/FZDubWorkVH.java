/*
 * Binds one dub-work row. bindData casts the item to FZDubWork and passes it, with its adapter
 * position, to bindDub. bindDub loads the cover image and fills the name, time and counts. It then
 * sets the visibility of the header, tags and play count from flag, album_id, isCooperation(),
 * isSecondStudy(), isShowHide() and FZApplicationGlobalData.currentId. Every branch sets the
 * visibility of each view it governs, so a recycled row does not keep another item's state.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.sylanix.library.R;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.FZApplicationGlobalData;
import refactor.business.me.model.bean.FZDubWork;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZNumberUtils;

public class FZDubWorkVH<D extends FZDubWork> extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.layout_title)
    LinearLayout mLayoutTitle;
    @BindView(2131302868)
    View mViewSpace;
    @BindView(2131297627)
    ImageView mImgDubCover;
    @BindView(2131301465)
    TextView mTvDubName;
    @BindView(2131301473)
    TextView mTvDubTime;
    @BindView(2131301377)
    TextView mTvCountPraise;
    @BindView(2131301369)
    TextView mTvCountComment;
    @BindView(2131302369)
    TextView mTvTitle;
    @BindView(2131302310)
    TextView mTvTagAlbum;
    @BindView(2131297872)
    ImageView mImgTagSecond;
    @BindView(2131302313)
    TextView mTvTagSecond;
    @BindView(2131302312)
    TextView mTvTagCooperation;
    @BindView(2131301370)
    TextView mTvCountCooperation;
    @BindView(2131297834)
    ImageView mImgShowHide;
    @BindView(2131301376)
    TextView mTvCountPlay;

    @Override
    public int getLayoutId() {
        return 2131493494;
    }

    @Override
    public void bindData(Object t, int position) {
        // When PatchProxy reports that a patch ran, bindDub is skipped entirely.
        if (PatchProxy.proxy(new Object[]{t, new Integer(position)}, this, changeQuickRedirect, false, 41905, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindDub((FZDubWork) t, position);
    }

    /**
     * dubWork must not be null, because its fields are read without a check.
     */
    public void bindDub(FZDubWork dubWork, int position) {
        if (!PatchProxy.proxy(new Object[]{dubWork, new Integer(position)}, this, changeQuickRedirect, false, 41904, new Class[]{FZDubWork.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ImageLoadHelper.getImageLoader().loadDefault(this.context, this.mImgDubCover, dubWork.pic);
            this.mTvDubName.setText(dubWork.course_title);
            this.mTvDubTime.setText(dubWork.create_time);
            // String.valueOf turns the counts into text, so setText shows the numbers and does not
            // treat them as resource ids.
            this.mTvCountComment.setText(String.valueOf(dubWork.comments));
            this.mTvCountPraise.setText(String.valueOf(dubWork.supports));
            // flag picks the section header. Values 1 and 2 both show it, each formatting
            // flagCount into a different string resource, and any other value hides both the
            // header and the spacer.
            if (dubWork.flag == 1) {
                this.mLayoutTitle.setVisibility(View.VISIBLE);
                // With flag 1 the spacer is always gone, whatever the position.
                this.mViewSpace.setVisibility(View.GONE);
                this.mTvTitle.setText(this.context.getString(2131824154, new Object[]{Integer.valueOf(dubWork.flagCount)}));
            } else if (dubWork.flag == 2) {
                this.mLayoutTitle.setVisibility(View.VISIBLE);
                // With flag 2 the spacer is hidden only at position 0. For example, a row at
                // position 5 shows the spacer, while the list's first row does not.
                if (position == 0) {
                    this.mViewSpace.setVisibility(View.GONE);
                } else {
                    this.mViewSpace.setVisibility(View.VISIBLE);
                }
                this.mTvTitle.setText(this.context.getString(2131823045, new Object[]{Integer.valueOf(dubWork.flagCount)}));
            } else {
                this.mLayoutTitle.setVisibility(View.GONE);
                this.mViewSpace.setVisibility(View.GONE);
            }
            // The cooperation tag and its count follow the same isCooperation() result, so they
            // appear and disappear together.
            this.mTvTagCooperation.setVisibility(dubWork.isCooperation() ? View.VISIBLE : View.GONE);
            if (dubWork.isCooperation()) {
                this.mTvCountCooperation.setVisibility(View.VISIBLE);
                this.mTvCountCooperation.setText(String.valueOf(dubWork.cooperates));
            } else {
                this.mTvCountCooperation.setVisibility(View.GONE);
            }
            // album_id takes precedence over isSecondStudy(). In the album branch mTvTagSecond is
            // hidden, so a recycled row does not show it.
            if (dubWork.album_id != 0) {
                this.mImgTagSecond.setVisibility(View.VISIBLE);
                this.mTvTagSecond.setVisibility(View.GONE);
                this.mTvTagAlbum.setVisibility(View.VISIBLE);
                // The album branch and the second-study branch tint the same icon with different
                // color resources, so each branch sets its own filter.
                this.mImgTagSecond.setColorFilter(ContextCompat.getColor(this.context, 2131099716));
                this.mTvCountPraise.setVisibility(View.VISIBLE);
                this.mTvCountComment.setVisibility(View.VISIBLE);
            } else if (dubWork.isSecondStudy()) {
                this.mImgTagSecond.setVisibility(View.VISIBLE);
                this.mImgTagSecond.setColorFilter(ContextCompat.getColor(this.context, 2131099714));
                this.mTvTagSecond.setVisibility(View.VISIBLE);
                this.mTvTagAlbum.setVisibility(View.GONE);
                // Second-study rows hide the praise and comment counts. The other two branches set
                // them back to visible, which restores them on a recycled row.
                this.mTvCountPraise.setVisibility(View.GONE);
                this.mTvCountComment.setVisibility(View.GONE);
                this.mTvTagSecond.setText(2131823376);
            } else {
                this.mImgTagSecond.setVisibility(View.GONE);
                this.mTvTagSecond.setVisibility(View.GONE);
                this.mTvTagAlbum.setVisibility(View.GONE);
                this.mTvCountPraise.setVisibility(View.VISIBLE);
                this.mTvCountComment.setVisibility(View.VISIBLE);
            }
            this.mImgShowHide.setVisibility(dubWork.isShowHide() ? View.VISIBLE : View.GONE);
            // The play count is shown only when currentId equals 1. The return ends the method, so
            // the GONE below runs only for any other value.
            if (FZApplicationGlobalData.currentId == 1) {
                this.mTvCountPlay.setText(FZNumberUtils.formatCount(dubWork.views));
                this.mTvCountPlay.setVisibility(View.VISIBLE);
                return;
            }
            this.mTvCountPlay.setVisibility(View.GONE);
        }
    }
}
