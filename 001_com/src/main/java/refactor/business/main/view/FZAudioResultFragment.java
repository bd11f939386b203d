/*
 * Shows audio-course search results from the presenter in a two-column grid on a light background.
 * The presenter drives the screen through showLoading, hideLoading, showEmpty and
 * setLoadMoreEnabled, and each of these is passed straight to mRefreshView. Pull-to-refresh is
 * off, so new pages come only from loadMore. Scrolling closes the soft keyboard, and tapping a
 * result opens that course's detail screen.
 */
package refactor.business.main.view;

import com.prilavex.peiyin.R;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.FZIntentCreator;
import refactor.business.main.contract.FZSearchContract;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZAudioResultVH;
import refactor.common.base.FZBaseRecyclerFragment;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZViewUtils;

public class FZAudioResultFragment extends FZBaseRecyclerFragment<FZSearchContract.AudioResultPresenter> implements FZSearchContract.AudioResultView {
  public static ChangeQuickRedirect changeQuickRedirect;
  private CommonRecyclerAdapter<FZICourseVideo> adapter;

  @Override
  public void showLoading() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38914, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    mRefreshView.showLoading();
  }

  @Override
  public void hideLoading() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38915, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    mRefreshView.hideLoading();
  }

  @Override
  public void showEmpty() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38913, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    mRefreshView.showEmpty();
  }

  @Override
  public void setLoadMoreEnabled(boolean isEnabled) {
    if (PatchProxy.proxy(new Object[]{new Byte(isEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38912, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    // Unlike the album list, this only toggles the refresh view and does not notify the adapter.
    mRefreshView.setLoadMoreEnabled(isEnabled);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 38911, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // With no presenter, nothing is configured and adapter stays unset, because createAdapter
    // reads the presenter's results.
    if (mPresenter == null) {
      return view;
    }
    adapter = createAdapter();
    // The 12 dp top padding keeps the first row off the top edge of the grid.
    mRefreshView.setPadding(0, FZScreenUtils.dp2px(mActivity, 12), 0, 0);
    mRefreshView.setBackgroundResource(R.color.bg_f5);
    // This image and the N_fail_1 text are what showEmpty displays when a search finds no audio.
    mRefreshView.getEmptyView().setEmptyImage(R.drawable.course_no_audio);
    mRefreshView.getEmptyView().setEmptyDescription(getString(R.string.N_fail_1));
    mRefreshView.setRefreshEnable(false);
    mRefreshView.setLayoutManager(new GridLayoutManager(mActivity, 2));
    mRefreshView.setAdapter(adapter);
    mRefreshView.setRefreshListener(new FZRefreshListener() {
      @Override
      public void onRefresh() {

      }

      @Override
      public void onLoadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38918, new Class[0], Void.TYPE).isSupported) {
          return;
        }
        mPresenter.loadMore();
      }
    });
    // The keyboard is hidden on every scroll-state change, including settling to idle, so any
    // touch-scroll of the results closes it.
    mRefreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 38919, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
          return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        FZViewUtils.hideSoftInput(recyclerView);
      }
    });
    adapter.setOnItemClickListener(((view1, position) -> {
      if (PatchProxy.proxy(new Object[]{view1, new Integer(position)}, this, changeQuickRedirect, false, 38917, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
        return;
      }
      // The null check uses the adapter's item, but the course id is read from
      // mPresenter.getResults() at the same position. This depends on both holding the same
      // entries in the same order.
      FZICourseVideo course = adapter.getItem(position);
      if (course != null) {
        // Besides the id, fmCourseDetailActivity receives the activity and two fixed label
        // strings.
        startActivity(AptIntent.create(FZIntentCreator.class).fmCourseDetailActivity(mActivity, mPresenter.getResults().get(position).getId(), "列表","音频"));
      }
    }));
    return view;
  }

  /**
   * Builds an adapter over the presenter's results list that uses FZAudioResultVH for every row. A
   * supported PatchProxy result replaces it.
   */
  private CommonRecyclerAdapter<FZICourseVideo> createAdapter() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38916, new Class[0], CommonRecyclerAdapter.class);
    if (result.isSupported) {
      return (CommonRecyclerAdapter) result.result;
    } else {
      return new CommonRecyclerAdapter<FZICourseVideo>(mPresenter.getResults()) {
        @Override
        public BaseViewHolder<FZICourseVideo> createItemViewHolder(int i) {
          PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 38920, new Class[]{Integer.TYPE}, BaseViewHolder.class);
          if (result.isSupported) {
            return (BaseViewHolder) result.result;
          } else {
            return new FZAudioResultVH();
          }
        }
      };
    }
  }
}
