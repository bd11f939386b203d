/*
 * Assigns the eight view fields of the course lesson row holder by looking each id up in the
 * source view, and clears them on unbind. A missing id or a view of the wrong class makes the
 * constructor throw, naming the field. Unbind works once; a second call finds target null and
 * throws.
 */
package refactor.business.learn.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZFmCourseContentVH_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which treats null as the already-cleared
     * marker.
     */
    private FZFmCourseContentVH target;

    public FZFmCourseContentVH_ViewBinding(FZFmCourseContentVH target, View source) {
        this.target = target;

        target.mImgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'mImgPlay'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mImgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'mImgLock'", ImageView.class);
        // Only the divider is fetched as a plain View; every other field is type-checked.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'mTvPlayCount'", TextView.class);
        target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
        target.mTvPlayProgress = Utils.findRequiredViewAsType(source, R.id.tv_play_progress, "field 'mTvPlayProgress'", TextView.class);
        target.mTvPlayTag = Utils.findRequiredViewAsType(source, R.id.tv_play_tag, "field 'mTvPlayTag'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the field be cleared before the view fields are nulled.
        FZFmCourseContentVH target = this.target;
        if (target != null) {
            this.target = null;
            target.mImgPlay = null;
            target.mTvTitle = null;
            target.mImgLock = null;
            target.mViewLine = null;
            target.mTvPlayCount = null;
            target.mTvDuration = null;
            target.mTvPlayProgress = null;
            target.mTvPlayTag = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
