/*
 * Binds FZSelectIdentityActivity's fields to the education layout's view ids and sends the four
 * icons' clicks to the activity's click method. The constructor casts and assigns all eight fields
 * and keeps the icon views. unbind later uses those views to detach the listeners and nulls every
 * field. Clearing target makes a second unbind throw.
 */
package refactor.business.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSelectIdentityActivity_ViewBinding implements Unbinder {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null only between construction and the first unbind.
     */
    private FZSelectIdentityActivity target;
    /**
     * Kept so unbind can detach the listener attached to this icon.
     */
    private View studentView;
    private View parentView;
    private View teacherView;
    private View workView;

    /**
     * Each lookup uses an education id, such as iv_school for ivStudent; a missing id or a view of
     * the wrong type throws during binding with the given field description.
     */
    public FZSelectIdentityActivity_ViewBinding(final FZSelectIdentityActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_school, "field 'ivStudent' and method 'click'");
        target.ivStudent = Utils.castView(view, R.id.iv_school, "field 'ivStudent'", ImageView.class);
        studentView = view;
        // The debouncing listener drops rapid repeat clicks, and each of the four forwards the
        // view to target.click, which decides the identity from its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{ v }, this, changeQuickRedirect, false, 39957, new Class[]{ View.class }, Void.TYPE).isSupported) {
                    return;
                }
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_middle_school, "field 'ivParent' and method 'click'");
        target.ivParent = Utils.castView(view, R.id.iv_middle_school, "field 'ivParent'", ImageView.class);
        parentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{ v }, this, changeQuickRedirect, false, 39958, new Class[]{ View.class }, Void.TYPE).isSupported) {
                    return;
                }
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_university, "field 'ivTeacher' and method 'click'");
        target.ivTeacher = Utils.castView(view, R.id.iv_university, "field 'ivTeacher'", ImageView.class);
        teacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{ v }, this, changeQuickRedirect, false, 39959, new Class[]{ View.class }, Void.TYPE).isSupported) {
                    return;
                }
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_other, "field 'ivWork' and method 'click'");
        target.ivWork = Utils.castView(view, R.id.iv_other, "field 'ivWork'", ImageView.class);
        workView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{ v }, this, changeQuickRedirect, false, 39960, new Class[]{ View.class }, Void.TYPE).isSupported) {
                    return;
                }
                target.click(v);
            }
        });
        // The four labels are bound by type only, with no listener or stored view.
        target.tvStudent = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvStudent'", TextView.class);
        target.tvParent = Utils.findRequiredViewAsType(source, R.id.tv_middle_school, "field 'tvParent'", TextView.class);
        target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_university, "field 'tvTeacher'", TextView.class);
        target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvWork'", TextView.class);
    }

    /**
     * Reverses the constructor and releases every reference to the activity: fields, target and
     * the listeners that captured it.
     */
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39956, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSelectIdentityActivity target = this.target;
        // Reached with a null target only when unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field resets, so any later call fails at the check above.
        this.target = null;

        target.ivStudent = null;
        target.ivParent = null;
        target.ivTeacher = null;
        target.ivWork = null;
        target.tvStudent = null;
        target.tvParent = null;
        target.tvTeacher = null;
        target.tvWork = null;

        // Detaching each listener stops the views from keeping the activity reachable through the
        // captured target.
        studentView.setOnClickListener(null);
        studentView = null;
        parentView.setOnClickListener(null);
        parentView = null;
        teacherView.setOnClickListener(null);
        teacherView = null;
        workView.setOnClickListener(null);
        workView = null;
    }
}
