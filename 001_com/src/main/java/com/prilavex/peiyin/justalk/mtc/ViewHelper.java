/*
 * Applies call-menu colors to CircleButton instances from application color resources. Each static
 * method sets the normal stroke, the disabled stroke, background colors per button state and
 * finally the icon, so one call fully restyles a button. Normal and camera-off buttons get a
 * STROKE_WIDTH ring, while switch, end and redial buttons get a zero stroke. Camera-off and switch
 * buttons also set a selected background, so only those two show a distinct selected look.
 * Resources come from the application singleton, so no Context is needed, but the application
 * instance must already exist.
 */
package com.prilavex.peiyin.justalk.mtc;

import android.content.res.Resources;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;

public class ViewHelper {
    /**
     * Stroke width passed to every ringed variant. It is static and not final, so changing it
     * affects all later styling calls.
     */
    private static int STROKE_WIDTH = 2;
    /**
     * Default look: ringed, with normal, pressed and disabled backgrounds but no selected color.
     */
    static void colorNormalCircleButton(CircleButton circleButton, int imageResId) {
        Resources res = IShowDubbingApplication.getInstance().getResources();
        circleButton.setStroke(STROKE_WIDTH, res.getColor(R.color.call_menu_default_stroke_color));
        circleButton.setDisabledStroke(STROKE_WIDTH, res.getColor(R.color.call_menu_default_disabled_stroke_color));

        circleButton.setBackgroundNormalColor(res.getColor(R.color.call_menu_default_bg_normal_color));
        circleButton.setBackgroundPressedColor(res.getColor(R.color.call_menu_default_bg_pressed_color));
        circleButton.setBackgroundDisabledColor(res.getColor(R.color.call_menu_default_bg_disabled_color));

        circleButton.setImageResource(imageResId);
    }

    /**
     * Same as the normal variant plus a selected background, so a toggled button can be shown as
     * selected.
     */
    static void colorCameraOffCircleButton(CircleButton circleButton, int imageResId) {
        Resources res = IShowDubbingApplication.getInstance().getResources();
        circleButton.setStroke(STROKE_WIDTH, res.getColor(R.color.call_menu_default_stroke_color));
        circleButton.setDisabledStroke(STROKE_WIDTH, res.getColor(R.color.call_menu_default_disabled_stroke_color));

        circleButton.setBackgroundNormalColor(res.getColor(R.color.call_menu_default_bg_normal_color));
        circleButton.setBackgroundPressedColor(res.getColor(R.color.call_menu_default_bg_pressed_color));
        circleButton.setBackgroundSelectedColor(res.getColor(R.color.call_menu_default_bg_selected_color));
        circleButton.setBackgroundDisabledColor(res.getColor(R.color.call_menu_default_bg_disabled_color));

        circleButton.setImageResource(imageResId);
    }

    /**
     * Toggle-style button without a ring: it keeps the selected background like camera-off but
     * sets width 0 and color 0 for both strokes.
     */
    static void colorSwitchCircleButton(CircleButton circleButton, int imageResId) {
        Resources res = IShowDubbingApplication.getInstance().getResources();
        // Width 0 and color 0 are passed for both strokes, replacing any ring an earlier styling
        // call may have set on a reused button.
        circleButton.setStroke(0, 0);
        circleButton.setDisabledStroke(0, 0);

        circleButton.setBackgroundNormalColor(res.getColor(R.color.call_menu_default_bg_normal_color));
        circleButton.setBackgroundPressedColor(res.getColor(R.color.call_menu_default_bg_pressed_color));
        circleButton.setBackgroundSelectedColor(res.getColor(R.color.call_menu_default_bg_selected_color));
        circleButton.setBackgroundDisabledColor(res.getColor(R.color.call_menu_default_bg_disabled_color));


        circleButton.setImageResource(imageResId);
    }

    /**
     * Uses the end-specific color set for all three states in place of the shared default
     * backgrounds.
     */
    static void colorEndCircleButton(CircleButton circleButton, int imageResId) {
        Resources res = IShowDubbingApplication.getInstance().getResources();
        circleButton.setStroke(0, 0);
        circleButton.setDisabledStroke(0, 0);

        circleButton.setBackgroundNormalColor(res.getColor(R.color.call_menu_end_bg_normal_color));
        circleButton.setBackgroundPressedColor(res.getColor(R.color.call_menu_end_bg_pressed_color));
        circleButton.setBackgroundDisabledColor(res.getColor(R.color.call_menu_end_bg_disabled_color));

        circleButton.setImageResource(imageResId);
    }

    /**
     * Same shape as the end variant but with the redial color set.
     */
    static void colorRedialCircleButton(CircleButton circleButton, int imageResId) {
        Resources res = IShowDubbingApplication.getInstance().getResources();
        circleButton.setStroke(0, 0);
        circleButton.setDisabledStroke(0, 0);

        circleButton.setBackgroundNormalColor(res.getColor(R.color.call_menu_redial_bg_normal_color));
        circleButton.setBackgroundPressedColor(res.getColor(R.color.call_menu_redial_bg_pressed_color));
        circleButton.setBackgroundDisabledColor(res.getColor(R.color.call_menu_redial_bg_disabled_color));

        circleButton.setImageResource(imageResId);
    }
}
