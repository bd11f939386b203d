package refactor.business.me.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import refactor.business.webview.ui.FZWebViewActivity;

/**
 * 兑换成功弹窗: shows the server's message; when the redeemed item has a page (url), offers to open it.
 */
public class ActiveSuccessDialog extends AlertDialog {

    /**
     * type is the kind of item redeemed (as sent by the server with the result).
     */
    public final int type;

    public ActiveSuccessDialog(final Context context, String msg, int type, final String url) {
        super(context);
        this.type = type;
        setMessage(msg);
        if (TextUtils.isEmpty(url)) {
            setButton(BUTTON_POSITIVE, "知道了", (DialogInterface.OnClickListener) null);
        } else {
            setButton(BUTTON_NEGATIVE, "知道了", (DialogInterface.OnClickListener) null);
            setButton(BUTTON_POSITIVE, "去看看", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    context.startActivity(FZWebViewActivity.intentForUrl(context, url).getIntent());
                }
            });
        }
    }
}
