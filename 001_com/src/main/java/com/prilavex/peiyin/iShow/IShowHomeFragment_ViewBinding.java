/*
 * Binds eight TextViews of an IShowHomeFragment from its root view and releases them again. The
 * constructor looks up each view by resource id and casts it. unbind() drops the binding's own
 * reference before nulling every field, so the fragment must not use these fields after unbind().
 */
package com.prilavex.peiyin.iShow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IShowHomeFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private IShowHomeFragment target;

    /**
     * Each lookup is required: if a view with the id is missing or is not a TextView, the call
     * throws with the quoted field name in its message, so the layout must contain all eight.
     */
    public IShowHomeFragment_ViewBinding(IShowHomeFragment target, View source) {
        super();
        this.target = target;
        target.mChengduTxtTextView = Utils.findRequiredViewAsType(source, 2131296686, "field \'mChengduTxtTextView\'", TextView.class);
        target.mJizhongyanTextView = Utils.findRequiredViewAsType(source, 2131298140, "field \'mJizhongyanTextView\'", TextView.class);
        target.mFirstLevelCourseTextView = Utils.findRequiredViewAsType(source, 2131297026, "field \'mFirstLevelCourseTextView\'", TextView.class);
        target.mMiddleLevelCourseTextView = Utils.findRequiredViewAsType(source, 2131299267, "field \'mMiddleLevelCourseTextView\'", TextView.class);
        target.mHighLevelCourseTextView = Utils.findRequiredViewAsType(source, 2131297276, "field \'mHighLevelCourseTextView\'", TextView.class);
        target.mHighLevelCourse2TextView = Utils.findRequiredViewAsType(source, 2131297277, "field \'mHighLevelCourse2TextView\'", TextView.class);
        target.mMovieCourse1TextView = Utils.findRequiredViewAsType(source, 2131299328, "field \'mMovieCourse1TextView\'", TextView.class);
        target.mMovieCourse2TextView = Utils.findRequiredViewAsType(source, 2131299329, "field \'mMovieCourse2TextView\'", TextView.class);
    }

    @Override
    public void unbind() {
        // When a patch registered in changeQuickRedirect reports support for this method, the
        // patch runs instead and the body below is skipped.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24759, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        IShowHomeFragment target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes unbind() single-use: a second call finds null and throws
        // instead of silently succeeding.
        this.target = null;
        target.mChengduTxtTextView = null;
        target.mJizhongyanTextView = null;
        target.mFirstLevelCourseTextView = null;
        target.mMiddleLevelCourseTextView = null;
        target.mHighLevelCourseTextView = null;
        target.mHighLevelCourse2TextView = null;
        target.mMovieCourse1TextView = null;
        target.mMovieCourse2TextView = null;
    }
}
