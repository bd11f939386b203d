/*
 * Shows an AlertDialog built with a fixed theme resource and a fixed layout resource, binds its
 * views with ButterKnife, and lets a tap outside the dialog close it.
 */
package refactor.business.schoolClass.view.widget;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MatchingExerciseDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MatchingExerciseDialog(Context context) {
        super(context, 2131886365);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 44979, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(2131493121);
        // Binding comes after setContentView because ButterKnife looks up views in the content
        // that was just set.
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
    }
}
