/*
 * Connects FZPersonAllDubExplainVH's view fields to the views of an inflated row, and later clears
 * them. The constructor looks up each view by id in source and stores it in the holder's
 * package-private fields, so the holder can bind data only after this runs.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPersonAllDubExplainVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZPersonAllDubExplainVH target;

    public FZPersonAllDubExplainVH_ViewBinding(FZPersonAllDubExplainVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field when an id
        // is absent or the view has another class. A layout lacking any of these five views
        // therefore fails here.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'mTvSubTitle'", TextView.class);
        target.mTvLearnCount = Utils.findRequiredViewAsType(source, R.id.tv_learn_count, "field 'mTvLearnCount'", TextView.class);
        target.mTvTagBuy = Utils.findRequiredViewAsType(source, R.id.tv_tag_buy, "field 'mTvTagBuy'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41948, new Class[0], void.class).isSupported) {
            return;
        }
        FZPersonAllDubExplainVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so a second unbind hits the null check above and throws
            // instead of clearing twice.
            this.target = null;
            target.mImgCover = null;
            target.mTvTitle = null;
            target.mTvSubTitle = null;
            target.mTvLearnCount = null;
            target.mTvTagBuy = null;
        }
    }
}
