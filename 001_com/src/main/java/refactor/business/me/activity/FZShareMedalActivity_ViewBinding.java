/*
 * Binds the medal-sharing screen's views to FZShareMedalActivity fields and wires its share and
 * save buttons to the activity's single onClick(View). The constructor looks up seven views in the
 * given source view and stores them on the target. It also keeps the two clickable views so unbind
 * can later detach their listeners. unbind reverses all of this once: it clears every bound field
 * and both listeners, and a second call throws.
 */
package refactor.business.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZShareMedalActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZShareMedalActivity target;
    /**
     * Kept only so unbind can remove the click listener; the target's btnSave field holds the same
     * view.
     */
    private View saveView;
    private View shareView;

    public FZShareMedalActivity_ViewBinding(final FZShareMedalActivity target, View source) {
        this.target = target;

        target.imgMedal = Utils.findRequiredViewAsType(source, R.id.img_medal, "field 'imgMedal'", ImageView.class);
        target.medalText = Utils.findRequiredViewAsType(source, R.id.text_medal, "field 'medalText'", TextView.class);
        target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
        View view;
        // findRequiredView throws if the id is missing from the layout, so a layout without
        // btn_share fails here at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", LinearLayout.class);
        shareView = view;
        // Both buttons call the same target.onClick, so the activity has to tell them apart by the
        // clicked view's id; the debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39989, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", LinearLayout.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39990, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
        target.layoutPic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'layoutPic'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39988, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZShareMedalActivity target = this.target;
        // A null target means unbind already ran, and failing loudly stops the listener fields
        // from being used after they were cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgMedal = null;
        target.medalText = null;
        target.imgCode = null;
        target.btnShare = null;
        target.btnSave = null;
        target.layoutRoot = null;
        target.layoutPic = null;

        // Removing the listeners drops the reference to the activity that the views hold through
        // the anonymous listener classes.
        shareView.setOnClickListener(null);
        shareView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
