/*
 * ButterKnife binder for FZSplashActivity: the constructor looks up the ad image, its container,
 * the skip button and the mark text in source and routes skip-button clicks to the activity's
 * onClick; unbind clears those fields and removes the listener.
 */
package refactor.business.splash;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSplashActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZSplashActivity target;
    private View skipView;

    public FZSplashActivity_ViewBinding(FZSplashActivity target, View source) {
        this.target = target;
        target.splash_ad_img = Utils.findRequiredViewAsType(source, R.id.splash_ad, "field 'splash_ad_img'", ImageView.class);
        target.splash_ad_relative = Utils.findRequiredViewAsType(source, R.id.splash_ad_relative, "field 'splash_ad_relative'", RelativeLayout.class);

        // Each required lookup throws if the view id is missing from the layout or the view has
        // the wrong type.
        View skipView = Utils.findRequiredView(source, R.id.splash_pass, "field 'splash_pass' and method 'onClick'");
        target.splash_pass = Utils.castView(skipView, R.id.splash_pass, "field 'splash_pass'", Button.class);
        // Kept so unbind can remove the listener from the same view.
        this.skipView = skipView;
        // The debouncing listener drops further clicks until a reset posted to the main thread has
        // run, so a fast double tap calls onClick once.
        skipView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45799, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.mark_text = Utils.findRequiredViewAsType(source, R.id.mark_text, "field 'mark_text'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45798, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSplashActivity target = this.target;
        // Unbinding twice throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.splash_ad_img = null;
        target.splash_ad_relative = null;
        target.splash_pass = null;
        target.mark_text = null;

        // Removing the listener stops taps from reaching an activity whose view fields are now
        // null.
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
