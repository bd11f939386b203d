/*
 * Connects FZCircleSearchActivity's view fields and click handlers to a root view, and later
 * disconnects them. The constructor looks up each view by id, casts it to the field's type and
 * stores it in the activity. It also attaches debounced listeners that call onClearClick and
 * onCancelClick. unbind reverses all of this and throws on a second call, so it must run at most
 * once per binding.
 */
package refactor.business.circle.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZTopTabBar;

public class FZCircleSearchActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private FZCircleSearchActivity target;
    /**
     * viewClear and viewCancel keep the clickable views so that unbind can remove their listeners;
     * the cancel view has no activity field of its own.
     */
    private View viewClear;
    private View viewCancel;

    public FZCircleSearchActivity_ViewBinding(final FZCircleSearchActivity fZCircleSearchActivity, View view) {
        this.target = fZCircleSearchActivity;
        // findRequiredViewAsType fails with an error naming the quoted field when the id is
        // missing from the layout, so a layout change shows up at bind time instead of as a later
        // null.
        fZCircleSearchActivity.etSearch = (EditText) Utils.findRequiredViewAsType(view, 2131296966, "field 'etSearch'", EditText.class);
        // The clear view is both the imgClear field and the target of onClearClick, so it is
        // looked up once and then cast.
        View findRequiredView = Utils.findRequiredView(view, 2131300119, "field 'imgClear' and method 'onClearClick'");
        fZCircleSearchActivity.imgClear = (ImageButton) Utils.castView(findRequiredView, 2131300119, "field 'imgClear'", ImageButton.class);
        this.viewClear = findRequiredView;
        // DebouncingOnClickListener drops further clicks that arrive before the previous one has
        // been handled, so a quick double tap clears only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28359, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fZCircleSearchActivity.onClearClick(view);
            }
        });
        fZCircleSearchActivity.viewPager = (ViewPager) Utils.findRequiredViewAsType(view, 2131302898, "field 'viewPager'", ViewPager.class);
        fZCircleSearchActivity.topTabBar = (FZTopTabBar) Utils.findRequiredViewAsType(view, 2131300703, "field 'topTabBar'", FZTopTabBar.class);
        fZCircleSearchActivity.tvSearchGroup = (TextView) Utils.findRequiredViewAsType(view, 2131300642, "field 'tvSearchGroup'", TextView.class);
        fZCircleSearchActivity.mBackImage = (ImageView) Utils.findRequiredViewAsType(view, 2131296444, "field 'mBackImage'", ImageView.class);
        // This view is only a click target, so it is looked up but not cast.
        View findRequiredView2 = Utils.findRequiredView(view, 2131300112, "method 'onCancelClick'");
        this.viewCancel = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28360, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fZCircleSearchActivity.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28358, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A second call finds target null and throws, which stops the bindings from being cleared
        // twice.
        FZCircleSearchActivity fZCircleSearchActivity = this.target;
        if (fZCircleSearchActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        fZCircleSearchActivity.etSearch = null;
        fZCircleSearchActivity.imgClear = null;
        fZCircleSearchActivity.viewPager = null;
        fZCircleSearchActivity.topTabBar = null;
        fZCircleSearchActivity.tvSearchGroup = null;
        fZCircleSearchActivity.mBackImage = null;
        // Listeners are removed before the references are dropped, so these views no longer call
        // into the released activity.
        this.viewClear.setOnClickListener(null);
        this.viewClear = null;
        this.viewCancel.setOnClickListener(null);
        this.viewCancel = null;
    }
}
