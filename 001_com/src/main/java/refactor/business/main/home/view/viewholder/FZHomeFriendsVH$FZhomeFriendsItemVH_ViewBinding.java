/*
 * Binds one friend cell: it fills the item holder's five view fields from the cell's root view and
 * sends taps on the avatar and the follow button to the holder's onClick(View). unbind() clears
 * those fields and both listeners, and a second call throws IllegalStateException.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.lib.ui.widget.AvatarView;

public class FZHomeFriendsVH$FZhomeFriendsItemVH_ViewBinding implements Unbinder {
    private FZHomeFriendsVH.FZhomeFriendsItemVH target;
    private View viewImgAvatar;

    private View viewBtnFollow;

    /**
     * Any id not found in source makes its required lookup throw, so the constructor either binds
     * every field or fails.
     */
    public FZHomeFriendsVH$FZhomeFriendsItemVH_ViewBinding(final FZHomeFriendsVH.FZhomeFriendsItemVH target, View source) {
        this.target = target;

        View view;
        target.imgLayout = Utils.findRequiredViewAsType(source, 2131297430, "field 'imgLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, 2131297370, "field 'imgAvatar' and method 'onClick'");
        target.imgAvatar = Utils.castView(view, 2131297370, "field 'imgAvatar'", AvatarView.class);
        viewImgAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.imgDaV = Utils.findRequiredViewAsType(source, 2131297399, "field 'imgDaV'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, 2131300546, "field 'textName'", TextView.class);
        // This id is the one onClick switches on to send a follow request, so the view must stay
        // registered as a click target.
        view = Utils.findRequiredView(source, 2131296509, "field 'mBtnFollow' and method 'onClick'");
        target.mBtnFollow = Utils.castView(view, 2131296509, "field 'mBtnFollow'", TextView.class);
        viewBtnFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        FZHomeFriendsVH.FZhomeFriendsItemVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLayout = null;
        target.imgAvatar = null;
        target.imgDaV = null;
        target.textName = null;
        target.mBtnFollow = null;

        // Detaching the listeners drops the last references from the views back to the holder.
        viewImgAvatar.setOnClickListener(null);
        viewImgAvatar = null;

        viewBtnFollow.setOnClickListener(null);
        viewBtnFollow = null;

    }
}
