/*
 * Content fragment of the plan-detail screen. It shows the plan header and a two-column grid of
 * the plan's course videos. Each cell's select toggle becomes an add or a remove on the shared
 * ClassTaskModel. The presenter owns the video list the adapter is built on and drives the view
 * through showLoading, showError, showEmpty, showPlanDetail and showList. After each select
 * change, and on every resume, the fragment asks the presenter to refresh the selected count.
 * Tapping a cell opens a preview of that video.
 */
package refactor.business.classTask.taskPlanDetail;

import com.prilavex.peiyin.R;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvonor.publicutils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import refactor.business.FZIntentCreator;
import refactor.business.classTask.ClassTaskModel;
import refactor.business.classTask.IClassTask;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZBaseCourseVideoVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshGridView;
import refactor.common.baseUi.widget.FZGridViewWithHeadFoot;

public class TaskPlanDetailFragment extends FZBaseFragment<TaskPlanDetailContract.Presenter> implements TaskPlanDetailContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;

    @BindView(R.id.tv_task_plan_detail_name)
    TextView mTvPlanName;
    @BindView(R.id.tv_task_plan_detail_desc)
    TextView mTvPlanDesc;
    @BindView(R.id.tv_task_plan_detail_difficulty)
    TextView mTvDifficulty;
    @BindView(R.id.tv_task_plan_detail_selected_count)
    TextView mTvSelectCount;
    @BindView(R.id.sgv_task_plan_detail_course)
    FZSwipeRefreshGridView mSgvCourse;

    /**
     * Built over the presenter's course list, and used by the select listener and the item-click
     * handler to turn positions into videos.
     */
    private CommonAdapter<FZICourseVideo> adapter;

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29033, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Loading, error, empty and list states are switched by the refreshing grid wrapper
        // itself.
        mSgvCourse.showError();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29034, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSgvCourse.showEmpty();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29032, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSgvCourse.showLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 29029, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        } else {
            // The bound view fields stay null until ButterKnife.bind runs on the inflated layout.
            View v = inflater.inflate(2131493443, container, false);
            unbinder = ButterKnife.bind(this, v);

            // Shared by every cell holder, and receives the adapter position together with the
            // toggle's new state.
            FZBaseCourseVideoVH.OnSelectListener listener = new FZBaseCourseVideoVH.OnSelectListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSelect(int position, boolean selected) {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), Byte.valueOf(selected ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 29037, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The position is resolved through the adapter; a null item ignores the toggle
                    // entirely.
                    final FZICourseVideo video = adapter.getItem(position);
                    if (video != null) {
                        if (selected) {
                            // When the presenter reports the limit as reached, a toast shows the
                            // limit of 10 and the video is unticked. The grid is then redrawn so
                            // the cell's check reverts, and nothing is added to the model.
                            if (mPresenter.isOverLimit()) {
                                ToastUtils.show(mActivity, getString(2131820594, 10));
                                video.setIsSelected(false);
                                adapter.notifyDataSetChanged();
                            } else {
                                // Wraps the video as an IClassTask. Each getter reads the captured
                                // video at call time instead of copying its values.
                                ClassTaskModel.getInstance().addTask(new IClassTask() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public String getCover() {
                                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29038, new Class[0], String.class);
                                        if (proxyResult.isSupported) {
                                            return (String) proxyResult.result;
                                        }
                                        return video.getCover();
                                    }

                                    @Override
                                    public String getId() {
                                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29039, new Class[0], String.class);
                                        if (proxyResult.isSupported) {
                                            return (String) proxyResult.result;
                                        }
                                        return video.getId();
                                    }

                                    @Override
                                    public String getTitle() {
                                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29040, new Class[0], String.class);
                                        if (proxyResult.isSupported) {
                                            return (String) proxyResult.result;
                                        }
                                        return video.getTitle();
                                    }

                                    @Override
                                    public boolean isNeedBuy() {
                                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29041, new Class[0], Boolean.TYPE);
                                        if (proxyResult.isSupported) {
                                            return ((Boolean) proxyResult.result).booleanValue();
                                        }
                                        return video.isNeedBuy();
                                    }

                                    @Override
                                    public boolean isVipCourse() {
                                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29042, new Class[0], Boolean.TYPE);
                                        if (proxyResult.isSupported) {
                                            return ((Boolean) proxyResult.result).booleanValue();
                                        }
                                        return video.isVip();
                                    }
                                });
                            }
                        } else {
                            // Deselecting removes the task from the model by the video's id.
                            ClassTaskModel.getInstance().removeTask(video.getId());
                        }
                        // Runs for every non-null item, including a rejected selection, so the
                        // displayed count always follows the model.
                        mPresenter.refreshSelectedCount();
                    }
                }
            };

            // The adapter holds the presenter's list, so later changes to that list appear in the
            // grid after notifyDataSetChanged, as called from showList.
            adapter = new CommonAdapter<FZICourseVideo>(mPresenter.getCourseVideos()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 29043, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (proxyResult.isSupported) {
                        return (BaseViewHolder) proxyResult.result;
                    } else {
                        // Every cell uses the same holder type and the same select listener.
                        return new TaskPlanCourseVH(listener);
                    }
                }
            };

            FZGridViewWithHeadFoot gridView = mSgvCourse.getGridView();
            gridView.setBackgroundColor(Color.WHITE);
            // Two columns; the horizontal gap between them comes from a dimension resource.
            gridView.setNumColumns(2);
            gridView.setHorizontalSpacing(getResources().getDimensionPixelSize(2131165874));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!PatchProxy.proxy(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, 29044, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                        FZICourseVideo video = adapter.getItem(position);
                        if (video != null) {
                            // Opens the video preview screen for the tapped course's id. A null
                            // item opens nothing, but the click is still tracked.
                            startActivity(AptIntent.create(FZIntentCreator.class).videoPreviewActivity(mActivity, video.getId()));
                        }
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    } else {
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    }
                }
            });

            // Pull-to-refresh and load-more are both turned off, so the grid only changes when the
            // presenter's list changes.
            mSgvCourse.setRefreshEnable(false);
            mSgvCourse.setLoadMoreEnable(false);
            gridView.setAdapter(adapter);
            return v;
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29035, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clears the bound view fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29030, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Selection is restored before the count refresh, so the count reflects the restored
        // state.
        mPresenter.restoreSelection();
        mPresenter.refreshSelectedCount();
    }

    @Override
    public void showPlanDetail(TaskPlanDetail planDetail) {
        if (PatchProxy.proxy(new Object[]{planDetail}, this, changeQuickRedirect, false, 29036, new Class[]{TaskPlanDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // planDetail must be non-null, because its fields are read without a check.
        mTvPlanName.setText(planDetail.title);
        mTvPlanDesc.setText(planDetail.desc);
        mTvDifficulty.setText(getString(2131823337, planDetail.dif_level));
        // A course_num of 0 hides the count label. Any other value, for example 5, is shown
        // through the formatted resource string.
        if (planDetail.course_num == 0) {
            mTvSelectCount.setVisibility(View.GONE);
        } else {
            mTvSelectCount.setVisibility(View.VISIBLE);
            mTvSelectCount.setText(getString(2131823562, planDetail.course_num));
        }
    }

    @Override
    public void showList(boolean haveTasks) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(haveTasks ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 29031, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The grid's state is switched first, and then the adapter redraws from the presenter's
        // current list.
        mSgvCourse.showList(haveTasks);
        adapter.notifyDataSetChanged();
    }
}
