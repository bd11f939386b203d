/*
 * Binds five views of the show-dub wrapper fragment: the back button, the title bar, a black
 * layout and two view pagers. The constructor writes each one into the fragment's fields. unbind
 * nulls those fields and may run only once: a second call throws IllegalStateException.
 */
package refactor.business.dub.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.home.view.FZHomeViewPager;

public class FZShowDubWrapperFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZShowDubWrapperFragment target;

    public FZShowDubWrapperFragment_ViewBinding(FZShowDubWrapperFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is of another type, so the layout
        // must contain all five views with the types shown.
        target.mBackImage = Utils.findRequiredViewAsType(source, R.id.btn_return, "field 'mBackImage'", ImageView.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleLayout'", LinearLayout.class);
        target.mLayoutBlack = Utils.findRequiredViewAsType(source, R.id.layout_black, "field 'mLayoutBlack'", ConstraintLayout.class);
        target.mVideoViewPager = Utils.findRequiredViewAsType(source, R.id.video_pager, "field 'mVideoViewPager'", ViewPager.class);
        // The info pager must be the custom FZHomeViewPager, not a plain ViewPager.
        target.mInfoViewPager = Utils.findRequiredViewAsType(source, R.id.info_pager, "field 'mInfoViewPager'", FZHomeViewPager.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31741, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The local copy lets this.target be cleared before the fields are nulled through the
        // copy.
        FZShowDubWrapperFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mBackImage = null;
            target.mTitleLayout = null;
            target.mLayoutBlack = null;
            target.mVideoViewPager = null;
            target.mInfoViewPager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
