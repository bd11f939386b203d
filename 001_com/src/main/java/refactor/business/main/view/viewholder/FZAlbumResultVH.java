/*
 * Displays one album search result: cover image, title, description, video count, tags and an
 * optional more link and video section. initView binds the views, sizes the cover from the screen
 * width and prepares image options that bindAlbum reuses for every cover load. The holder is used
 * alone or as a column child of FZAlbumResultHeadVH. That head holder sets the selectable
 * background before attaching and routes cover and more clicks through the two listener
 * interfaces.
 */
package refactor.business.main.view.viewholder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.main.model.bean.FZVideoSearch;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZCourseTag;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZViewUtils;

public class FZAlbumResultVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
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
    @BindView(R.id.layout_video)
    RelativeLayout mLayoutVideo;

    /**
     * Applied once in initView, so it has effect only when set before the view is attached.
     */
    private Drawable selectorBackground;
    private OnFindMoreListener findMoreListener;
    private OnItemListener itemListener;
    /**
     * Never changed in this class, so the layout math always assumes two columns.
     */
    private int columns = 2;
    private int itemSpacing;
    /**
     * -1 from the no-argument constructor; only the value 1 changes the cover width.
     */
    private int itemCount = -1;
    private boolean showMore;
    private LoaderOptions coverOptions;


    public FZAlbumResultVH() {
        showMore = false;
    }


    public void adjustCoverSize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39526, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutCover.getLayoutParams();
        int screenWidth = FZScreenUtils.getScreenWidth(context);
        // Example: a 1080px screen and 36px spacing give cellWidth (1080 - 36) / 2 = 522. The
        // height is 522 * 34 / 64 = 277 after integer division, and a single item's width becomes
        // 522 - 36 = 486.
        int cellWidth = (screenWidth - itemSpacing * (columns - 1)) / columns;
        if (itemCount == 1) {
            layoutParams.width = cellWidth - itemSpacing;
        }
        // The height is set on every call, at a 64:34 width-to-height ratio of the cell width.
        layoutParams.height = cellWidth * 34 / 64;
        mLayoutCover.setLayoutParams(layoutParams);
    }


    @Override
    public void bindData(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 39528, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindAlbum((FZVideoSearch.Album) obj, position);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39523, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, view);
        if (selectorBackground != null) {
            view.setBackgroundDrawable(selectorBackground);
        }
        // Spacing must be set before adjustCoverSize, which uses it to divide the screen width.
        itemSpacing = FZScreenUtils.dp2px(context, 12);
        adjustCoverSize();
        // The same rounded drawable serves as placeholder and error image, so a failed load looks
        // like a pending one.
        Drawable imgHolder = new DrawableCreator.Builder().setCornersRadius(FZUtils.dp2px(context, 6)).setSolidColor(ContextCompat.getColor(context, 2131099740)).build();

        LoaderOptions options = new LoaderOptions();
        options.setRoundRadius(FZUtils.dp2px(context, 6));
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        options.setPlaceholder(imgHolder);
        options.setErrorDrawable(imgHolder);
        coverOptions = options;
    }

    @Override
    public int getLayoutId() {
        return 2131493587;
    }

    public void setOnFindMoreListener(OnFindMoreListener listener) {
        findMoreListener = listener;
    }

    public void setOnItemListener(OnItemListener listener) {
        itemListener = listener;
    }

    /**
     * data is not stored; the content arrives later through bindAlbum.
     */
    public FZAlbumResultVH(FZVideoSearch.Album data, boolean showMore, int itemCount) {
        this.showMore = showMore;
        this.itemCount = itemCount;
    }


    public void bindAlbum(FZVideoSearch.Album data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 39524, new Class[]{FZVideoSearch.Album.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null album leaves whatever the previous bind displayed.
        if (data == null) return;
        // Padding is reset from the position on every bind.
        setItemPadding(position);
        mTvTitle.setText(data.album_title);
        mTvSubTitle.setText(data.description);
        // The video count is inserted into a formatted string resource.
        mTvVideoCount.setText(context.getString(2131820618, data.course_num));
        ImageLoader loader = ImageLoader.getInstance();
        // coverOptions is shared across binds, so the URL is overwritten before each load;
        // initView must have run, or coverOptions is null.
        coverOptions.setUrl(data.getCover());
        loader.load(mImgCover, coverOptions);
        // Without showMore both sections are removed. With it, only position 0 shows them, and
        // other positions use INVISIBLE, which hides them but keeps their layout space.
        if (!showMore) {
            mLayoutMore.setVisibility(View.GONE);
            mLayoutVideo.setVisibility(View.GONE);
        } else if (position == 0) {
            mLayoutMore.setVisibility(View.VISIBLE);
            mLayoutVideo.setVisibility(View.VISIBLE);
        } else {
            mLayoutMore.setVisibility(View.INVISIBLE);
            mLayoutVideo.setVisibility(View.INVISIBLE);
        }

        FZViewUtils.bindClickListener(mLayoutMore, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39529, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Reachable only while mLayoutMore is visible, which needs showMore; the head
                // holder sets this listener on every child.
                findMoreListener.onFindMore();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The cover is clickable only in showMore mode, which is how the head holder creates its
        // children.
        if (showMore) {
            FZViewUtils.bindClickListener(mLayoutCover, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39530, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    itemListener.onItemClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        FZCourseTag.bindTagView(data, mTvTag);
        // The strategy label is shown or hidden on each bind, so a recycled holder never keeps the
        // previous album's label.
        if (data.isStrategy()) {
            mTvTagStrategy.setVisibility(View.VISIBLE);
        } else {
            mTvTagStrategy.setVisibility(View.GONE);
        }
    }

    public void setSelectableBackground(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 39525, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reads the current theme's selectableItemBackground drawable; the TypedArray is recycled
        // right after, as the platform requires.
        int[] attrs = {android.R.attr.selectableItemBackground};
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);
        setSelectorBackground(ta.getDrawable(0));
        ta.recycle();
    }

    public void setItemPadding(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 39527, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Even positions are left cells and get right padding; odd positions get left padding.
        // With 36px spacing, cells 0 and 1 each get 18px, which together form the 36px gap.
        if (position % columns == 0) {
            itemView.setPadding(0, 0, itemSpacing / 2, 0);
        } else {
            itemView.setPadding(itemSpacing / 2, 0, 0, 0);
        }
    }

    public void setSelectorBackground(Drawable drawable) {
        selectorBackground = drawable;
    }

    public interface OnItemListener {
        void onItemClick();
    }

    public interface OnFindMoreListener {
        void onFindMore();
    }
}
