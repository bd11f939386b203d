/*
 * Binds LightLessonPreviewFragment's view fields from the inflated layout and wires the publish
 * button to onViewClicked through a debounced click listener; unbind undoes all of this.
 * ButterKnife.bind in the fragment's onCreateView creates it, and the fragment calls the returned
 * Unbinder from onDestroyView.
 */
package refactor.business.dub.lightLessonPreview;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.video.view.FZVideoView;

public class LightLessonPreviewFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; null means the bindings are already cleared.
     */
    private LightLessonPreviewFragment fragment;
    /**
     * Kept only so that unbind can remove the click listener.
     */
    private View publishView;

    @UiThread
    public LightLessonPreviewFragment_ViewBinding(final LightLessonPreviewFragment fragment, View source) {
        this.fragment = fragment;
        // Each required lookup throws if the id is missing or has the wrong type, and names the
        // field in its message.
        fragment.mViewVideo = (FZVideoView) Utils.findRequiredViewAsType(source, 2131302886, "field 'mViewVideo'", FZVideoView.class);
        fragment.mTvNowScore = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_now_score, "field 'mTvNowScore'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_publish_dub, "field 'mTvPublishDub' and method 'onViewClicked'");
        fragment.mTvPublishDub = (TextView) Utils.castView(view, R.id.tv_publish_dub, "field 'mTvPublishDub'", TextView.class);
        publishView = view;
        // The debouncing listener drops a tap that follows too soon after the previous one, so a
        // double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 31212, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onViewClicked();
            }
        });
        fragment.mGroupContent = (Group) Utils.findRequiredViewAsType(source, R.id.group_content, "field 'mGroupContent'", Group.class);
        fragment.mPbAccuracy = (ProgressBar) Utils.findRequiredViewAsType(source, R.id.pb_accuracy, "field 'mPbAccuracy'", ProgressBar.class);
        fragment.mPbFluency = (ProgressBar) Utils.findRequiredViewAsType(source, R.id.pb_fluency, "field 'mPbFluency'", ProgressBar.class);
        fragment.mPbIntegrity = (ProgressBar) Utils.findRequiredViewAsType(source, R.id.pb_integrity, "field 'mPbIntegrity'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31211, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LightLessonPreviewFragment target = fragment;
        // A second call to unbind throws instead of doing nothing.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this point the fragment's view fields are null, so code running after
        // onDestroyView must not use them.
        fragment = null;
        target.mViewVideo = null;
        target.mTvNowScore = null;
        target.mTvPublishDub = null;
        target.mGroupContent = null;
        target.mPbAccuracy = null;
        target.mPbFluency = null;
        target.mPbIntegrity = null;
        // Removes the listener so the button no longer refers to the fragment.
        publishView.setOnClickListener(null);
        publishView = null;
    }
}
