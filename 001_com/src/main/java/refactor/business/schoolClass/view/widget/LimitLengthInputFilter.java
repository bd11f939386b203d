/*
 * Blocks an edit to a text field when the resulting text would exceed maxLength characters, and
 * shows toastMessage through the application instance instead. Android calls filter for each
 * change: returning source accepts the change, and returning an empty string drops it entirely.
 */
package refactor.business.schoolClass.view.widget;

import android.text.InputFilter;
import android.text.Spanned;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LimitLengthInputFilter implements InputFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Limit in characters as counted by String.length; zero or below disables the check.
     */
    private int maxLength;
    private String toastMessage;

    public LimitLengthInputFilter(int maxLength, String toastMessage) {
        this.maxLength = maxLength;
        this.toastMessage = toastMessage;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend)}, this, changeQuickRedirect, false, 44978, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        try {
            // A null source or a non-positive maxLength turns the limit off and accepts the edit
            // as is.
            if (source == null || maxLength <= 0) {
                return source;
            }
            int sourceLength = source.toString().length();
            // Counts the current text minus the span being replaced, so typing over selected
            // text is allowed when the result fits. Example: maxLength 10, 9 chars present, pasting
            // 2 gives 11 and is rejected.
            if ((dest.toString().length() - (dend - dstart) + sourceLength) > maxLength) {
                ToastUtils.show(IShowDubbingApplication.getInstance(), toastMessage);
                // The whole insertion is discarded rather than trimmed to fit, so in the example
                // above neither pasted character is kept.
                return "";
            }
        } catch (Exception e) {
            return source;
        }
        return source;
    }
}
