/*
 * Pager title view that swaps between the normal and selected text colours at one threshold.
 * onEnter and onLeave compare the scroll fraction they receive with changePercent. onSelected and
 * onDeselected do nothing, so the colour is set only through the two scroll callbacks. Each
 * callback first lets PatchProxy handle the call and returns early if it does.
 */
package com.fz.module.dub.common.ui;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 在进度达到 changePercent（默认一半）时切换两种颜色
 */
public class CustomColorFlipPagerTitleView extends SimplePagerTitleView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Compared with >=, so a fraction exactly equal to this value already counts as past the swap
     * point.
     */
    private float changePercent = 0.5f;
    public CustomColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) { }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount), new Float(enterPercent),
                        new Byte(leftToRight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4042,
                new Class[]{int.class, int.class, float.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Entering title: at 0.4 it keeps the normal colour, from 0.5 on it switches to the selected one.
        if (enterPercent >= changePercent) {
            setTextColor(mSelectedColor);
        } else {
            setTextColor(mNormalColor);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) { }

    @Override
    public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount), new Float(enterPercent),
                        new Byte(leftToRight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4041,
                new Class[]{int.class, int.class, float.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Mirror of onEnter: at 0.5 or more the leaving title drops to the normal colour, and
        // below it (say 0.3) it still shows the selected one.
        if (enterPercent >= changePercent) {
            setTextColor(mNormalColor);
        } else {
            setTextColor(mSelectedColor);
        }
    }

    public float getChangePercent() {
        return changePercent;
    }

    /**
     * No range check is made here. A value above 1 would never be reached by the fraction, so the
     * colour would not swap during the scroll.
     */
    public void setChangePercent(float changePercent) {
        this.changePercent = changePercent;
    }
}
