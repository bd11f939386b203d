/*
 * Binds a boolean straight onto a view's selected state.
 */
package com.fz.module.dub.common.bindingAdapter;

import android.view.View;

public class ViewBindingAdapter {
    public static void bindSelected(View view, boolean selected) {
        view.setSelected(selected);
    }
}
