/*
 * Binds FZMyFansActivity's search EditText from the layout and nulls it on unbind.
 */
package refactor.business.me.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZMyFansActivity_ViewBinding implements Unbinder {
    private FZMyFansActivity target;

    public FZMyFansActivity_ViewBinding(FZMyFansActivity target, View source) {
        this.target = target;

        // Throws if et_search is missing or is not an EditText.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        FZMyFansActivity target = this.target;
        // A repeated unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
    }
}
