/*
 * Binds the views of an FZHomeAdVH from a source view. The constructor looks up the background
 * layout, the image and four text views by id and stores them in the holder's fields, and it wires
 * a debounced click on the background layout to the holder's onClick. unbind works once after
 * construction: it clears those fields and removes the click listener, so the holder no longer
 * references the views.
 */
package refactor.business.main.home.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 首页广告VH使用ButterKnife
 */

public class FZHomeAdVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZHomeAdVH target;
    /**
     * Kept only so unbind can remove the click listener it attached, since the holder's own field
     * is nulled first.
     */
    private View layoutBgView;

    public FZHomeAdVH_ViewBinding(final FZHomeAdVH target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with a message naming this field and method if the id is missing
        // from source, so the layout must contain it.
        view = Utils.findRequiredView(source, R.id.layout_bg, "field 'mLayoutBg' and method 'onClick'");
        target.mLayoutBg = Utils.castView(view, R.id.layout_bg, "field 'mLayoutBg'", RelativeLayout.class);
        layoutBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // When a loaded hot patch reports isSupported, the patch handles the click and it
                // is not forwarded to the holder.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 37463, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        target.mImgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'mImgBg'", ImageView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mTextPlayNum = Utils.findRequiredViewAsType(source, R.id.text_play_num, "field 'mTextPlayNum'", TextView.class);
        target.mTextSubTitle = Utils.findRequiredViewAsType(source, R.id.text_sub_title, "field 'mTextSubTitle'", TextView.class);
        target.mTextAd = Utils.findRequiredViewAsType(source, R.id.text_ad, "field 'mTextAd'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37462, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHomeAdVH target = this.target;
        // A second unbind reaches here with target already null and throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutBg = null;
        target.mImgBg = null;
        target.mTextTitle = null;
        target.mTextPlayNum = null;
        target.mTextSubTitle = null;
        target.mTextAd = null;

        layoutBgView.setOnClickListener(null);
        layoutBgView = null;
    }
}
