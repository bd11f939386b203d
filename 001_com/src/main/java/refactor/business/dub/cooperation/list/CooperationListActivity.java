/*
 * Hosts the cooperation list screen and connects a presenter to its fragment. initData reads the
 * initiator from the intent. onCreate styles the title bar and then builds the presenter with that
 * initiator. In each method, Robust's PatchProxy is asked first; when a patch reports isSupported,
 * its result is used and the original body is skipped.
 */
package refactor.business.dub.cooperation.list;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.dub.model.FZShowDubModel;
import refactor.common.base.FZBaseFragmentActivity;

public class CooperationListActivity extends FZBaseFragmentActivity {
  public static ChangeQuickRedirect changeQuickRedirect;
  private CooperationInitiator initiator;

  public Fragment createContentFragment() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30450, new Class[0], Fragment.class);
    return proxy.isSupported ? (Fragment) proxy.result : createFragment();
  }

  @Override
  public void initData() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30447, new Class[0], Void.TYPE).isSupported) {
      super.initData();
      // Reads the extra under the key "extra". Any other serializable type stored there makes this
      // cast throw ClassCastException.
      this.initiator = (CooperationInitiator) getIntent().getSerializableExtra("extra");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30448, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      super.onCreate(savedInstanceState);
      this.titleBarBackground.setBackgroundResource(2131099804);
      this.mTvTitle.setText(2131820995);
      // -1 as an ARGB int is opaque white, used for both the title text and the back icon tint.
      this.mTvTitle.setTextColor(-1);
      this.mTvRight.setVisibility(View.GONE);
      this.backImageView.setColorFilter(-1);
      setStatusBarTheme(false);
      // The presenter is built with whatever initiator the field holds at this point, so initData
      // must already have run for it to be non-null. The instance is not kept in a field here.
      new CooperationListPresenter((CooperationListContract.View) this.fragment, new FZShowDubModel(), this.initiator);
    }
  }

  public CooperationListFragment createFragment() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30449, new Class[0], CooperationListFragment.class);
    return proxy.isSupported ? (CooperationListFragment) proxy.result : new CooperationListFragment();
  }

  public int getLayoutResId() {
    return 2131099804;
  }
}
