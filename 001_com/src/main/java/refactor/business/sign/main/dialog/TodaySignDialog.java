/*
 * Shows a plain dialog whose window background is made fully transparent and whose content comes
 * from a fixed layout resource, so only the layout's own drawing is visible. A Robust patch may
 * take over onCreate, in which case none of this setup runs.
 */
package refactor.business.sign.main.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TodaySignDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TodaySignDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45626, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Color value 0 is fully transparent, removing the default dialog frame behind the
            // layout.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        setContentView(2131493141);
    }
}
