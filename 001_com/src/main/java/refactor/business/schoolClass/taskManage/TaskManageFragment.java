/*
 * Shows a task's course videos in a two-column grid and switches between a normal mode (edit, add)
 * and a delete mode (cancel, delete) with per-item selection. The grid adapter wraps the
 * presenter's getDataList list itself, so presenter changes appear after notifyDataSetChanged, and
 * setItemsSelectable rewrites the flags on that same list. Adding goes through a search screen
 * started for a result, and a RESULT_OK reply asks the presenter to update. Deleting is left to
 * the presenter, which returns the screen to normal mode through refreshCourseList. Loading, empty
 * and error states are forwarded to the FZSwipeRefreshGridView.
 */
package refactor.business.schoolClass.taskManage;

import com.prilavex.peiyin.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import refactor.business.FZIntentCreator;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshGridView;
import refactor.common.baseUi.widget.FZGridViewWithHeadFoot;

/**
 * Function: 任务管理
 */

public class TaskManageFragment extends FZBaseFragment<TaskManageContract.Presenter> implements TaskManageContract.View {
    /**
     * Robust redirect target: when a redirect reports isSupported for a call, the method returns
     * at once, or returns the redirected result, without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.btn_cancel)
    Button mBtnCancel;

    @BindView(R.id.img_add)
    ImageView mImgAdd;

    @BindView(R.id.img_edit)
    ImageView mImgEdit;

    @BindView(R.id.layout_delete)
    LinearLayout mLayoutDelete;

    @BindView(R.id.sgv_course)
    FZSwipeRefreshGridView mSgvCourse;
    Unbinder unbinder;
    /**
     * Built in onCreateView over the presenter's own list, so it holds no copy of the data.
     */
    private CommonAdapter<FZICourseVideo> courseAdapter;

    /**
     * Leaving selection mode (false) also clears every item's selected flag, so re-entering edit
     * mode starts with nothing picked. The adapter is not notified here; callers must redraw.
     */
    private void setItemsSelectable(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44334, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (FZICourseVideo courseVideo : this.mPresenter.getDataList()) {
            courseVideo.setIsCanSelect(z);
            if (!z) {
                courseVideo.setIsSelected(false);
            }
        }
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44329, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mSgvCourse.showLoading();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44330, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mSgvCourse.hideLoading();
    }

    /**
     * Does the same as showProgress, but without the Robust check.
     */
    @Override
    public void showLoading() {
        this.mSgvCourse.showLoading();
    }

    @Override
    public void hideLoading() {
        this.mSgvCourse.hideLoading();
    }

    /**
     * isHasMore is passed straight to the grid view.
     */
    @Override
    public void showList(boolean isHasMore) {
        this.mSgvCourse.showList(isHasMore);
    }

    @Override
    public void showError() {
        this.mSgvCourse.showError();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44328, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mSgvCourse.showEmpty();
    }

    @Override
    public void refreshCourseList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44333, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Restores the normal toolbar once a delete has finished.
        this.mImgEdit.setVisibility(View.VISIBLE);
        this.mImgAdd.setVisibility(View.VISIBLE);
        this.mLayoutDelete.setVisibility(View.GONE);
        this.mBtnCancel.setVisibility(View.GONE);
        // setLoadMoreEnabled(false) ends with notifyDataSetChanged, which redraws the items after
        // their flags change here.
        setItemsSelectable(false);
        setLoadMoreEnabled(false);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, 44326, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK, and 1 is the request code used when img_add starts the search
        // screen. Any other result is ignored.
        if (i2 == -1 && 1 == i) {
            this.mPresenter.updateTaskCourse();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 44325, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated without attaching to the container. ButterKnife then fills the @BindView fields
        // through TaskManageFragment_ViewBinding.
        View inflate = layoutInflater.inflate(R.layout.fragment_task_manage, viewGroup, false);
        this.unbinder = ButterKnife.bind(this, inflate);
        // mPresenter must already be set here, since the adapter takes its list at creation.
        this.courseAdapter = new CommonAdapter<FZICourseVideo>(this.mPresenter.getDataList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int i) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 44335, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new TaskManageCourseVideoVH();
            }
        };
        // Paging and pull-to-refresh both start off. setLoadMoreEnabled can turn paging back on
        // later.
        this.mSgvCourse.setLoadMoreEnable(false);
        this.mSgvCourse.setRefreshEnable(false);
        this.mSgvCourse.setBackgroundResource(R.color.bg_gray_00000000);
        FZGridViewWithHeadFoot gridView = this.mSgvCourse.getGridView();
        // Two columns, spaced by the d21 dimension converted to pixels.
        gridView.setNumColumns(2);
        gridView.setHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.d21));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, 44336, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    // The tracking call runs on both exits, so a redirected click is still
                    // recorded.
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                    return;
                }
                // getItem may return null, in which case no preview opens.
                FZICourseVideo item = TaskManageFragment.this.courseAdapter.getItem(i);
                if (item != null) {
                    // Opens VideoOnlyPreviewActivity for the tapped video's id.
                    TaskManageFragment.this.startActivity(AptIntent.create(FZIntentCreator.class).VideoOnlyPreviewActivity(TaskManageFragment.this.mActivity, item.getId()));
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        gridView.setAdapter(this.courseAdapter);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44331, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clears the bound views and their click listeners. A second unbind throws
        // IllegalStateException.
        this.unbinder.unbind();
    }

    @OnClick({R.id.img_back, R.id.img_edit, R.id.img_add, R.id.btn_cancel, R.id.layout_delete})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44332, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Edit and cancel swap the two button sets and toggle selectability. Add opens the search
        // screen with request code 1, back finishes the host activity, and delete hands off to the
        // presenter.
        switch (view.getId()) {
            case R.id.btn_cancel /* 2131296533 */:
                this.mImgEdit.setVisibility(View.VISIBLE);
                this.mImgAdd.setVisibility(View.VISIBLE);
                this.mBtnCancel.setVisibility(View.GONE);
                this.mLayoutDelete.setVisibility(View.GONE);
                // setItemsSelectable only changes the flags, so the adapter is notified here.
                setItemsSelectable(false);
                this.courseAdapter.notifyDataSetChanged();
                return;
            case R.id.img_add /* 2131297526 */:
                startActivityForResult(AptIntent.create(FZIntentCreator.class).titleSearchActivity(this.mActivity), 1);
                return;
            case R.id.img_back /* 2131297550 */:
                this.mActivity.finish();
                return;
            case R.id.img_edit /* 2131297628 */:
                this.mImgAdd.setVisibility(View.GONE);
                this.mImgEdit.setVisibility(View.GONE);
                this.mBtnCancel.setVisibility(View.VISIBLE);
                this.mLayoutDelete.setVisibility(View.VISIBLE);
                setItemsSelectable(true);
                // Redraws the items so their new selectable state shows.
                this.courseAdapter.notifyDataSetChanged();
                return;
            case R.id.layout_delete /* 2131298441 */:
                this.mPresenter.deleteTaskCourse();
                return;
            default:
                return;
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44327, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Sets paging on the grid view and redraws the adapter in the same call.
        this.mSgvCourse.setLoadMoreEnabled(z);
        this.courseAdapter.notifyDataSetChanged();
    }
}
