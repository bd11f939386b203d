/*
 * Shows the student's joined classes as a horizontal strip, with the selected class's tasks in a
 * vertical refreshable list beneath it. onCreateView binds the views, creates the presenter and
 * adapters, attaches listeners and then calls reloadData, which loads classes through the
 * presenter; the presenter calls back into showClasses and showTasks. The presenter owns the task
 * list and paging, while selectedPosition and selectedClass track which class the task list
 * belongs to. Each EventBus event this fragment subscribes to triggers a full reload, and an empty
 * class list posts FZEventChangeJoinClass.
 */
package refactor.business.schoolClass.view.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fz.lib.loginshare.share.ShareEntity;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.ShareUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.FZIntentCreator;
import refactor.business.event.FZEventClassDetailModify;
import refactor.business.event.FZEventClassTaskModify;
import refactor.business.schoolClass.activity.FZClassTaskDetailActivity;
import refactor.business.schoolClass.activity.FZJoinClassActivity;
import refactor.business.schoolClass.contract.FZClassStudentClientContract;
import refactor.business.schoolClass.event.FZEventChangeJoinClass;
import refactor.business.schoolClass.event.FZEventCompleteTask;
import refactor.business.schoolClass.event.FZEventJoinClass;
import refactor.business.schoolClass.event.FZEventQuitClass;
import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.business.schoolClass.model.bean.FZTask;
import refactor.business.schoolClass.presenter.FZClassStudentClientPresenter;
import refactor.business.schoolClass.view.adapter.FZClientClassesAdapter;
import refactor.business.schoolClass.view.viewHolder.FZTaskItemVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

public class FZClassStudentClientFragment extends FZBaseFragment<FZClassStudentClientContract.IPresenter> implements FZClassStudentClientContract.IView {

    private Unbinder unbinder;
    @BindView(R.id.rv_class_list) RecyclerView mRecyclerViewClasses;
    @BindView(R.id.tv_show_grade) TextView mTvAddClass;
    @BindView(R.id.tv_title) TextView mTvClassSetting;
    @BindView(R.id.layout_content) LinearLayout mLayoutContent;
    @BindView(R.id.layout_class_info) RelativeLayout mLayoutClassInfo;
    @BindView(R.id.layout_tasks_empty) LinearLayout mLayoutTasksEmpty;
    @BindView(R.id.refresh_rv_class_start_task) FZSwipeRefreshRecyclerView mRecyclerViewTasks;
    @BindView(R.id.class_code) TextView mTvClassCode;
    @BindView(R.id.class_num) TextView mTvClassNum;
    @BindView(R.id.tv_invide_student) TextView mTvInvideStudent;

    private CommonRecyclerAdapter<FZTask> taskAdapter;
    private FZClientClassesAdapter classesAdapter;
    /**
     * Bean of the current class, read by the settings and invite buttons; it is set on first load
     * and on class selection, separately from selectedPosition.
     */
    private FZClassBean selectedClass;
    /**
     * Index into classesAdapter.classes, used by refresh, task paging and updateClassInfo to pick
     * the class whose tasks are shown.
     */
    private int selectedPosition;
    private void initAdapters() {
        classesAdapter = new FZClientClassesAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewClasses.setLayoutManager(linearLayoutManager);
        mRecyclerViewClasses.setAdapter(classesAdapter);

        taskAdapter = new CommonRecyclerAdapter<FZTask>() {
            @Override
            public BaseViewHolder<FZTask> createItemViewHolder(int viewType) {
                return new FZTaskItemVH(1);
            }
        };
        // Wraps the task list's layout manager so that an exception thrown during child layout is
        // printed rather than propagated out of the layout pass.
        mRecyclerViewTasks.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mRecyclerViewTasks.setRefreshEnable(true);
        mRecyclerViewTasks.setAdapter(taskAdapter);
    }

    private void bindListeners() {
        mTvAddClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), FZJoinClassActivity.class));
            }
        });
        // Runs when the classes adapter reports its first load: it selects the first class, clears
        // the presenter's tasks and redraws the now-empty task list, then requests that class's
        // tasks. It reads classes.get(0), so the adapter must hold at least one class when this
        // fires.
        classesAdapter.setOnFirstLoadListener(new FZClientClassesAdapter.OnFirstLoadListner() {
            @Override
            public void onFirstLoad() {
                selectedPosition = 0;
                mRecyclerViewClasses.scrollToPosition(0);
                mPresenter.resetTasks();
                taskAdapter.notifyDataSetChanged();
                mPresenter.loadTasks(classesAdapter.classes.get(0).id);
                selectedClass = classesAdapter.classes.get(0);
                updateClassInfo(selectedPosition);
            }
        });
        classesAdapter.setOnItemClickListener(new FZClientClassesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectClass(position);
            }
        });
        mRecyclerViewClasses.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With no attached children there is no last view to measure, so paging is
                // skipped.
                if (recyclerView.getLayoutManager().getChildCount() <= 0) {
                    return;
                }

                // 当最后一个view完全显示后加载下一页
                View lastView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                int lastViewRight = lastView.getRight();
                int recyclerViewRight = recyclerView.getWidth() - recyclerView.getPaddingRight();
                int lastPosition = recyclerView.getLayoutManager().getPosition(lastView);
                // Paging only fires when the last adapter item is attached and its right edge lies
                // within the padded right edge. A partly visible last item does not trigger a load.
                if (lastViewRight <= recyclerViewRight && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                    // This runs on every onScrolled callback while the condition holds, so several
                    // loadClasses calls can be issued during one scroll.
                    mPresenter.loadClasses();
                }
            }
        });

        mRecyclerViewTasks.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {
                // Tasks are cleared and the list redrawn before reloading, so rows from the
                // previous fetch do not stay visible during the request.
                mPresenter.resetTasks();
                taskAdapter.notifyDataSetChanged();
                if (classesAdapter != null && classesAdapter.getItemCount() > 0 && classesAdapter.classes.get(selectedPosition) != null) {
                    mPresenter.loadTasks(classesAdapter.classes.get(selectedPosition).id);
                } else {
                    // With no class to load tasks for, no load will finish the refresh, so the
                    // spinner is stopped here.
                    mRecyclerViewTasks.getSwipeRefreshLayout().setRefreshing(false);
                }
                updateClassInfo(selectedPosition);

            }
            @Override
            public void onLoadMore() {

            }
        });
        mRecyclerViewTasks.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getLayoutManager().getChildCount() <= 0) {
                    return;
                }

                // 当最后一个view完全显示后加载下一页
                View lastView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                int lastViewBottom = lastView.getBottom();
                // Unlike the class strip, this check needs the last item's bottom to equal this
                // value exactly, not merely lie within it.
                int recyclerViewBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                int lastPosition = recyclerView.getLayoutManager().getPosition(lastView);
                if (lastViewBottom == recyclerViewBottom && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                    setLoadMoreVisible(true);
                    // Load-more is enabled first, then the next page of tasks for the current
                    // class is requested through the presenter.
                    mPresenter.loadTasks(classesAdapter.classes.get(selectedPosition).id);
                }
            }
        });
        mTvClassSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With exactly one class, that class is used even if nothing has been selected
                // yet; otherwise the click does nothing until selectedClass is set.
                if (classesAdapter != null && classesAdapter.getItemCount() == 1) {
                    selectedClass = classesAdapter.classes.get(0);
                }
                if (selectedClass != null) {
                    // The class id is passed to the detail screen as a string.
                    startActivity(AptIntent.create(FZIntentCreator.class).classDetailStudentActivity(mActivity, "" + selectedClass.id));
                }
            }
        });
        mTvInvideStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (classesAdapter != null && classesAdapter.getItemCount() == 1) {
                    selectedClass = classesAdapter.classes.get(0);
                }
                if (selectedClass != null) {
                    shareClass(selectedClass.share_url, selectedClass.name, selectedClass.image);
                    // Both the enter and exit transitions use the same static animation for the
                    // share dialog.
                    mActivity.overridePendingTransition(R.anim.activity_static, R.anim.activity_static);
                }
            }
        });
        taskAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The task is looked up by adapter position in the presenter's list, so that list
                // must stay in step with the items given to taskAdapter.
                FZClassTaskDetailActivity.startWithGradeInfo(mActivity, 2, mPresenter.getTasks().get(position).task_id,
                        mPresenter.getTasks().get(position).group_id, getUser().nickname, mPresenter.getTasks().get(position).grade,
                        mPresenter.getTasks().get(position).join_word);
            }
        });
        mRecyclerViewTasks.getEmptyView().setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadData();
            }
        });
    }

    /**
     * Marks only the chosen class as selected, then updates the selection fields and requests that
     * class's tasks. resetTasks runs before the task adapter is notified, so the previous class's
     * tasks are cleared from the screen before the new load starts.
     */
    private void selectClass(int position) {
        for (int i = 0; i < classesAdapter.classes.size(); i++) {
            if (i == position) {
                classesAdapter.classes.get(i).isSelected = true;
            } else {
                classesAdapter.classes.get(i).isSelected = false;
            }
        }
        mPresenter.resetTasks();
        selectedPosition = position;
        selectedClass = classesAdapter.classes.get(position);
        classesAdapter.notifyDataSetChanged();
        taskAdapter.notifyDataSetChanged();
        mPresenter.loadTasks(classesAdapter.classes.get(position).id);
        updateClassInfo(position);
    }
    /**
     * An id of -1 hides the class info panel. Otherwise the code and member count are shown: a
     * class with code "AB12" and cur_num 30 shows "邀请码：AB12" and "班级人数：30". position must be a
     * valid index when the list is non-empty.
     */
    public void updateClassInfo(int position){
        if (classesAdapter != null && classesAdapter.classes != null && classesAdapter.getItemCount() > 0) {
            if (classesAdapter.classes.get(position).id == -1) {
                mLayoutClassInfo.setVisibility(View.GONE);
            } else {
                mLayoutClassInfo.setVisibility(View.VISIBLE);
                mTvClassCode.setText("邀请码：" + classesAdapter.classes.get(position).code);
                mTvClassNum.setText("班级人数：" + classesAdapter.classes.get(position).cur_num);
            }
        }
    }

    /**
     * Full reload from the first page: existing classes are cleared, presenter paging is reset,
     * then classes are requested. The guard makes this a no-op when the presenter or adapter does
     * not exist yet.
     */
    public void reloadData() {
        if (mPresenter == null || classesAdapter == null) {
            return;
        }
        if (classesAdapter.getItemCount() > 0) {
            classesAdapter.clear();
        }
        mPresenter.resetPaging();
        mPresenter.loadClasses();
    }


    /**
     * Posted when the fragment ends up with no classes, letting subscribers elsewhere react to the
     * student having none.
     */
    public void postJoinClassChanged() {
        EventBus.getDefault().post(new FZEventChangeJoinClass());
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_class_student_client, container, false);
        // The Unbinder is kept so the view bindings can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Registration here pairs with unregistration in onDestroyView, so events only reach the
        // fragment while its views are bound.
        EventBus.getDefault().register(this);
        setPresenter(new FZClassStudentClientPresenter(this));
        // Adapters must exist before bindListeners attaches listeners to them, and reloadData runs
        // last so the first-load callback is already attached when classes arrive.
        initAdapters();
        bindListeners();
        reloadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(TAG, "onHiddenChanged");
    }

    /**
     * Every subscribed event in this fragment reacts with the same full reload of classes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(FZEventClassTaskModify taskModifyEvent) {
        reloadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FZEventJoinClass event) {
        reloadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e(TAG, "setUserVisibleHint");
    }

    @Override
    public void showLoading() {
        mRecyclerViewTasks.showLoading();
    }

    @Override
    public void finishRefresh() {
        mRecyclerViewTasks.hideLoading();
    }

    @Override
    public void showTasksEmpty() {
        mLayoutTasksEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTasksEmpty() {
        mLayoutTasksEmpty.setVisibility(View.GONE);
    }

    @Override
    public void setTasksRefreshEnabled(boolean instance) {
        mRecyclerViewTasks.setRefreshEnable(instance);
    }

    /**
     * Pull-to-refresh is enabled only when the adapter holds at least one task after the new items
     * are set.
     */
    @Override
    public void showTasks(List<FZTask> tasks) {
        taskAdapter.setItems(tasks);
        if (taskAdapter.getItemCount() <= 0) {
            setTasksRefreshEnabled(false);
        } else {
            setTasksRefreshEnabled(true);
        }
    }

    /**
     * A null or empty page leaves the current classes unchanged. If the adapter is still empty
     * afterwards, for example when reloadData cleared it and the first page came back empty, the
     * join-class-changed event is posted.
     */
    @Override
    public void showClasses(List<FZClassBean> classes) {
        if (classes != null && classes.size() > 0) {
            classesAdapter.setClasses(classes);
        }
        if (classesAdapter.getItemCount() == 0) {
            postJoinClassChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FZEventQuitClass event) {
        reloadData();
    }

    /**
     * Visibility here maps to enabling load-more on the refresh view.
     */
    @Override
    public void setLoadMoreVisible(boolean visible) {
        mRecyclerViewTasks.setLoadMoreEnabled(visible);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FZEventCompleteTask event) {
        reloadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FZEventClassDetailModify event) {
        reloadData();
    }


    /**
     * Builds the share content for inviting students, with the current user's nickname in the
     * summary and the class name in the title. When the icon URL is empty, the bundled default
     * class logo is decoded and attached as a bitmap; otherwise the URL is used. The share dialog
     * includes the app name.
     */
    private void shareClass(String url, String className, String classIconUr) {
        ShareEntity entity = new ShareEntity();
        entity.summary = "Hi,我是" + getUser().nickname + "，这是我的口语班，期待你的加入哦";
        entity.title = "邀请你加入" + className;
        entity.targetUrl = url;
        if (TextUtils.isEmpty(classIconUr)) {
            entity.bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.class_default_logo);
        } else {
            entity.imageUrl = classIconUr;
        }
        ShareUtils shareUtils = new ShareUtils(mActivity, entity);
        shareUtils.setIncludeAppName(true);
        shareUtils.showShareDialog();
    }
}
