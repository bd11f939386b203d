/*
 * Binds eleven view fields of an FZVideoFragment to views found by id under a source view. It also
 * routes clicks on three of them (the root layout, the error-report image and the back image) to
 * the fragment's single onViewClicked method. The constructor does all lookups and wiring in one
 * pass. unbind reverses that work, and it must be called at most once per binding, because the
 * second call throws. The three clickable views are kept in their own fields so that unbind can
 * still remove their listeners after it has nulled the fragment's fields.
 */
package refactor.business.dub.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZVideoFragment_ViewBinding implements Unbinder {
    /**
     * Passed to PatchProxy.proxy at the start of each method here; when the returned result
     * reports isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment being filled in; unbind sets this to null, and that null is how a repeated
     * unbind is detected.
     */
    private FZVideoFragment target;
    /**
     * Kept only so unbind can detach the click listener, since the fragment's own field is cleared
     * first.
     */
    private View layoutRootView;
    private View imgErrorReportView;
    private View imgBackView;

    /**
     * Each findRequired call throws if the id is absent from source or the view has the wrong
     * type, so source must hold every listed id.
     */
    public FZVideoFragment_ViewBinding(final FZVideoFragment target, View source) {
        this.target = target;

        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        // layout_root is taken as a plain View without a cast, so any view class is accepted for
        // mLayoutRoot.
        View view = Utils.findRequiredView(source, R.id.layout_root, "field 'mLayoutRoot' and method 'onViewClicked'");
        target.mLayoutRoot = view;
        layoutRootView = view;
        // All three listeners call the same onViewClicked, so the fragment must tell the click
        // source apart from the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31800, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        target.mImgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'mImgPlay'", ImageView.class);
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        target.mSbPlayer = Utils.findRequiredViewAsType(source, R.id.sb_player, "field 'mSbPlayer'", SeekBar.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        target.mLayoutControl = Utils.findRequiredViewAsType(source, R.id.layout_control, "field 'mLayoutControl'", LinearLayout.class);
        // The lookup and the cast are separate steps so that the uncast View can be kept in
        // imgErrorReportView for listener removal.
        view = Utils.findRequiredView(source, R.id.img_error_report, "field 'mImgErrorReport' and method 'onViewClicked'");
        target.mImgErrorReport = Utils.castView(view, R.id.img_error_report, "field 'mImgErrorReport'", ImageView.class);
        imgErrorReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31801, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
        target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31802, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Clears every bound field on the fragment and detaches the three listeners. The anonymous
     * listeners capture target, so detaching them stops the views from keeping the fragment
     * reachable.
     */
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31799, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZVideoFragment target = this.target;
        if (target != null) {
            this.target = null;

            target.mImgCover = null;
            target.mVideoView = null;
            target.mProgressBar = null;
            target.mLayoutRoot = null;
            target.mImgPlay = null;
            target.mTvStartTime = null;
            target.mSbPlayer = null;
            target.mTvEndTime = null;
            target.mLayoutControl = null;
            target.mImgErrorReport = null;
            target.mImgBack = null;

            // Listeners are removed through the saved views because the matching fragment fields
            // were nulled just above.
            layoutRootView.setOnClickListener(null);
            layoutRootView = null;
            imgErrorReportView.setOnClickListener(null);
            imgErrorReportView = null;
            imgBackView.setOnClickListener(null);
            imgBackView = null;
        } else {
            // A second unbind reaches here because the first one nulled this.target.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
