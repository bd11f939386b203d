// Stand-in for JKeyboardPanelSwitch's cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout (relocated to package kpswitch)
package kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kpswitch.IPanelHeightTarget;

/**
 * The panel (emoji, more ...) shown in place of the keyboard, as tall as the keyboard was. It
 * goes away when the keyboard shows.
 */
public class KPSwitchPanelLinearLayout extends LinearLayout implements IPanelHeightTarget {

    public KPSwitchPanelLinearLayout(Context context) {
        super(context);
    }

    public KPSwitchPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KPSwitchPanelLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void refreshHeight(int panelHeight) {
        if (panelHeight <= 0 || isInEditMode()) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, panelHeight));
        } else if (layoutParams.height != panelHeight) {
            layoutParams.height = panelHeight;
            requestLayout();
        }
    }

    @Override
    public void onKeyboardShowing(boolean showing) {
        if (showing && getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }
}
