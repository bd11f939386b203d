/*
 * Shows the message passed to the constructor in a ReadingDialog that has a close button and no
 * action buttons. The args given to createDialog are ignored.
 */
package com.sylanix.businesslib.dialog;

import android.app.Dialog;
import android.content.Context;

import com.sylanix.lib.widget.ReadingDialog;
import com.sylanix.library.R;
import com.sylanix.lib_common.base.BaseDialog;
import com.sylanix.lib_common.utils.display.DensityUtils;

public class TextDialog extends BaseDialog {

    private String message;

    public TextDialog(String msg) {
        message = msg;
    }

    @Override
    protected Dialog createDialog(Context context, Object... args) {
        ReadingDialog.TextInfo contentInfo = new ReadingDialog.TextInfo(message);
        // A maxLines of -1 is passed to ReadingDialog for long messages.
        contentInfo.maxLines = -1;
        return new ReadingDialog.Builder()
                .setContainerBackground(R.drawable.abc_reading_dialog_background)
                .setCloseButtonVisible(true)
                .setHeightRatio(0.6f)
                .setWidthRatio(DensityUtils.dp2px(context, 380))
                .setContentInfo(contentInfo)
                .build(context);
    }
}
