/*
 * Extends FlexboxLayout with an optional height cap: when limitHeight is on, each measure pass
 * clips the measured height to 60dp and tells the listener whether the content was taller than
 * that. When the cap is off, measurement is left entirely to FlexboxLayout and the listener is
 * never called.
 */
package refactor.business.dub.complete;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fz.lib.utils.FZUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubCompleteFlexboxLayout extends FlexboxLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FlexboxListener listener;
    /**
     * When this is true a listener must already be set, since onMeasure calls it without a null
     * check.
     */
    private boolean limitHeight;

    public DubCompleteFlexboxLayout(Context context) {
        super(context);
    }

    public DubCompleteFlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DubCompleteFlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFlexboxListener(FlexboxListener listener) {
        this.listener = listener;
    }

    public void setLimitHeight(boolean limitHeight) {
        this.limitHeight = limitHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 30301, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.limitHeight) {
            // Clamp the height to 60dp and report whether the content overflows
            int maxHeight = FZUtils.dpToPx(getContext(), 60);
            if (getMeasuredHeight() > maxHeight) {
                // Reported on every measure pass, not only when the overflow state changes.
                this.listener.onOverflowChanged(true);
                // 1073741824 is MeasureSpec.EXACTLY; the width is kept and the height is set to
                // the cap, so content measuring 250px against a 180px cap is clipped to 180px and
                // reported as overflow.
                setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(maxHeight, 1073741824));
                return;
            }
            this.listener.onOverflowChanged(false);
        }
    }

    public interface FlexboxListener {
        void onOverflowChanged(boolean overflow);
    }
}
