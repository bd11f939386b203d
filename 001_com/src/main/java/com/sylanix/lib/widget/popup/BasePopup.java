package com.sylanix.lib.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout: set the layout and size, call build(), then show it at an
 * anchor. Subclasses fill the inflated view in initView.
 */
public abstract class BasePopup {

    private final Context context;
    private PopupWindow popupWindow;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean outsideTouchable;
    private boolean cancelable;

    public BasePopup(Context context) {
        this.context = context;
    }

    protected abstract void initData();

    protected abstract void initView(View contentView);

    public Context getContext() {
        return context;
    }

    public BasePopup setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public BasePopup setWidth(int width) {
        this.width = width;
        return this;
    }

    public BasePopup setHeight(int height) {
        this.height = height;
        return this;
    }

    public BasePopup setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public BasePopup setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public BasePopup build() {
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(outsideTouchable || cancelable);
        popupWindow.setFocusable(cancelable);
        initData();
        initView(contentView);
        return this;
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public void show(View anchor, int xOff, int yOff) {
        showAsDropDown(anchor, xOff, yOff);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
