/*
 * Binds FZOCourseVideoVH's four views from its item layout and routes taps on btnStartDub to the
 * holder's onClick. unbind clears the holder's fields, detaches that listener and throws if called
 * a second time.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.video.view.FZVideoView;

public class FZOCourseVideoVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZOCourseVideoVH target;

    /**
     * Kept only so unbind can remove the click listener, which captures the target.
     */
    private View btnStartDubView;

    public FZOCourseVideoVH_ViewBinding(FZOCourseVideoVH target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view is not of the
        // field's type.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", FZVideoView.class);
        target.layoutDub = Utils.findRequiredViewAsType(source, R.id.layoutDub, "field 'layoutDub'", LinearLayout.class);
        target.imgCourseBg = Utils.findRequiredViewAsType(source, R.id.imgCourseBg, "field 'imgCourseBg'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnStartDub, "field 'btnStartDub' and method 'onClick'");
        target.btnStartDub = Utils.castView(view, R.id.btnStartDub, "field 'btnStartDub'", LinearLayout.class);
        btnStartDubView = view;
        // The debounced listener drops rapid repeat taps and forwards the rest to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 31958, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31957, new Class[0], Void.TYPE).isSupported)
            return;
        FZOCourseVideoVH target = this.target;
        // Taking and nulling target first makes a second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.layoutDub = null;
        target.imgCourseBg = null;
        target.btnStartDub = null;

        // Detaching the listener releases the target it captured; the view reference is dropped
        // afterwards.
        btnStartDubView.setOnClickListener(null);
        btnStartDubView = null;
    }
}
