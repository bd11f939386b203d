/*
 * Sets the fragment's pager and tab layout from the inflated view, and fails with the field name
 * if either id is missing or has the wrong type; unbind clears both.
 */
package refactor.business.main.home.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomeShowFragment_ViewBinding implements Unbinder{
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZHomeShowFragment target;

    public FZHomeShowFragment_ViewBinding(FZHomeShowFragment target,View view){
        this.target = target;
        target.mViewPager = Utils.findRequiredViewAsType(view, 2131302691,"field " +
                "'mViewPager'", FZHomeViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(view, 2131300425,"field " +
                "'mTabLayout'", TabLayout.class);
    }

    @Override
    public void unbind(){
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,37296,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // A second unbind finds the target already null and throws instead of clearing again.
        FZHomeShowFragment target = this.target;
        if(null == target){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mViewPager = null;
        target.mTabLayout = null;
    }
}
