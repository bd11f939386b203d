/*
 * Binds the privilege detail activity's views by hand in ButterKnife's pattern. The constructor
 * finds the pager, the join button and the dot list in the source view, stores them in the
 * activity's fields and routes button clicks to onViewClicked. unbind reverses all of this and may
 * run only once per binding.
 */
package refactor.business.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPrivilegeDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZPrivilegeDetailActivity target;
    private View openVipView;
    public FZPrivilegeDetailActivity_ViewBinding(FZPrivilegeDetailActivity target,View source){
        this.target = target;
        target.mPager = Utils.findRequiredViewAsType(source,R.id.pager,"field 'mPager'",ViewPager.class);
        // One lookup serves both the field and the click handler; the description string names
        // both so a missing view reports each use.
        View view=Utils.findRequiredView(source,R.id.tv_open_vip,"field 'mTvOpenVip' and method 'onViewClicked'");
        target.mTvOpenVip=Utils.castView(view,R.id.tv_open_vip,"field 'mTvOpenVip'",TextView.class);
        this.openVipView=view;
        // DebouncingOnClickListener ignores further clicks that arrive before the current one has
        // been handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39930, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
        target.mRvPoint=Utils.findRequiredViewAsType(source,R.id.rv_point,"field 'mRvPoint'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39929, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZPrivilegeDetailActivity target=this.target;
        // target is cleared below, so a second unbind throws here instead of nulling fields twice.
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;
        target.mPager=null;
        target.mTvOpenVip=null;
        target.mRvPoint=null;
        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // this binding and through it the activity.
        this.openVipView.setOnClickListener(null);
        this.openVipView=null;

    }
}
