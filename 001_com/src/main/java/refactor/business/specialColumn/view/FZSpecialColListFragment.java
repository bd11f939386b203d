/*
 * Lists special columns, mixing column rows with time title rows, under a strip that shows the
 * chosen filter tags. The adapter wraps the presenter's data list and picks a row holder by the
 * class of each item. Filter callbacks update the tag tip, and only a submitted filter pushes the
 * chosen parameters into the presenter and refreshes the list. Tapping a column opens its detail
 * screen and logs a tracking event.
 */
package refactor.business.specialColumn.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import refactor.business.specialColumn.activity.FZSpeColDetailActivity;
import refactor.business.specialColumn.contract.FZSpecialColListContract;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.business.specialColumn.model.bean.FZSpecialColTimeTitle;
import refactor.business.specialColumn.view.viewholder.FZSpecialColListItemVH;
import refactor.business.specialColumn.view.viewholder.FZSpecialColListTitleVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.filterTag.FZFilterTagTipVH;
import refactor.common.baseUi.filterTag.FZFilterTagVH;
import refactor.common.utils.FZResourceUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Description: 专栏列表
 */
public class FZSpecialColListFragment extends FZListDataFragment<FZSpecialColListContract
        .IPresenter, Object> implements FZSpecialColListContract.IView, FZFilterTagVH.FilterTagListener, FZSpecialColListItemVH.SpecialColListItemListener{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Tag tip holder, created on first use in showFilterTags and attached to rootView.
     */
    FZFilterTagTipVH filterTagTip;
    /**
     * Root of the fragment's view, set in onCreateView; showFilterTags needs it as the parent for
     * the tag tip.
     */
    ViewGroup rootView;

    @Override
    public CommonRecyclerAdapter<Object> createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45730, new Class[0], CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        // Rows come straight from the presenter's data list.
        return new CommonRecyclerAdapter<Object>(mPresenter.getDataList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 45737, new Class[]{int.class}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Item classes map to view types: a FZSpecialCol gives 2, a FZSpecialColTimeTitle
                // gives 1, and anything else falls back to the base adapter's type. The item is
                // read through the fragment's mAdapter field, not through this adapter directly.
                if (FZSpecialColListFragment.this.mAdapter.getItem(position) instanceof FZSpecialCol) {
                    return 2;
                }
                if (FZSpecialColListFragment.this.mAdapter.getItem(position) instanceof FZSpecialColTimeTitle) {
                    return 1;
                }
                return super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 45736, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Type 1 builds a title row and type 2 builds a column row with the flags false
                // and true. Any other type still gets a column row, built with only the listener.
                switch (viewType) {
                    case 1:
                        return new FZSpecialColListTitleVH();

                    case 2:
                        return new FZSpecialColListItemVH<>(false, true, FZSpecialColListFragment.this);

                    default:
                        return new FZSpecialColListItemVH<>(FZSpecialColListFragment.this);
                }
            }
        };
    }

    /**
     * Returns null, and createViewHolder passes that on whenever no patch handles the call.
     */
    public FZBaseViewHolder<Object> createDefaultViewHolder() {
        return null;
    }

    @Override
    public void onFilterTagsChanged(ArrayList<String> selectedTags) {
        if (PatchProxy.proxy(new Object[]{selectedTags}, this, changeQuickRedirect, false, 45731, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the tag tip changes here; the presenter's parameters and the list stay as they were
        // until onFilterSubmit.
        showFilterTags(selectedTags);
    }

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45735, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return createDefaultViewHolder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 45729, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        rootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        // 没有过滤条件时，要修改间距
        if (TextUtils.isEmpty(mPresenter.getMemberId())) {
            // Only the top padding is set, 40 dp converted to pixels for the device; left, right
            // and bottom are forced to 0.
            mRefreshView.getRecyclerView().setPadding(0, FZScreenUtils.dp2px(mActivity, 40), 0, 0);
        }
        // 设置背景色
        mRefreshView.getSwipeRefreshLayout().setBackgroundColor(FZResourceUtils.getColor(2131099743));
        return rootView;
    }

    @Override
    public void onFilterSubmit(ArrayList<String> selectedTags, HashMap<String, String> selectedMap) {
        if (PatchProxy.proxy(new Object[]{selectedTags, selectedMap}, this, changeQuickRedirect,
                false, 45732, new Class[]{ArrayList.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // The parameters are set before refresh, so the reload uses the newly chosen filters.
        showFilterTags(selectedTags);
        mPresenter.setParams(selectedMap);
        mPresenter.refresh();
    }

    private void showFilterTags(ArrayList<String> selectedTags) {
        if (PatchProxy.proxy(new Object[]{selectedTags}, this, changeQuickRedirect, false, 45733, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tip is created once and relies on rootView having been set by onCreateView.
        if (filterTagTip == null) {
            filterTagTip = new FZFilterTagTipVH();
            filterTagTip.addToGroup(rootView);
            filterTagTip.setBgColor(FZResourceUtils.getColor(2131100200));
        }
        // Each call rebinds the tip with the whole current tag selection at position 0.
        filterTagTip.bindData(selectedTags, 0);
    }

    @Override
    public void onItemClick(FZSpecialCol col) {
        if (PatchProxy.proxy(new Object[]{col}, this, changeQuickRedirect, false, 45734, new Class[]{FZSpecialCol.class}, Void.TYPE).isSupported) {
            return;
        }
        // The detail screen opens with the column id, and then the click is tracked with that id
        // and title.
        mActivity.startActivity(FZSpeColDetailActivity.getSpecialColIntent(mActivity, col.id));
        // 【神策统计】
        Map<String, Object> map = new HashMap<>();
        map.put("nterbehavior", "点击");
        map.put("article_id", col.id);
        map.put("article_title", col.title);
        FZSensorsTrack.trackEventMap("home_page_article_list", map);
    }

    /**
     * Column taps arrive through onItemClick(FZSpecialCol) from the item holders; this
     * position-based callback has an empty body.
     */
    @Override
    public void onItemClick(View view, int position) {

    }
}
