/*
 * Attaches the player holder's video view, dub overlay, cover image and start-dub button by id,
 * and routes clicks on the button to the holder's onClick. unbind clears all four references.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.video.view.FZVideoView;

public class FZOCoursePlayerVH$$ViewBinder<T extends FZOCoursePlayerVH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.videoView = (FZVideoView) finder.castView((View) finder.findRequiredView(source, R.id.videoView, "field 'videoView'"), R.id.videoView, "field 'videoView'");
        target.layoutDub = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutDub, "field 'layoutDub'"), R.id.layoutDub, "field 'layoutDub'");
        target.imgCourseBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgCourseBg, "field 'imgCourseBg'"), R.id.imgCourseBg, "field 'imgCourseBg'");
        View view;
        // The button is looked up once as a plain View so the same reference both fills the field
        // and receives the listener.
        view = (View) finder.findRequiredView(source, R.id.btnStartDub, "field 'btnStartDub' and method 'onClick'");
        target.btnStartDub = (LinearLayout) finder.castView(view, R.id.btnStartDub, "field 'btnStartDub'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so rapid double taps reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.videoView = null;
        target.layoutDub = null;
        target.imgCourseBg = null;
        target.btnStartDub = null;
    }
}
