/*
 * Connects FZMyAttentionActivity's search field and find-more-friends row to its layout, and
 * clears them on unbind.
 */
package refactor.business.me.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.widget.FZClearEditText;

public class FZMyAttentionActivity_ViewBinding implements Unbinder {
    private FZMyAttentionActivity target;

    public FZMyAttentionActivity_ViewBinding(FZMyAttentionActivity target, View source) {
        this.target = target;

        // The search view must be an FZClearEditText, or findRequiredViewAsType throws. The row
        // must be a RelativeLayout for the same reason.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", FZClearEditText.class);
        target.mLayoutFindMoreFriends = Utils.findRequiredViewAsType(source, R.id.layout_find_more_friends, "field 'mLayoutFindMoreFriends'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FZMyAttentionActivity target = this.target;
        // Unbinding twice throws, because target is nulled during the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mLayoutFindMoreFriends = null;
    }
}
