/*
 * Lists albums from the presenter in a two-column grid. More pages load through the presenter when
 * the list reaches its end, and tapping an item opens that album's detail screen. onCreateView
 * builds the adapter directly on the presenter's album list, so items the presenter adds show once
 * the adapter is notified. setLoadMoreEnabled relays the presenter's paging state to the base
 * class and then refreshes the grid.
 */
package refactor.business.main.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.Objects;

import refactor.business.FZIntentCreator;
import refactor.business.main.contract.FZAlbumListContract;
import refactor.business.main.model.bean.FZVideoSearch;
import refactor.business.main.view.viewholder.FZAlbumResultVH;
import refactor.common.base.FZBaseRecyclerFragment;
import refactor.common.baseUi.RefreshView.FZRefreshListener;

public class FZAlbumListFragment extends FZBaseRecyclerFragment<FZAlbumListContract.Presenter> implements FZAlbumListContract.View {
  public static ChangeQuickRedirect changeQuickRedirect;
  private CommonRecyclerAdapter<FZVideoSearch.Album> adapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 38905, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Without a presenter, the base view is returned unconfigured and adapter stays unset.
    if (mPresenter == null) {
      return view;
    }

    // The adapter wraps the list returned by getAlbumList, and every row uses FZAlbumResultVH.
    adapter = new CommonRecyclerAdapter<FZVideoSearch.Album>(mPresenter.getAlbumList()) {
      @Override
      public BaseViewHolder<FZVideoSearch.Album> createItemViewHolder(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 38909, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
          return (BaseViewHolder) result.result;
        }
        return new FZAlbumResultVH();
      }
    };
    // Pull-to-refresh is turned off, which is why onRefresh below is empty. Only load-more drives
    // paging.
    mRefreshView.setRefreshEnable(false);
    GridLayoutManager lm = new GridLayoutManager(mActivity, 2);
    mRefreshView.setLayoutManager(lm);
    mRefreshView.setAdapter(adapter);
    mRefreshView.setRefreshListener(new FZRefreshListener() {
      @Override
      public void onRefresh() {
      }

      @Override
      public void onLoadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38910, new Class[0], Void.TYPE).isSupported) {
          return;
        }
        mPresenter.loadMore();
      }
    });

    // Inside a lambda, this is the fragment, so PatchProxy receives the fragment rather than a
    // listener object.
    adapter.setOnItemClickListener((view1, position) -> {
      if (PatchProxy.proxy(new Object[]{view1, new Integer(position)}, this, changeQuickRedirect, false, 38908, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
        return;
      }
      // requireNonNull throws if the adapter has no item at this position. Otherwise the item's id
      // is passed on.
      openAlbumDetail(Objects.requireNonNull(adapter.getItem(position)).id);
    });
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The first page loads once the view exists, as on the sibling FZBestShowFragment.
    if (mPresenter != null) {
      mPresenter.refresh();
    }
  }

  @Override
  public void setLoadMoreEnabled(boolean isEnabled) {
    if (PatchProxy.proxy(new Object[]{new Byte(isEnabled ? (byte) 1 : (byte)0)}, this, changeQuickRedirect, false, 38906, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    super.setLoadMoreEnabled(isEnabled);
    // The base class updates the refresh view first, and the grid is then redrawn so the footer
    // state matches.
    adapter.notifyDataSetChanged();
  }

  public void openAlbumDetail(String albumId) {
    if (PatchProxy.proxy(new Object[]{albumId}, this, changeQuickRedirect, false, 38907, new Class[]{String.class}, Void.TYPE).isSupported) {
      return;
    }
    // The intent comes from FZIntentCreator through AptIntent, with the album id and a fixed int
    // as arguments.
    startActivity(AptIntent.create(FZIntentCreator.class).courseAlbumActivity(mActivity, albumId, 1001));
  }

}
