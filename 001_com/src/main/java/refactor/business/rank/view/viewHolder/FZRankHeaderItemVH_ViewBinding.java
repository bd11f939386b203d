/*
 * Connects FZRankHeaderItemVH to its inflated layout. It looks up the five required views by id
 * and stores them in the holder's fields. It routes clicks on the avatar and the value label to
 * the holder's onClick through debounced listeners. The two clickable views are kept here so that
 * unbind can detach their listeners and clear every holder field.
 */
package refactor.business.rank.view.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.lib.ui.widget.AvatarView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZRankHeaderItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View avatarView;
    private FZRankHeaderItemVH target;
    private View rankView;

    /**
     * Each lookup throws if the id is missing from the view tree or the view has the wrong type.
     * The description string names the field and method in that error.
     */
    public FZRankHeaderItemVH_ViewBinding(final FZRankHeaderItemVH holder, View view) {
        this.target = holder;
        View imgAvatarView = Utils.findRequiredView(view, 2131297370, "field 'imgAvatar' and method 'onClick'");
        holder.imgAvatar = (AvatarView) Utils.castView(imgAvatarView, 2131297370, "field 'imgAvatar'", AvatarView.class);
        this.avatarView = imgAvatarView;
        // DebouncingOnClickListener lets one click through and ignores further clicks for a short
        // time, so a quick double tap reaches onClick only once.
        imgAvatarView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 43536, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.onClick(clickedView);
            }
        });
        holder.textRankValue = (TextView) Utils.findRequiredViewAsType(view, 2131300568, "field 'textRankValue'", TextView.class);
        holder.viewEmpty = Utils.findRequiredView(view, 2131302662, "field 'viewEmpty'");
        holder.textName = (TextView) Utils.findRequiredViewAsType(view, 2131300546, "field 'textName'", TextView.class);
        View textRankView = Utils.findRequiredView(view, 2131300566, "field 'textRank' and method 'onClick'");
        holder.textRank = (TextView) Utils.castView(textRankView, 2131300566, "field 'textRank'", TextView.class);
        this.rankView = textRankView;
        // The value label gets its own debounced listener that calls the same holder.onClick,
        // which tells the two views apart by id.
        textRankView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 43537, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                holder.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43535, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Can run only once. The first call clears the target and every bound field and detaches
        // both listeners. A second call finds target null and throws IllegalStateException.
        FZRankHeaderItemVH holder = this.target;
        if (holder != null) {
            this.target = null;
            holder.imgAvatar = null;
            holder.textRankValue = null;
            holder.viewEmpty = null;
            holder.textName = null;
            holder.textRank = null;
            this.avatarView.setOnClickListener(null);
            this.avatarView = null;
            this.rankView.setOnClickListener(null);
            this.rankView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
