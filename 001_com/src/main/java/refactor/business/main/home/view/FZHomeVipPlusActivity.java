/*
 * Hosts the VIP-plus home fragment in a fragment activity. createJumpIntent builds the jump that
 * opens this activity, and createFragment supplies its single fragment through
 * createVipPlusFragment.
 */
package refactor.business.main.home.view;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.fz.module.service.utils.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.base.FZBaseFragmentActivity;

public class FZHomeVipPlusActivity extends FZBaseFragmentActivity {

   public static ChangeQuickRedirect changeQuickRedirect;

   /**
    * Static, so PatchProxy gets no target instance; the jump targets this activity class from the
    * given context.
    */
   public static OriginJump createJumpIntent(Context context) {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 37314, new Class[]{Context.class}, OriginJump.class);
      return patchProxyResult.isSupported ? (OriginJump)patchProxyResult.result : new OriginJump(context, FZHomeVipPlusActivity.class);
   }

   /**
    * Delegates to createVipPlusFragment, so that method is the one place that builds the fragment.
    */
   @Override
   public Fragment createFragment() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37316, new Class[0], Fragment.class);
      return patchProxyResult.isSupported ? (Fragment)patchProxyResult.result : this.createVipPlusFragment();
   }

   /**
    * Returns a new fragment from FZHomeVipPlusFragment.newInstance each time it is called.
    */
   public FZHomeVipPlusFragment createVipPlusFragment() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37315, new Class[0], FZHomeVipPlusFragment.class);
      return patchProxyResult.isSupported ? (FZHomeVipPlusFragment)patchProxyResult.result : FZHomeVipPlusFragment.newInstance();
   }
}
