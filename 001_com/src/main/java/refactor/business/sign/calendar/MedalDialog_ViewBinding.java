/*
 * Connects MedalDialog to its layout. The constructor fills the dialog's three view fields from
 * the source view and attaches a debounced click listener to img_close that calls onViewClicked.
 * It keeps that view so unbind can detach the listener later. unbind clears the fields and the
 * listener, and it may run only once per binding.
 */
package refactor.business.sign.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MedalDialog_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45372, new Class[0], Void.TYPE).isSupported) return;
        MedalDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mImgMedal = null;
        target.mTvIsGet = null;
        target.mTvContent = null;
        // Removing the listener drops the anonymous listener's reference to target, so the close
        // view no longer keeps the dialog reachable.
        clickView.setOnClickListener(null);
        clickView = null;
    }

    private MedalDialog target;

    /**
     * Kept only so unbind can remove the click listener from it.
     */
    private View clickView;

    public MedalDialog_ViewBinding(MedalDialog target, View source) {
        this.target = target;
        target.mImgMedal = Utils.findRequiredViewAsType(source, R.id.img_medal, "field 'mImgMedal'", ImageView.class);
        target.mTvIsGet = Utils.findRequiredViewAsType(source, R.id.tv_is_get, "field 'mTvIsGet'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        View view;
        // The close view is looked up without a type because only its click is used; if it is
        // missing, the exception message names onViewClicked.
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        clickView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45373, new Class[]{View.class}, Void.TYPE).isSupported) return;
                target.onViewClicked();
            }
        });
    }
}
