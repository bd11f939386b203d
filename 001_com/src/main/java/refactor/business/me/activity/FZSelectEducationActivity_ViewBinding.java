/*
 * Binds FZSelectEducationActivity's four icons and four labels by view id and sends clicks from
 * the icons to the activity's click method. The constructor fills the target's fields and keeps
 * each icon view so that unbind can remove its listener. unbind nulls the fields, detaches the
 * listeners and clears target, so it can succeed only once per binding. It follows ButterKnife's
 * Unbinder contract, with the same hot-patch guard as the activity.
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

public class FZSelectEducationActivity_ViewBinding implements Unbinder {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor and nulled by unbind; a null value tells unbind that the bindings are
     * already gone.
     */
    private FZSelectEducationActivity target;
    /**
     * Icon views are kept only so unbind can remove the listeners attached here.
     */
    private View schoolView;
    private View middleSchoolView;
    private View universityView;
    private View otherView;

    /**
     * findRequiredView throws if source lacks the id, and castView throws if the view is not an
     * ImageView, so a layout mismatch fails during binding; the description strings name the field
     * and method in that error.
     */
    public FZSelectEducationActivity_ViewBinding(final FZSelectEducationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_school, "field 'ivSchool' and method 'click'");
        target.ivSchool = Utils.castView(view, R.id.iv_school, "field 'ivSchool'", ImageView.class);
        schoolView = view;
        // DebouncingOnClickListener drops repeat clicks until it re-enables itself on a later
        // main-thread post, so a quick double tap reaches click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{ v }, this, changeQuickRedirect, false, 39943, new Class[]{ View.class }, Void.TYPE).isSupported) {
                    return;
                }
                // All four icons call the same click method, which branches on v.getId() to find
                // the option.
                target.click(v);
            }
        });
        // The same three steps repeat for each icon: find and cast into the target field, keep the
        // view, attach a listener.
        view = Utils.findRequiredView(source, R.id.iv_middle_school, "field 'ivMiddleSchool' and method 'click'");
        target.ivMiddleSchool = Utils.castView(view, R.id.iv_middle_school, "field 'ivMiddleSchool'", ImageView.class);
        middleSchoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{ v }, this, changeQuickRedirect, false, 39944, new Class[]{ View.class }, Void.TYPE).isSupported) {
                    return;
                }
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_university, "field 'ivUniversity' and method 'click'");
        target.ivUniversity = Utils.castView(view, R.id.iv_university, "field 'ivUniversity'", ImageView.class);
        universityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{ v }, this, changeQuickRedirect, false, 39945, new Class[]{ View.class }, Void.TYPE).isSupported) {
                    return;
                }
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_other, "field 'ivOther' and method 'click'");
        target.ivOther = Utils.castView(view, R.id.iv_other, "field 'ivOther'", ImageView.class);
        otherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{ v }, this, changeQuickRedirect, false, 39946, new Class[]{ View.class }, Void.TYPE).isSupported) {
                    return;
                }
                target.click(v);
            }
        });
        // The labels get no listener, so they are looked up and cast in one step and no view
        // reference is kept.
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        target.tvMiddleSchool = Utils.findRequiredViewAsType(source, R.id.tv_middle_school, "field 'tvMiddleSchool'", TextView.class);
        target.tvUniversity = Utils.findRequiredViewAsType(source, R.id.tv_university, "field 'tvUniversity'", TextView.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    }

    /**
     * Undoes the constructor. The target is cleared first, so any later call throws; the listeners
     * are removed because each one holds a reference to the activity.
     */
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39942, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSelectEducationActivity target = this.target;
        // A second unbind reaches this check with target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivSchool = null;
        target.ivMiddleSchool = null;
        target.ivUniversity = null;
        target.ivOther = null;
        target.tvSchool = null;
        target.tvMiddleSchool = null;
        target.tvUniversity = null;
        target.tvOther = null;

        // Removing the listener drops the anonymous class that captured target; the view reference
        // is then dropped too.
        schoolView.setOnClickListener(null);
        schoolView = null;
        middleSchoolView.setOnClickListener(null);
        middleSchoolView = null;
        universityView.setOnClickListener(null);
        universityView = null;
        otherView.setOnClickListener(null);
        otherView = null;
    }
}
