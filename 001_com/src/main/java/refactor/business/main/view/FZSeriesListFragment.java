/*
 * Shows a single-column list whose items are either the series detail header or course entries,
 * with paging triggered by scroll position. The presenter hands over the item list through
 * showSeriesDetail, which sets the adapter's items, stores hasMore, clears loadingMore and sets
 * the toolbar title. A scroll listener asks for more only when the list comes to rest on its last
 * item, more data exists and no load is pending. ButterKnife binds the views in onCreateView and
 * unbinds them in onDestroyView, and both the header's left action and the back image finish the
 * page.
 */
package refactor.business.main.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.main.contract.FZSeriesListContract;
import refactor.business.main.model.bean.FZSeriesListDetail;
import refactor.business.main.view.viewholder.FZSeriesListCoursesVH;
import refactor.business.main.view.viewholder.FZSeriesListTopDetailVH;
import refactor.common.base.FZBaseFragment;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZSeriesListFragment extends FZBaseFragment<FZSeriesListContract.Presenter> implements FZSeriesListContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131299074)
    RecyclerView mSwipeListView;
    @BindView(2131297373)
    ImageView imgBack;
    @BindView(2131302369)
    TextView tvTitle;
    @BindView(2131296861)
    View dividerToolbar;

    /**
     * Holds the ButterKnife binding made in onCreateView; unbinding it in onDestroyView sets the
     * four view fields to null, so they must not be used afterwards.
     */
    Unbinder unbinder;
    /**
     * The last list received from the presenter; the scroll listener compares the last visible
     * position with its size.
     */
    List<Object> items;
    boolean hasMore;
    /**
     * True from a load-more request until the next showSeriesDetail, which blocks duplicate
     * requests while one is pending.
     */
    boolean loadingMore;


    private CommonRecyclerAdapter<Object> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 39282, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(2131493253, container, false);
        // Binding must come before any use of mSwipeListView or imgBack below, which are null
        // until then.
        unbinder = ButterKnife.bind(this, view);

        adapter = new CommonRecyclerAdapter<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 39288, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (holderResult.isSupported)
                    return (BaseViewHolder) holderResult.result;
                // View type 1 is the header, which getItemViewType returns for a DetailBean; every
                // other item is type 2 and gets a course holder.
                if (viewType == 1) {
                    FZSeriesListTopDetailVH vh = new FZSeriesListTopDetailVH(new FZSeriesListTopDetailVH.SeriesTopDetailLeftClick() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onLeftClick() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39289, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            finish();
                        }
                    });
                    return vh;
                }
                // Course holders receive the presenter's source, and course clicks reaching this
                // listener go to trackAlbumClick.
                return new FZSeriesListCoursesVH(new FZSeriesListCoursesVH.SeriesListListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCourseClick(FZSeriesListDetail.ListsBean.CourseBean listBean) {
                        if (PatchProxy.proxy(new Object[]{listBean}, this, changeQuickRedirect, false, 39290, new Class[]{FZSeriesListDetail.ListsBean.CourseBean.class},
                                Void.TYPE).isSupported) {
                            return;
                        }
                        trackAlbumClick(listBean);
                    }
                }, mPresenter.getSource());
            }

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult typeResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 39287, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (typeResult.isSupported)
                    return (Integer) typeResult.result;
                // Uses the outer adapter field, which refers to this same adapter once the
                // assignment above completes.
                if (adapter.getItem(position) instanceof FZSeriesListDetail.DetailBean) {
                    return 1;
                }
                return 2;
            }
        };
        mSwipeListView.setLayoutManager(new LinearLayoutManager(mActivity));
        mSwipeListView.setAdapter(adapter);
        mSwipeListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 39291, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // Checking only when idle means a fling past the end triggers at most one check,
                // when scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    int pos = layoutManager.findLastVisibleItemPosition();
                    List<Object> items = FZSeriesListFragment.this.items;
                    // Example: with 20 items the last index is 19; if the last visible position is
                    // 19, hasMore is true and no load is pending, loadingMore is set and loadMore
                    // is called. A null list, before any data arrives, never triggers a load.
                    if (items != null && items.size() - 1 == pos && hasMore && !loadingMore) {
                        loadingMore = true;
                        mPresenter.loadMore();
                    }
                }
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39292, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Finishes the page, then reports the click to analytics; the report is also made
                // on the PatchProxy path.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39283, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // A binding can be unbound only once; a second unbind throws from the binding class.
        unbinder.unbind();
    }

    @Override
    public void showSeriesDetail(List<Object> items, boolean hasMore, FZSeriesListDetail.DetailBean detail) {
        if (PatchProxy.proxy(new Object[]{items, new Byte(hasMore ? (byte) 1 : (byte) 0), detail}, this, changeQuickRedirect, false, 39284, new Class[]{List.class, Boolean.TYPE, FZSeriesListDetail.DetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The stored list is the one the scroll listener measures, so it is kept in step with what
        // the adapter is given.
        this.items = items;
        this.hasMore = hasMore;

        adapter.setItems(items);
        // Clearing loadingMore here allows paging again once results arrive.
        loadingMore = false;
        tvTitle.setText(detail.title);
    }

    private void trackAlbumClick(FZSeriesListDetail.ListsBean.CourseBean course) {
        if (PatchProxy.proxy(new Object[]{course}, this, changeQuickRedirect, false, 39285, new Class[]{FZSeriesListDetail.ListsBean.CourseBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only album courses produce an event; other course clicks send nothing from here.
        if (course.isAlbum()) {
            Map<String, Object> map = new HashMap<>();
            map.put("from", mPresenter.getSource());
            map.put("using_behavior", "点击");
            map.put("album_id", course.getId());
            map.put("album_title", course.getTitle());
            FZSensorsTrack.trackEventMap("album_list", map);
        }
    }
}
