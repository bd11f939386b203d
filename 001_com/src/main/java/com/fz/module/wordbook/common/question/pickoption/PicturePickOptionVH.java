/*
 * Binds a picture option into a card. initView sizes the card from the screen width and prepares
 * one LoaderOptions object. The typed bindData applies the state look through PickOptionVH, shows
 * the great icon when the option is selected, and loads the image URL through ImageLoader. The
 * untyped bindData casts and forwards to the typed one, and the three show methods swap the card
 * background and the wrong icon. initView must run before any bind, because it sets binding and
 * loaderOptions.
 */
package com.fz.module.wordbook.common.question.pickoption;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.databinding.ModuleWordbookItemOptionPictureBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.drawable.DrawableCreator;

/**
 * @desc 图片类型的答案选项
 */
public class PicturePickOptionVH<D extends PicturePickOption> extends PickOptionVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ModuleWordbookItemOptionPictureBinding binding;
    private LoaderOptions loaderOptions;

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 17169, new Class[]{Object.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast goes through PicturePickOption and picks the typed overload below. The fragment
        // sends only view type 2, a PicturePickOption, to this holder.
        bindData((D) (PicturePickOption) data, position);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17167, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ModuleWordbookItemOptionPictureBinding.bind(view);
        //图片 高:宽=115:155
        ViewGroup.LayoutParams lp = binding.layoutRoot.getLayoutParams();
        // Example: on a 1080px-wide screen at 3x density, 66dp is 198px, so the width is
        // (1080-198)/2 = 441px and the height is 441*115/155 = 327px after integer division.
        lp.width = (FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 66)) / 2;
        lp.height = lp.width * 115 / 155;
        binding.layoutRoot.setLayoutParams(lp);
        // One LoaderOptions is made per holder and reused; bindData only changes its URL before
        // each load.
        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.setScaleType(2);
        //默认图片
        loaderOptions.setPlaceholder(R.color.transparent);
        // The image area stays transparent while loading and when loading fails.
        loaderOptions.setError(R.color.transparent);
        //加载远程图片配置项
        this.loaderOptions = loaderOptions;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_item_option_picture;
    }

    @Override
    public void showDefault() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17164, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Drawable drawable = new DrawableCreator.Builder().setCornersRadius(FZUtils.dpToPx(context, 8))
                .setSolidColor(Color.WHITE)
                .build();
        binding.layoutRoot.setBackground(drawable);
        binding.imgWrong.setVisibility(View.GONE);
    }

    @Override
    public void showCorrect() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17165, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Correct uses gradient angle 0 and showWrong uses 270; all three looks keep the same 8dp
        // corners.
        Drawable drawable = new DrawableCreator.Builder().setCornersRadius(FZUtils.dpToPx(context, 8))
                .setGradientAngle(0)
                .setGradientColor(Color.parseColor("#2CD3D7"), Color.parseColor("#2ACF6F"))
                .build();
        binding.layoutRoot.setBackground(drawable);
        binding.imgWrong.setVisibility(View.GONE);
    }

    @Override
    public void showWrong() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17166, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Drawable drawable = new DrawableCreator.Builder().setCornersRadius(FZUtils.dpToPx(context, 8))
                .setGradientAngle(270)
                .setGradientColor(Color.parseColor("#FF814C"), Color.parseColor("#FF554C"))
                .build();
        binding.layoutRoot.setBackground(drawable);
        // Only the wrong look shows imgWrong and the other two hide it, so a reused holder never
        // keeps an old wrong icon.
        binding.imgWrong.setVisibility(View.VISIBLE);
    }

    public void bindData(D data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 17163, new Class[]{PicturePickOption.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // super applies the state look first; imgGreat is then set to visible or gone, so a reused
        // holder is reset either way.
        super.bindData(data, position);
        binding.imgGreat.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The shared loaderOptions is changed on every bind, so the URL has to be set right before
        // load.
        loaderOptions.setUrl(data.getImageUrl());
        imageLoader.load(binding.imgOption, loaderOptions);
    }
}
