/*
 * Wires the create-class fragment's views to its fields and routes clicks on three of those views
 * to its onClick. The constructor looks up each view in the inflated layout and stores it on the
 * target fragment. It also keeps the three clickable views in its own fields, so unbind can detach
 * their listeners later. unbind may run once after construction; it nulls every field it set and
 * removes the listeners.
 */
package refactor.business.schoolClass.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.widget.FZClearEditText;

public class FZCreateClassFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by unbind; a null value is what marks the bindings as already cleared.
     */
    private FZCreateClassFragment target;
    /**
     * Kept apart from target.mSchoolView because unbind nulls the fragment's field first and still
     * needs this reference to remove the listener.
     */
    private View schoolClickView;
    private View gradeClickView;
    private View createClickView;

    public FZCreateClassFragment_ViewBinding(final FZCreateClassFragment target, View source) {
        this.target = target;

        target.mEdtTeacherName = Utils.findRequiredViewAsType(source, 2131302340, "field 'mEdtTeacherName'", FZClearEditText.class);
        // findRequiredView throws instead of returning null if the layout lacks this id, so a
        // missing view fails at bind time rather than on first use.
        View view = Utils.findRequiredView(source, 2131299883, "field 'mSchoolView' and method 'onClick'");
        target.mSchoolView = view;
        schoolClickView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap reaches onClick once. The listener captures target, which is
        // why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                // When a Robust hot patch behind changeQuickRedirect supports this method, the
                // patch handles the click and the forward below is skipped.
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 44738, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(clickedView);
            }
        });
        target.mTvSchool = Utils.findRequiredViewAsType(source, 2131302126, "field 'mTvSchool'", TextView.class);
        view = Utils.findRequiredView(source, 2131299882, "field 'mGradeView' and method 'onClick'");
        target.mGradeView = view;
        gradeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 44739, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(clickedView);
            }
        });
        target.mTvGrade = Utils.findRequiredViewAsType(source, 2131301595, "field 'mTvGrade'", TextView.class);
        target.mEdtClassName = Utils.findRequiredViewAsType(source, 2131301295, "field 'mEdtClassName'", FZClearEditText.class);
        view = Utils.findRequiredView(source, 2131296536, "field 'mBtnCreate' and method 'onClick'");
        // This is the same view object kept in createClickView; castView only checks and narrows
        // its type to Button, and throws if it is not one.
        target.mBtnCreate = Utils.castView(view, 2131296536, "field 'mBtnCreate'", Button.class);
        createClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 44740, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44737, new Class[0], Void.TYPE).isSupported)
            return;
        // Reading into a local lets the field be cleared before the fragment fields are nulled,
        // while the fragment stays reachable here.
        FZCreateClassFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mEdtTeacherName = null;
            target.mSchoolView = null;
            target.mTvSchool = null;
            target.mGradeView = null;
            target.mTvGrade = null;
            target.mEdtClassName = null;
            target.mBtnCreate = null;
            this.schoolClickView.setOnClickListener(null);
            this.schoolClickView = null;
            this.gradeClickView.setOnClickListener(null);
            this.gradeClickView = null;
            this.createClickView.setOnClickListener(null);
            this.createClickView = null;
            return;
        }
        // Reached on a second unbind call, because the first one left target null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
