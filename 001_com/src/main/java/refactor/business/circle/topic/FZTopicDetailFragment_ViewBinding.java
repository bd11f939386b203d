/*
 * Binds the annotated view fields of FZTopicDetailFragment from the inflated layout and routes two
 * click targets to its handler methods through debouncing listeners. The binding keeps the
 * fragment and both clickable views so that unbind can clear the fields and detach the listeners;
 * a second unbind throws. Each method begins with a PatchProxy check, and when that check reports
 * the call as supported, the method body is skipped.
 */
package refactor.business.circle.topic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTopicDetailFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZTopicDetailFragment fragment;

    private View leftView;

    private View touchView;

    public FZTopicDetailFragment_ViewBinding(final FZTopicDetailFragment fragment, View source) {
        this.fragment = fragment;
        fragment.statusBar = Utils.findRequiredView(source, 2131302789, "field 'statusBar'");
        fragment.toolsBar = Utils.findRequiredViewAsType(source, 2131300700, "field 'toolsBar'", ViewGroup.class);
        fragment.tvTitle = Utils.findRequiredViewAsType(source, 2131302369, "field 'tvTitle'", TextView.class);
        fragment.imgLeftWhite = Utils.findRequiredViewAsType(source, 2131297887, "field 'imgLeftWhite'", ImageView.class);
        // One lookup serves both the touchView field and the publish click, so the error text
        // names both.
        View _v = Utils.findRequiredView(source, 2131300724, "field 'touchView' and method 'onPublishPostClick'");
        fragment.touchView = Utils.castView(_v, 2131300724, "field 'touchView'", ImageView.class);
        touchView = _v;
        // The listener captures the final fragment parameter and keeps a reference to it until
        // unbind removes the listener.
        _v.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28455, new Class[]{View.class}, Void.TYPE).isSupported) return;
                fragment.onPublishPostClick(v);
            }
        });
        _v = Utils.findRequiredView(source, 2131297885, "method 'onLeftClick'");
        leftView = _v;
        _v.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28456, new Class[]{View.class}, Void.TYPE).isSupported) return;
                fragment.onLeftClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28454, new Class[0], Void.TYPE).isSupported) return;
        FZTopicDetailFragment fragment = this.fragment;
        if (fragment == null) {
            // Thrown when unbind runs again after the fields were already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.fragment = null;

        fragment.statusBar = null;
        fragment.toolsBar = null;
        fragment.tvTitle = null;
        fragment.imgLeftWhite = null;
        fragment.touchView = null;

        // Detaching the listeners drops their references to the fragment, along with the stored
        // views.
        touchView.setOnClickListener(null);
        touchView = null;

        leftView.setOnClickListener(null);
        leftView = null;
    }
}
