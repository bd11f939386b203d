/*
 * Shows one age option as a coloured text chip in a list: initView caches the chip's text view
 * from the layout given by getLayoutId, and bindData writes the option's title and picks a colour
 * scheme from its choose flag.
 */
package com.fz.module.learn.home.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.fz.module.learn.R;
import com.fz.module.learn.home.bean.LearnAge;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * AgeTextVH.java
 *
 * @package com.fz.module.learn.home.viewholder
 */
public class AgeTextVH extends BaseViewHolder<LearnAge> {
    /**
     * Robust hook field; when PatchProxy reports support for a guarded method, the call is
     * dispatched through it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView textView;
    @Override
    public void initView(View itemView) {
        if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, 6839, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, 6839, new Class[]{View.class}, Void.TYPE);
            return;
        }

        textView = itemView.findViewById(R.id.tv_text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_dialog_item_age;
    }

    @Override
    public void bindData(LearnAge age, int position) {
        if (PatchProxy.isSupport(new Object[]{age, new Integer(position)}, this, changeQuickRedirect, false, 6840, new Class[]{LearnAge.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{age, new Integer(position)}, this, changeQuickRedirect, false, 6840, new Class[]{LearnAge.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        textView.setText(age.title);
        // A choose value of exactly "1" marks the selected option with white text on solid green;
        // any other value gets green text on the light background, and both branches set colour
        // and background so a recycled row never keeps the old style.
        if (age.choose.equals("1")) {
            textView.setTextColor(Color.parseColor("#FFFFFFFF"));
            textView.setBackgroundResource(R.drawable.module_learn_bg_corner_5dp_green);
        }else{
            textView.setTextColor(Color.parseColor("#FF2DC22A"));
            textView.setBackgroundResource(R.drawable.module_learn_bg_corner_5dp_green_light);
        }
    }
}
