/*
 * Renders one picture answer option as a fixed-size card whose background and wrong-mark icon
 * change with the option's state. initView must run before any other method, because it creates
 * the binding and the shared LoaderOptions that the show methods and bind use. The base
 * PickOptionVH calls showSelected, showNormal or showWrong, and each one replaces the card
 * background with a new rounded drawable. bind reuses the same LoaderOptions for every option and
 * only swaps the URL before loading the image.
 */
package com.fz.module.customlearn.practice.question.pickOption;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.databinding.ModuleCustomlearnItemOptionPictureBinding;
import com.noober.background.drawable.DrawableCreator;

/**
 * View holder for a picture option; the card is sized from the screen width so two cards fit side
 * by side with 66dp of margins.
 */
public class PicturePickOptionVH<D extends PicturePickOption> extends PickOptionVH {
    private ModuleCustomlearnItemOptionPictureBinding binding;
    private LoaderOptions loaderOptions;

    @Override
    public void bindData(Object t, int position) {
        // The cast is unchecked, so the adapter must only hand this holder PicturePickOption
        // items.
        bind((D) t, position);
    }

    @Override
    public void initView(View view) {
        binding = ModuleCustomlearnItemOptionPictureBinding.bind(view);
        ViewGroup.LayoutParams layoutParams = binding.layoutRoot.getLayoutParams();
        // For example, on a 1080px screen at 3x density, 66dp is 198px, so the width is (1080 -
        // 198) / 2 = 441px.
        layoutParams.width = (FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 66)) / 2;
        // This keeps a 155:115 aspect ratio, so a 441px width gives a height of 441 * 115 / 155 =
        // 327px after integer division.
        layoutParams.height = layoutParams.width * 115 / 155;
        binding.layoutRoot.setLayoutParams(layoutParams);
        // One LoaderOptions is built per holder and reused for each bind, and only its URL changes
        // between loads.
        loaderOptions = new LoaderOptions();
        loaderOptions.setScaleType(2);
        // The error image and the placeholder are both the transparent colour, so nothing shows
        // while loading or after a failed load.
        loaderOptions.setErrorResId(R.color.transparent);
        loaderOptions.setPlaceholderResId(R.color.transparent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_customlearn_item_option_picture;
    }

    @Override
    public void showSelected() {
        Drawable selected = new DrawableCreator.Builder()
                .setCornersRadius(FZUtils.dpToPx(context, 8))
                .setGradientAngle(0)
                .setGradientColor(Color.parseColor("#2CD3D7"), Color.parseColor("#2ACF6F"))
                .build();
        binding.layoutRoot.setBackground(selected);
        // The wrong mark is hidden here because a recycled card may still show it from an earlier
        // wrong state.
        binding.imgWrong.setVisibility(View.GONE);
    }

    @Override
    public void showNormal() {
        Drawable normal = new DrawableCreator.Builder()
                .setCornersRadius(FZUtils.dpToPx(context, 8))
                .setSolidColor(Color.WHITE)
                .build();
        binding.layoutRoot.setBackground(normal);
        binding.imgWrong.setVisibility(View.GONE);
    }

    @Override
    public void showWrong() {
        // The red gradient runs at 270 degrees here, while the selected state's green gradient
        // runs at 0 degrees.
        Drawable normal = new DrawableCreator.Builder()
                .setCornersRadius(FZUtils.dpToPx(context, 8))
                .setGradientAngle(270)
                .setGradientColor(Color.parseColor("#FF814C"), Color.parseColor("#FF554C"))
                .build();
        binding.layoutRoot.setBackground(normal);
        binding.imgWrong.setVisibility(View.VISIBLE);
    }

    public void bind(D option, int position) {
        // The base bind runs first, and then the checked badge and the image are set on top of it.
        super.bind(option, position);
        binding.imgGreat.setVisibility(option.isChecked() ? View.VISIBLE : View.GONE);
        // The URL is written into the shared options right before load, so the request always uses
        // this option's image.
        loaderOptions.setUrl(option.getImagePath());
        ImageLoader.getInstance().load(binding.imgOption, loaderOptions);
    }
}
