/*
 * Wraps a single-column option picker over the given string array and attaches the caller's
 * listener for the chosen option. It applies the same text size, zero line spacing and colours as
 * the date pickers.
 */
package refactor.common.baseUi.wheelPicker;

import android.app.Activity;

import cn.qqtheme.framework.picker.OptionPicker;

import refactor.common.utils.FZResourceUtils;

public class FZOptionPicker extends OptionPicker {
    public FZOptionPicker(Activity activity, String[] items, OnOptionPickListener listener) {
        super(activity, items);
        setupPicker(listener);
    }

    private void setupPicker(OnOptionPickListener listener) {
        setOnOptionPickListener(listener);
        setLineSpaceMultiplier(0.0f);
        setTextSize(15);
        setSubmitTextColor(FZResourceUtils.getColor(2131099738));
        setTextColor(FZResourceUtils.getColor(2131099738));
        setCancelTextColor(FZResourceUtils.getColor(2131099733));
        setTopLineColor(FZResourceUtils.getColor(2131099733));
        setDividerColor(FZResourceUtils.getColor(2131099733));
    }
}
