/*
 * Sets the guide view's fields to views found by id in the inflated layout, and routes clicks on
 * the three step layouts to its onClick. The three step views are kept only so unbind can remove
 * their listeners. Unbind may run once; a second call throws, because target has already been
 * cleared.
 */
package refactor.business.main.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomeGuideView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZHomeGuideView target;
    private View stepFirstView;
    private View stepSecondView;
    private View stepThirdView;

    public FZHomeGuideView_ViewBinding(FZHomeGuideView target,View view){
        this.target = target;
        // findRequiredView throws if the id is not in the layout, and the description string is
        // used only in that error. castView then checks the type and fails with the same
        // description on a mismatch.
        View view1 = Utils.findRequiredView(view,2131298314,"field 'mLayoutStepFirst' and method 'onClick'");
        target.mLayoutStepFirst = Utils.castView(view1,2131298314,"field 'mLayoutStepFirst'", RelativeLayout.class);
        stepFirstView = view1;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been let through. It then calls the target's onClick, which tells the steps apart by
        // view id.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p1) {
                if(PatchProxy.proxy(new Object[]{p1},this,changeQuickRedirect,false,37284,new Class[]{View.class},Void.TYPE).isSupported){
                    return;
                }
                target.onClick(p1);
            }
        });
        // Views that are only read, never clicked, are looked up and cast in one call.
        target.mImgMsg = Utils.findRequiredViewAsType(view,2131297445,"field 'mImgMsg'", ImageView.class);
        target.mImgShows = Utils.findRequiredViewAsType(view,2131297497,"field 'mImgShows'", ImageView.class);
        target.mImgDub = Utils.findRequiredViewAsType(view,2131297403,"field 'mImgDub'", ImageView.class);
        View view2 = Utils.findRequiredView(view,2131298315,"field 'mLayoutStepSecond' and method 'onClick'");
        target.mLayoutStepSecond = Utils.castView(view2,2131298315,"field 'mLayoutStepSecond'", RelativeLayout.class);
        stepSecondView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p1) {
                if(PatchProxy.proxy(new Object[]{p1},this,changeQuickRedirect,false,37285,new Class[]{View.class},Void.TYPE).isSupported){
                    return;
                }
                target.onClick(p1);
            }
        });
        target.mImgGroup = Utils.findRequiredViewAsType(view,2131297416,"field 'mImgGroup'", ImageView.class);
        target.mImgStudy = Utils.findRequiredViewAsType(view,2131297503,"field 'mImgStudy'", ImageView.class);
        View view3 = Utils.findRequiredView(view,2131298316,"field 'mLayoutStepThird' and method 'onClick'");
        target.mLayoutStepThird = Utils.castView(view3,2131298316,"field 'mLayoutStepThird'", RelativeLayout.class);
        stepThirdView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p1) {
                if(PatchProxy.proxy(new Object[]{p1},this,changeQuickRedirect,false,37286,new Class[]{View.class},Void.TYPE).isSupported){
                    return;
                }
                target.onClick(p1);
            }
        });
        target.mImgChangAudio = Utils.findRequiredViewAsType(view,2131297384,"field 'mImgChangAudio'", ImageView.class);
        target.mImgTag = Utils.findRequiredViewAsType(view,2131297506,"field 'mImgTag'", ImageView.class);
    }

    @Override
    public void unbind(){
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,37283,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // The target is copied to a local first, so a repeated unbind is rejected before anything
        // is cleared.
        FZHomeGuideView target = this.target;
        if(null == target){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mLayoutStepFirst = null;
        target.mImgMsg = null;
        target.mImgShows = null;
        target.mImgDub = null;
        target.mLayoutStepSecond = null;
        target.mImgGroup = null;
        target.mImgStudy = null;
        target.mLayoutStepThird = null;
        target.mImgChangAudio = null;
        target.mImgTag = null;
        // Each listener captured the target, so removing the listeners means the step views no
        // longer keep the guide view reachable.
        stepFirstView.setOnClickListener((View.OnClickListener)null);
        stepFirstView = null;
        stepSecondView.setOnClickListener((View.OnClickListener)null);
        stepSecondView = null;
        stepThirdView.setOnClickListener((View.OnClickListener)null);
        stepThirdView = null;
    }
}
