/*
 * Assigns the five views of FZStrategyContentVH from a source view by id, casting each one to its
 * declared field type, and clears all five references on unbind. Butter Knife's
 * findRequiredViewAsType fails as soon as any id is missing or has another type, so a layout
 * lacking one of these views cannot be bound. unbind may run only once: it clears the target
 * first, and a second call throws IllegalStateException.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

import refactor.business.me.purchase.view.FZPlayProgressView;

public class FZStrategyContentVH_ViewBinding implements Unbinder {
    private FZStrategyContentVH target;

    @UiThread
    public FZStrategyContentVH_ViewBinding(FZStrategyContentVH target, View source) {
        this.target = target;

        target.mPlayView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'mPlayView'", FZPlayProgressView.class);
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
        target.mTvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'mTvVideoTitle'", TextView.class);
        target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
        target.mImgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'mImgLock'", ImageView.class);
    }

    @Override
    public void unbind() {
        FZStrategyContentVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPlayView = null;
        target.mTvCourseName = null;
        target.mTvVideoTitle = null;
        target.mTvDetail = null;
        target.mImgLock = null;
    }
}
