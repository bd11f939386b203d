/*
 * Runs the teacher-side class screen: a banner of adverts, a horizontal list of the teacher's
 * classes, an info strip for the selected class and a pull-to-refresh list of that class's tasks.
 * onCreateView binds the views, creates the presenter, builds both adapters, wires the listeners,
 * registers with EventBus and then calls refreshData, which asks the presenter for teacher auth,
 * adverts and the first page of classes. The contract's view methods (showClasses, showTasks,
 * showBanners, setAuthStatus, onLoadMoreFinished and the empty-state toggles) put the presenter's
 * results into the adapters and layout. currentPosition and currentClass track the selected class
 * across the listeners. pendingClassId carries a newly created class from an event to the next
 * onLoadMoreFinished, which selects it.
 */
package refactor.business.schoolClass.view.fragment;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.util.ShareUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.FZIntentCreator;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.event.FZEventClassDetailModify;
import refactor.business.event.FZEventClassTaskModify;
import refactor.business.event.FZEventClassTaskPublish;
import refactor.business.schoolClass.activity.FZClassTaskDetailActivity;
import refactor.business.schoolClass.activity.FZCreateClassActivity;
import refactor.business.schoolClass.contract.FZClassTeacherClientContract;
import refactor.business.schoolClass.event.FZEventCreateClass;
import refactor.business.schoolClass.event.FZEventQuitClass;
import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.business.schoolClass.model.bean.FZTask;
import refactor.business.schoolClass.model.bean.FZTeacherAuthStatus;
import refactor.business.schoolClass.presenter.FZClassTeacherClientPresenter;
import refactor.business.schoolClass.view.adapter.FZClientClassesAdapter;
import refactor.business.schoolClass.view.viewHolder.FZClassTeacherClientADVH;
import refactor.business.schoolClass.view.viewHolder.FZTaskItemVH;
import refactor.business.schoolClass.view.widget.FZTeacherAuthDialogHelper;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

/**
 * mPresenter, mActivity and getUser come from FZBaseFragment; mPresenter is only set in
 * onCreateView, so the presenter-driven methods below assume the view has been created.
 */
public class FZClassTeacherClientFragment extends FZBaseFragment<FZClassTeacherClientContract.IPresenter> implements FZClassTeacherClientContract.IView {
    /**
     * Robust hot-patch hook shared by this class; most methods first pass their arguments to
     * PatchProxy.proxy with it, and when a patch handles the call the result reports isSupported
     * and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are only usable between those two calls.
     */
    private Unbinder unbinder;
    @BindView(2131296449)
    ConvenientBanner mBanner;
    @BindView(2131296537)
    Button mBtnCreateClassEmpty;
    @BindView(2131296763)
    CoordinatorLayout mCoordinatorLayout;
    /**
     * Shown by showBanners only when the advert list has at least one entry, hidden otherwise.
     */
    @BindView(2131297074)
    FrameLayout mFrameBanner;
    @BindView(2131298405)
    RelativeLayout mLayoutClassInfo;
    /**
     * Shown instead of mCoordinatorLayout and mTvAddTask when the classes adapter has no items,
     * see updateClassesEmptyState.
     */
    @BindView(2131298413)
    RelativeLayout mLayoutClassesEmpty;
    @BindView(2131298719)
    LinearLayout mLayoutTasksEmpty;
    @BindView(2131297083)
    RecyclerView mRecyclerViewClasses;
    @BindView(2131297085)
    FZSwipeRefreshRecyclerView mRecyclerViewTasks;
    @BindView(2131301136)
    TextView mTvAddClass;
    @BindView(2131301146)
    ImageView mTvAddTask;
    @BindView(2131301291)
    TextView mTvClassCode;
    @BindView(2131301296)
    TextView mTvClassNum;
    @BindView(2131301298)
    TextView mTvClassSetting;
    @BindView(2131301668)
    TextView mTvInvideStudent;
    /**
     * Its public classes list is indexed directly by every listener, and currentPosition is an
     * index into it, so that list and currentPosition must stay in step.
     */
    private FZClientClassesAdapter classesAdapter;
    /**
     * Set by selectClass and onFirstLoad, and by the setting and invite clicks when exactly one
     * class is loaded; it stays null until one of these runs, which makes those clicks show a
     * toast or do nothing.
     */
    private FZClassBean currentClass;
    /**
     * Its items are replaced by showTasks, while its item click reads mPresenter.getTasks() by the
     * same position, so both lists are expected to hold the same tasks in the same order.
     */
    private CommonRecyclerAdapter<FZTask> taskAdapter;
    /**
     * Defaults to 0 and is not reset by refreshData, so after a reload it still names the
     * previously selected index.
     */
    private int currentPosition;
    /**
     * Zero means no class is waiting to be selected; a create-class event sets it and
     * onLoadMoreFinished resets it to 0 after one use.
     */
    private int pendingClassId;
    /**
     * Null until setAuthStatus runs; passed unchanged to FZCreateClassActivity.start by both
     * create-class buttons.
     */
    private FZTeacherAuthStatus authStatus;

    /**
     * Selects the class at index, which must lie in 0..size-1 of classesAdapter.classes or get
     * throws. With three classes and index 2 the isSelected flags become false, false, true. Then
     * the task list is cleared, both adapters redraw, the class list scrolls to the chip and the
     * tasks of that class are requested.
     */
    private void selectClass(int index) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, 44672, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < this.classesAdapter.classes.size(); i++) {
            if (i == index) {
                this.classesAdapter.classes.get(i).isSelected = true;
            } else {
                this.classesAdapter.classes.get(i).isSelected = false;
            }
        }
        // Tasks are cleared in the presenter before loadTasks, so tasks of the previously selected
        // class are not shown next to the new ones.
        this.mPresenter.clearTasks();
        this.currentPosition = index;
        this.currentClass = this.classesAdapter.classes.get(index);
        this.taskAdapter.notifyDataSetChanged();
        this.classesAdapter.notifyDataSetChanged();
        this.mRecyclerViewClasses.scrollToPosition(index);
        // The id is read from the adapter list rather than from currentClass, though both refer to
        // the same entry at this point.
        this.mPresenter.loadTasks(this.classesAdapter.classes.get(index).id);
        updateClassInfo(index);
    }

    /**
     * Wires every click, scroll and refresh callback. It dereferences classesAdapter and
     * taskAdapter, so it has to run after setupRecyclerViews, as onCreateView does.
     */
    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44669, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mTvAddClass.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44703, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // dv_status is compared as a string: "2" opens the create-class screen with
                // authStatus, "0" opens the teacher-auth dialog with the value parsed to 0, and
                // "1" or "3" do nothing. The "1" test on the else branch never changes the result,
                // since a value equal to "0" can't equal "1".
                if (!FZClassTeacherClientFragment.this.getUser().dv_status.equals("3")) {
                    if (FZClassTeacherClientFragment.this.getUser().dv_status.equals("2")) {
                        FZClassTeacherClientFragment.this.mActivity.startActivity(FZCreateClassActivity.start(FZClassTeacherClientFragment.this.getContext(), FZClassTeacherClientFragment.this.authStatus));
                    } else if (!FZClassTeacherClientFragment.this.getUser().dv_status.equals("1") && FZClassTeacherClientFragment.this.getUser().dv_status.equals("0")) {
                        FZTeacherAuthDialogHelper.showTeacherAuthDialog((Activity) FZClassTeacherClientFragment.this.getContext(), Integer.parseInt(FZClassTeacherClientFragment.this.getUser().dv_status));
                    }
                }
                // The click is reported to Sensors Data on each path through the handler,
                // including the patched early return.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        this.mBtnCreateClassEmpty.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44704, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else if (FZClassTeacherClientFragment.this.getUser().dv_status.equals("2") && FZClassTeacherClientFragment.this.classesAdapter.getItemCount() == 0) {
                    FZClassTeacherClientFragment.this.mActivity.startActivity(FZCreateClassActivity.start(FZClassTeacherClientFragment.this.getContext(), FZClassTeacherClientFragment.this.authStatus));
                } else if (FZClassTeacherClientFragment.this.getUser().dv_status.equals("0")) {
                    FZTeacherAuthDialogHelper.showTeacherAuthDialog((Activity) FZClassTeacherClientFragment.this.getContext(), Integer.parseInt(FZClassTeacherClientFragment.this.getUser().dv_status));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Called by the adapter on its first load: resets the selection to index 0, clears and
        // reloads that class's tasks and refreshes the info strip. Unlike selectClass it leaves
        // the isSelected flags and adapter notifications alone, and it needs at least one class in
        // the list.
        this.classesAdapter.setOnFirstLoadListener(new FZClientClassesAdapter.OnFirstLoadListner() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // refactor.business.schoolClass.view.adapter.FZClientClassesAdapter.OnFirstLoadListner
            public void onFirstLoad() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44705, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZClassTeacherClientFragment.this.mRecyclerViewClasses.scrollToPosition(0);
                FZClassTeacherClientFragment.this.currentPosition = 0;
                FZClassTeacherClientFragment.this.currentClass = FZClassTeacherClientFragment.this.classesAdapter.classes.get(0);
                FZClassTeacherClientFragment.this.mPresenter.clearTasks();
                FZClassTeacherClientFragment.this.mPresenter.loadTasks(FZClassTeacherClientFragment.this.classesAdapter.classes.get(FZClassTeacherClientFragment.this.currentPosition).id);
                FZClassTeacherClientFragment fragment = FZClassTeacherClientFragment.this;
                fragment.updateClassInfo(fragment.currentPosition);
            }
        });
        this.classesAdapter.setOnItemClickListener(new FZClientClassesAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // refactor.business.schoolClass.view.adapter.FZClientClassesAdapter.OnItemClickListener
            public void onItemClick(int position) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 44706, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZClassTeacherClientFragment.this.selectClass(position);
            }
        });
        // Pages the horizontal class list: when its last adapter item is fully in view, the next
        // page of classes is requested.
        this.mRecyclerViewClasses.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, 44707, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                View visibleView;
                // Leaves early when a patch handled the call, when no child is laid out, or when
                // the last laid-out child is missing; only then is it read for its edge.
                if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 44708, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported || recyclerView.getLayoutManager().getChildCount() <= 0 || (visibleView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1)) == null) {
                    return;
                }
                int visibleRight = visibleView.getRight();
                // A page end is only reached when the last adapter item's right edge lines up
                // exactly with the list's inner right edge. A partly shown last item does not
                // trigger a load.
                int listRight = recyclerView.getWidth() - recyclerView.getPaddingRight();
                int visiblePosition = recyclerView.getLayoutManager().getPosition(visibleView);
                // load the next page of classes once the last item is fully shown
                if (visibleRight != listRight || visiblePosition != recyclerView.getLayoutManager().getItemCount() - 1) {
                    return;
                }
                // onLoadMoreFinished(true) runs before loadClasses, so it re-enables task paging
                // and, if pendingClassId is set, selects that class among the classes already
                // loaded.
                FZClassTeacherClientFragment.this.onLoadMoreFinished(true);
                FZClassTeacherClientFragment.this.mPresenter.loadClasses();
            }
        });
        // Pull-to-refresh on the task list reloads only the tasks of the selected class; classes
        // and adverts are left as they are.
        this.mRecyclerViewTasks.setRefreshListener(new FZRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // refactor.common.baseUi.RefreshView.FZRefreshListener
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44709, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZClassTeacherClientFragment.this.mPresenter.clearTasks();
                FZClassTeacherClientFragment.this.taskAdapter.notifyDataSetChanged();
                // With no classes there is no task request to end the spinner, so it is stopped
                // here by hand.
                if (FZClassTeacherClientFragment.this.classesAdapter == null || FZClassTeacherClientFragment.this.classesAdapter.getItemCount() <= 0 || FZClassTeacherClientFragment.this.classesAdapter.classes.get(FZClassTeacherClientFragment.this.currentPosition) == null) {
                    FZClassTeacherClientFragment.this.mRecyclerViewTasks.getSwipeRefreshLayout().setRefreshing(false);
                } else {
                    FZClassTeacherClientFragment.this.mPresenter.loadTasks(FZClassTeacherClientFragment.this.classesAdapter.classes.get(FZClassTeacherClientFragment.this.currentPosition).id);
                }
                FZClassTeacherClientFragment fragment = FZClassTeacherClientFragment.this;
                // Runs on both branches; updateClassInfo itself returns without changes when no
                // class is loaded.
                fragment.updateClassInfo(fragment.currentPosition);
            }

            @Override // refactor.common.baseUi.RefreshView.FZRefreshListener
            public void onLoadMore() {
            }
        });
        // Pages the vertical task list the same way as the class list, but on the bottom edge.
        // With a list 800 px tall, no bottom padding and the last item at position itemCount-1
        // ending at 800, the next page of tasks is requested.
        this.mRecyclerViewTasks.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 44710, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported || recyclerView.getLayoutManager().getChildCount() <= 0) {
                    return;
                }
                // Unlike the class listener, the last child is not checked for null here;
                // childCount above 0 is the only guard.
                View visibleView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                int visibleBottom = visibleView.getBottom();
                int listBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                int visiblePosition = recyclerView.getLayoutManager().getPosition(visibleView);
                // load more tasks of the current class once the last item is fully shown
                if (visibleBottom != listBottom || visiblePosition != recyclerView.getLayoutManager().getItemCount() - 1) {
                    return;
                }
                FZClassTeacherClientFragment.this.onLoadMoreFinished(true);
                // Requests more tasks for the class at currentPosition, which needs at least one
                // class in the adapter list.
                FZClassTeacherClientFragment.this.mPresenter.loadTasks(FZClassTeacherClientFragment.this.classesAdapter.classes.get(FZClassTeacherClientFragment.this.currentPosition).id);
            }
        });
        // Opens the class detail screen for the current class. With exactly one class loaded that
        // class becomes current first, so a single class works even if it was never tapped.
        this.mTvClassSetting.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44695, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (FZClassTeacherClientFragment.this.classesAdapter != null && FZClassTeacherClientFragment.this.classesAdapter.getItemCount() == 1) {
                    FZClassTeacherClientFragment fragment = FZClassTeacherClientFragment.this;
                    fragment.currentClass = fragment.classesAdapter.classes.get(0);
                }
                // Only a class with status 1 opens the detail screen, with its id passed as a
                // string; any other status, or no current class, shows a toast saying the class is
                // no longer valid.
                if (FZClassTeacherClientFragment.this.currentClass != null && FZClassTeacherClientFragment.this.currentClass.status == 1) {
                    FZClassTeacherClientFragment fragment2 = FZClassTeacherClientFragment.this;
                    fragment2.startActivity(AptIntent.create(FZIntentCreator.class).classDetailTeacherActivity(fragment2.mActivity, "" + FZClassTeacherClientFragment.this.currentClass.id));
                } else {
                    ToastUtils.show(FZClassTeacherClientFragment.this.mActivity, "班级已经失效");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Shares the current class with its share URL, name and image; with no current class
        // nothing is shared, though the transition override still runs.
        this.mTvInvideStudent.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44696, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (FZClassTeacherClientFragment.this.classesAdapter != null && FZClassTeacherClientFragment.this.classesAdapter.getItemCount() == 1) {
                    FZClassTeacherClientFragment fragment = FZClassTeacherClientFragment.this;
                    fragment.currentClass = fragment.classesAdapter.classes.get(0);
                }
                if (FZClassTeacherClientFragment.this.currentClass != null) {
                    FZClassTeacherClientFragment fragment2 = FZClassTeacherClientFragment.this;
                    fragment2.shareClass(fragment2.currentClass.share_url, FZClassTeacherClientFragment.this.currentClass.name, FZClassTeacherClientFragment.this.currentClass.image);
                }
                FZClassTeacherClientFragment.this.mActivity.overridePendingTransition(2130772002, 2130772002);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Opens the add-task screen for the class at currentPosition; when no class is loaded it
        // only records the click.
        this.mTvAddTask.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44697, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (FZClassTeacherClientFragment.this.classesAdapter.classes == null || FZClassTeacherClientFragment.this.classesAdapter.classes.size() <= 0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                FZClassTeacherClientFragment fragment = FZClassTeacherClientFragment.this;
                fragment.startActivity(AptIntent.create(FZIntentCreator.class).addTaskActivity(FZClassTeacherClientFragment.this.mActivity, FZClassTeacherClientFragment.this.classesAdapter.classes.get(FZClassTeacherClientFragment.this.currentPosition).id));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The position indexes the presenter's task list; the whole task plus its task_id and
        // group_id are passed on with the mode value 1.
        this.taskAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.pelbelor.commonadapter.CommonRecyclerAdapter.OnItemClickListener
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 44698, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZClassTaskDetailActivity.startWithTask(FZClassTeacherClientFragment.this.mActivity, 1, FZClassTeacherClientFragment.this.mPresenter.getTasks().get(position), FZClassTeacherClientFragment.this.mPresenter.getTasks().get(position).task_id, FZClassTeacherClientFragment.this.mPresenter.getTasks().get(position).group_id);
            }
        });
        // Retrying from the empty view reloads everything through refreshData, not just the tasks.
        this.mRecyclerViewTasks.getEmptyView().setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44699, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                FZClassTeacherClientFragment.this.refreshData();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Builds both lists; it runs once from onCreateView after the views are bound.
     */
    private void setupRecyclerViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44668, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starts the banner auto-scroll with a 3000 ms page interval before any pages are set;
        // showBanners supplies them later.
        this.mBanner.startTurning(3000L);
        this.classesAdapter = new FZClientClassesAdapter();
        // Orientation 0 is LinearLayoutManager's horizontal mode, so classes scroll sideways
        // without reversal.
        this.mRecyclerViewClasses.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        this.mRecyclerViewClasses.setAdapter(this.classesAdapter);
        this.taskAdapter = new CommonRecyclerAdapter<FZTask>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.pelbelor.commonadapter.CommonRecyclerAdapter
            public BaseViewHolder<FZTask> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 44694, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                // Every task row uses FZTaskItemVH built with the value 2, whatever the view type.
                return result.isSupported ? (BaseViewHolder) result.result : new FZTaskItemVH(2);
            }
        };
        this.mRecyclerViewTasks.setLayoutManager(new LinearLayoutManager(getContext()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[]{recycler, state}, this, changeQuickRedirect, false, 44702, new Class[]{RecyclerView.Recycler.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Refresh starts enabled; showTasks later turns it off whenever the task list is empty.
        this.mRecyclerViewTasks.setRefreshEnable(true);
        this.mRecyclerViewTasks.setAdapter(this.taskAdapter);
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44681, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mRecyclerViewTasks.hideLoading();
    }

    @Override
    public void showTasksEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44682, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mLayoutTasksEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the banner frame only for a non-empty list, then hands the list to the banner with a
     * holder built per page and two indicator drawables centred horizontally.
     */
    @Override
    public void showBanners(List<FZAdvertBean> banners) {
        if (PatchProxy.proxy(new Object[]{banners}, this, changeQuickRedirect, false, 44676, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (banners != null && banners.size() > 0) {
            this.mFrameBanner.setVisibility(View.VISIBLE);
        } else {
            this.mFrameBanner.setVisibility(View.GONE);
        }
        CBViewHolderCreator creator = new CBViewHolderCreator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.bigkoo.convenientbanner.holder.CBViewHolderCreator
            public Object createHolder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44701, new Class[0], Object.class);
                return result.isSupported ? result.result : createAdvertHolder();
            }

            // Each banner page gets its own FZClassTeacherClientADVH tied to the hosting activity.
            public FZClassTeacherClientADVH createAdvertHolder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44700, new Class[0], FZClassTeacherClientADVH.class);
                return result.isSupported ? (FZClassTeacherClientADVH) result.result : new FZClassTeacherClientADVH(FZClassTeacherClientFragment.this.mActivity);
            }
        };
        this.mBanner.setPages(creator, banners);
        this.mBanner.setPageIndicator(new int[]{2131232071, 2131232072});
        this.mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * Switches between the class content and the no-class layout by adapter count. With 0 items
     * the coordinator and add-task button are hidden and the empty layout shown; with 1 or more it
     * is the other way round.
     */
    @Override
    public void updateClassesEmptyState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44683, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.classesAdapter.getItemCount() == 0) {
            this.mCoordinatorLayout.setVisibility(View.GONE);
            this.mTvAddTask.setVisibility(View.GONE);
            this.mLayoutClassesEmpty.setVisibility(View.VISIBLE);
            return;
        }
        this.mCoordinatorLayout.setVisibility(View.VISIBLE);
        this.mTvAddTask.setVisibility(View.VISIBLE);
        this.mLayoutClassesEmpty.setVisibility(View.GONE);
    }

    /**
     * Fills the info strip for the class at position, which must be a valid index whenever the
     * list is non-empty. The strip shows the invitation code and the member count of that class.
     */
    public void updateClassInfo(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 44678, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZClientClassesAdapter adapter = this.classesAdapter;
        if (adapter != null && adapter.classes != null && this.classesAdapter.getItemCount() > 0) {
            // an id of -1 marks an entry without class info to show
            if (this.classesAdapter.classes.get(position).id == -1) {
                this.mLayoutClassInfo.setVisibility(View.GONE);
                return;
            }
            this.mLayoutClassInfo.setVisibility(View.VISIBLE);
            TextView textView = this.mTvClassCode;
            textView.setText("邀请码：" + this.classesAdapter.classes.get(position).code);
            TextView textView2 = this.mTvClassNum;
            textView2.setText("班级人数：" + this.classesAdapter.classes.get(position).cur_num);
        }
    }

    /**
     * Reloads the whole screen. It returns without work when the presenter or adapter is still
     * null, which is the case before onCreateView has run.
     */
    public void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44671, new Class[0], Void.TYPE).isSupported || this.mPresenter == null || this.classesAdapter == null) {
            return;
        }
        this.mPresenter.loadTeacherAuth();
        this.mPresenter.loadAdverts();
        if (this.classesAdapter.getItemCount() > 0) {
            // Existing classes are dropped before paging is reset, so the reloaded first page is
            // not appended after the old entries.
            this.classesAdapter.clear();
        }
        // resetPaging has to come before loadClasses so the request starts again from the first
        // page.
        this.mPresenter.resetPaging();
        this.mPresenter.loadClasses();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 44666, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters: views are bound before setupRecyclerViews touches them, the presenter exists
     * before refreshData calls it, and the adapters exist before bindListeners wires them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 44667, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(2131493425, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        setPresenter(new FZClassTeacherClientPresenter(this));
        setupRecyclerViews();
        bindListeners();
        // Registered here and unregistered in onDestroyView, so events are only received while a
        // view exists.
        EventBus.getDefault().register(this);
        refreshData();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44675, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unbinding clears the view fields, and unregistering stops event callbacks that would
        // call refreshData on a view that is gone.
        super.onDestroyView();
        this.unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44673, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
        // Only logs; hiding or showing the fragment does not reload anything.
        Log.e("老师端", "onHiddenChanged");
    }

    /**
     * A task change reloads auth, adverts, classes and the current class's tasks through
     * refreshData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(FZEventClassTaskModify event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 44691, new Class[]{FZEventClassTaskModify.class}, Void.TYPE).isSupported) {
            return;
        }
        refreshData();
    }

    /**
     * The new class's id is kept in pendingClassId before the reload so that onLoadMoreFinished
     * can select it once the classes are back; a null class bean still triggers the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FZEventCreateClass event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 44687, new Class[]{FZEventCreateClass.class}, Void.TYPE).isSupported) {
            return;
        }
        FZClassBean classBean = event.classBean;
        if (classBean != null) {
            this.pendingClassId = classBean.id;
        }
        refreshData();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44670, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Only logs; resuming the screen does not trigger a reload.
        Log.e("老师端", "onResume");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44674, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("老师端", "setUserVisibleHint");
    }

    @Override
    public void hideTasksEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44685, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mLayoutTasksEmpty.setVisibility(View.GONE);
    }

    /**
     * Builds the invite share: the summary greets with the user's nickname, the title names the
     * class and the target is the class's share URL. An empty or null image falls back to a
     * bundled bitmap, otherwise the image URL is shared.
     */
    private void shareClass(String shareUrl, String name, String image) {
        if (PatchProxy.proxy(new Object[]{shareUrl, name, image}, this, changeQuickRedirect, false, 44686, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.summary = "Hi,我是" + getUser().nickname + "老师，这是我的口语班，期待你的加入哦";
        shareEntity.title = "邀请你加入" + name;
        shareEntity.targetUrl = shareUrl;
        if (TextUtils.isEmpty(image)) {
            shareEntity.bitmap = BitmapFactory.decodeResource(getResources(), 2131624143);
        } else {
            shareEntity.imageUrl = image;
        }
        ShareUtils shareUtils = new ShareUtils(this.mActivity, shareEntity);
        // The share dialog is told to include the app name in the shared content.
        shareUtils.setIncludeAppName(true);
        shareUtils.showShareDialog();
    }

    /**
     * Replaces the task rows and enables pull-to-refresh only when at least one task is present;
     * an empty list leaves refresh disabled.
     */
    @Override
    public void showTasks(List<FZTask> tasks) {
        if (PatchProxy.proxy(new Object[]{tasks}, this, changeQuickRedirect, false, 44679, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.taskAdapter.setItems(tasks);
        if (this.taskAdapter.getItemCount() > 0) {
            setRefreshEnabled(true);
        } else {
            setRefreshEnabled(false);
        }
    }

    /**
     * The empty-state layout is updated right after the adapter gets the new list, so it reflects
     * the new item count.
     */
    @Override
    public void showClasses(List<FZClassBean> classes) {
        if (PatchProxy.proxy(new Object[]{classes}, this, changeQuickRedirect, false, 44677, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.classesAdapter.setClasses(classes);
        updateClassesEmptyState();
    }

    /**
     * Turns task paging on or off and, when a class id is waiting, selects it among the loaded
     * classes. With loaded ids 5, 9 and 12 and a pending id of 9, position becomes 1 and
     * selectClass(1) runs; if no id matches, position stays 0 and the first class is selected.
     */
    @Override
    public void onLoadMoreFinished(boolean enableRefresh) {
        if (PatchProxy.proxy(new Object[]{new Byte(enableRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44680, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.mRecyclerViewTasks.setLoadMoreEnabled(enableRefresh);
        // select a newly created class once the class list has been loaded
        if (this.pendingClassId != 0) {
            if (FZUtils.isNotEmpty(this.classesAdapter.classes)) {
                int position = 0;
                FZClientClassesAdapter adapter = this.classesAdapter;
                Iterator<FZClassBean> it = adapter.classes.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    FZClassBean classBean = it.next();
                    if (classBean.id == this.pendingClassId) {
                        position = adapter.classes.indexOf(classBean);
                        break;
                    }
                }
                selectClass(position);
            }
            // Cleared even when the class list is empty, so a pending selection is tried only
            // once.
            this.pendingClassId = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FZEventQuitClass event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 44688, new Class[]{FZEventQuitClass.class}, Void.TYPE).isSupported) {
            return;
        }
        refreshData();
    }

    /**
     * Stores the status later passed to the create-class screen; unlike most methods here it has
     * no patch guard.
     */
    @Override
    public void setAuthStatus(FZTeacherAuthStatus authStatus) {
        this.authStatus = authStatus;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FZEventClassTaskPublish event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 44689, new Class[]{FZEventClassTaskPublish.class}, Void.TYPE).isSupported) {
            return;
        }
        refreshData();
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44684, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.mRecyclerViewTasks.setRefreshEnable(enabled);
    }

    /**
     * Changes to class details also go through refreshData, so the info strip shows the reloaded
     * code and member count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FZEventClassDetailModify event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 44690, new Class[]{FZEventClassDetailModify.class}, Void.TYPE).isSupported) {
            return;
        }
        refreshData();
    }
}
