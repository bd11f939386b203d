/*
 * Binds one course video into an album detail row: cover image, title, subtitle, tag, optional
 * knowledge-point text and an optional selection checkbox. initView must run before bindData or
 * bindVideo, because it creates the binding they write to. It also applies any background stored
 * earlier by setBackground or applySelectableBackground. The album-bought flag given at
 * construction is written into each FZCourse before its tag is bound. Checkbox taps flip the
 * item's selected state and notify the select listener. The first bind of an item may report a
 * full-size exposure to the expose listener.
 */
package refactor.business.main.album;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.VhJkAlbumDetailItemBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.main.model.bean.FZCourse;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZBaseCourseVideoVH;
import refactor.common.baseUi.FZCourseTag;

public class JKAlbumDetailItemVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * On each bind this is written into an FZCourse's album_isbuy as 1 or 0, overwriting whatever
     * value the item carried.
     */
    private boolean albumBought;
    private VhJkAlbumDetailItemBinding binding;
    /**
     * Stored by setBackground and applied only in initView, so it has an effect only if set before
     * that call.
     */
    private Drawable background;
    private OnItemExposeListener exposeListener;
    private FZBaseCourseVideoVH.OnSelectListener selectListener;

    @Override
    public int getLayoutId() {
        return R.layout.vh_jk_album_detail_item;
    }

    public JKAlbumDetailItemVH(FZBaseCourseVideoVH.OnSelectListener selectListener, boolean albumBought, OnItemExposeListener exposeListener) {
        this.albumBought = albumBought;
        this.selectListener = selectListener;
        this.exposeListener = exposeListener;
    }

    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 35868, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter must supply FZICourseVideo items; any other type fails this cast with a
        // ClassCastException.
        bindVideo((FZICourseVideo) o, position);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 35865, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The binding is created only here; bindVideo dereferences it, so a bind before initView
        // would throw a NullPointerException.
        this.binding = VhJkAlbumDetailItemBinding.bind(itemView);
        Drawable drawable = this.background;
        if (drawable != null) {
            itemView.setBackgroundDrawable(drawable);
        }
    }

    public void bindVideo(final FZICourseVideo courseVideo, final int position) {
        if (PatchProxy.proxy(new Object[]{courseVideo, new Integer(position)}, this, changeQuickRedirect, false, 35866, new Class[]{FZICourseVideo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // FZCourse items get the album purchase flag before tag binding; other FZICourseVideo
        // types use the generic tag binder.
        if (courseVideo instanceof FZCourse) {
            FZCourse fzCourse = (FZCourse) courseVideo;
            if (this.albumBought) {
                fzCourse.album_isbuy = 1;
            } else {
                fzCourse.album_isbuy = 0;
            }
            FZCourseTag.bindCourseTag(fzCourse, this.binding.tagText);
        } else {
            FZCourseTag.bindTagView(courseVideo, this.binding.tagText);
        }
        ImageLoader imageLoader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        // The 6 dp value is passed as the loader's round radius together with the ROUND
        // transformation.
        options.setRoundRadius(FZUtils.dpToPx(this.context, 6));
        options.setUrl(courseVideo.getCover());
        // The cover is center-cropped first, then rounded with the radius set above.
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        imageLoader.load(this.binding.coverImage, options);
        this.binding.titleText.setText(courseVideo.getTitle());
        this.binding.describeText.setText(courseVideo.getSubTitle());
        // Both branches set visibility, so a reused row never keeps knowledge text from an earlier
        // item. A null or empty description hides the view.
        if (TextUtils.isEmpty(courseVideo.getKnowledgePointDesc())) {
            this.binding.knowledgeText.setVisibility(View.GONE);
        } else {
            this.binding.knowledgeText.setVisibility(View.VISIBLE);
            this.binding.knowledgeText.setText(courseVideo.getKnowledgePointDesc());
        }
        // Visibility is set in both branches for the same reuse reason. The click listener
        // captures this bind's courseVideo and position.
        if (courseVideo.isCanSelect()) {
            this.binding.checkImage.setVisibility(View.VISIBLE);
            this.binding.checkImage.setSelected(courseVideo.isSelected());
            this.binding.checkImage.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35869, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Click tracking still runs when a patch handles the click.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The checkbox and the model both take the negation of the old state, so the
                    // listener receives the new value. For example, an unselected item becomes
                    // selected and onSelect(position, true) is called.
                    JKAlbumDetailItemVH.this.binding.checkImage.setSelected(!courseVideo.isSelected());
                    courseVideo.setIsSelected(!courseVideo.isSelected());
                    if (JKAlbumDetailItemVH.this.selectListener != null) {
                        JKAlbumDetailItemVH.this.selectListener.onSelect(position, courseVideo.isSelected());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            this.binding.checkImage.setVisibility(View.GONE);
        }
        // isFirst is cleared before measuring, so one flagged item is checked once even if the
        // size test below fails and nothing is reported.
        if (this.exposeListener != null && courseVideo.isFirst()) {
            courseVideo.setFirst(false);
            // report the first display only when the item is shown at full height or full width
            Rect rect = new Rect();
            boolean isVisible = this.itemView.getGlobalVisibleRect(rect);
            boolean isEqualHeight = rect.height() == this.itemView.getMeasuredHeight();
            boolean isEqualWidth = rect.width() == this.itemView.getMeasuredWidth();
            // Either dimension matching is enough. For example, a row 300 px tall with a fully
            // wide visible rect only 120 px tall still counts.
            if (isVisible && (isEqualHeight || isEqualWidth)) {
                this.exposeListener.onItemViewVisible(true, position);
            }
        }
    }

    public void applySelectableBackground(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 35867, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Resolves the single theme attribute in the array to a drawable, stores it through
        // setBackground, and recycles the TypedArray afterwards. The drawable reaches the view
        // only if this runs before initView.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{16843534});
        setBackground(typedArray.getDrawable(0));
        typedArray.recycle();
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }
}
