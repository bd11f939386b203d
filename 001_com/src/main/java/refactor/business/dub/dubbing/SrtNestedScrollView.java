/*
 * A NestedScrollView that measures normally and then caps its height at a limit, so tall subtitle
 * content scrolls instead of growing the view. The limit is maxHeight in pixels, with 0 falling
 * back to 150dp. isAtMaxHeight tells callers whether the last measurement reached that cap.
 */
package refactor.business.dub.dubbing;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SrtNestedScrollView extends NestedScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * In pixels, matching the measured height it is compared against; 0 selects the 150dp default.
     */
    private int maxHeight;

    public SrtNestedScrollView(Context context) {
        super(context);
    }

    public SrtNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SrtNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isAtMaxHeight() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31175, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The same limit as onMeasure is compared, with 0 meaning the 150dp default.
        return getMeasuredHeight() >= (maxHeight == 0 ? FZUtils.dp2px(getContext(), 150) : maxHeight);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 31174, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Measures normally first, so only a result taller than the cap is reduced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 未设置最大高度时默认150dp
        int maxHeight = this.maxHeight;
        if (maxHeight == 0) {
            maxHeight = FZUtils.dp2px(getContext(), 150);
        }
        // For example, content measuring 600 px with maxHeight 0 on a 3x density screen is cut to
        // 450 px (150dp), while 300 px content stays as measured.
        if (getMeasuredHeight() > maxHeight) {
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
        }

    }

    /**
     * Only stores the value; it takes effect at the next measure pass, and nothing here requests
     * one.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
