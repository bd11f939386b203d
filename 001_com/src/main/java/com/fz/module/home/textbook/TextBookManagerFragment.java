/*
 * Shows the user's textbooks in a two-column grid with load-more paging and a toolbar that
 * switches into an edit mode. onCreateView builds the toolbar, the remove confirmation dialog, the
 * load-more listener and the adapter over the presenter's book list, but only when a presenter is
 * already attached. The edit and cancel buttons toggle edit mode, show or hide the learning and
 * remove bars, and tell the presenter. The set-learning action calls the presenter directly, and
 * the remove action calls it after confirmation. The presenter drives the list state through
 * showList, showEmpty and the label getters.
 */
package com.fz.module.home.textbook;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.base.fragment.GridViewFragment;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.module.home.R;
import com.fz.module.home.common.bean.ICourseVideo;
import com.fz.module.home.common.ui.CourseVideoVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

/**
 * 教材管理
 *
 */

public class TextBookManagerFragment
        extends GridViewFragment<TextBookManagerContract.Presenter>
        implements View.OnClickListener, TextBookManagerContract.View {

    private TextView titleView;
    private TextView removeView;
    private ImageView addButton;
    private ImageView editButton;
    private Button cancelButton;
    private View learningLayout;
    private View removeLayout;
    /**
     * True from pressing edit until resetEditMode runs.
     */
    private boolean editMode;
    /**
     * Cleared to 0 when edit mode ends, at the same time as the remove action is disabled.
     */
    private int selectedCount;
    private PlaceHolderView placeHolderView;
    private AlertDialog removeDialog;
    private CommonAdapter<ICourseVideo> adapter;

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        android.view.View view = super.onCreateView(inflater, container, savedInstanceState);
        initView();
        // Without a presenter none of the setup below runs, because the dialog, the listener and
        // the adapter all call into it.
        if(presenter == null){
            return view;
        }
        initToolbar(inflater, container);
        createDeleteDialog();
        // Pull-to-refresh is turned off, so only the load-more callback below does anything.
        mRefreshView.setRefreshEnable(false);
        mRefreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }

            @Override
            public void onRefresh() {

            }
        });
        // Each cell is a CourseVideoVH bound to an entry of the list the presenter returns.
        adapter = new CommonAdapter<ICourseVideo>(presenter.getVideos()) {
            @Override
            public BaseViewHolder<ICourseVideo> createViewHolder(int viewType) {
                return new CourseVideoVH();
            }
        };
        // Shown by showEmpty with the textbook image and the empty-book text.
        placeHolderView = new PlaceHolderView(mActivity);
        placeHolderView.setEmptyImage(R.drawable.home_img_textbook_bg);
        placeHolderView.setEmptyText(getString(R.string.module_home_empty_book));
        // Two columns, with spacing taken from dimension resources.
        GridView gridView = mRefreshView.getGridView();
        gridView.setNumColumns(2);
        gridView.setVerticalSpacing(getResources().getDimensionPixelSize(R.dimen.module_home_video_vertical));
        gridView.setHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.module_home_video_horizontal));
        gridView.setAdapter(adapter);

        return view;

    }

    @Override
    public void showList(boolean hasMore) {
        super.showList(hasMore);
    }

    @Override
    public void showEmpty() {
        placeHolderView.showEmpty();
    }

    /**
     * 创建删除对话框
     */
    private void createDeleteDialog(){
        removeDialog = new AlertDialog.Builder(mActivity)
                .setMessage(R.string.module_home_sure_remove_album)
                .setPositiveButton(R.string.module_home_sure, (dialog, which) -> presenter.removeSelected())
                .setNegativeButton(R.string.module_home_cancel, null)
                .create();
    }

    /**
     * 初始化Toolbar
     */
    private void initToolbar(LayoutInflater inflater, ViewGroup container){
        // Inflated without attaching and then added to container directly.
        android.view.View toolbar = inflater.inflate(R.layout.module_home_toolbar_book_manage, container, false);
        container.addView(toolbar);
        ImageView img_back = (ImageView) toolbar.findViewById(R.id.img_back);
        titleView = (TextView) toolbar.findViewById(R.id.tv_title);
        addButton = (ImageView) toolbar.findViewById(R.id.img_add);
        addButton.setImageResource(R.drawable.study_icon_add);
        editButton = (ImageView) toolbar.findViewById(R.id.img_edit);
        editButton.setImageResource(R.drawable.study_icon_edit);
        cancelButton = (Button) toolbar.findViewById(R.id.btn_cancel);
        img_back.setOnClickListener(this);
        addButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(android.view.View v) {
        // Dispatches by view id, so any view wired to this listener with one of these ids reaches
        // its branch.
        int viewId = v.getId();
        if(viewId == R.id.img_back){
            mActivity.finish();
        }else if(viewId == R.id.img_add){

        }else if(viewId == R.id.img_edit){
            // Entering edit mode hides add and edit, shows cancel and the bottom bars, informs the
            // presenter and redraws the cells.
            editMode = true;
            editButton.setVisibility(android.view.View.GONE);
            addButton.setVisibility(android.view.View.GONE);
            cancelButton.setVisibility(android.view.View.VISIBLE);
            setLayoutVisible(true);
            presenter.setEditMode(true);
            adapter.notifyDataSetChanged();
        }else if(viewId == R.id.btn_cancel){
            resetEditMode();
        }else if(viewId == R.id.tv_set_learning){
            presenter.setLearning();
        }else if(viewId == R.id.tv_remove){
            // Removal goes through the confirmation dialog, whose positive button calls
            // presenter.removeSelected.
            removeDialog.show();
        }
    }


    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public String getLearningLabel() {
        return getString(R.string.module_home_learning);
    }

    @Override
    public String getUpdatingLabel() {
        return getString(R.string.module_home_updating);
    }

    /**
     * Reverses each step of the edit branch in onClick, and also clears the selection count and
     * disables the remove action with its default text.
     */
    public void resetEditMode(){
        editMode = false;
        selectedCount = 0;
        removeView.setEnabled(false);
        removeView.setText(R.string.module_home_remove);
        editButton.setVisibility(android.view.View.VISIBLE);
        addButton.setVisibility(android.view.View.VISIBLE);
        cancelButton.setVisibility(android.view.View.GONE);
        setLayoutVisible(false);
        presenter.setEditMode(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows or hides the remove and learning bars together.
     */
    private void setLayoutVisible(boolean visible){
        if(visible){
            removeLayout.setVisibility(android.view.View.VISIBLE);
            learningLayout.setVisibility(android.view.View.VISIBLE);
        }else {
            removeLayout.setVisibility(android.view.View.GONE);
            learningLayout.setVisibility(android.view.View.GONE);
        }
    }

}
