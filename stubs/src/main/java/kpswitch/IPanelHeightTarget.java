// Stand-in for JKeyboardPanelSwitch's cn.dreamtobe.kpswitch.IPanelHeightTarget (relocated to package kpswitch)
package kpswitch;

/**
 * A panel that takes the keyboard's place and height.
 */
public interface IPanelHeightTarget {

    /** The keyboard's height, measured when it showed. */
    void refreshHeight(int panelHeight);

    void onKeyboardShowing(boolean showing);
}
