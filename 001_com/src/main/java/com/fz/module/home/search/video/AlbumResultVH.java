/*
 * Renders one album search result: cover, title, subtitle, course count, view count, a price or
 * type tag, an optional strategy tag and an optional "more" row. The fragment that creates the
 * holder sets the divider flag and the "more" listener first. It then calls updateView with the
 * album to draw. findView binds the annotated fields through ButterKnife before any update.
 */
package com.fz.module.home.search.video;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.home.Injection;
import com.fz.module.home.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class AlbumResultVH extends BaseViewHolder<SearchAlbum> {
    
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.layout_cover)
    FrameLayout mLayoutCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_video_count)
    TextView mTvVideoCount;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.layout_more)
    RelativeLayout mLayoutMore;
    @BindView(R.id.view_divider)
    View mViewDivider;
    @BindView(R.id.tv_tag_strategy)
    TextView mTvTagStrategy;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    
    private LoaderOptions loaderOptions = Injection.provideCoverOptions();
    /**
     * Fixed at construction: true only when the two-argument constructor is passed true.
     */
    private boolean showMore;
    /**
     * False until setShowDivider is called; VideoResultFragment sets it for the last album only.
     */
    private boolean showDivider;
    /**
     * Kept from the constructor, but updateView draws the album passed to it as an argument.
     */
    private SearchAlbum album;
    private OnFindMoreListener findMoreListener;
    
    public AlbumResultVH(@NonNull SearchAlbum album, boolean showMore) {
        this.album = album;
        this.showMore = showMore;
    }
    
    /**
     * Holder with no album and no "more" row; the divider flag keeps its default of false.
     */
    public AlbumResultVH() {
        showMore = false;
    }
    
    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }
    
    public void setFindMoreListener(@NonNull OnFindMoreListener findMoreListener) {
        this.findMoreListener = findMoreListener;
    }
    
    @Override
    public int getLayoutResId() {
        return R.layout.module_home_item_album_result;
    }
    
    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
    }
    
    @Override
    public void updateView(SearchAlbum album, int position) {
        // Visibility comes from the holder flags, not from the album, so the fragment must set
        // them before this runs.
        mViewDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        mTvCount.setText(String.valueOf(album.getCount()));
        mTvTitle.setText(album.getTitle());
        mTvSubTitle.setText(album.getSubtitle());
        mTvVideoCount.setText(mContext.getString(R.string.module_home_album_course_count, album.getCourseCount()));
        
        ImageLoader.getInstance().loadImage(mImgCover, loaderOptions.url(album.getCoverUrl()));
        
        mLayoutMore.setVisibility(showMore ? View.VISIBLE : View.GONE);
        // The click goes straight to findMoreListener, so setFindMoreListener has to be called
        // before the row can be tapped.
        FZUtils.setOnClickListener(mLayoutMore, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findMoreListener.onFindMore();
            }
        });
        // The tag is chosen in order. A paid album gets background c12 with a payment label. If
        // the album is not paid, VIP plus purchasable gets c11. Everything else gets c1 with the
        // plain course-album label.
        if (album.isPaid()) {
            mTvTag.setBackgroundResource(R.color.c12);
            if (album.isPurchasable()) {
                mTvTag.setText(R.string.module_home_payment_album);
            } else {
                mTvTag.setText(R.string.module_home_payment);
            }
        } else if (album.isVip() && album.isPurchasable()) {
            mTvTag.setBackgroundResource(R.color.c11);
            mTvTag.setText(R.string.module_home_vip_course_album);
        } else {
            mTvTag.setBackgroundResource(R.color.c1);
            mTvTag.setText(R.string.module_home_course_album);
        }
        
        if (album.isTagStrategy()) {
            mTvTagStrategy.setVisibility(View.VISIBLE);
        } else {
            mTvTagStrategy.setVisibility(View.GONE);
        }
        // The count text and its icon are hidden or shown together.
        if (album.isCountHidden()) {
            mTvCount.setVisibility(View.GONE);
            mImgIcon.setVisibility(View.GONE);
        } else {
            mTvCount.setVisibility(View.VISIBLE);
            mImgIcon.setVisibility(View.VISIBLE);
        }
    }
    
    public interface OnFindMoreListener {
        void onFindMore();
    }
}
