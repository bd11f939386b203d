/*
 * Connects the four views of FZUnMasteredWordAdapter.UnMasteredViewHolder to their fields and lets
 * them be released again. The constructor looks up each view by id and stores it in the holder,
 * and findRequiredViewAsType fails, naming the field, when an id is missing or has another type.
 * unbind clears the same four fields and may be called only once.
 */
package refactor.business.schoolClass.view.adapter;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZUnMasteredWordAdapter$UnMasteredViewHolder_ViewBinding implements Unbinder {

    /**
     * Static hook read by the PatchProxy check at the start of unbind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZUnMasteredWordAdapter.UnMasteredViewHolder holder;

    public FZUnMasteredWordAdapter$UnMasteredViewHolder_ViewBinding(final FZUnMasteredWordAdapter.UnMasteredViewHolder holder, View source) {
        this.holder = holder;

        holder.mImgSource = Utils.findRequiredViewAsType(source, R.id.img_source, "field 'mImgSource'", ImageView.class);
        holder.mTvWordText = Utils.findRequiredViewAsType(source, R.id.tv_word_text, "field 'mTvWordText'",
                TextView.class);
        holder.mTvPronounce = Utils.findRequiredViewAsType(source, R.id.tv_pronounce, "field 'mTvPronounce'",
                TextView.class);
        holder.mImgRecord = Utils.findRequiredViewAsType(source, R.id.img_record, "field 'mImgRecord'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When PatchProxy reports the call as supported, unbind returns at once and clears
        // nothing.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44490,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The first unbind nulls this.holder, so a second call ends here.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so any later unbind fails the check above
        // even though the fields are nulled afterwards.
        FZUnMasteredWordAdapter.UnMasteredViewHolder holder = this.holder;
        this.holder = null;

        holder.mImgSource = null;
        holder.mTvWordText = null;
        holder.mTvPronounce = null;
        holder.mImgRecord = null;
    }

}
