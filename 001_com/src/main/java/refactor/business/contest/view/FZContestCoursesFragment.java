/*
 * Shows contest course videos in a two-column grid fed by the presenter's list and switches
 * behaviour on presenter.getType(). In type 1 it adds a top toolbar and a bottom bar: the edit
 * button turns on selection, each view holder reports selection changes to onSelectChanged, and
 * the remove button asks for confirmation before the presenter removes the selected items. In type
 * 2 tapping a video opens the course activity with the contest id. onResume asks the presenter to
 * reload, except while editing and on a first resume with no globally selected courses.
 */
package refactor.business.contest.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.task.AddGroupTaskCourseListActivity;
import com.prilavex.peiyin.space.dubbingart.ShowVideoActivity;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import refactor.FZApplicationGlobalData;
import refactor.business.contest.contract.FZContestCoursesContract;
import refactor.business.dub.activity.FZOCourseActivity;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZBaseCourseVideoVH;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.common.base.FZBaseGridFragment;
import refactor.common.utils.FZViewUtils;

public class FZContestCoursesFragment extends FZBaseGridFragment<FZContestCoursesContract.IPresenter> implements FZContestCoursesContract.IView, FZBaseCourseVideoVH.OnSelectListener {

    private TextView titleView;
    private ImageView addImageView;
    private ImageView editImageView;
    private Button cancelButton;
    private View bottomLineView;
    private View bottomBarView;
    private TextView removeView;
    private TextView setLearningView;
    private AlertDialog removeDialog;
    /**
     * Number of currently selected items, kept only from onSelectChanged callbacks; resetSelection
     * sets it back to 0.
     */
    private int selectedCount;

    /**
     * True from the edit tap until resetSelection; while true, onResume does not reload, so an
     * open selection is not disturbed.
     */
    private boolean editMode;
    /**
     * Lets onResume tell the first resume after creation apart from returns to the fragment.
     */
    private boolean firstResume = true;
    /**
     * Kept because onViewCreated has no inflater parameter but needs one to build the bottom bar.
     */
    private LayoutInflater inflater;

    CommonAdapter<FZICourseVideo> courseAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (presenter != null) {
            // type 1 gets the management toolbar and bottom bar, type 2 opens courses for the contest
            if (presenter.getType() == 1) {
                // The toolbar goes in at index 0 of container, so it sits above the grid content;
                // container must not be null here.
                addTopToolbar(inflater, container);
            }
            // Built once and shown again on every remove tap, so its positive button always acts
            // on the current selection.
            createRemoveDialog();
            courseAdapter = new CommonAdapter<FZICourseVideo>(presenter.getCourseVideos()) {
                @Override
                public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                    // The fragment is the holder's select listener, which is how selection taps
                    // reach onSelectChanged and update selectedCount.
                    return new FZCourseVideoVH(FZContestCoursesFragment.this);
                }
            };
            refreshGridView.setRefreshEnable(false);
            // An empty text hides the usual end-of-list message, since the whole list is shown at
            // once.
            refreshGridView.getLoadMoreView().setNoMoreText("");
            refreshGridView.getEmptyView().setEmptyImage(R.drawable.home_img_textbook_bg);
            refreshGridView.getEmptyView().setEmptyDescription(getString(R.string.contest_course_empty));
            GridView gridView = refreshGridView.getGridView();
            gridView.setNumColumns(2);
            gridView.setVerticalSpacing(getResources().getDimensionPixelSize(R.dimen.space_video_vertical));
            gridView.setHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.space_video_horizontal));
            gridView.setAdapter(courseAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    FZICourseVideo courseVideo = (FZICourseVideo) courseAdapter.getItem(position);
                    if (presenter.getType() == 1) {
                        // The course id is a string parsed as an int here, so a non-numeric id
                        // throws NumberFormatException.
                        startActivity(ShowVideoActivity.createIntent(activity, Integer.parseInt(courseVideo.getId())));
                    } else if (presenter.getType() == 2) {
                        // The same string id is parsed as a long and sent with the contest id, so
                        // the course opens for this contest.
                        startActivity(FZOCourseActivity.createIntent(activity, Long.parseLong(courseVideo.getId()), 0L, presenter.getContestId(), ""));
                    }
                }
            });
            if (presenter.getType() == 2) {
                // Goes through this class's override, so the base grid state is updated and the
                // adapter is notified right after the adapter is set.
                updateGridState(false);
            }
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter.getType() == 1) {
            // The bottom bar is added to the fragment view's parent, after the grid, so that
            // parent must exist as a ViewGroup when this runs.
            addBottomBar(inflater, (ViewGroup) view.getParent());
        }
    }

    private void createRemoveDialog() {
        removeDialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.sure_remove_course)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The presenter drops the selected items first, the grid then redraws from
                        // the changed list, and resetSelection leaves edit mode and clears the
                        // count.
                        presenter.remove();
                        courseAdapter.notifyDataSetChanged();
                        resetSelection();
                    }
                })
                .setNegativeButton(com.sylanix.library.R.string.cancel, null)
                .create();
    }

    private void addTopToolbar(LayoutInflater inflater, ViewGroup container) {
        View topBarView = inflater.inflate(R.layout.fz_toolbar_book_manage, container, false);
        container.addView(topBarView, 0);
        ImageView backImageView = (ImageView) topBarView.findViewById(R.id.img_back);
        titleView = (TextView) topBarView.findViewById(R.id.tv_title);
        titleView.setText("设置比赛视频");
        addImageView = (ImageView) topBarView.findViewById(R.id.img_add);
        editImageView = (ImageView) topBarView.findViewById(R.id.img_edit);
        // This cancel button id comes from a different library's R class than the other toolbar
        // ids.
        cancelButton = (Button) topBarView.findViewById(com.sobot.chat.R.id.btn_cancel);
        if (presenter.getType() == 2) {
            addImageView.setVisibility(View.GONE);
            editImageView.setVisibility(View.GONE);
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case com.sobot.chat.R.id.btn_cancel:
                        resetSelection();
                        break;
                    case R.id.img_add:
                        startActivity(AddGroupTaskCourseListActivity.createIntent(activity));
                        break;
                    case R.id.img_back:
                        activity.finish();
                        break;
                    case R.id.img_edit:
                        // Edit mode hides add and edit, shows cancel and the bottom bar, and makes
                        // items selectable; the redraw lets holders show their selection state.
                        editMode = true;
                        editImageView.setVisibility(View.GONE);
                        addImageView.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.VISIBLE);
                        setBottomBarVisible(true);
                        presenter.setSelectAble(true);
                        courseAdapter.notifyDataSetChanged();
                        break;
                }
            }
        };
        FZViewUtils.setOnClickListener(backImageView, listener);
        FZViewUtils.setOnClickListener(addImageView, listener);
        FZViewUtils.setOnClickListener(editImageView, listener);
        FZViewUtils.setOnClickListener(cancelButton, listener);
    }

    private void addBottomBar(LayoutInflater inflater, ViewGroup container) {
        bottomBarView = inflater.inflate(R.layout.fz_view_book_bottom, container, false);
        bottomLineView = inflater.inflate(R.layout.view_line_grey_vertical, container, false);
        container.addView(bottomLineView);
        container.addView(bottomBarView);
        removeView = (TextView) bottomBarView.findViewById(R.id.tv_remove);
        removeView.setText(R.string.contest_remove);
        setLearningView = (TextView) bottomBarView.findViewById(R.id.tv_set_learning);
        setLearningView.setVisibility(View.GONE);
        FZViewUtils.setOnClickListener(removeView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeDialog.show();
            }
        });
        // The bottom bar stays hidden until edit mode is turned on.
        setBottomBarVisible(false);
    }

    private void setBottomBarVisible(boolean visible) {
        if (visible) {
            bottomLineView.setVisibility(View.VISIBLE);
            bottomBarView.setVisibility(View.VISIBLE);
        } else {
            bottomLineView.setVisibility(View.GONE);
            bottomBarView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the toolbar and bottom-bar views, so it only works after both were added, that is, in
     * type 1.
     */
    public void resetSelection() {
        selectedCount = 0;
        editMode = false;
        removeView.setEnabled(false);
        removeView.setText(R.string.contest_remove);
        editImageView.setVisibility(View.VISIBLE);
        addImageView.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        setBottomBarVisible(false);
        presenter.setSelectAble(false);
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateGridState(boolean success) {
        super.updateGridState(success);
        // The adapter is notified after the base update, so the grid redraws from the presenter's
        // current list.
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectChanged(int position, boolean select) {
        // For example, selecting two items gives a count of 2, which enables remove and puts 2 in
        // its label. Deselecting both returns the count to 0, which disables remove and restores
        // the plain label.
        if (select) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        if (selectedCount > 0) {
            removeView.setEnabled(true);
            removeView.setText(getString(R.string.contest_remove_count, selectedCount));
        } else {
            removeView.setEnabled(false);
            removeView.setText(R.string.contest_remove);
        }
    }

    @Override
    public void onExit() {
        super.onExit();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume a reload happens only when global selected courses exist. On later
        // resumes, such as returning from the add-course screen, it always reloads unless edit
        // mode is on.
        if ((!firstResume || FZApplicationGlobalData.getInstance().getSelectedCourses().size() > 0) && !editMode) {
            presenter.onResume();
        }
        // Cleared after the check, so the special first-resume rule applies only once.
        firstResume = false;
    }

}
