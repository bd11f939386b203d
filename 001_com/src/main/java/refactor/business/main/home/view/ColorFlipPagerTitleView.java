/*
 * A pager tab title that snaps its text between the normal and selected colors at a set point of a
 * swipe, and shows the selected tab in bold at a larger size. The indicator calls onLeave and
 * onEnter with scroll fractions during a swipe, and each compares its fraction with changePercent.
 * onSelected and onDeselected change only typeface and size, and leave color to the swipe
 * callbacks.
 */
package refactor.business.main.home.view;

import android.content.Context;
import android.graphics.Typeface;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Desc:切换颜色
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {
    /**
     * Hot-patch hook that PatchProxy checks at the start of each overridden method; when it
     * reports the call as supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Swipe fraction at which the color flips; with the default 0.5 a title switches once the
     * swipe is halfway across.
     */
    private float changePercent = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
        // 15dp is converted to pixels so the horizontal gap between titles looks the same on every
        // screen density.
        int padding = FZUtils.dpToPx(context, 15);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount), new Float(leavePercent), new Byte(leftToRight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37097, new Class[]{Integer.TYPE, Integer.TYPE, Float.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Uses >= so the exact threshold counts as left. For example, with changePercent 0.5, a
        // leavePercent of 0.3 keeps the selected color and 0.5 turns the title normal.
        if (leavePercent >= changePercent) {
            setTextColor(mNormalColor);
        } else {
            setTextColor(mSelectedColor);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount), new Float(enterPercent), new Byte(leftToRight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 37096, new Class[]{Integer.TYPE, Integer.TYPE, Float.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Mirrors onLeave, so the leaving and entering titles swap colors at the same fraction.
        if (enterPercent >= changePercent) {
            setTextColor(mSelectedColor);
        } else {
            setTextColor(mNormalColor);
        }
    }

    public float getChangePercent() {
        return changePercent;
    }

    /**
     * No range check is made, and the new value applies from the next swipe callback.
     */
    public void setChangePercent(float changePercent) {
        this.changePercent = changePercent;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount)}, this, changeQuickRedirect, false, 37099, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setTypeface(Typeface.DEFAULT);
        // setTextSize(float) reads the value in sp, so 15 against the selected 18 also follows the
        // user's font scale.
        setTextSize(15);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount)}, this, changeQuickRedirect, false, 37098, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(18);
    }
}
