/*
 * Binds FZBirthDayCommentVH to its inflated layout. The constructor fills the holder's text field,
 * name label and avatar from source and sends debounced clicks on the submit button to the
 * holder's onClick. unbind clears those three fields and the button listener, and throws if the
 * bindings were already cleared.
 */
package refactor.business.main.dynamic.view.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZBirthDayCommentVH_ViewBinding implements Unbinder {

    private FZBirthDayCommentVH target;

    private View sendView;

    public FZBirthDayCommentVH_ViewBinding(final FZBirthDayCommentVH target, View source) {
        this.target = target;

        // All three views are required: a missing id or a wrong view type throws here, before any
        // click listener is set.
        target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment,
                "field 'editComment'", EditText.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name,
                "field 'textName'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar,
                "field 'imgAvatar'", ImageView.class);
        View viewSource;

        viewSource = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        sendView = viewSource;
        // The debouncing listener drops repeat clicks that come right after one another, so one
        // fast double tap cannot submit the same comment twice.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FZBirthDayCommentVH target = this.target;
        if (target == null) throw new IllegalStateException(
                "Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the check above.
        this.target = null;

        target.editComment = null;
        target.textName = null;
        target.imgAvatar = null;

        sendView.setOnClickListener(null);
        sendView = null;
    }
}
