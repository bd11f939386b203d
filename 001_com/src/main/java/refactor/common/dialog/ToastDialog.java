/*
 * Shows the given text as a plain alert dialog's message, and a touch outside the dialog cancels
 * it.
 */
package refactor.common.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 对某个操作（加群、评论、举报等）给出提示的对话框，点外部即关闭。
 */
public class ToastDialog extends AlertDialog {

    public ToastDialog(Context context, String action) {
        super(context);
        setMessage(action);
        setCanceledOnTouchOutside(true);
    }
}
