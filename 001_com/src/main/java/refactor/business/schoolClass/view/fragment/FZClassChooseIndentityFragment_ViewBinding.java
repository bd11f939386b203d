/*
 * Wires the identity fragment to its layout: the constructor looks up the four views by id in the
 * inflated view and reads space_2 as whole pixels, with Utils failing when a required view is
 * missing or has another type. unbind clears the view references once.
 */
package refactor.business.schoolClass.view.fragment;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZClassChooseIndentityFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZClassChooseIndentityFragment target;

    public FZClassChooseIndentityFragment_ViewBinding(FZClassChooseIndentityFragment fragment, View view) {
        this.target = fragment;
        fragment.mTvStudent = Utils.findRequiredViewAsType(view, R.id.mTvStudent, "field 'mTvStudent'", TextView.class);
        fragment.mTvTeacher = Utils.findRequiredViewAsType(view, R.id.mTvTeacher, "field 'mTvTeacher'", TextView.class);
        fragment.mViewPager = Utils.findRequiredViewAsType(view, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        fragment.mLineIndicator = Utils.findRequiredView(view, R.id.mLineIndicator, "field 'mLineIndicator'");
        // getDimensionPixelSize rounds the dimension to an integer pixel count, which the
        // indicator math then uses.
        fragment.mSpaceTab = view.getContext().getResources().getDimensionPixelSize(R.dimen.space_2);
    }

    @Override
    public void unbind() {
        // When the patch proxy reports the call as supported, the method returns without clearing
        // anything.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44536, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZClassChooseIndentityFragment fragment = this.target;
        if (fragment != null) {
            // target is cleared first, so a second unbind reaches the exception below.
            this.target = null;
            fragment.mTvStudent = null;
            fragment.mTvTeacher = null;
            fragment.mViewPager = null;
            // mSpaceTab is a primitive and is left as it is.
            fragment.mLineIndicator = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
