/*
 * Binds FZHotTopicVH's two layout fields and routes taps on the create-topic layout and on the
 * show-more text to the holder's handlers. Both tapped views are stored so unbind can remove their
 * listeners. unbind runs once, and a second call throws.
 */
package refactor.business.circle.main.vh;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHotTopicVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZHotTopicVH target;
    private View viewCreateTopic;
    private View viewShowMore;

    public FZHotTopicVH_ViewBinding(final FZHotTopicVH target, View source) {
        this.target = target;

        target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", ViewGroup.class);
        // lay_create_topic is both the layCreateTopic field and the create-topic click target, so
        // one lookup serves both.
        View view = Utils.findRequiredView(source, R.id.lay_create_topic, "field 'layCreateTopic' and method 'onCreateTopicClick'");
        target.layCreateTopic = Utils.castView(view, R.id.lay_create_topic, "field 'layCreateTopic'", ViewGroup.class);
        viewCreateTopic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28226, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onCreateTopicClick();
            }
        });
        // tv_show_more has no field on the holder; the view is looked up only to attach the
        // listener and is remembered in viewShowMore.
        view = Utils.findRequiredView(source, R.id.tv_show_more, "method 'onShowMoreClick'");
        viewShowMore = view;
        // Each debounced listener forwards to a matching handler that takes no arguments, so the
        // tapped view is not passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28227, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onShowMoreClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28225, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHotTopicVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw. The fields and both listeners are
        // then released so the views stop referencing the holder.
        this.target = null;

        target.layContent = null;
        target.layCreateTopic = null;

        viewCreateTopic.setOnClickListener(null);
        viewCreateTopic = null;
        viewShowMore.setOnClickListener(null);
        viewShowMore = null;
    }
}
