/*
 * ViewPager that changes how setCurrentItem(int, boolean) treats large indexes: any index at or
 * past the adapter's page count goes to page 0.
 */
package com.fz.module.viparea.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoopViewPager extends ViewPager {

    public static ChangeQuickRedirect changeQuickRedirect;

    //目前不作轮播，下标超出子项数量时回到第一项

    public LoopViewPager(@NonNull Context context) {
        super(context);

    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (PatchProxy.proxy(new Object[]{new Integer(item), new Byte(smoothScroll ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16896, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An index beyond the adapter's page count wraps to 0.
        if (getAdapter() != null && item >= getAdapter().getCount()) {
            item = 0;
        }
        super.setCurrentItem(item, smoothScroll);
    }

    public void setLoopEnable(boolean enable) {
    }

    public void setInterval(long intervalMillis) {
    }
}
