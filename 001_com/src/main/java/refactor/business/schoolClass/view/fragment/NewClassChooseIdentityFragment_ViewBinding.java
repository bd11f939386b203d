/*
 * Connects NewClassChooseIdentityFragment to its inflated layout: the constructor looks up the
 * student and teacher image views by id and stores them on the fragment, and unbind clears them
 * again.
 */
package refactor.business.schoolClass.view.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewClassChooseIdentityFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private NewClassChooseIdentityFragment target;

    public NewClassChooseIdentityFragment_ViewBinding(NewClassChooseIdentityFragment target, View source) {
        this.target = target;

        // ButterKnife's lookup throws if the id is missing from source or the view is not an
        // ImageView, so a layout mismatch shows up at bind time.
        target.mIdentityStudentImage = Utils.findRequiredViewAsType(source, R.id.identity_student_image, "field 'mIdentityStudentImage'", ImageView.class);
        target.mIdentityTeacherImage = Utils.findRequiredViewAsType(source, R.id.identity_teacher_image, "field 'mIdentityTeacherImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44875, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        NewClassChooseIdentityFragment target = this.target;
        // target doubles as the bound flag; after the first unbind nulls it, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIdentityStudentImage = null;
        target.mIdentityTeacherImage = null;
    }
}
