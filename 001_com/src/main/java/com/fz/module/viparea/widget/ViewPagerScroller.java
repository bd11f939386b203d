/*
 * Makes a ViewPager's page scrolls last a fixed duration by putting this Scroller into the pager's
 * private mScroller field. After injectScroller, every startScroll call the pager makes, with or
 * without its own duration, is forwarded to Scroller with the duration held here. That duration
 * starts at 2000 ms and can be changed with setDuration for later scrolls.
 */
package com.fz.module.viparea.widget;

import android.content.Context;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;

public class ViewPagerScroller extends Scroller {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * In milliseconds. It is read on each startScroll, so a change applies from the next scroll
     * on.
     */
    private int duration = 2000;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public void setDuration(int i) {
        this.duration = i;
    }

    @Override // android.widget.Scroller
    public void startScroll(int i, int i2, int i3, int i4) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)}, this, changeQuickRedirect, false, 16922, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.startScroll(i, i2, i3, i4, this.duration);
    }

    public void injectScroller(ViewPager viewPager) {
        if (PatchProxy.proxy(new Object[]{viewPager}, this, changeQuickRedirect, false, 16924, new Class[]{ViewPager.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Uses reflection on the private mScroller field. If the field is missing or cannot be
            // set, the exception is printed and the pager keeps its own scroller.
            Field declaredField = ViewPager.class.getDeclaredField("mScroller");
            declaredField.setAccessible(true);
            declaredField.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.widget.Scroller
    public void startScroll(int i, int i2, int i3, int i4, int i5) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4), new Integer(i5)}, this, changeQuickRedirect, false, 16923, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The caller's duration in i5 is replaced by this.duration. For example, a pager asking
        // for 300 ms still scrolls for 2000 ms by default.
        super.startScroll(i, i2, i3, i4, this.duration);
    }
}
