/*
 * Binds the fragment's list: the constructor finds R.id.lv_dubbing in the inflated view and
 * assigns mLvDubbing, and the lookup throws if the view is missing. unbind clears it, and a second
 * unbind throws IllegalStateException.
 */
package refactor.business.dub.dubbing;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZDubbingFragment_ViewBinding implements Unbinder {
    private FZDubbingFragment target;

    public FZDubbingFragment_ViewBinding(FZDubbingFragment target, View source) {
        this.target = target;

        target.mLvDubbing = Utils.findRequiredViewAsType(source, R.id.lv_dubbing, "field 'mLvDubbing'", ListView.class);
    }

    @Override
    public void unbind() {
        FZDubbingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvDubbing = null;
    }
}
