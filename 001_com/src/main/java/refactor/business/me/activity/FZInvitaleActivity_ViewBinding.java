/*
 * Connects FZInvitaleActivity's fields to its layout. The constructor looks up layout_root and
 * edit_code in the source view and assigns them, and unbind clears both fields.
 */
package refactor.business.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZInvitaleActivity_ViewBinding implements Unbinder {
    private FZInvitaleActivity target;

    public FZInvitaleActivity_ViewBinding(FZInvitaleActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has the
        // wrong type, and the quoted field name goes into that error message.
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    }

    @Override
    public void unbind() {
        FZInvitaleActivity target = this.target;
        // A second unbind fails here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutRoot = null;
        target.editCode = null;
    }
}
