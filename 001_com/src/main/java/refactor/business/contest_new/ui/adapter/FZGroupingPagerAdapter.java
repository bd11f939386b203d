/*
 * Supplies one FZContestAddGroupingVH page per FZContestGroup to a ViewPager. The first time a
 * position is shown, instantiateItem inflates and binds a holder and caches it in vhList at that
 * position. Later calls re-add the cached holder's view, and destroyItem only detaches it, so text
 * typed into a page survives paging away and back. The click listener and callback are handed to
 * holders only when they are created, so set them on the adapter before pages are instantiated.
 * getVH lets callers read holder state such as the typed group name.
 */
package refactor.business.contest_new.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import refactor.business.contest_new.javabean.FZContestGroup;
import refactor.business.contest_new.vh.FZContestAddGroupingVH;
import refactor.common.utils.FZListUtils;
import refactor.thirdParty.FZLog;

// ViewPager适配器
public class FZGroupingPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<FZContestAddGroupingVH> vhList = new ArrayList<>();
    private List<FZContestGroup> groups;
    private FZContestAddGroupingVH.OnClickListener onClickListener;
    private FZContestAddGroupingVH.Callback callback;

    public FZGroupingPagerAdapter(Context context, List<FZContestGroup> groups) {
        this.groups = groups;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // Pages come one per group, and an empty group list gives zero pages.
        return FZListUtils.isEmpty(groups) ? 0 : groups.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough here.
        return view == object;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        FZLog.logInfo("FZGroupingPagerAdapter", "destroyItem, position == " + position);
        // Only detaches the view; the holder stays cached in vhList, so a later instantiateItem
        // for this position takes the else branch and re-adds the same view with its edited state.
        if (position < vhList.size()) {
            container.removeView(vhList.get(position).getItemView());
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FZLog.logInfo("FZGroupingPagerAdapter", "instantiateItem, position == " + position);
        View view;
        // A new holder is stored at its page position, padding vhList with nulls for pages that
        // have not been created yet, so vhList index always matches page position.
        if (FZListUtils.isEmpty(vhList) || vhList.size() <= position || vhList.get(position) == null) {
            FZLog.logInfo("FZGroupingPagerAdapter", "return view normal");
            FZContestAddGroupingVH vh = new FZContestAddGroupingVH();
            vh.attach(LayoutInflater.from(mContext).inflate(vh.getLayoutId(), container, false));
            vh.bindData(groups.get(position), position);
            vh.setOnClickListener(onClickListener);
            vh.setCallback(callback);
            view = vh.getItemView();
            while (vhList.size() <= position) {
                vhList.add(null);
            }
            vhList.set(position, vh);
            container.addView(view, 0);
        } else {
            FZLog.logInfo("FZGroupingPagerAdapter", "return view form mVHList");
            view = vhList.get(position).getItemView();
            container.addView(view, 0);
        }
        return view;
    }

    /**
     * The value is copied into holders only when they are created, so holders that already exist
     * keep the listener they were given; the same applies to setCallback.
     */
    public void setOnClickListener(FZContestAddGroupingVH.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public void setCallback(FZContestAddGroupingVH.Callback callback) {
        this.callback = callback;
    }

    /**
     * As with List.remove, every holder after index moves down one slot, so afterwards its vhList
     * index is one less than before.
     */
    public void removeVH(int index) {
        vhList.remove(index);
    }

    /**
     * Returns null or throws IndexOutOfBoundsException for a page that has not been instantiated yet.
     */
    public FZContestAddGroupingVH getVH(int index) {
        return vhList.get(index);
    }
}
