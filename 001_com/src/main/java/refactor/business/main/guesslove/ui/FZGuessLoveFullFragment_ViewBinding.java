/*
 * Binds the fragment's pager and root view fields from the inflated layout and clears them in
 * unbind. unbind can run only once: a second call throws IllegalStateException.
 */
package refactor.business.main.guesslove.ui;

import com.prilavex.peiyin.R;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FZGuessLoveFullFragment_ViewBinding implements Unbinder {
    private FZGuessLoveFullFragment target;

    public FZGuessLoveFullFragment_ViewBinding(FZGuessLoveFullFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the source layout lacks the id, so a layout missing either
        // view fails at bind time.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.mLayoutRoot = Utils.findRequiredView(source, R.id.mLayoutRoot, "field 'mLayoutRoot'");
    }

    @Override
    public void unbind() {
        FZGuessLoveFullFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mLayoutRoot = null;
    }
}
