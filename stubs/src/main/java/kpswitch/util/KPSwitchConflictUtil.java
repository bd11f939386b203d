// Stand-in for JKeyboardPanelSwitch's cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil (relocated to package kpswitch)
package kpswitch.util;

import android.view.View;

/**
 * Switches between a panel and the soft keyboard so that only one of them shows.
 */
public class KPSwitchConflictUtil {

    private KPSwitchConflictUtil() {
    }

    public static void attach(View panelLayout, View switchPanelKeyboardBtn, View focusView) {
        attach(panelLayout, switchPanelKeyboardBtn, focusView, null);
    }

    /** A tap on the switch button shows the panel, or the keyboard when the panel is showing. */
    public static void attach(final View panelLayout, View switchPanelKeyboardBtn, final View focusView,
                              final SwitchClickListener switchClickListener) {
        if (switchPanelKeyboardBtn == null) {
            return;
        }
        switchPanelKeyboardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean switchToPanel = switchPanelAndKeyboard(panelLayout, focusView);
                if (switchClickListener != null) {
                    switchClickListener.onClickSwitch(switchToPanel);
                }
            }
        });
    }

    /** @return true when the panel is now showing, false when the keyboard is. */
    public static boolean switchPanelAndKeyboard(View panelLayout, View focusView) {
        boolean switchToPanel = panelLayout.getVisibility() != View.VISIBLE;
        if (switchToPanel) {
            showPanel(panelLayout);
        } else {
            showKeyboard(panelLayout, focusView);
        }
        return switchToPanel;
    }

    public static void showPanel(View panelLayout) {
        panelLayout.setVisibility(View.VISIBLE);
        View focus = panelLayout.getRootView().findFocus();
        if (focus != null) {
            KeyboardUtil.hideKeyboard(focus);
        }
    }

    public static void showKeyboard(View panelLayout, View focusView) {
        KeyboardUtil.showKeyboard(focusView);
        panelLayout.setVisibility(View.GONE);
    }

    public static void hidePanelAndKeyboard(View panelLayout) {
        View focus = panelLayout.getRootView().findFocus();
        if (focus != null) {
            KeyboardUtil.hideKeyboard(focus);
        }
        panelLayout.setVisibility(View.GONE);
    }

    public interface SwitchClickListener {
        void onClickSwitch(boolean switchToPanel);
    }
}
