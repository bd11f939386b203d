/*
 * Fills a DialogGradeFilter's fields from a root view. The four controls are found by id, and the
 * grade and semester string arrays are read from the resources of that view's context. unbind
 * clears only the view fields and detaches from the dialog; the two arrays stay set.
 */
package com.fz.module.maincourse.moreMainCourse;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;
import com.fz.module.maincourse.common.ui.PickerScrollView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DialogGradeFilter_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DialogGradeFilter target;

    public DialogGradeFilter_ViewBinding(DialogGradeFilter target, View source) {
        this.target = target;

        // Each typed lookup throws if the id is missing from the layout or the view is not of the
        // expected class, so the layout must contain all four views.
        target.mImgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'mImgClose'", ImageView.class);
        target.mPickerViewGrade = Utils.findRequiredViewAsType(source, R.id.picker_view_grade, "field 'mPickerViewGrade'", PickerScrollView.class);
        target.mPickerViewSemester = Utils.findRequiredViewAsType(source, R.id.picker_view_semester, "field 'mPickerViewSemester'", PickerScrollView.class);
        target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.mGrades = res.getStringArray(R.array.module_maincourse_grade);
        target.mSemesters = res.getStringArray(R.array.module_maincourse_semester);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12184, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DialogGradeFilter target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImgClose = null;
        target.mPickerViewGrade = null;
        target.mPickerViewSemester = null;
        target.mTvSure = null;
    }
}
