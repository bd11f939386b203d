/*
 * Renders one text answer option and restyles it for its normal, selected and wrong states.
 * initView must create the binding first. Each show method sets the wrong-mark visibility, the
 * text colour and a new rounded background. White text goes on the green or red gradients, and
 * dark text goes on the plain white card. bind fills in the text, the checked badge and the
 * alignment from the option.
 */
package com.fz.module.customlearn.practice.question.pickOption;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.databinding.ModuleCustomlearnItemOptionTextBinding;
import com.noober.background.drawable.DrawableCreator;

public class TextPickOptionVH<D extends TextPickOption> extends PickOptionVH {
    private ModuleCustomlearnItemOptionTextBinding binding;

    @Override
    public void bindData(Object t, int position) {
        // The cast is unchecked, so this holder relies on the adapter only giving it
        // TextPickOption items.
        bind((D) t, position);
    }

    @Override
    public void initView(View view) {
        binding = ModuleCustomlearnItemOptionTextBinding.bind(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_customlearn_item_option_text;
    }

    @Override
    public void showSelected() {
        binding.imgWrong.setVisibility(View.GONE);
        // The text turns white so it stays readable on the green gradient background.
        binding.tvText.setTextColor(Color.WHITE);
        Drawable selected = new DrawableCreator.Builder()
                .setCornersRadius(FZUtils.dpToPx(context, 8))
                .setGradientAngle(0)
                .setGradientColor(Color.parseColor("#2CD3D7"), Color.parseColor("#2ACF6F"))
                .build();
        binding.layoutRoot.setBackground(selected);
    }

    @Override
    public void showNormal() {
        binding.imgWrong.setVisibility(View.GONE);
        // The dark text colour is set back here, because a recycled view may still have white text
        // from the selected or wrong state.
        binding.tvText.setTextColor(Color.parseColor("#333333"));
        Drawable normal = new DrawableCreator.Builder()
                .setCornersRadius(FZUtils.dpToPx(context, 8))
                .setSolidColor(Color.WHITE)
                .build();
        binding.layoutRoot.setBackground(normal);
    }

    @Override
    public void showWrong() {
        binding.imgWrong.setVisibility(View.VISIBLE);
        // Both wrong gradients here run at 0 degrees, unlike the picture holder, which uses 270
        // degrees.
        binding.tvText.setTextColor(Color.WHITE);
        Drawable normal = new DrawableCreator.Builder()
                .setCornersRadius(FZUtils.dpToPx(context, 8))
                .setGradientAngle(0)
                .setGradientColor(Color.parseColor("#FF814C"), Color.parseColor("#FF554C"))
                .build();
        binding.layoutRoot.setBackground(normal);
    }

    public void bind(D option, int position) {
        // The base bind runs first, and then the text, the badge and the alignment are applied.
        super.bind(option, position);
        binding.tvText.setText(option.getText());
        binding.imgGreat.setVisibility(option.isChecked() ? View.VISIBLE : View.GONE);
        // Both branches set the gravity, so a recycled view never keeps the alignment of the
        // option it showed before.
        if (option.isCentered()){
            binding.tvText.setGravity(Gravity.CENTER);
        }else{
            binding.tvText.setGravity(Gravity.LEFT | Gravity.START);
        }
    }
}
