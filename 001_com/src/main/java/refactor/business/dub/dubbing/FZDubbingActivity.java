/*
 * Acts as a pass-through screen: it reads its launch argument, hands it to AppRouter.startDubbing
 * and finishes at once without setting any content view.
 */
package refactor.business.dub.dubbing;

import android.content.Context;
import android.os.Bundle;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.AppRouter;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseBean.jump.FZOriginJump;

public class FZDubbingActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect; // robust 热修复补丁入口

    /**
     * Package-private so that FZDubbingActivity_Binder in this package can assign it; it stays
     * null when the intent has no "extra" key.
     */
    FZDubbingActivityExtra extra;

    @Deprecated public static FZOriginJump buildJump(Context context) {
        return new FZOriginJump(context, FZDubbingActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31114, new Class[]{Bundle.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31114, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);
        // Binding has to come before the router call, which receives extra.
        AptIntent.bind(this);
        AppRouter.startDubbing(extra);
        // Finishing right after forwarding removes this activity so it does not stay behind the
        // dubbing screen.
        finish();
    }
}
