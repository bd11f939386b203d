/*
 * ButterKnife binding that fills the activity's editDesc and textMax fields from the given view
 * when constructed and sets them to null on unbind. findRequiredViewAsType throws when either id
 * is missing or has another type. A second unbind throws because the first one clears the activity
 * reference.
 */
package refactor.common.base;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilavex.peiyin.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FZEditDescActivity_ViewBinding implements Unbinder {
    private FZEditDescActivity activity;

    public FZEditDescActivity_ViewBinding(FZEditDescActivity activity, View view) {
        this.activity = activity;

        activity.editDesc = Utils.findRequiredViewAsType(view, R.id.edit_desc, "field 'editDesc'", EditText.class);
        activity.textMax = Utils.findRequiredViewAsType(view, R.id.text_max, "field 'textMax'", TextView.class);
    }

    @Override
    public void unbind() {
        FZEditDescActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.editDesc = null;
        activity.textMax = null;
    }
}
