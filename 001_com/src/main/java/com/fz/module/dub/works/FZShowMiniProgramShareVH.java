/*
 * View holder for a dub-show share card. initView looks up the cover, avatar, nickname, fans and
 * content views, and bindData fills them from a FZShowMiniShareEntity. The cover and avatar load
 * asynchronously through ImageLoader, and their callbacks share the coverLoaded and avatarLoaded
 * flags, so ViewDoneListener.onDone fires once both images have finished. The constructor injects
 * mUserService through the router before any view work.
 */
package com.fz.module.dub.works;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.DrawableRequestListener;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.loaderOptions.CircleLoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.R;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import pl.droidsonroids.gif.GifTextView;

/**
 * 配音秀小程序分享view
 *
 */
public class FZShowMiniProgramShareVH extends BaseViewHolder<FZShowMiniShareEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView coverImage;
    private GifTextView nicknameView;
    private TextView fansCountView;
    private TextView contentView;
    private ImageView avatarImage;

    /**
     * Each image callback sets its own flag and fires onDone only if the other flag is already
     * set, so onDone runs once per pair of finished loads (success or failure) regardless of order.
     */
    private boolean coverLoaded;
    private boolean avatarLoaded;
    /**
     * Told when both images have settled; every callback dereferences it directly, so the
     * constructor argument must not be null.
     */
    private ViewDoneListener listener;

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    public FZShowMiniProgramShareVH(ViewDoneListener viewDoneListener) {
        this.listener = viewDoneListener;
        // Injection runs here so mUserService is set as soon as the holder exists, before initView
        // or bindData.
        Router.getInstance().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_view_show_dub_mini_program_share;
    }

    @Override
    public void initView(View view) {
        // Must run before bindData, which dereferences every view field assigned here.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5812, new Class[]{View.class}, Void.TYPE).isSupported) {
            FZLogger.log("aaa", "findView");
            this.coverImage = (ImageView) view.findViewById(R.id.img_video_cover);
            this.nicknameView = (GifTextView) view.findViewById(R.id.tv_nickname);
            this.fansCountView = (TextView) view.findViewById(R.id.tv_fans_count);
            this.contentView = (TextView) view.findViewById(R.id.tv_content);
            this.avatarImage = (ImageView) view.findViewById(R.id.img_avatar);
        }
    }

    @Override
    public void bindData(FZShowMiniShareEntity fZShowMiniShareEntity, int i) {
        if (!PatchProxy.proxy(new Object[]{fZShowMiniShareEntity, new Integer(i)}, this, changeQuickRedirect, false, 5813, new Class[]{FZShowMiniShareEntity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ImageLoader instance = ImageLoader.getInstance();
            ImageView imageView = this.coverImage;
            LoaderOptions loaderOptions = new LoaderOptions();
            // No placeholder is set for the cover, so the view stays empty until onResourceReady
            // supplies a drawable.
            loaderOptions.setUrl(fZShowMiniShareEntity.getCoverUrl());
            loaderOptions.setListener(new DrawableRequestListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // A failed cover load still counts as finished, so onDone is still reached.
                @Override
                public boolean onLoadFailed(Exception exc) {
                    FZShowMiniProgramShareVH.this.coverLoaded = true;
                    if (FZShowMiniProgramShareVH.this.avatarLoaded) {
                        FZShowMiniProgramShareVH.this.listener.onDone();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 5816, new Class[]{Drawable.class}, Boolean.TYPE);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    // The holder sets the drawable itself before marking the cover done, so the
                    // cover is already in place if this call triggers onDone.
                    FZShowMiniProgramShareVH.this.coverImage.setImageDrawable(drawable);
                    FZShowMiniProgramShareVH.this.coverLoaded = true;
                    if (FZShowMiniProgramShareVH.this.avatarLoaded) {
                        FZShowMiniProgramShareVH.this.listener.onDone();
                    }
                    return true;
                }
            });
            instance.load(imageView, loaderOptions);
            ImageLoader instance2 = ImageLoader.getInstance();
            ImageView imageView2 = this.avatarImage;
            CircleLoaderOptions circleLoaderOptions = new CircleLoaderOptions();
            // The avatar uses the default image both as placeholder and on error, and an error
            // still marks the avatar as loaded.
            circleLoaderOptions.setErrorPlaceholder(R.drawable.img_default_avatar);
            circleLoaderOptions.setPlaceholder(R.drawable.img_default_avatar);
            circleLoaderOptions.setUrl(fZShowMiniShareEntity.getAvatarUrl());
            circleLoaderOptions.setListener(new DrawableRequestListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onLoadFailed(Exception exc) {
                    // The default avatar is also set explicitly on failure, so the circle shows an
                    // image whenever the avatar side reports done.
                    FZShowMiniProgramShareVH.this.avatarImage.setImageResource(R.drawable.img_default_avatar);
                    FZShowMiniProgramShareVH.this.avatarLoaded = true;
                    if (FZShowMiniProgramShareVH.this.coverLoaded) {
                        FZShowMiniProgramShareVH.this.listener.onDone();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 5817, new Class[]{Drawable.class}, Boolean.TYPE);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    FZShowMiniProgramShareVH.this.avatarImage.setImageDrawable(drawable);
                    FZShowMiniProgramShareVH.this.avatarLoaded = true;
                    if (FZShowMiniProgramShareVH.this.coverLoaded) {
                        FZShowMiniProgramShareVH.this.listener.onDone();
                    }
                    return true;
                }
            });
            instance2.load(imageView2, circleLoaderOptions);
            this.nicknameView.setText(fZShowMiniShareEntity.nickname);
            // The fans count is shown as stored, followed by the fans label and a trailing space,
            // with no unit shortening.
            this.fansCountView.setText(fZShowMiniShareEntity.fansCount + "粉丝 ");
            // The play and like line is written only when both counts are non-empty; otherwise the
            // content view keeps whatever text it already had.
            if (!FZUtils.isNullOrEmpty(fZShowMiniShareEntity.playCount) && !FZUtils.isNullOrEmpty(fZShowMiniShareEntity.likeCount)) {
                this.contentView.setText(fZShowMiniShareEntity.playCount + "播放  " + fZShowMiniShareEntity.likeCount + "点赞");
            }
        }
    }

    /**
     * Lets the owner know that both the cover and the avatar have finished loading, whether they
     * succeeded or failed.
     */
    public interface ViewDoneListener {
        void onDone();
    }
}
