/*
 * Shows a popup menu inflated from a layout whose R.id.pop_layout container holds the menu rows,
 * and reports which row was tapped. init gives the rows that are ViewGroups consecutive ids
 * starting at 100, and setItemText, setItemTextColor and PopupWindowListener.onItemClick all use
 * these ids. show measures the row container and places the popup so that its right edge lines up
 * with the anchor's right edge, starting 5 px above the anchor's bottom.
 */
package com.fz.module.dub.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fz.module.dub.R;

public class CustomPopWindow extends PopupWindow implements View.OnClickListener {

    public static final int layoutId = R.layout.module_dub_custom_pop_window;
    private PopupWindowListener listener;
    private ViewGroup popLayout;

    public interface PopupWindowListener {
        void onItemClick(View view, int id);
    }

    public CustomPopWindow(Context context, PopupWindowListener listener) {
        this.init(context, listener, layoutId);
    }

    public CustomPopWindow(Context context, PopupWindowListener listener, int layoutId) {
        this.init(context, listener, layoutId);
    }

    private void init(Context context, PopupWindowListener listener, int layoutId) {
        this.listener = listener;
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null);
        popLayout = (ViewGroup) view.findViewById(R.id.pop_layout);
        int viewCount = 0;
        //因为xml里面布局的View不要求都是设置给ViewGroup的，所以有些View只是为了做分割线，占据一行
        //所以动态给每个子布局设置id，用来区分点击
        for (int i = 0; i < popLayout.getChildCount(); i++) {
            View tempView = popLayout.getChildAt(i);
            if (tempView instanceof ViewGroup) {
                // Children that are not ViewGroups are skipped and subtracted out, so ids stay
                // consecutive: the children [row, divider, row] get 100 and 101.
                tempView.setId(100 + i - viewCount);
                tempView.setOnClickListener(this);
            } else {
                viewCount++;
            }
        }
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setFocusable(true);
    }

    /**
     * Expects the row's child at index 1 to be a TextView; the id must be one that init assigned.
     */
    public void setItemText(String text, int id) {
        ((TextView) ((ViewGroup) (popLayout.findViewById(id))).getChildAt(1)).setText(text);
    }

    public void setItemTextColor(int color, int id) {
        ((TextView) ((ViewGroup) (popLayout.findViewById(id))).getChildAt(1)).setTextColor(color);
    }

    @Override
    public void onClick(View v) {
         if (listener != null) {
            listener.onItemClick(v, v.getId());
        }
        // Every row click closes the popup after the listener is notified.
        this.dismiss();
    }

    public void show(View view) {
        setBackgroundDrawable(new ColorDrawable());
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        popLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int xoffinpixels = popLayout.getMeasuredWidth();
        // For example, an anchor at (500, 200) on screen measuring 80x40, with a row container 300
        // px wide, gives x = 500 - 300 + 80 = 280 and y = 200 + 40 - 5 = 235.
        int x = loc[0] - xoffinpixels + view.getWidth();
        int y = loc[1] + view.getHeight() - 5;
        this.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
    }
}
