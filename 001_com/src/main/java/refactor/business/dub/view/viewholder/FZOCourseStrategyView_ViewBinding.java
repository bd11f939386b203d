/*
 * Connects a FZOCourseStrategyView to its nickname, avatar and id views and forwards avatar taps
 * to onViewClick. The avatar view is kept in its own field so that unbind can remove the listener
 * it installed. Unbind clears the target first, so a second call throws.
 */
package refactor.business.dub.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZOCourseStrategyView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZOCourseStrategyView target;
    /**
     * Kept after binding so unbind can detach the click listener from the same view object.
     */
    private View avatarView;

    public FZOCourseStrategyView_ViewBinding(FZOCourseStrategyView target, View source) {
        this.target = target;

        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        // The avatar is looked up as a plain View first, because the listener is set on that view
        // and the cast to ImageView happens after.
        avatarView = Utils.findRequiredView(source, R.id.img_avatar, "field 'mImgAvatar' and method 'onViewClick'");
        target.mImgAvatar = Utils.castView(avatarView, R.id.img_avatar, "field 'mImgAvatar'", ImageView.class);
        // The debouncing listener drops further taps that arrive while one click is still being
        // handled, so onViewClick cannot open the home page twice from a double tap.
        avatarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 31916, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClick(arg0);
            }
        });
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31915, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZOCourseStrategyView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvNickname = null;
        target.mImgAvatar = null;
        target.mTvId = null;

        // Removing the listener drops its reference to the bound view, which this binding no
        // longer holds after unbind.
        avatarView.setOnClickListener(null);
        avatarView = null;
    }
}
