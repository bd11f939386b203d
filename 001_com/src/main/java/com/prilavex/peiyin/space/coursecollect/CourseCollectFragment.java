/*
 * Shows the user's collected courses in a pull-to-refresh list with a search header, and lets them
 * cancel collections one at a time or in bulk. Pages are fetched through dataHelper with the
 * search text as a filter, so a keyboard search action or the clear button simply reloads the
 * list. Deletions go through selectedItems: the delete button or a long-click fills it, the
 * confirm dialog's button handler joins the collect ids and starts a DelMyFavCourse task, and that
 * task removes the items from the adapter once the request succeeds. A flag set by newInstance
 * switches on a task mode, which shows a next-step view, uses global selection, drops long-click
 * deletion and opens album or video screens directly. Edit mode is toggled from a title bar view
 * supplied by the host, and the fragment keeps that view so it can update its label later.
 */
package com.prilavex.peiyin.space.coursecollect;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.baseclass.BaseFragment;
import com.prilavex.peiyin.model.AlbumOrCourse;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.space.ICheckedListChange;
import com.prilavex.peiyin.space.dubbingart.ShowVideoActivity;
import com.prilavex.peiyin.task.SimpleResultTask;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.OtherUtils;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.PullToRefreshListViewLayoutHelper2;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.prilavex.peiyin.view.SimpleOptionDialog;

import java.util.ArrayList;
import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.common.baseUi.FZGroupTaskNextView;

public class CourseCollectFragment extends BaseFragment implements View.OnClickListener, ICheckedListChange {
    private FZGroupTaskNextView taskNextView;
    /**
     * When true, the fragment runs in task mode: the next-step view is shown, the adapter uses
     * global selection, long-click deletion is off, and item clicks open album or video screens
     * directly.
     */
    private boolean showTaskView;
    private View rootView;
    private Activity activity4;
    private PullToRefreshListViewLayoutHelper2<CourseCollectBean> listHelper;
    private CourseCollectAdapter adapter;
    private SimpleAlertDialog confirmDialog;
    private EditText searchEditText;
    private ImageView clearButton;
    private TextView editStatusView;
    private Button actionButton;
    /**
     * Holds the items waiting for confirmation. It is filled by the delete button or a long-click
     * and read when the dialog's button handler builds the id list.
     */
    private ArrayList<CourseCollectBean> selectedItems = new ArrayList<CourseCollectBean>();
    /**
     * The last deletion and pin tasks are kept so that a new one is refused while TaskUtils
     * reports the previous one as unfinished.
     */
    private AsyncTask<?, ?, ?> deleteTask;
    private AsyncTask<?, ?, ?> topTask;

    public static CourseCollectFragment newInstance(boolean showTask) {
        CourseCollectFragment fragment = new CourseCollectFragment();
        // The flag is set on the instance before any lifecycle callback, so onCreateView already
        // sees it.
        fragment.showTaskView = showTask;
        return fragment;
    }

    /**
     * This needs the adapter, so it only works after onCreateView. The label and button are
     * updated only once toggleEditMode has stored a title bar view.
     */
    public void exitEditMode() {
        adapter.setSelectMode(false);
        if (editStatusView != null) {
            editStatusView.setText(getResources().getString(R.string.edit));
            actionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_del_btn) {
            // The list is rebuilt from the adapter's current checks each time, so items from an
            // earlier long-click do not carry over.
            selectedItems.clear();
            selectedItems.addAll(adapter.getSelected());
            if (selectedItems.size() > 0) {
                confirmDialog.show();
            } else
                ToastUtils.show(activity4, R.string.no_select);
        } else if (v.getId() == R.id.cancel_searching_img) {
            AppUtils.hideKeyboard(activity4, searchEditText);
            // Clearing empties the search field and reloads the list without a filter.
            searchEditText.setText("");
            listHelper.reload();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Field initializers such as buttonListener run when the object is constructed, so they
        // already exist when the dialogs are built here.
        activity4 = getActivity();
        confirmDialog = new SimpleAlertDialog(activity4, buttonListener, getResources().getString(R.string.cancel_collected_album_msg));
        new SimpleOptionDialog(activity4, optionListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_paichen_album_list, container, false);
        LinearLayout leyout = (LinearLayout) rootView.findViewById(R.id.ll_root);
        actionButton = (Button) rootView.findViewById(R.id.fl_del_btn);
        actionButton.setOnClickListener(this);
        // Only task mode looks up the next-step view. onResume and onCheckedListChanged use
        // taskNextView only under the same flag.
        if (showTaskView) {
            taskNextView = (FZGroupTaskNextView) rootView.findViewById(R.id.task_next_view);
            taskNextView.setVisibility(View.VISIBLE);
        }

        adapter = new CourseCollectAdapter(activity4, this);
        adapter.setUseGlobalSelection(showTaskView);
        listHelper = new PullToRefreshListViewLayoutHelper2<CourseCollectBean>(activity4, adapter, dataHelper);
        listHelper.setOnItemClickListener(itemClickListener);
        if (!showTaskView)
            listHelper.setOnItemLongClickListener(itemLongClickListener);
        listHelper.getListView().setDivider(null);
        // This prepares the empty-state message shown when a load returns no data; the 0 is passed
        // through unchanged.
        listHelper.showError(getResources().getString(R.string.none_data), 0);

        View headerView = LayoutInflater.from(activity4).inflate(R.layout.layout_search_header, null);
        // Because the search header is a list header, click positions are shifted by the header
        // count in the item listeners below.
        listHelper.getListView().addHeaderView(headerView);
        searchEditText = (EditText) headerView.findViewById(R.id.edt_searching);
        searchEditText.setHint(R.string.search_my_course_collect);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                YouMengEvent.trackEventWithParam("me_my_collect", "Tap", "search");
                AppUtils.hideKeyboard(activity4, searchEditText);
                listHelper.reload();
                // Returning false leaves the editor action to its default handling after the
                // reload has been started.
                return false;
            }
        });
        clearButton = (ImageView) headerView.findViewById(R.id.cancel_searching_img);
        clearButton.setOnClickListener(this);
        leyout.addView(listHelper.getRootView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listHelper.getListView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                AppUtils.hideKeyboard(activity4, searchEditText);
                // Returning false only hides the keyboard, so the list still receives the touch
                // for scrolling and clicks.
                return false;
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (showTaskView)
            taskNextView.updateButtonState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts here because listHelper is only created in onCreateView, which runs
        // before this callback.
        listHelper.loadIfNeeded();
    }

    private PullToRefreshListViewLayoutHelper2.IHepler<CourseCollectBean> dataHelper = new PullToRefreshListViewLayoutHelper2.IHepler<CourseCollectBean>() {

        @Override
        public List<CourseCollectBean> loadPage(int page, int prevSize, int itemNumInPage) throws Exception {
            // the first argument is the offset of the requested page
            return NetInterface.getInstance().getCourseCollects(page * itemNumInPage, itemNumInPage, searchEditText.getText().toString());
        }

        @Override
        public int getCursor(CourseCollectBean item) {
            // This always returns 0, so no cursor value is taken from the items.
            return 0;
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> {
        YouMengEvent.trackEventWithParam("me_my_collect", "videoId", "video");

        // The search header occupies the first list positions, so position 1 with one header maps
        // to adapter item 0. Out-of-range results, such as a tap on the header, are ignored.
        int itemPosition = position - listHelper.getListView().getHeaderViewsCount();
        if (itemPosition >= 0 && itemPosition < adapter.getCount()) {
            CourseCollectBean item = adapter.getItem(itemPosition);
            if (showTaskView) {
                // Integer.parseInt throws NumberFormatException if a non-album id is not numeric.
                if (item.isAlbum())
                    startActivity(AptIntent.create(FZIntentCreator.class).courseAlbumActivity(activity, item.getId(), 2000));
                else
                    startActivity(ShowVideoActivity.createIntentById(activity, Integer.parseInt(item.getId())));
                return;
            }
            AlbumOrCourse.startActivity(activity4, item);
        }
    };

    private AdapterView.OnItemLongClickListener itemLongClickListener = (parent, view, position, id) -> {
        int itemPosition = position - listHelper.getListView().getHeaderViewsCount();
        if (itemPosition >= 0 && itemPosition < adapter.getCount()) {
            // A long-click replaces any earlier selection with this single item before asking for
            // confirmation.
            final CourseCollectBean item = adapter.getItems().get(itemPosition);
            selectedItems.clear();
            selectedItems.add(item);
            confirmDialog.show();
            // Returning true consumes the long-click, so the normal item click does not also fire.
            return true;
        }
        return false;
    };

    @Override
    public void onCheckedListChanged(int count) {
        if (showTaskView){
            taskNextView.updateButtonState();
            return;
        }
        if (actionButton != null) {
            String msg = getString(R.string.cancel_collect);
            // The button label shows the checked count, for example "(3)" appended for three
            // items; at 0 the plain label is shown.
            if (count > 0)
                msg = msg + "(" + count + ")";
            actionButton.setText(msg);
        }
    }

    public class DelMyFavCourse extends SimpleResultTask {
        private String collectIds;
        private final ArrayList<CourseCollectBean> deletedItems;

        public DelMyFavCourse(final Context context1, String ids) {
            super(context1);
            collectIds = ids;
            // The selection is copied when the task is built, so later changes to selectedItems do
            // not change which items onSuccess removes.
            deletedItems = new ArrayList<CourseCollectBean>(selectedItems);
        }

        @Override
        public Object requestData() throws Exception {
            return requestDelete();
        }

        @Override
        public void onSuccess() {
            adapter.removeAll(deletedItems);
            // The count is broadcast as a negative change; removing two items sends -2.
            OtherUtils.sendNumChangeBroadcast(context, "key_collect_course_add", -deletedItems.size());
        }

        public Result requestDelete() throws Exception {
            return NetInterface.getInstance().cancelCourseCollect(context, collectIds);
        }
    }

    public class TopMyFavCourse extends SimpleResultTask {
        private String collectId;

        public TopMyFavCourse(final Context context1, String id) {
            super(context1);
            collectId = id;
        }

        @Override
        public Object requestData() throws Exception {
            return requestTop();
        }

        @Override
        public void onSuccess() {
        }

        public Result requestTop() throws Exception {
            return NetInterface.getInstance().removeCollect(collectId);
        }
    }

    /**
     * The deletion runs from the dialog's negative-button callback; the positive callback does
     * nothing.
     */
    private OnButtonClick buttonListener = new OnButtonClick() {

        @Override
        public void onNegativeClick() {
            if (!TaskUtils.isFinished(deleteTask)) {
                ToastUtils.show(getActivity(), R.string.last_operation_not_complete);
                return;
            }
            // The ids are joined with a trailing comma that is then cut off, so ids 5 and 9 become
            // "5,9". With nothing selected the string stays empty and is sent as is.
            String allIds = "";
            for (CourseCollectBean item : selectedItems) {
                allIds += item.collect_id + ",";
            }
            if (allIds.length() > 0) {
                allIds = allIds.substring(0, allIds.length() - 1);
            }
            deleteTask = new DelMyFavCourse(getActivity(), allIds).execute();
            // exitEditMode is only called once toggleEditMode has supplied a title bar view.
            if (editStatusView != null) {
                exitEditMode();
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onPositiveClick() {

        }
    };

    private SimpleOptionDialog.OnOptionChoiceListener optionListener = new SimpleOptionDialog.OnOptionChoiceListener() {
        @Override
        public void onOptionChosen(int optionId, Object extraData) {
            // A missing item makes the choice a no-op.
            CourseCollectBean item = (CourseCollectBean) extraData;
            if (item == null)
                return;
            switch (optionId) {
                case 0://置顶
                    if (!TaskUtils.isFinished(topTask)) {
                        ToastUtils.show(getActivity(), R.string.last_operation_not_complete);
                        return;
                    }
                    topTask = new TopMyFavCourse(getActivity(), "" + item.collect_id).execute();
                    // The item is moved to the top at once, without waiting for the request to
                    // finish.
                    adapter.moveToFirst(item);
                    break;
                case 1://取消
                    if (!TaskUtils.isFinished(deleteTask)) {
                        ToastUtils.show(getActivity(), R.string.last_operation_not_complete);
                        return;
                    }
                    // This starts a deletion for the chosen item's single collect id and is
                    // refused while an earlier deletion is still running.
                    deleteTask = new DelMyFavCourse(getActivity(), "" + item.collect_id).execute();
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    public void toggleEditMode(TextView titleBarRightView) {
        // The view is kept so that exitEditMode and the confirm handler can reset its label later.
        // A null view switches the adapter's mode without touching any labels.
        editStatusView = titleBarRightView;
        if (adapter.isSelectMode()) {
            adapter.setSelectMode(false);
            if (editStatusView != null) {
                editStatusView.setText(getResources().getString(R.string.edit));
                actionButton.setVisibility(View.GONE);
            }
        } else {
            adapter.setSelectMode(true);
            if (editStatusView != null) {
                editStatusView.setText(getResources().getString(R.string.cancel));
                // The count suffix is reset when edit mode starts, so an old count from
                // onCheckedListChanged is not shown.
                actionButton.setText(getString(R.string.cancel_collect));
                actionButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
