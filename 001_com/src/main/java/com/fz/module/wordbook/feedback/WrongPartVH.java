/*
 * Renders one selectable part as a rounded label in a list row, with a green gradient and white
 * text when selected and a light grey fill with dark text otherwise. The adapter calls initView
 * with the inflated row first, which creates the view binding, and then bindData for each item,
 * which casts the item to WrongPart and hands it to bindPart. bindData and bindPart read binding,
 * so they rely on initView having run on this holder. Each non-trivial method asks PatchProxy
 * first and skips its own body when the proxy reports the call as supported.
 */
package com.fz.module.wordbook.feedback;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.fz.lib.utils.FZUtils;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.databinding.ModuleWordbookItemWrongPartBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.drawable.DrawableCreator;
import com.pelbelor.commonadapter.BaseViewHolder;

public class WrongPartVH extends BaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private ModuleWordbookItemWrongPartBinding binding;

    // Binds the item data to the view
    @Override
    public void bindData(Object data, int position) {
        // The item is cast without a check, so any data object that is not a WrongPart throws
        // ClassCastException here.
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 17786, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindPart((WrongPart) data, position);
    }

    // Called with the inflated item view
    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 17784, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ModuleWordbookItemWrongPartBinding.bind(convertView);
    }

    // Item layout
    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_item_wrong_part;
    }

    public void bindPart(WrongPart item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 17785, new Class[]{WrongPart.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.tvPart.setText(item.getTitle());
        // Both backgrounds are built on every bind, whichever one is used; a 100dp corner radius
        // turns any label shorter than 200dp into a pill with fully round ends.
        Drawable selectedDrawable = new DrawableCreator.Builder()
                .setGradientColor(Color.parseColor("#2CD3D7"), Color.parseColor("#2ACF6F"))
                .setGradientAngle(0)
                .setCornersRadius(FZUtils.dpToPx(context, 100))
                .build();
        Drawable defaultDrawable = new DrawableCreator.Builder()
                .setSolidColor(Color.parseColor("#F3F4F5"))
                .setCornersRadius(FZUtils.dpToPx(context, 100))
                .build();
        // Background and text colour read the same isSelected flag, so a recycled row always ends
        // up with a matching pair.
        binding.tvPart.setBackground(item.isSelected() ? selectedDrawable : defaultDrawable);
        binding.tvPart.setTextColor(item.isSelected() ? 0xffffffff : Color.parseColor("#333333"));
    }
}
