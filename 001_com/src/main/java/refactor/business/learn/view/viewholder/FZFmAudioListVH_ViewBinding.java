/*
 * Fills the four view fields of the playlist row holder from the source view by id and nulls them
 * on unbind. A missing or wrongly typed view makes the constructor throw, with the field name in
 * the message.
 */
package refactor.business.learn.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZFmAudioListVH_ViewBinding implements Unbinder {
    private FZFmAudioListVH target;

    public FZFmAudioListVH_ViewBinding(FZFmAudioListVH target, View source) {
        this.target = target;

        // The divider is a plain View, so it is fetched without a type check.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mImgPlaying = Utils.findRequiredViewAsType(source, R.id.img_playing, "field 'mImgPlaying'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mImgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'mImgLock'", ImageView.class);
    }

    @Override
    public void unbind() {
        FZFmAudioListVH target = this.target;
        if (target != null) {
            this.target = null;
            target.mViewLine = null;
            target.mImgPlaying = null;
            target.mTvTitle = null;
            target.mImgLock = null;
        } else {
            // Unbinding twice throws, because target is already null after the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
