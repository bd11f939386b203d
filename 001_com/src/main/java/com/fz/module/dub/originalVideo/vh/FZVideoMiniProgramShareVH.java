/*
 * Binds a share preview card with a cover bitmap, a tag shown only when the entity's showCover
 * flag is set, a rating bar and a text line built from the entity's style. initView looks up the
 * child views and creates a data binding from the same inflated root. bindData then casts the item
 * and forwards it to bindEntity. The cover loads asynchronously, and ViewDoneListener.onDone fires
 * only after the bitmap has been set.
 */
package com.fz.module.dub.originalVideo.vh;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fz.module.dub.R;
import com.fz.module.dub.databinding.ModuleDubViewShowMiniProgramShareBinding;
import com.fz.module.dub.originalVideo.bean.FZVideoMiniShareEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZVideoMiniProgramShareVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView coverView;
    private TextView contentView;
    /**
     * Called from the image callback after the cover is set; no failure callback is overridden, so
     * a failed load never calls onDone.
     */
    private ViewDoneListener listener;
    /**
     * Built from the same root view as the findViewById lookups; in this class only tvJapanTag is
     * read through it.
     */
    private ModuleDubViewShowMiniProgramShareBinding binding;
    private RatingBar ratingBar;

    public interface ViewDoneListener {
        void onDone();
    }

    public FZVideoMiniProgramShareVH(ViewDoneListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_view_show_mini_program_share;
    }

    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this,
                changeQuickRedirect, false, 5506,
                new Class[]{Object.class, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        bindEntity((FZVideoMiniShareEntity) o,position);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this,
                changeQuickRedirect, false, 5504,
                new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        coverView = view.findViewById(R.id.img_video_cover);

        ratingBar=view.findViewById(R.id.rb_difficult);
        contentView=view.findViewById(R.id.tv_content);
        binding = ModuleDubViewShowMiniProgramShareBinding.bind(view);
    }

    public void bindEntity(FZVideoMiniShareEntity bindEntity, int position) {
        if (PatchProxy.proxy(new Object[]{bindEntity, new Integer(position)}, this,
                changeQuickRedirect, false, 5505,
                new Class[]{FZVideoMiniShareEntity.class, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        binding.tvJapanTag.setVisibility(bindEntity.showCover ? View.VISIBLE : View.GONE);
        // The anonymous target is a raw SimpleTarget, so the image library calls the Object
        // overload, which casts to Bitmap and delegates to the typed overload below.
        Glide.with(context).load(bindEntity.getShareTitle()).asBitmap().into(new SimpleTarget() {

            @Override
            public void onResourceReady(Object resource, GlideAnimation animation) {
                if (PatchProxy.proxy(new Object[]{resource, animation}, this,
                        changeQuickRedirect, false, 5508,
                        new Class[]{Object.class, GlideAnimation.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                onResourceReady((Bitmap) resource, animation);
            }


            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (PatchProxy.proxy(new Object[]{resource, glideAnimation}, this,
                        changeQuickRedirect, false, 5507,
                        new Class[]{Bitmap.class, GlideAnimation.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                coverView.setImageBitmap(resource);
                // Runs on the image callback after setImageBitmap, so the listener sees the cover
                // already in place.
                listener.onDone();
            }

        });
        // The int type widens to the float rating, so a type of 3 asks the bar for three stars.
        ratingBar.setRating(bindEntity.type);
        // The suffix is joined by string concatenation, so a null style shows as the text "null"
        // followed by the suffix.
        contentView.setText(bindEntity.style+"已配音");
    }
}
