/*
 * Lists course videos in a two-column grid with an empty-state image and text, in one of two modes
 * chosen by presenter.isIntentByDetail. Opened from the detail screen's see-more, paging and
 * refresh are off, and a tap posts the chosen position on the EventBus and closes the screen.
 * Otherwise a tap opens the detail screen for that video's id.
 */
package refactor.business.recordCourse.view;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.prilavex.peiyin.R;

import org.greenrobot.eventbus.EventBus;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.business.recordCourse.activity.FZRecordCourseDetailActivity;
import refactor.business.recordCourse.contract.FZRecordCoursesContract;
import refactor.business.recordCourse.model.FZEventSelectRecordCourse;
import refactor.common.base.FZListDataFragment;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZRecordCoursesFragment extends FZListDataFragment<FZRecordCoursesContract.IPresenter, FZICourseVideo> implements FZRecordCoursesContract.CoursesView{

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        // When picking from the detail screen's list, refresh and load more are turned off, so the
        // grid shows only the list passed in.
        if (mPresenter.isIntentByDetail()) {
            mRefreshView.setRefreshEnable(false);
            mRefreshView.setLoadMoreEnable(false);
        }
        mRefreshView.getEmptyView().setEmptyImage(R.drawable.home_img_textbook_bg);
        mRefreshView.getEmptyView().setEmptyDescription(getString(R.string.empty_teacher_course));
    }

    @Override
    protected void onItemClick(View view, int position) {
        if (mPresenter.isIntentByDetail()) {
            // Only the position is sent, so it must index the same video list the detail screen
            // passed in.
            EventBus.getDefault().post(new FZEventSelectRecordCourse(position));
            finish();
        } else {
            FZICourseVideo video = mAdapter.getItem(position);
            mActivity.startActivity(FZRecordCourseDetailActivity.newIntent(mActivity, video.getId()));
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two columns, with each item taking one cell.
        return new GridLayoutManager(mActivity, 2);
    }

    @Override
    protected BaseViewHolder<FZICourseVideo> createViewHolder() {
        return new FZCourseVideoVH();
    }

}
