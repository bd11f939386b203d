/*
 * Binds a UserTipContent item to a single text row and sets its alignment after layout. The tip is
 * start-aligned when it is wider than the view and centred when it fits.
 */
package com.fz.module.lightlesson.lessonExercise.showOral.viewHolder;

import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.fz.module.lightlesson.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class UserTipContentVH extends BaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tipText;
    private TextPaint tipPaint;

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 10124, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        tipText = convertView.findViewById(R.id.tv_user_hint);
        // Kept so that each bind can measure the tip text in pixels with the view's font settings.
        tipPaint = tipText.getPaint();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_oral_show_user_hint;
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, position}, this, changeQuickRedirect, false, 10125, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The item must be a UserTipContent, or the cast throws.
        UserTipContent userTipContent = (UserTipContent) item;
        tipText.setText(userTipContent.tip);
        int tipWidth = (int) tipPaint.measureText(userTipContent.tip);
        // The view's width is known only after layout, so the comparison runs in a global layout
        // callback that removes itself on its first run. A 300 px tip in a 200 px view is set to
        // START, and a 150 px tip is set to CENTER.
        tipText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10126, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                tipText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (tipWidth > tipText.getWidth()) {
                    tipText.setGravity(Gravity.START);
                } else {
                    tipText.setGravity(Gravity.CENTER);
                }
            }
        });

    }
}
