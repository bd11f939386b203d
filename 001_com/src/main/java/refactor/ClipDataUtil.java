/*
 * Writes and clears plain-text clipboard content, and turns an app-scheme link found on the
 * clipboard into a one-time in-app navigation. handleClipData reads the first clip item, clears
 * the clipboard through copyText, then starts a VIEW intent limited to this package.
 */
package refactor;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Clipboard helpers.
 */
public class ClipDataUtil {

    private static final String APP_SCHEME = "englishtalk://";

    public static void copyText(Context context, String text) {
        // Without a clipboard service the copy silently does nothing.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static void clearClipboard(Context context) {
        // Replaces the clip with an empty text item rather than removing it.
        copyText(context, "");
    }

    /**
     * Opens an app link ("englishtalk://...") left on the clipboard, and clears it so that the
     * link opens once.
     */
    public static void handleClipData(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip() || clipboard.getPrimaryClip().getItemCount() == 0) {
            return;
        }
        CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
        if (text == null || !text.toString().trim().startsWith(APP_SCHEME)) {
            return;
        }
        // Cleared before starting, so the link is used up even if startActivity throws.
        clearClipboard(activity);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(text.toString().trim()));
        // setPackage keeps the link from resolving to another app's activity.
        intent.setPackage(activity.getPackageName());
        activity.startActivity(intent);
    }
}
