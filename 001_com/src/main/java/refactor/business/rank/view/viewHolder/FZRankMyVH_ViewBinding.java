/*
 * Connects a FZRankMyVH to its inflated views. The constructor looks up the four views by id,
 * writes them into the holder's fields and sends clicks on the avatar and action views to the
 * holder's onClick. Both clickable views are kept so unbind can remove their listeners; unbind
 * also nulls the holder's fields and works only once.
 */
package refactor.business.rank.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZRankMyVH_ViewBinding implements Unbinder {
    private FZRankMyVH target;
    private View imgAvatarView;
    private View textActionView;

    public FZRankMyVH_ViewBinding(final FZRankMyVH target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source lacks the id; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'");
        target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        imgAvatarView = view;
        // The debounced listener is there so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.textTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'textTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_action, "field 'textAction' and method 'onClick'");
        target.textAction = Utils.castView(view, R.id.text_action, "field 'textAction'", TextView.class);
        textActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.textMsg = Utils.findRequiredViewAsType(source, R.id.text_msg, "field 'textMsg'", TextView.class);
    }

    @Override
    public void unbind() {
        FZRankMyVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw IllegalStateException instead of
        // touching the holder again.
        this.target = null;

        target.imgAvatar = null;
        target.textTip = null;
        target.textAction = null;
        target.textMsg = null;

        // The listeners are removed so the views no longer call into the released holder.
        imgAvatarView.setOnClickListener(null);
        imgAvatarView = null;
        textActionView.setOnClickListener(null);
        textActionView = null;
    }
}
