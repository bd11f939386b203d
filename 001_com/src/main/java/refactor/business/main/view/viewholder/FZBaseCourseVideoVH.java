/*
 * Binds one course or video entry from a two-column grid into a card view, filling the cover,
 * titles, tags, head image, selection check and counters from an FZICourseVideo. The holder is set
 * up in a fixed order. An optional background is set first, then initView binds the views, sizes
 * the cover from the screen width and prepares the image and duration formatting options. Only
 * after that does bindCourseVideo fill each view for one item, choosing which counters and badges
 * to show from the item's flags. Head taps open the author's home screen and check taps flip the
 * item's selected flag, and both report to optional listeners.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import refactor.common.vh.BaseExposeViewHolder;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Formatter;
import java.util.Locale;

import refactor.FZApplicationGlobalData;
import refactor.business.FZHeadIconHelper;
import refactor.business.FZIntentCreator;
import refactor.business.main.model.bean.FZCourse;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.baseUi.FZCourseTag;
import refactor.common.utils.FZAppUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZViewUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZBaseCourseVideoVH<T extends FZICourseVideo> extends BaseExposeViewHolder<T> {
    /**
     * Shared handle passed to the PatchProxy.proxy call at the top of the methods that have one;
     * when that call reports isSupported, the method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Number of grid columns, used both for the cover height in updateCoverSize and for picking
     * the padding side in applyItemPadding.
     */
    protected int columnCount = 2;
    /**
     * Gap between columns in pixels; it stays 0 until initView sets it to 12 dp, so
     * updateCoverSize must run after that assignment.
     */
    protected int itemSpacing = 0;

    @BindView(R.id.img_hold)
    protected ImageView mImgHold;
    @BindView(R.id.tv_hold)
    protected TextView mTvHold;
    @BindView(R.id.img_cover)
    protected ImageView mImgCover;
    @BindView(R.id.tv_count)
    protected TextView mTvCount;
    @BindView(R.id.tv_title)
    protected TextView mTvTitle;
    @BindView(R.id.tv_ad_tag)
    protected TextView mTvADTag;
    @BindView(R.id.tv_sub_title)
    protected TextView mTvSubTitle;
    @BindView(R.id.tv_tag)
    protected TextView mTvTag;
    @BindView(R.id.img_check)
    protected ImageView mImgCheck;
    @BindView(R.id.img_head)
    protected ImageView mImgHead;
    @BindView(R.id.layout_cover)
    protected FrameLayout mLayoutCover;
    @BindView(R.id.img_icon)
    protected ImageView mImgIcon;
    @BindView(R.id.img_head_icon)
    protected ImageView mImgHeadIcon;
    @BindView(R.id.layout_head)
    protected FrameLayout mLayoutHead;
    @BindView(R.id.tv_tag_strategy)
    protected TextView mTvTagStrategy;
    @BindView(R.id.img_middle)
    protected ImageView imgMiddle;
    @BindView(R.id.tv_tag_cooperation)
    protected
    TextView mTvTagCooperation;
    @BindView(R.id.layout_center)
    View mLayoutCenter;
    @BindView(R.id.img_explain)
    ImageView mImgExplain;
    @BindView(R.id.tv_album_num)
    TextView mTvAlbumNum;
    @BindView(R.id.video_ll)
    LinearLayout mVideoLl;
    @BindView(R.id.tv_hot_num)
    TextView mTvHotNum;
    @BindView(R.id.tv_video_num)
    TextView mTvVideoNum;
    @BindView(R.id.tv_audio_num)
    TextView mTvAudioNum;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;
    /**
     * Optional item background; initView applies it only when it is non-null, so it has to be set
     * before the view is bound.
     */
    protected Drawable background;
    /**
     * Image options built once in initView and reused for each bind; only the url changes per
     * item.
     */
    private LoaderOptions loaderOptions;
    /**
     * Backing buffer for formatter; formatDuration empties it before each use so texts from
     * earlier items do not pile up.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;

    protected OnSelectListener selectListener;

    /**
     * When true, bindCourseVideo also applies the per-column side padding.
     */
    protected boolean showSubTitle = true;
    protected OnHeadListener headListener;

    /**
     * Defaults to showing the subtitle, with no expose listener and no select listener.
     */
    public FZBaseCourseVideoVH() {
        super(null);
        showSubTitle = true;
    }

    /**
     * Takes the subtitle and padding flag together with a listener that is handed to the base
     * class.
     */
    public FZBaseCourseVideoVH(boolean showSubTitle, OnItemExposeListener exposeListener) {
        super(exposeListener);
        this.showSubTitle = showSubTitle;
    }

    public void setOnHeadListener(OnHeadListener listener) {
        headListener = listener;
    }

    public void setBackgroundDrawable(Drawable drawable) {
        background = drawable;
    }

    /**
     * Reads selectableItemBackground from the context's theme and stores it as the background, so
     * it only takes effect when called before initView.
     */
    public void loadSelectableBackground(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 39532, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // A one-entry attribute array, so the drawable is read at index 0.
        int[] attrs = new int[]{android.R.attr.selectableItemBackground};
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs);
        // The TypedArray is recycled right after the drawable is read out.
        setBackgroundDrawable(array.getDrawable(0));
        array.recycle();
    }

    /**
     * Keeps the listener that is told about check-box taps. There is no expose listener.
     */
    public FZBaseCourseVideoVH(OnSelectListener listener) {
        super(null);
        selectListener = listener;
        showSubTitle = true;
    }

    /**
     * Binds the activity the holder's screens are started from and its views load with.
     */
    public void setActivity(Activity activity) {
        // initView and the head click handler both use this context for dp conversion, colours and
        // starting activities.
        context = activity;
    }

    /**
     * Sets the cover height so the cover has a 64:34 width-to-height ratio for one column of the
     * grid.
     */
    public void updateCoverSize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39537, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutCover.getLayoutParams();
        // Column width is the screen width minus the gaps between columns, divided by columnCount,
        // then scaled by 34/64 in integer steps. For example, a width of 1080 px with a 36 px gap
        // and 2 columns gives (1080 - 36) / 2 = 522, and 522 * 34 / 64 = 277 px.
        layoutParams.height = (((FZScreenUtils.getScreenWidth(context)
                - (itemSpacing * (columnCount - 1))) / columnCount) * 34) / 64;
        mLayoutCover.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_base_course_video_item;
    }

    /**
     * Binds the view fields, applies the optional background, sets the gap and cover size, and
     * builds the reusable image options and duration formatter. bindCourseVideo relies on each of
     * these.
     */
    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39533, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // ButterKnife fills the @BindView fields through the matching _ViewBinding class; every
        // later step reads those fields.
        ButterKnife.bind(this, view);

        if (background != null) {
            view.setBackgroundDrawable(background);
        }

        // itemSpacing has to be set before updateCoverSize, because that method subtracts it from
        // the screen width.
        itemSpacing = FZScreenUtils.dp2px(context, 12);

        updateCoverSize();

        // Placeholder with 6 dp rounded corners and a light grey fill, used both while the cover
        // loads and when it fails.
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(FZUtils.dpToPx(context, 6))
                .setSolidColor(ContextCompat.getColor(context, R.color.color_f5f5f5))
                .build();
        LoaderOptions options = new LoaderOptions();
        // The 6 dp value passed as round radius matches the corner radius of the placeholder below.
        options.setRoundRadius(FZUtils.dpToPx(context, 6));
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        options.setPlaceholder(drawable);
        options.setErrorPlaceholder(drawable);
        loaderOptions = options;
        formatBuilder = new StringBuilder();
        // The formatter writes into formatBuilder using the device's default locale.
        formatter = new Formatter(formatBuilder, Locale.getDefault());
    }

    /**
     * Passes the item and its position on to bindCourseVideo.
     */
    @Override
    public void bindData(T o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 39541, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        //noinspection unchecked
        bindCourseVideo(o, position);
    }

    /**
     * Fills every view for one item. A null item leaves the card invisible, and the later title
     * and subtitle steps still run and handle null.
     */
    public void bindCourseVideo(T t, int realPosition) {
        if (PatchProxy.proxy(new Object[]{t, new Integer(realPosition)}, this, changeQuickRedirect, false, 39534, new Class[]{FZICourseVideo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Lets the base class record the item and position before the views are filled.
        super.bindData(t, realPosition);

        if (t != null) {
            itemView.setVisibility(View.VISIBLE);
            mTvSubTitle.setVisibility(View.GONE);

            // Side padding is only applied while subtitles are enabled.
            if (showSubTitle) {
                applyItemPadding(realPosition);
            }

            // Only the url changes per item; the shared options keep the crop, round corners and
            // placeholder.
            loaderOptions.setUrl(t.getCover());
            ImageLoader.getInstance().load(mImgCover, loaderOptions);

            mTvCount.setText(FZAppUtils.formatNumericString(t.getCount()));

            // When the literal appears in the title, the title and subtitle swap places.
            if (t.getTitle() != null && t.getTitle().indexOf("每日一句") != -1) {
                mTvTitle.setText(t.getSubTitle());
                mTvSubTitle.setText(t.getTitle());
            } else {
                mTvTitle.setText(t.getTitle());
                mTvSubTitle.setText(t.getSubTitle());
            }

            mTvTag.setVisibility(View.VISIBLE);
            FZCourseTag.bindTagView(t, mTvTag);

            if (t.isStrategy()) {
                mTvTagStrategy.setVisibility(View.VISIBLE);
            } else {
                mTvTagStrategy.setVisibility(View.GONE);
            }
            //广告角标
            if (t.isAD()) {
                // When the tag is empty the text is cleared, so a recycled view shows no label from
                // an earlier item.
                if (!TextUtils.isEmpty(t.getTag())) {
                    mTvADTag.setText(t.getTag());
                } else {
                    mTvADTag.setText("");
                }
                mTvADTag.setVisibility(View.VISIBLE);
            } else {
                mTvADTag.setVisibility(View.GONE);
            }
            // With no head url, the head views are hidden and the click listener is removed, so a
            // recycled view does not open the previous author's page.
            if (TextUtils.isEmpty(t.getHead())) {
                mImgHead.setVisibility(View.GONE);
                mLayoutHead.setVisibility(View.GONE);
                mImgIcon.setImageResource(R.drawable.transparent);
                mImgHead.setOnClickListener(null);
            } else {
                mImgHead.setVisibility(View.VISIBLE);
                mLayoutHead.setVisibility(View.VISIBLE);
                FZImageLoadHelper.create().loadImage(context, mImgHead, t.getHead());
                mImgIcon.setImageResource(R.drawable.shape_ffffff_circle);
                FZHeadIconHelper.setHeadIcon(mImgHeadIcon, t);
                // The listener captures t, so a tap opens the home screen of the uid bound at this
                // time.
                mImgHead.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39543, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        // Starts the person home activity for the item's uid first, and only then
                        // tells the optional headListener about the tap.
                        context.startActivity(AptIntent.create(FZIntentCreator.class)
                                .personHomeActivity(context, t.getUid()));
                        if (headListener != null) {
                            headListener.onHeadClick(t.getUid());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }

            // 选中
            if (t.isCanSelect()) {
                mImgCheck.setVisibility(View.VISIBLE);
                mImgCheck.setSelected(t.isSelected());
                mImgCheck.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39544, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        // Flips both the check image and the item's selected flag from the same
                        // current value, so the two stay in step.
                        mImgCheck.setSelected(!t.isSelected());
                        t.setIsSelected(!t.isSelected());
                        if (selectListener != null) {
                            // Reports the position captured at bind time together with the new
                            // selected state.
                            selectListener.onSelect(realPosition, t.isSelected());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else {
                mImgCheck.setVisibility(View.GONE);
            }

            // A positive value is taken as a drawable resource id for the middle image; zero or
            // less hides it.
            if (t.getMiddleImg() > 0) {
                imgMiddle.setVisibility(View.VISIBLE);
                imgMiddle.setImageResource(t.getMiddleImg());
            } else {
                imgMiddle.setVisibility(View.GONE);
            }

            // The cooperation tag visibility set here is read again below to decide whether the
            // duration is shown.
            mTvTagCooperation.setVisibility(t.isCooperation() ? View.VISIBLE : View.GONE);
            mImgExplain.setVisibility(t.isHaveExplain() ? View.VISIBLE : View.GONE);
            // Albums show only the selected-video count line. Other items show the hot, audio or
            // video count and the duration.
            if (t.isAlbum()) {
                //专辑
                mVideoLl.setVisibility(View.GONE);
                mTvDuration.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(t.getShows())) {
                    mTvAlbumNum.setVisibility(View.VISIBLE);
                    mTvAlbumNum.setText("精选视频" + t.getShows() + "个");
                } else {
                    mTvAlbumNum.setVisibility(View.GONE);
                }
            } else {
                //非专辑
                mTvAlbumNum.setVisibility(View.GONE);
                mVideoLl.setVisibility(View.GONE);
                // The counters row is shown only when the global currentId equals 1.
                if (FZApplicationGlobalData.currentId == 1) {
                    mVideoLl.setVisibility(View.VISIBLE);
                } else {
                    mVideoLl.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(t.getCount())) {
                    mTvHotNum.setVisibility(View.VISIBLE);
                    mTvHotNum.setText(FZAppUtils.formatNumericString(t.getCount()));
                } else {
                    mTvHotNum.setVisibility(View.GONE);
                }
                if (t.isAudio()) {
                    //音频
                    mTvVideoNum.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(t.getShows())) {
                        mTvAudioNum.setVisibility(View.VISIBLE);
                        mTvAudioNum.setText(FZAppUtils.formatNumericString(t.getShows()));
                    } else {
                        mTvAudioNum.setVisibility(View.GONE);
                    }
                } else {
                    //视频
                    mTvAudioNum.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(t.getShows())) {
                        mTvVideoNum.setVisibility(View.VISIBLE);
                        mTvVideoNum.setText(FZAppUtils.formatNumericString(t.getShows()));
                    } else {
                        mTvVideoNum.setVisibility(View.GONE);
                    }
                }
                // When the cooperation tag is visible the duration is hidden; otherwise it shows
                // formatDuration of the item's duration.
                if (mTvTagCooperation.getVisibility() == View.VISIBLE) {
                    mTvDuration.setVisibility(View.GONE);
                } else {
                    mTvDuration.setVisibility(View.VISIBLE);
                    mTvDuration.setText(formatDuration(t.getDuration()));
                }

            }

            // A held item shows the hold image and text instead of the title and subtitle.
            if (t.isHold()) {
                mImgHold.setVisibility(View.VISIBLE);
                mTvHold.setVisibility(View.VISIBLE);
                mTvTitle.setVisibility(View.GONE);
                mTvSubTitle.setVisibility(View.GONE);
                // The hold image is a fixed drawable resource, set directly.
                mImgHold.setImageResource(2131232519);
            } else {
                mImgHold.setVisibility(View.GONE);
                mTvHold.setVisibility(View.GONE);
                mTvTitle.setVisibility(View.VISIBLE);
                mTvSubTitle.setVisibility(View.VISIBLE);
            }

        } else {
            // INVISIBLE rather than GONE, so the empty cell still takes up its place in the grid.
            itemView.setVisibility(View.INVISIBLE);
        }

        // For an FZCourse marked isLastView, a dark rounded overlay and the borrow_over image are
        // shown; for other FZCourse items the overlay and middle image are cleared. This runs
        // after the getMiddleImg step above, so it decides imgMiddle for FZCourse items.
        if (t instanceof FZCourse) {
            if (((FZCourse) t).isLastView) {
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(FZUtils.dpToPx(context, 6))
                        .setSolidColor(Color.parseColor("#b3000000"))
                        .build();
                mLayoutCenter.setBackground(drawable);
                imgMiddle.setImageResource(R.drawable.borrow_over);
                imgMiddle.setVisibility(View.VISIBLE);
            } else {
                mLayoutCenter.setBackground(null);
                imgMiddle.setVisibility(View.GONE);
            }
        }

        // The icon and count views are hidden whatever branch ran above.
        mImgIcon.setVisibility(View.GONE);

        mTvCount.setVisibility(View.GONE);


        // When the title already takes more than one line, the subtitle is hidden; otherwise it is
        // shown only if the subtitle text is non-empty.
        if (FZViewUtils.getRealLineCount(mTvTitle) > 1) {
            mTvSubTitle.setVisibility(View.GONE);
        } else {
            updateSubTitle(t);
        }

        // The line count may not be final until the next layout, so the same check is run again
        // after it.
        adjustTitleLayout(t);
    }

    /**
     * Hides the subtitle for a null item or an empty subtitle and shows it otherwise.
     */
    private void updateSubTitle(T t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 39535, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (t == null) {
            mTvSubTitle.setVisibility(View.GONE);
        } else {
            mTvSubTitle.setVisibility(FZUtils.isNullOrEmpty(t.getSubTitle()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Splits the column gap between neighbouring cells. With 2 columns and a 36 px gap, position 4
     * (4 % 2 == 0) gets 18 px on the right, and position 5 gets 18 px on the left.
     */
    public void applyItemPadding(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 39538, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (position % columnCount == 0) {
            itemView.setPadding(0, 0, itemSpacing / 2, 0);
        } else {
            itemView.setPadding(itemSpacing / 2, 0, 0, 0);
        }
    }

    /**
     * Turns a duration in seconds into H:MM:SS when it is at least one hour, and MM:SS otherwise.
     */
    private String formatDuration(int duration) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeQuickRedirect, false, 39539, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // For example, 3725 gives 5 seconds, (3725 / 60) % 60 = 2 minutes and 1 hour, which
        // formats as "1:02:05", while 125 formats as "02:05".
        int seconds = duration % 60;
        int minutes = (duration / 60) % 60;
        int hours = duration / 3600;

        // Formatter appends to formatBuilder, so it is emptied first or the result would start
        // with the previous item's text.
        formatBuilder.setLength(0);
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Re-checks the title's line count once after the next layout pass and resets the item height
     * to wrap its content.
     */
    public void adjustTitleLayout(final T t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 39536, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        mTvTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39545, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The listener removes itself on its first call, so each bind triggers the check
                // once instead of on every later layout.
                mTvTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (FZViewUtils.getRealLineCount(mTvTitle) > 1) {
                    mTvSubTitle.setVisibility(View.GONE);
                } else {
                    updateSubTitle(t);
                }
                // Resetting the height to WRAP_CONTENT makes the card take the height its title
                // and subtitle need after the change.
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                itemView.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Receives the bound position and the new selected state after a check-box tap.
     */
    public interface OnSelectListener {
        void onSelect(int position, boolean select);
    }

    /**
     * Receives the uid of the author whose head image was tapped.
     */
    public interface OnHeadListener {
        void onHeadClick(String id);
    }
}
