/*
 * Binds one recently seen album into a cell of a two-column grid, or into a "more" cell when the
 * album is flagged that way. initView sizes the cover once. bindData hands off to bindAlbum, which
 * pads the cell by column and fills the cover, tag and count. It then waits for the title to be
 * laid out before it decides whether to show the subtitle. Taps on the edit, cancel and confirm
 * views show or hide an operation overlay and report to the listener. They also store that state
 * on the album, so a later bind restores it.
 */
package refactor.business.main.recentSee;

import com.prilavex.peiyin.R;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZViewUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class RecentSeeAlbumVH extends FZBaseViewHolder {
    /**
     * Set by the Robust runtime. Every PatchProxy.proxy check below reads it, and when the check
     * reports the call as supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131297614)
    ImageView mImgCover;
    @BindView(2131301174)
    TextView mTvAlbumTitle;
    @BindView(2131301172)
    TextView mTvAlbumSubTitle;
    @BindView(2131302307)
    TextView mTvTag;
    @BindView(2131297641)
    ImageView mImgExplain;
    @BindView(2131297187)
    Group mGroupOperation;
    @BindView(2131302835)
    View mViewOperationMask;
    @BindView(2131297180)
    Group mGroupMore;
    @BindView(2131297191)
    Group mGroupRecentSeeAlbum;
    @BindView(2131301169)
    TextView mTvAlbumNum;
    /**
     * Album from the latest bindAlbum call; onViewClicked reports and flags this instance.
     */
    private RecentSeeAlbum album;
    private RecentSeeAlbumListener listener;

    public RecentSeeAlbumVH(RecentSeeAlbumListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 38534, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(convertView);
        // The cover size depends only on the screen width, so it is set once when the views are
        // created, not on every bind.
        updateCoverSize();
    }

    public void updateCoverSize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38536, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.LayoutParams lp = mImgCover.getLayoutParams();
        // The width is half of the screen after a 3dp gutter. For example, a 1080px screen where
        // 3dp = 9px gives (1080 - 9) / 2 = 535px, and the next line keeps a 64:34 ratio: 535 * 34
        // / 64 = 284px with integer division.
        lp.width = (FZScreenUtils.getScreenWidth(this.context) - FZScreenUtils.dp2px(this.context, 3)) / 2;
        lp.height = lp.width * 34 / 64;
        mImgCover.setLayoutParams(lp);
    }

    @OnClick({2131297597, 2131302429, 2131301253})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38538, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_edit:
                // Before its first layout pass the mask can still be zero-sized, so it is
                // stretched to the whole cell to make the overlay cover it.
                if (mViewOperationMask.getHeight() == 0 || mViewOperationMask.getWidth() == 0) {
                    ViewGroup.LayoutParams layoutParams = mViewOperationMask.getLayoutParams();
                    layoutParams.width = itemView.getWidth();
                    layoutParams.height = itemView.getHeight();
                    mViewOperationMask.setLayoutParams(layoutParams);
                }
                mGroupOperation.setVisibility(View.VISIBLE);
                listener.onOperationShow(album);
                // The flag stored on the album lets bindAlbum restore the overlay when this holder
                // is recycled and rebound; the listener is called before the flag changes.
                album.setShowOperation(true);
                break;
            case R.id.tv_cancel:
                mGroupOperation.setVisibility(View.GONE);
                listener.onOperationCancel(album);
                album.setShowOperation(false);
                break;
            case R.id.tv_confirm:
                mGroupOperation.setVisibility(View.GONE);
                listener.onOperationConfirm(album);
                album.setShowOperation(false);
                break;

        }

    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 38539, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter item must be a RecentSeeAlbum; any other type fails this cast with a
        // ClassCastException.
        bindAlbum((RecentSeeAlbum) data, position);
    }

    public void bindAlbum(final RecentSeeAlbum album, int position) {
        if (PatchProxy.proxy(new Object[]{album, new Integer(position)}, this, changeQuickRedirect, false, 38535, new Class[]{RecentSeeAlbum.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.album = album;

        // Padding is set again on every bind because a recycled holder can move between the left
        // and right columns.
        setItemPadding(position);

        if (album.isMore()) {
            mImgCover.setImageResource(R.drawable.bg_all_see_video);
            // INVISIBLE rather than GONE keeps the album views' space in the layout while the
            // "more" views are shown.
            mGroupRecentSeeAlbum.setVisibility(View.INVISIBLE);
            mGroupMore.setVisibility(View.VISIBLE);
            mTvTag.setVisibility(View.GONE);
        } else {
            mGroupRecentSeeAlbum.setVisibility(View.VISIBLE);
            mGroupMore.setVisibility(View.GONE);

            FZImageLoadHelper.create().setPlaceholder(R.drawable.bg_download_album_default).loadRoundImage(this.context, mImgCover, album.getCover(), FZScreenUtils.dp2px(this.context, 6));
            mTvAlbumTitle.setText(album.getTitle());

            mTvTag.setVisibility(View.VISIBLE);
            // Tag precedence: time-limited free beats paid, paid beats VIP, and anything else is
            // labelled free. For example, an album that is both VIP and paid shows the price tag.
            if (album.isTimeLimitFree()) {
                mTvTag.setBackgroundResource(R.drawable.bg_album_time_limit_free);
                mTvTag.setText("限时免费");
            } else if (album.isNeedBuy()) {
                mTvTag.setBackgroundResource(R.drawable.bg_album_price);
                mTvTag.setText(R.string.sale_price);
            } else if (album.isVip()) {
                mTvTag.setBackgroundResource(R.drawable.bg_album_vip);
                mTvTag.setText(R.string.vip);
            } else {
                mTvTag.setBackgroundResource(R.drawable.bg_album_free);
                mTvTag.setText(R.string.free);
            }

            // The count line depends on the title being non-empty, not on the count; 12 courses
            // gives "精选视频12个".
            if (!FZUtils.isNullOrEmpty(album.getTitle())) {
                mTvAlbumNum.setText("精选视频" + album.getCourseNum() + "个");
                mTvAlbumNum.setVisibility(View.VISIBLE);
            } else {
                mTvAlbumNum.setVisibility(View.GONE);
            }

        }
        // This runs for both cell kinds, so a recycled holder shows the overlay only if the newly
        // bound album has its flag set.
        mGroupOperation.setVisibility(album.isShowOperation() ? View.VISIBLE : View.GONE);
        // The title's line count is known only after layout, so the subtitle choice waits for the
        // next global layout pass. The callback reads the final album parameter of this call, not
        // the field.
        mTvAlbumTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38540, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Removing itself first makes the callback run once per bind, so the layout caused
                // by changing the subtitle's visibility does not run it again.
                mTvAlbumTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // A title that wraps to two or more lines takes the subtitle's room, so the
                // subtitle is hidden whatever its text.
                if (FZViewUtils.getRealLineCount(mTvAlbumTitle) > 1) {
                    mTvAlbumSubTitle.setVisibility(View.GONE);
                } else if (!FZUtils.isNullOrEmpty(album.getSubtitle())) {
                    mTvAlbumSubTitle.setText(album.getSubtitle());
                    mTvAlbumSubTitle.setVisibility(View.VISIBLE);
                } else {
                    mTvAlbumSubTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setItemPadding(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 38537, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 左列padding右，右列padding左
        if (position % 2 == 0) {
            // Half of the 3dp gutter goes on the inner edge of each column; 3dp = 9px gives 9 / 2
            // = 4px per side with integer division.
            itemView.setPadding(0, 0, FZScreenUtils.dp2px(context, 3) / 2, 0);
        } else {
            itemView.setPadding(FZScreenUtils.dp2px(context, 3) / 2, 0, 0, 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recent_see_album;
    }

    /**
     * Receives the album whose operation overlay was opened, dismissed or confirmed.
     */
    public interface RecentSeeAlbumListener {
        void onOperationShow(RecentSeeAlbum album);

        void onOperationCancel(RecentSeeAlbum album);

        void onOperationConfirm(RecentSeeAlbum album);
    }
}
