/*
 * Wires the six views of a FZWordVH row to its fields by resource id and clears them again on
 * unbind.
 */
package refactor.business.word.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZWordVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZWordVH target;

    /**
     * Each lookup throws an exception naming the field if the id is missing from the layout or the
     * view has another type, so a layout change shows up at bind time rather than as a later null.
     */
    public FZWordVH_ViewBinding(FZWordVH target, View view) {
        this.target = target;

        target.mImgSpeak = Utils.findRequiredViewAsType(view, R.id.img_speak, "field 'mImgSpeak'", ImageView.class);
        target.mTvWord = Utils.findRequiredViewAsType(view, R.id.tv_word, "field 'mTvWord'", TextView.class);
        target.mTvPhonetic = Utils.findRequiredViewAsType(view, R.id.tv_phonetic, "field 'mTvPhonetic'", TextView.class);
        target.mTvAction = Utils.findRequiredViewAsType(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
        target.mTvMeaingGuid = Utils.findRequiredViewAsType(view, R.id.tv_meaning_guid, "field 'mTvMeaingGuid'", TextView.class);
        target.mTvMeaingContent = Utils.findRequiredViewAsType(view, R.id.tv_meaning_content, "field 'mTvMeaingContent'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46270, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing target first makes a second unbind throw instead of running again; nulling the
        // fields drops the holder's references to the views.
        FZWordVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mImgSpeak = null;
            target.mTvWord = null;
            target.mTvPhonetic = null;
            target.mTvAction = null;
            target.mTvMeaingGuid = null;
            target.mTvMeaingContent = null;
        }
    }
}
