/*
 * Connects a MyMainCourseVH to its row views. The constructor looks up each id in the source view
 * and stores the typed view in the holder's fields; unbind later clears those fields and the held
 * target. findRequiredViewAsType throws if an id is absent or its view has another type, so the
 * layout and the field types must match.
 */
package com.fz.module.maincourse.myMainCourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyMainCourseVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private MyMainCourseVH target;

    public MyMainCourseVH_ViewBinding(MyMainCourseVH target, View source) {
        this.target = target;

        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
        target.mTvPurchaseCount = Utils.findRequiredViewAsType(source, R.id.tv_purchase_count, "field 'mTvPurchaseCount'", TextView.class);
        target.mTvLessonCount = Utils.findRequiredViewAsType(source, R.id.tv_lesson_count, "field 'mTvLessonCount'", TextView.class);
        target.mImgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'mImgCheck'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12288, new Class[0], void.class).isSupported) {
            return;
        }
        MyMainCourseVH target = this.target;
        // A second unbind fails here, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is released before its fields are cleared, so this binding no longer holds
        // the holder.
        this.target = null;

        target.mImgCover = null;
        target.mTvTitle = null;
        target.mTvSubTitle = null;
        target.mTvPurchaseCount = null;
        target.mTvLessonCount = null;
        target.mImgCheck = null;
    }
}
