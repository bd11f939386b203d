/*
 * Shows the description sections of a dubbing strategy album in a white list that does not
 * refresh. onCreateView builds an adapter that makes a FZStrategyDescVH for each row.
 * showDescription later fills that adapter from info.desc and turns off load-more. showDescription
 * needs onCreateView to have run, since the adapter and mRefreshView are set up there.
 */
package refactor.business.dub.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

import refactor.business.dub.contract.FZStrategyDescContract;
import refactor.business.dub.model.bean.FZStrategyDetailInfo;
import refactor.business.dub.view.viewholder.FZStrategyDescVH;
import refactor.common.base.FZBaseRecyclerFragment;

/**
 * 功能：配音攻略-配音简介-fragment
 */
public class FZStrategyDescFragment extends FZBaseRecyclerFragment<FZStrategyDescContract.IPresenter> implements FZStrategyDescContract.IView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private; assigned in onCreateView and filled by showDescription.
     */
    CommonRecyclerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 31755, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The adapter starts with no items until showDescription supplies them.
        adapter = new CommonRecyclerAdapter<FZStrategyDetailInfo.StrategyDetailDesc>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZStrategyDetailInfo.StrategyDetailDesc> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 31757, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZStrategyDescVH(mActivity);
            }
        };
        // Refresh is turned off; the list only changes when showDescription is called.
        mRefreshView.setRefreshEnable(false);
        mRefreshView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRefreshView.setAdapter(adapter);
        mRefreshView.getRecyclerView().setBackgroundResource(R.color.white);
        return view;
    }

    public void showDescription(FZStrategyDetailInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 31756, new Class[]{FZStrategyDetailInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        ArrayList<FZStrategyDetailInfo.StrategyDetailDesc> descList = info.desc;
        // A null or empty description list leaves the items already shown, and the load-more
        // setting, unchanged.
        if (descList == null || descList.size() <= 0) {
            return;
        }
        adapter.setItems(info.desc);
        // All sections arrive in one call, so load-more is turned off.
        mRefreshView.setLoadMoreEnabled(false);
    }
}
