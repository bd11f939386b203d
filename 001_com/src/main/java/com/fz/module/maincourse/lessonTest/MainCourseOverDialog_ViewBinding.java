/*
 * Binds the five view fields of MainCourseOverDialog from the inflated layout by id and clears
 * them again on unbind. The constructor runs from ButterKnife.bind on the dialog, after
 * setContentView. Each lookup throws when its id is missing or the view has another type. unbind
 * nulls the same fields and may run only once.
 */
package com.fz.module.maincourse.lessonTest;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainCourseOverDialog_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
    private MainCourseOverDialog target;

    public MainCourseOverDialog_ViewBinding(MainCourseOverDialog target, View source) {
        this.target = target;

        target.mImgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'mImgBg'", ImageView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.buttonLeft, "field 'mButtonLeft'", TextView.class);
        target.mButtonRight = Utils.findRequiredViewAsType(source, R.id.buttonRight, "field 'mButtonRight'", TextView.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11660, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MainCourseOverDialog target = this.target;
        // A second unbind finds target already null and throws, so each binding is cleared exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgBg = null;
        target.mTvContent = null;
        target.mButtonLeft = null;
        target.mButtonRight = null;
        target.layoutRoot = null;
    }
}
