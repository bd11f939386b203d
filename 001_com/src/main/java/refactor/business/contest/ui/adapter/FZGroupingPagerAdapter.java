/*
 * Supplies a ViewPager with one page per FZContestGroup, building each page from an
 * FZContestAddGroupingVH that is inflated, bound to its group and given the adapter's click
 * listener and callback. Holders are created lazily in instantiateItem and kept in viewHolders, so
 * a later instantiation of the same position reattaches the existing item view instead of
 * inflating and binding again. destroyItem only detaches a page's view from the container, and the
 * holder stays cached until removeViewHolder drops it. setOnClickListener and setCallback must be
 * called before a page is first created, because their values are copied into a holder only when
 * it is built.
 */
package refactor.business.contest.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import refactor.business.contest.data.javabean.FZContestGroup;
import refactor.business.contest.ui.vh.FZContestAddGroupingVH;
import refactor.common.utils.FZListUtils;
import refactor.thirdParty.FZLog;

/**
 * 队友分配的pager adapter
 */
public class FZGroupingPagerAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept by reference from the constructor; getCount reports its size (zero when
     * FZListUtils.isEmpty says it is empty) and instantiateItem reads the group at the page
     * position.
     */
    private List<FZContestGroup> groups;
    private Context context;
    /**
     * New holders are appended here as pages are created, and the lookups in this class treat an
     * entry's index as its page position.
     */
    private List<FZContestAddGroupingVH> viewHolders = new ArrayList<>();

    private FZContestAddGroupingVH.OnClickListener clickListener;
    private FZContestAddGroupingVH.Callback callback;

    public FZGroupingPagerAdapter(Context context, List<FZContestGroup> groups) {
        this.groups = groups;
        this.context = context;
    }

    public void setOnClickListener(FZContestAddGroupingVH.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        // PatchProxy.proxy lets a ChangeQuickRedirect stored in changeQuickRedirect take over this
        // call; when it reports isSupported, its result is returned and the body is skipped. Every
        // method below opens with the same guard.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29824, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return !FZListUtils.isEmpty(groups) ? groups.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages are keyed by their root view, because instantiateItem returns the item view itself
        // as the page object.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 29825, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLog.logInfo("FZGroupingPagerAdapter", "destroyItem, position == " + position);
        // A position with no cached holder has no view to detach, so it is skipped instead of
        // throwing IndexOutOfBoundsException.
        if (position >= viewHolders.size()) {
            return;
        }
        // Only the view leaves the container; the holder stays in viewHolders so the page can come
        // back without rebinding.
        container.removeView((viewHolders.get(position).getItemView()));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 29826, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        FZLog.logInfo("FZGroupingPagerAdapter", "instantiateItem, position == " + position);
        View view;
        // Reuse path: a cached holder for this position exists, so its already bound view is added
        // back as is. Example: moving from page 0 to page 2 destroys page 0, and going back to it
        // takes this branch.
        if (!FZListUtils.isEmpty(viewHolders) && viewHolders.size() > position && viewHolders.get(position) != null) {
            FZLog.logInfo("FZGroupingPagerAdapter", "return view form mVHList");
            view = viewHolders.get(position).getItemView();
            container.addView(view, 0);

        } else {
            FZLog.logInfo("FZGroupingPagerAdapter", "return view normal");
            FZContestAddGroupingVH viewHolder = new FZContestAddGroupingVH();
            // attachToRoot is false because the view is added to the container explicitly below;
            // the container is passed only so the inflated root gets its layout params.
            viewHolder.attach(LayoutInflater.from(context).inflate(viewHolder.getLayoutId(), container, false));
            viewHolder.bindGroup(groups.get(position), position);
            viewHolder.setClickListener(clickListener);
            viewHolder.setCallback(callback);
            view = viewHolder.getItemView();
            // Appended rather than stored at the position, so cache index and position agree when
            // pages are first created in order 0, 1, 2.
            viewHolders.add(viewHolder);
            container.addView(view, 0);

        }
        return view;
    }

    public FZContestAddGroupingVH getViewHolder(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 29828, new Class[]{Integer.TYPE}, FZContestAddGroupingVH.class);
        if (result.isSupported) {
            return (FZContestAddGroupingVH) result.result;
        }
        // Throws IndexOutOfBoundsException if no holder has been created for that position yet.
        return viewHolders.get(position);
    }

    public void setCallback(FZContestAddGroupingVH.Callback callback) {
        this.callback = callback;
    }

    /**
     * 移除某个队伍ViewHolder
     */
    public void removeViewHolder(int currentPage) {
        if (PatchProxy.proxy(new Object[]{new Integer(currentPage)}, this, changeQuickRedirect, false, 29827, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Removing by index shifts every later holder down by one slot.
        viewHolders.remove(currentPage);
    }
}
