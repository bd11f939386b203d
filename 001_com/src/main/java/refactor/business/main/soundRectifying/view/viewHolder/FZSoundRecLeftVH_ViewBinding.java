/*
 * Connects the left bubble holder's view fields to the views inside an inflated item view, and
 * clears them again. The constructor looks up each of the twelve ids in source and assigns each
 * view to its field on the holder. unbind nulls the same twelve fields and drops the holder
 * reference. Binding must happen before bindData reads the fields, and unbind may run only once
 * per binding.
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

public class FZSoundRecLeftVH_ViewBinding implements Unbinder {
    /**
     * Hotfix redirect consulted by the PatchProxy check in unbind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder being bound. It is null after unbind, which is how a second unbind call is
     * detected.
     */
    private FZSoundRecLeftVH target;

    /**
     * findRequiredViewAsType throws an exception naming the field when an id is missing from
     * source or the view has another type. A layout lacking any of these ids therefore cannot be
     * bound.
     */
    public FZSoundRecLeftVH_ViewBinding(FZSoundRecLeftVH target, View source) {
        this.target = target;

        target.tvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tv_work_title, "field 'tvWorkTitle'", TextView.class);
        target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
        target.imgPlayIcon = Utils.findRequiredViewAsType(source, R.id.img_play_icon, "field 'imgPlayIcon'", ImageView.class);
        target.layoutWorkCover = Utils.findRequiredViewAsType(source, R.id.layout_work_cover, "field 'layoutWorkCover'", RelativeLayout.class);
        target.imgAudio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'imgAudio'", ImageView.class);
        target.layoutAudio = Utils.findRequiredViewAsType(source, R.id.layout_audio, "field 'layoutAudio'", RelativeLayout.class);
        target.imgWorkCover = Utils.findRequiredViewAsType(source, R.id.img_work_cover, "field 'imgWorkCover'", ImageView.class);
        target.tvWorkDesc = Utils.findRequiredViewAsType(source, R.id.tv_work_desc, "field 'tvWorkDesc'", TextView.class);
        target.layoutWork = Utils.findRequiredViewAsType(source, R.id.layout_work, "field 'layoutWork'", RelativeLayout.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
        target.tvAudioTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_time, "field 'tvAudioTime'", TextView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Patch check; a redirected call leaves the fields untouched.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38676, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The local copy lets this.target be cleared before the fields are, so a repeated call
        // throws instead of clearing them again.
        FZSoundRecLeftVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping the view references lets the views be released even if the holder itself stays
        // reachable.
        target.tvWorkTitle = null;
        target.imgPic = null;
        target.imgPlayIcon = null;
        target.layoutWorkCover = null;
        target.imgAudio = null;
        target.layoutAudio = null;
        target.imgWorkCover = null;
        target.tvWorkDesc = null;
        target.layoutWork = null;
        target.layoutContent = null;
        target.tvAudioTime = null;
        target.imgHead = null;
    }
}
