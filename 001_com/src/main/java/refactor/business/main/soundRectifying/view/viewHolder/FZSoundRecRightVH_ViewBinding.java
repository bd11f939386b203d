/*
 * Connects the right bubble holder's five view fields to views found by id in an inflated item
 * view, and clears them again. The constructor fills the fields. unbind nulls the same five fields
 * and the holder reference, and throws if it runs a second time.
 */
package refactor.business.main.soundRectifying.view.viewHolder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSoundRecRightVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder being bound. It is null after unbind, which makes a repeated unbind throw.
     */
    private FZSoundRecRightVH target;

    /**
     * Each lookup throws, naming the field, when an id is missing from source or the view has the
     * wrong type.
     */
    public FZSoundRecRightVH_ViewBinding(FZSoundRecRightVH target, View source) {
        this.target = target;

        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.imgAudio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'imgAudio'", ImageView.class);
        target.tvAudioTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_time, "field 'tvAudioTime'", TextView.class);
        target.layoutAudio = Utils.findRequiredViewAsType(source, R.id.layout_audio, "field 'layoutAudio'", RelativeLayout.class);
        target.imgRetry = Utils.findRequiredViewAsType(source, R.id.img_retry, "field 'imgRetry'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38682, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The local copy lets the reference be cleared before the fields, so a second call fails
        // fast.
        FZSoundRecRightVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgHead = null;
        target.imgAudio = null;
        target.tvAudioTime = null;
        target.layoutAudio = null;
        target.imgRetry = null;
    }
}
