/*
 * Connects FZSchoolAddFragment's fields and click handler to its inflated layout. The constructor
 * finds the address label, name field and save button by id and assigns them to the fragment. It
 * sends clicks on the save button and on the city container to target.onClick through
 * DebouncingOnClickListener. unbind reverses all of this, and a second call throws.
 */
package refactor.business.school.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSchoolAddFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind, which also marks this binding as already cleared.
     */
    private FZSchoolAddFragment target;
    /**
     * Kept only so that unbind can remove its click listener.
     */
    private View view1;
    private View view2;

    public FZSchoolAddFragment_ViewBinding(final FZSchoolAddFragment target, View view) {
        this.target = target;
        target.textAddress = Utils.findRequiredViewAsType(view, R.id.text_city, "field 'textAddress'", TextView.class);
        target.editName = Utils.findRequiredViewAsType(view, R.id.edit_name, "field 'editName'", EditText.class);
        // One lookup gives both the textSave field and a click target, which is why the
        // description string names the field and the method.
        View saveView = Utils.findRequiredView(view, R.id.text_save, "field 'textSave' and method 'onClick'");
        target.textSave = Utils.castView(saveView, R.id.text_save, "field 'textSave'", TextView.class);
        this.view1 = saveView;
        // The debouncing listener is meant to filter out rapid repeat clicks, and the ones it lets
        // through go to the fragment's shared onClick.
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 43859, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view2);
            }
        });
        // The container is not assigned to a field and is bound only for its click.
        View cityView = Utils.findRequiredView(view, R.id.city_container, "method 'onClick'");
        this.view2 = cityView;
        cityView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 43860, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43858, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears the fragment's fields, which the fragment's null checks then rely on, and removes
        // both listeners so the views no longer refer back to the fragment.
        FZSchoolAddFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.textAddress = null;
            target.editName = null;
            target.textSave = null;
            this.view1.setOnClickListener(null);
            this.view1 = null;
            this.view2.setOnClickListener(null);
            this.view2 = null;
            return;
        }
        // Reached when unbind is called a second time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
