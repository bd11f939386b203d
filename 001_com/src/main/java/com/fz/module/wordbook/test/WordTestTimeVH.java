/*
 * Binds one time-limit option in the test's time list: it shows the option's title and switches
 * background and text colour by the item's selected flag, so a notifyDataSetChanged after a tap
 * repaints every option.
 */
package com.fz.module.wordbook.test;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.fz.lib.utils.FZUtils;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.databinding.ModuleWordbookItemTestTimeBinding;
import com.noober.background.drawable.DrawableCreator;
import com.pelbelor.commonadapter.BaseViewHolder;

public class WordTestTimeVH extends BaseViewHolder {
    private ModuleWordbookItemTestTimeBinding binding;

    @Override
    public void bindData(Object dataObj, int position) {
        // The adapter's raw item is cast to WordTestTime; any other item type fails here.
        bindTime((WordTestTime) dataObj, position);
    }

    @Override
    public void initView(View rootView) {
        // binding is set here, so initView must run before any bindTime call.
        binding = ModuleWordbookItemTestTimeBinding.bind(rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_item_test_time;
    }

    public void bindTime(WordTestTime time, int position) {
        binding.timeLimitText.setText(time.getTitle());

        // Both backgrounds are rebuilt on every bind: a left-to-right two-colour gradient for the
        // selected item and a flat colour otherwise, each with a 100 dp corner radius converted to
        // pixels.
        Drawable selectedDrawable = new DrawableCreator.Builder()
                .setGradientColor(Color.parseColor("#2CD3D7"), Color.parseColor("#2ACF6F"))
                .setGradientAngle(0)
                .setCornersRadius(FZUtils.dpToPx(context, 100))
                .build();

        Drawable unSelectedDrawable = new DrawableCreator.Builder()
                .setSolidColor(Color.parseColor("#F3F4F5"))
                .setCornersRadius(FZUtils.dpToPx(context, 100))
                .build();

        binding.timeLimitText.setBackground(time.isSelected() ? selectedDrawable : unSelectedDrawable);
        // Selected items use white text and the rest dark grey text, matching the backgrounds
        // chosen above.
        binding.timeLimitText.setTextColor(time.isSelected() ? Color.WHITE : Color.parseColor("#333333"));
    }
}
