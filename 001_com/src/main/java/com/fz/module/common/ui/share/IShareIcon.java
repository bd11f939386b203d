/*
 * Supplies the drawable and string resource ids one share option displays.
 */
package com.fz.module.common.ui.share;

public interface IShareIcon {
    int getIconResId();

    int getTitleResId();
}
