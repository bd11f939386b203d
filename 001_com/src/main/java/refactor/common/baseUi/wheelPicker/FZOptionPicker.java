package refactor.common.baseUi.wheelPicker;

import android.app.Activity;

import cn.qqtheme.framework.picker.OptionPicker;

import refactor.common.utils.FZResourceUtils;

/**
 * Single-column picker over the given strings, styled like the date pickers.
 */
public class FZOptionPicker extends OptionPicker {
    public FZOptionPicker(Activity activity, String[] items, OnOptionPickListener listener) {
        super(activity, items);
        setupPicker(listener);
    }

    private void setupPicker(OnOptionPickListener listener) {
        a(listener);
        a(0.0f);
        g(15);
        e(FZResourceUtils.getColor2(2131099738));
        c(FZResourceUtils.getColor2(2131099738));
        f(FZResourceUtils.getColor2(2131099733));
        a(FZResourceUtils.getColor2(2131099733));
        b(FZResourceUtils.getColor2(2131099733));
    }
}
