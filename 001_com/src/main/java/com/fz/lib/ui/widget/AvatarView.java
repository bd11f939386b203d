/*
 * Builds a circular avatar with an optional decorative frame and a corner badge inside a
 * FrameLayout. init creates three child ImageViews: the avatar, sized avatarWidth by avatarHeight
 * and centered horizontally; a frame image filling the whole view; and a badge pinned to the
 * bottom end corner. onMeasure makes the whole view larger than the avatar by dividing its size by
 * frameScale. loadImages switches that scale and the avatar's top margin between the framed and
 * unframed layouts. loadImagesWithBadge calls loadImages first because the badge margins are
 * computed from the frameScale it leaves behind.
 */
package com.fz.lib.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.R;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 头像组件
 * <p>
 * 特殊逻辑
 * 1. 继承自Frame Layout
 * 2. 含一个圆形头像的 ImageView, 中心和顶边同时预留了部分空间，给边框 ImageView 使用
 * 3. 根据画框，如果没有边框图片，不预留空间
 * 4. 如果没有边框的 layout 需要在中心
 */
public class AvatarView extends FrameLayout {
    /**
     * Passed to every PatchProxy.proxy call below; when a call reports isSupported, the method's
     * own body is skipped entirely.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int defaultAvatarRes = R.drawable.lib_ui_circle_default_avatar;

    private ImageView avatarImage;
    private ImageView frameImage;
    private ImageView badgeImage;

    /**
     * Avatar size in pixels, and the base from which onMeasure, the avatar's top margin and the
     * badge margins are all derived.
     */
    private int avatarWidth;
    private int avatarHeight;

    /**
     * When true, the framed layout (enlarged view plus top margin) is kept even when no frame URL
     * is given.
     */
    private boolean keepFrame;

    /** avatar height is divided by this to get the avatar's top margin */
    private float topPercent;
    /** origin scale of frame */
    private float baseFrameScale;
    /** current scale of frame */
    private float frameScale;
    /**
     * Shown at start, as placeholder and error image while loading, and whenever the avatar URL is
     * empty.
     */
    private int defaultAvatar;
    /**
     * A value of 0 means no background; only a positive id applies the background together with
     * avatarPadding.
     */
    private int avatarBgRes;
    private int avatarPadding;
    /**
     * A badge dimension of 0 makes the badge wrap its content in that direction.
     */
    private int iconWidth;
    private int iconHeight;


    /**
     * Reads the attributes or falls back to the same defaults, then builds the children. Without
     * attrs, avatarWidth and avatarHeight stay 0 until setAvatarSize is called.
     */
    private void init(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 1882, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.lib_ui_AvatarView, 0, 0);
            avatarWidth = typedArray.getDimensionPixelSize(R.styleable.lib_ui_AvatarView_lib_ui_avatar_width, 0);
            avatarHeight = typedArray.getDimensionPixelOffset(R.styleable.lib_ui_AvatarView_lib_ui_avatar_height, 0);

            frameScale = typedArray.getFloat(R.styleable.lib_ui_AvatarView_lib_ui_frame_scale, 0.76f);
            topPercent = typedArray.getFloat(R.styleable.lib_ui_AvatarView_lib_ui_top_percent, 3.8f);
            defaultAvatar = typedArray.getResourceId(R.styleable.lib_ui_AvatarView_lib_ui_default_avatar, defaultAvatarRes);
            keepFrame = typedArray.getBoolean(R.styleable.lib_ui_AvatarView_lib_ui_is_keep_frame, false);
            //头像空白padding背景点
            avatarBgRes = typedArray.getResourceId(R.styleable.lib_ui_AvatarView_lib_ui_avatar_bg,0);
            avatarPadding = typedArray.getDimensionPixelSize(R.styleable.lib_ui_AvatarView_lib_ui_avatar_padding,0);
            iconWidth = typedArray.getDimensionPixelOffset(R.styleable.lib_ui_AvatarView_lib_ui_icon_width, 0);
            iconHeight = typedArray.getDimensionPixelOffset(R.styleable.lib_ui_AvatarView_lib_ui_icon_height, 0);
            typedArray.recycle();
        } else {
            frameScale = 0.76f;
            topPercent = 3.8f;
            defaultAvatar = defaultAvatarRes;
            keepFrame = false;
        }
        // Keeps the configured scale so loadImages can restore it after frameScale has been forced
        // to 1.
        baseFrameScale = frameScale;


        avatarImage = new ImageView(context);
        avatarImage.setImageResource(defaultAvatar);

        if(avatarBgRes > 0){
            avatarImage.setBackgroundResource(avatarBgRes);
            avatarImage.setPadding(avatarPadding, avatarPadding, avatarPadding, avatarPadding);
        }
        LayoutParams avatarParam = new LayoutParams(avatarWidth, avatarHeight);
        avatarParam.gravity = Gravity.CENTER_HORIZONTAL;

        // With a kept frame, the avatar is pushed down by avatarHeight / topPercent, e.g. 76 / 3.8
        // = 20 px. Otherwise a scale of 1 makes the view exactly the avatar's size, with no room
        // for a frame.
        if (keepFrame) {
            avatarParam.topMargin = (int) (avatarHeight / topPercent);
        } else {
            frameScale = 1f;
        }

        // Children are added in the order avatar, frame, badge, and FrameLayout draws later
        // children on top, so the frame overlays the avatar and the badge overlays both.
        addView(avatarImage, avatarParam);

        frameImage = new ImageView(context);
        addView(frameImage, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        badgeImage = new ImageView(context);
        LayoutParams badgeParam = new LayoutParams(iconWidth == 0 ? LayoutParams.WRAP_CONTENT : iconWidth,
                iconHeight == 0 ? LayoutParams.WRAP_CONTENT : iconHeight);
        badgeParam.gravity = Gravity.BOTTOM | Gravity.END;
        addView(badgeImage, badgeParam);
    }

    public ImageView getAvatarImageView(){
        return avatarImage;
    }

    /**
     * Ignores the parent's specs and forces an exact size of the avatar divided by frameScale.
     * With the default 0.76, a 76 px avatar gives a view of about 100 px, leaving room around it
     * for the frame.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 1883, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(
                MeasureSpec.makeMeasureSpec((int) (avatarWidth / frameScale), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (avatarHeight / frameScale), MeasureSpec.EXACTLY));
    }

    public AvatarView(Context context) {
        super(context);
        init(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Loads the avatar circle-cropped through ImageLoader. The frame URL then decides between the
     * framed and unframed layouts.
     */
    public void loadImages(String avatarUrl, String frameUrl) {
        if (PatchProxy.proxy(new Object[]{avatarUrl, frameUrl}, this, changeQuickRedirect, false, 1884, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // load avatar
        if (!FZUtils.isEmpty(avatarUrl)) {
            LoaderOptions avatarOptions = new LoaderOptions();
            avatarOptions.setPlaceholder(defaultAvatar);
            avatarOptions.setErrorImage(defaultAvatar);
            avatarOptions.setUrl(avatarUrl);
            avatarOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE});
            ImageLoader.getInstance().loadImage(avatarImage, avatarOptions);
        } else {
            avatarImage.setImageResource(defaultAvatar);
        }

        //load frame
        if (!FZUtils.isEmpty(frameUrl)) {
            // A frame URL always restores the configured scale and top margin, even when keepFrame
            // is false. setLayoutParams on the avatar schedules a new layout, so onMeasure picks
            // up the new scale.
            frameScale = baseFrameScale;
            LayoutParams avatarParam = (LayoutParams) avatarImage.getLayoutParams();
            avatarParam.topMargin = (int) (avatarHeight / topPercent);
            avatarImage.setLayoutParams(avatarParam);
            invalidate();

            LoaderOptions frameOptions = new LoaderOptions();
            frameOptions.setUrl(frameUrl);
            frameOptions.setLoadMode(2);
            ImageLoader.getInstance().loadImage(frameImage, frameOptions);
        } else {
            // Without a frame, the view shrinks back to the avatar's size only when keepFrame is
            // false; a kept frame keeps its space and simply shows nothing.
            if (!keepFrame) {
                frameScale = 1f;
                LayoutParams avatarParam = (LayoutParams) avatarImage.getLayoutParams();
                avatarParam.topMargin = 0;
                avatarImage.setLayoutParams(avatarParam);
                invalidate();
            }
            // Cleared to transparent so a frame loaded by an earlier call does not stay visible.
            frameImage.setImageResource(android.R.color.transparent);
        }
    }

    /**
     * 把头像和badge角标放在一起
     */
    public void loadImagesWithBadge(String avatarUrl, String frameUrl, int badgeRes) {
        if (PatchProxy.proxy(new Object[]{avatarUrl, frameUrl, new Integer(badgeRes)}, this, changeQuickRedirect, false, 1885, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Must run first: it sets the frameScale that the margin math below divides by.
        loadImages(avatarUrl, frameUrl);
        badgeImage.setImageResource(badgeRes);
        LayoutParams badgeParams = (LayoutParams) badgeImage.getLayoutParams();
        // Unframed, the badge sits flush in the corner. Otherwise the margins move it in toward
        // the avatar. With 76 px, scale 0.76 and topPercent 3.8, right is about (100 - 76) / 2 =
        // 12 and bottom is about (100 - (20 + 76)) * 2 = 8, because the int cast applies before
        // the doubling.
        if (FZUtils.isEmpty(frameUrl) && !keepFrame) {
            badgeParams.rightMargin = 0;
            badgeParams.bottomMargin = 0;
        } else {
            //这里写的是魔法数强行定位
            badgeParams.rightMargin = (int) ((avatarWidth / frameScale - avatarWidth) / 2f);
            badgeParams.bottomMargin = (int) (avatarHeight / frameScale - (avatarHeight / topPercent + avatarHeight)) * 2;
        }
        badgeImage.setLayoutParams(badgeParams);
    }

    /**
     * Updates the size used by onMeasure and the badge math, and resizes the avatar child;
     * setLayoutParams triggers a new layout. The avatar's existing top margin stays as it is until
     * loadImages sets it again.
     */
    public void setAvatarSize(int width, int height) {
        if (PatchProxy.proxy(new Object[]{width, height}, this, changeQuickRedirect, false, 1886, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        avatarWidth = width;
        avatarHeight = height;
        LayoutParams layoutParams = (LayoutParams) avatarImage.getLayoutParams();
        layoutParams.width = avatarWidth;
        layoutParams.height = avatarHeight;

        avatarImage.setLayoutParams(layoutParams);
    }
}
