/*
 * Binds a text option into a card. After PickOptionVH applies the state look, bindData fills in
 * the text, shows the great icon when the option is selected, sets gravity from centered, and
 * gives tall options a fixed 60dp height. Each look sets the background, the text color and the
 * wrong icon. The untyped bindData casts and forwards to the typed one. initView binds the layout
 * and must run before any bind.
 */
package com.fz.module.wordbook.common.question.pickoption;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.utils.FZUtils;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.databinding.ModuleWordbookItemOptionTextBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.drawable.DrawableCreator;

/**
 * @desc 文字类型答案选项
 */
public class TextPickOptionVH<D extends TextPickOption> extends PickOptionVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ModuleWordbookItemOptionTextBinding binding;

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 17176, new Class[]{Object.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast goes through TextPickOption and picks the typed overload below. The fragment
        // sends only view type 1, a TextPickOption, to this holder.
        bindData((D) (TextPickOption) data, position);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17170, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ModuleWordbookItemOptionTextBinding.bind(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_item_option_text;
    }

    @Override
    public void showDefault() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17172, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding.imgWrong.setVisibility(View.GONE);
        // The default look puts dark text on white. It is set again on every default bind, which
        // undoes the white text a reused holder may still have.
        binding.tvText.setTextColor(Color.parseColor("#333333"));
        Drawable drawable = new DrawableCreator.Builder().setCornersRadius(FZUtils.dpToPx(context, 8))
                .setSolidColor(Color.WHITE)
                .build();
        binding.layoutRoot.setBackground(drawable);
    }

    @Override
    public void showCorrect() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17173, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding.imgWrong.setVisibility(View.GONE);
        // The correct and wrong looks both use white text on a gradient and keep the 8dp corners.
        binding.tvText.setTextColor(Color.WHITE);
        Drawable drawable = new DrawableCreator.Builder().setCornersRadius(FZUtils.dpToPx(context, 8))
                .setGradientAngle(0)
                .setGradientColor(Color.parseColor("#2CD3D7"), Color.parseColor("#2ACF6F"))
                .build();
        binding.layoutRoot.setBackground(drawable);
    }

    @Override
    public void showWrong() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17174, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding.imgWrong.setVisibility(View.VISIBLE);
        binding.tvText.setTextColor(Color.WHITE);
        // In this holder the wrong gradient also uses angle 0, unlike the picture holder's 270.
        Drawable drawable = new DrawableCreator.Builder().setCornersRadius(FZUtils.dpToPx(context, 8))
                .setGradientAngle(0)
                .setGradientColor(Color.parseColor("#FF814C"), Color.parseColor("#FF554C"))
                .build();
        binding.layoutRoot.setBackground(drawable);
    }

    public void bindData(D data, int position) {
        if (PatchProxy.proxy(new Object[]{data, position}, this, changeQuickRedirect, false, 17171, new Class[]{TextPickOption.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bindData(data, position);
        binding.tvText.setText(data.getText());
        binding.imgGreat.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
        // Gravity is set in both branches, so a reused holder never keeps the previous option's
        // alignment.
        if (data.isCentered()) {
            binding.tvText.setGravity(Gravity.CENTER);
        } else {
            binding.tvText.setGravity(Gravity.START);
        }
        if (data.isTall()) {
            // 针对句子设置固定高度
            ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
            // Example: at 3x density, 60dp gives a root height of 180px.
            layoutParams.height = FZUtils.dpToPx(context, 60);
            binding.getRoot().setLayoutParams(layoutParams);
        }
    }
}
