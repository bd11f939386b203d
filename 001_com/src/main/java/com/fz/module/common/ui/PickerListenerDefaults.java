package com.fz.module.common.ui;

public final class PickerListenerDefaults {
    /**
     * Empty default for onDestroy, so listeners that have nothing to clean up need not implement
     * it.
     */
    public static /* synthetic */ void $default$onDestroy(OptionPickerFragment.OnPickerListener _this) {
    }
}
