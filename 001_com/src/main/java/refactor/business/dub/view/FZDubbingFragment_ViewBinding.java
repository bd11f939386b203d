/*
 * Binds the fragment's list view by id when constructed and clears it on unbind; a second unbind
 * throws.
 */
package refactor.business.dub.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZDubbingFragment_ViewBinding implements Unbinder {
  private FZDubbingFragment target;

  @UiThread
  public FZDubbingFragment_ViewBinding(FZDubbingFragment target, View source) {
    this.target = target;

    target.mLvDubbing = Utils.findRequiredViewAsType(source, R.id.lv_dubbing, "field 'mLvDubbing'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FZDubbingFragment target = this.target;
    // target is set to null on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvDubbing = null;
  }
}
