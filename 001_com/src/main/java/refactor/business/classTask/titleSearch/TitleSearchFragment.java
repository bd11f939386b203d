/*
 * Shows one tab's course videos in a two-column refreshable grid and lets the user tick videos
 * into the shared ClassTaskModel selection. The presenter supplies the list behind the adapter and
 * drives loading through reload and loadNextPage. It calls back into this view to start or finish
 * refreshes, report whether more pages exist and show filters. Sort buttons write a sort key into
 * the presenter's filter params and reload. A filter dialog, created once filter data arrives,
 * gathers further params. Ticking or unticking a video updates the model and asks the presenter to
 * refresh the main view.
 */
package refactor.business.classTask.titleSearch;

import com.prilavex.peiyin.R;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvonor.publicutils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.classTask.ClassTaskModel;
import refactor.business.classTask.IClassTask;
import refactor.business.classTask.taskPlanDetail.TaskPlanCourseVH;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZBaseCourseVideoVH;
import refactor.common.base.FZLazyFetchFragment;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshGridView;
import refactor.common.baseUi.widget.FZGridViewWithHeadFoot;

public class TitleSearchFragment extends FZLazyFetchFragment<TitleSearchContract.Presenter> implements TitleSearchContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.sgv_course)
    protected FZSwipeRefreshGridView mSgvCourse;
    @BindView(R.id.layout_sort_filter)
    protected LinearLayout mLayoutSortFilter;
    @BindView(R.id.tv_new)
    protected TextView mTvNew;
    @BindView(R.id.tv_select_task_count)
    protected TextView mTvPublishTaskCount;
    @BindView(R.id.tv_duration)
    protected TextView mTvDuration;
    @BindView(R.id.tv_hot)
    protected TextView mTvHot;
    @BindView(R.id.tv_filter)
    protected TextView mTvFilter;

    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    /**
     * Code of the highlighted sort button. updateSortSelection maps 4 to new, 5 to hot, 1 to the
     * task count button, 2 to duration and 3 to filter.
     */
    private int sortType;
    /**
     * Built by the first showFilters call and reused afterwards, so later calls keep the first
     * dialog and its filter list.
     */
    private FilterDialog filterDialog;
    /**
     * Reads its items from mPresenter.getVideos(). The presenter changes that list and then calls
     * notifyDataChanged or setHasMore to redraw the grid.
     */
    private CommonAdapter<FZICourseVideo> adapter;

    @Override
    public void finishRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29098, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSgvCourse.finishRefresh();
    }

    @Override
    public void startRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29099, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When items are already shown, only the pull indicator spins. An empty grid goes through
        // startRefresh instead.
        if (adapter.getCount() > 0) {
            mSgvCourse.setRefreshing(true);
        } else {
            mSgvCourse.startRefresh();
        }
    }

    @Override
    public void finishLoadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29097, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSgvCourse.finishLoadMore();
    }

    @Override
    public void notifyDataChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29100, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 29093, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.layout_task_course, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Starts on sort code 4, so tv_new is highlighted when the view first appears.
        sortType = 4;
        updateSortSelection(sortType);
        // This one listener is shared by every TaskPlanCourseVH. position indexes the adapter, and
        // a null item is ignored.
        FZBaseCourseVideoVH.OnSelectListener selectListener = new FZBaseCourseVideoVH.OnSelectListener() {
            @Override
            public void onSelect(int position, boolean isSelect) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), new Byte(isSelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29104, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZICourseVideo video = adapter.getItem(position);
                if (video != null) {
                    if (isSelect) {
                        // at most 10 tasks can be selected
                        if (ClassTaskModel.getInstance().isTaskFull()) {
                            // When the model is full, the tick is reverted on the item and the
                            // grid redrawn, so the shown state matches the model.
                            ToastUtils.show(mActivity, getString(R.string.classtask_max_tip2, 10));
                            video.setIsSelected(false);
                            adapter.notifyDataSetChanged();
                        } else {
                            // The stored task wraps the video object itself, so each getter reads
                            // the video's current values at call time.
                            ClassTaskModel.getInstance().addTask(new IClassTask() {
                                @Override
                                public String getCover() {
                                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29105, new Class[0], String.class);
                                    if (result.isSupported) {
                                        return (String) result.result;
                                    }
                                    return video.getCover();
                                }

                                @Override
                                public String getId() {
                                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29106, new Class[0], String.class);
                                    if (result.isSupported) {
                                        return (String) result.result;
                                    }
                                    return video.getId();
                                }

                                @Override
                                public String getTitle() {
                                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29107, new Class[0], String.class);
                                    if (result.isSupported) {
                                        return (String) result.result;
                                    }
                                    return video.getTitle();
                                }

                                @Override
                                public boolean isNeedBuy() {
                                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29108, new Class[0], Boolean.TYPE);
                                    if (result.isSupported) {
                                        return (Boolean) result.result;
                                    }
                                    return video.isNeedBuy();
                                }

                                @Override
                                public boolean isVipCourse() {
                                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29109, new Class[0], Boolean.TYPE);
                                    if (result.isSupported) {
                                        return (Boolean) result.result;
                                    }
                                    return video.isVip();
                                }
                            });
                        }
                    } else {
                        // Unticking removes the task by the video's id.
                        ClassTaskModel.getInstance().removeTask(video.getId());
                    }
                    // Runs on every branch, including a rejected add, so the main view is
                    // refreshed after any tap.
                    mPresenter.refreshMainView();
                }
            }
        };
        // The adapter takes the presenter's list directly, so mPresenter must already be set
        // before onCreateView runs.
        adapter = new CommonAdapter<FZICourseVideo>(mPresenter.getVideos()) {
            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int itemType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(itemType)}, this, changeQuickRedirect, false, 29110, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Every item type gets the same holder class, built with the shared select
                // listener.
                return new TaskPlanCourseVH(selectListener);
            }
        };

        FZGridViewWithHeadFoot gridView = mSgvCourse.getGridView();
        gridView.setBackgroundColor(Color.WHITE);
        // Two columns with a common_space_10 gap between them.
        gridView.setNumColumns(2);
        gridView.setHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.common_space_10));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 29111, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                    return;
                }
                FZICourseVideo item = adapter.getItem(position);
                if (item != null) {
                    // Album items open the album task screen and other items open video preview,
                    // both keyed by the item's id.
                    if (item.isAlbum()) {
                        startActivity(AptIntent.create(FZIntentCreator.class).courseAlbumTaskActivity(mActivity, item.getId()));
                    } else {
                        startActivity(AptIntent.create(FZIntentCreator.class).videoPreviewActivity(mActivity, item.getId()));
                    }
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            }
        });

        // Pull-to-refresh calls reload and reaching the end calls loadNextPage. The presenter
        // answers through finishRefresh, finishLoadMore and setHasMore.
        mSgvCourse.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29112, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.reload();
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29113, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.loadNextPage();
            }
        });
        gridView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29095, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // unbinder is set only in onCreateView, so this relies on that method having completed.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29094, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Lets the presenter refresh selection state every time the page becomes visible again,
        // since other screens can change the model.
        mPresenter.refreshSelection();
    }

    @OnClick({R.id.tv_new, R.id.tv_select_task_count, R.id.tv_duration, R.id.tv_hot, R.id.iv_filter})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29102, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each sort case sets sortType, stores its key under "sort" in the presenter's filter
        // params and reloads. For example, the duration button sets 2 and "duration".
        switch (view.getId()) {
            case R.id.tv_new:
                sortType = 4;
                mPresenter.getFilterParams().put("sort", "new");
                mPresenter.reload();
                break;
            case R.id.tv_publish_task_count:
                sortType = 1;
                mPresenter.getFilterParams().put("sort", "assign_times");
                mPresenter.reload();
                break;
            case R.id.tv_duration:
                sortType = 2;
                mPresenter.getFilterParams().put("sort", "duration");
                mPresenter.reload();
                break;
            case R.id.tv_hot:
                sortType = 5;
                mPresenter.getFilterParams().put("sort", "hot");
                mPresenter.reload();
                break;
            case R.id.clickable_view:
                if (filterDialog != null) {
                    filterDialog.show();
                }
                break;
        }
        // Runs after every click, so the highlight always follows the current sortType, even when
        // a click leaves it unchanged.
        updateSortSelection(sortType);
    }

    @Override
    public void showFilters(List<FilterData> filterList) {
        if (PatchProxy.proxy(new Object[]{filterList}, this, changeQuickRedirect, false, 29101, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Showing the bar here ties its visibility to filter data arriving from the presenter.
        mLayoutSortFilter.setVisibility(View.VISIBLE);
        if (filterDialog == null) {
            filterDialog = new FilterDialog(mActivity, filterList, new FilterDialog.FilterListener() {
                @Override
                public void onConfirm() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29114, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // On confirm, the dialog closes and the presenter collects the chosen values
                    // into its params before the reload starts.
                    filterDialog.dismiss();
                    mPresenter.collectFilterParams();
                    mPresenter.reload();
                }
            });
        }
    }

    @Override
    public void setHasMore(boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29096, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Redraws the grid as well, so one call both updates the more-pages flag and shows any
        // newly added items.
        mSgvCourse.setHasMore(hasMore);
        adapter.notifyDataSetChanged();
    }

    private void updateSortSelection(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 29103, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Type values 1, 2, 3, 4 and 5 each select exactly one of the five views, and any other
        // value leaves all of them unselected.
        mTvNew.setSelected(type == 4);
        mTvHot.setSelected(type == 5);
        mTvPublishTaskCount.setSelected(type == 1);
        mTvDuration.setSelected(type == 2);
        mTvFilter.setSelected(type == 3);
    }
}
