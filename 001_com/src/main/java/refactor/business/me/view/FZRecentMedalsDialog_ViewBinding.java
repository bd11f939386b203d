/*
 * Binds FZRecentMedalsDialog's views and wires up its click handling. The constructor looks up the
 * close image, the medal list and the go text by id and stores them in the dialog's fields. It
 * also attaches a debouncing click listener to the close and go views, each of which calls
 * onViewClicked. Both clicked views are kept in this object, so unbind() can detach their
 * listeners as well as null the dialog's fields.
 */
package refactor.business.me.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZRecentMedalsDialog_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private FZRecentMedalsDialog target;
    /**
     * Kept only so unbind can remove the listener from this view after the dialog's field has been
     * cleared; tvGoView plays the same role for the go text.
     */
    private View imgCloseView;
    private View tvGoView;

    public FZRecentMedalsDialog_ViewBinding(final FZRecentMedalsDialog target, View source) {
        this.target = target;
        View view;
        // The same view serves as both a field and a click source, so it is looked up once and
        // then cast to its field type.
        view = Utils.findRequiredView(source, 2131297597, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, 2131297597, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before doClick runs, so a
        // quick double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 41850, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // target is the final constructor parameter captured here, so this listener
                    // keeps a reference to the dialog until unbind removes it.
                    target.onViewClicked();
                }
            }
        });
        target.rvMedal = Utils.findRequiredViewAsType(source, 2131300006, "field 'rvMedal'", RecyclerView.class);
        view = Utils.findRequiredView(source, 2131301579, "field 'tvGo' and method 'onViewClicked'");
        target.tvGo = Utils.castView(view, 2131301579, "field 'tvGo'", TextView.class);
        tvGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 41851, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked();
                }
            }
        });
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41849, new Class[0], Void.TYPE).isSupported) {
            FZRecentMedalsDialog target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.target = null;
                target.imgClose = null;
                target.rvMedal = null;
                target.tvGo = null;
                // Removing the listeners drops the anonymous classes' references to the dialog.
                // The saved views are non-null here once the constructor has completed.
                imgCloseView.setOnClickListener(null);
                imgCloseView = null;
                tvGoView.setOnClickListener(null);
                tvGoView = null;
            }
        }
    }
}
