/*
 * Callback that receives the share option a user tapped in ShareDialog.
 */
package com.fz.module.common.ui.share;

public interface ShareListener {
    void onIconSelected(IShareIcon icon);
}
