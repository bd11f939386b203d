/*
 * Shows the logged-in user's cached courses from the local database, with live download-queue
 * copies substituted where present. From the list the user can search by part name, tap a course
 * to queue its download or open it, and delete courses by long press or by the checked items in
 * edit mode. A broadcast receiver lives from onCreate to onDestroy and copies progress from
 * incoming courses onto adapter rows with the same id. Deletion runs in two stages: the dialog's
 * confirm handler removes rows from the adapter at once, and a worker thread clears the database
 * rows, files and queue entries, then broadcasts the count change.
 */
package com.prilavex.peiyin.space.coursecache;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.FileUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Course.CourseActivity;
import com.prilavex.peiyin.baseclass.BaseFragment;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.download.CacheCourseService;
import com.prilavex.peiyin.download.DownloadQueueManager;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.space.ICheckedListChange;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.OtherUtils;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CourseCacheFragment extends BaseFragment implements View.OnClickListener, BroadCastReceiverUtil.OnReceiveBroadcast, ICheckedListChange {
    /**
     * Used both to register the receiver and to filter in onReceive; intents with this action
     * carry the updated course under the "Course" extra.
     */
    public static final String RECEVER_MSG = "com.welvonor.peiyin.download";
    private BroadcastReceiver broadcastReceiver;

    private View rootView;
    private Activity context;
    private EditText etSearch;
    private ImageView ivSearch;
    private CourseCacheAdapter cacheCourseAdapter;
    private ListView courseCacheListView;
    private SimpleAlertDialog deleteCacheDialog;
    /**
     * Courses awaiting confirmation in the delete dialog; both the long press and the delete
     * button clear it before refilling, so the dialog always acts on the latest selection.
     */
    private ArrayList<Course> deleteLists = new ArrayList<Course>();
    /**
     * Remembered by changeCheckBoxVisible so changeCheckBoxToInvisible can reset the label later;
     * it stays null until edit mode is first toggled.
     */
    private TextView topRightTv;
    private Button delete;

    public static CourseCacheFragment newInstance() {
        CourseCacheFragment courseCacheFragment = new CourseCacheFragment();
        return courseCacheFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // Registered here, before onCreateView builds the adapter, which is why
        // updateCourseDownLoad checks the adapter for null.
        broadcastReceiver = BroadCastReceiverUtil.registerBroadcastReceiver(context, new String[] { RECEVER_MSG }, this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.listview_with_bg, null);

        View vSearch = LayoutInflater.from(context).inflate(R.layout.search_include, null);
        etSearch = (EditText) vSearch.findViewById(R.id.search_edt);
        etSearch.setHint(R.string.hint_search_coursecachas);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 隐藏软键盘
                AppUtils.hideKeyboard(context, etSearch);
                // Runs the same query as the search button; returning false keeps the editor's
                // default action handling.
                getDownloadCourseFromDb(etSearch.getText().toString());
                return false;
            }
        });
        ivSearch = (ImageView) vSearch.findViewById(R.id.search_btn);
        ivSearch.setOnClickListener(this);
        courseCacheListView = (ListView) rootView.findViewById(R.id.list);
        // Because the search box is a header, list positions are offset by the header count in
        // both item click handlers.
        courseCacheListView.addHeaderView(vSearch);
        cacheCourseAdapter = new CourseCacheAdapter(context, this);
        courseCacheListView.setAdapter(cacheCourseAdapter);
        courseCacheListView.setOnItemClickListener(downloadOnItemClickListener);
        courseCacheListView.setOnItemLongClickListener(onItemLongClickListener);
        deleteCacheDialog = new SimpleAlertDialog(context, deleteCacheClick, getResources().getString(R.string.text_dlg_clear_cache));

        delete = (Button) rootView.findViewById(R.id.delete_btn);
        delete.setOnClickListener(this);

        // Initial load uses an empty filter string, through the same path as a search.
        getDownloadCourseFromDb("");
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private AdapterView.OnItemLongClickListener onItemLongClickListener = new AdapterView.OnItemLongClickListener() {

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // With one header, a press at list position 3 maps to adapter index 2; pressing the
            // header gives -1 and is rejected.
            int pos = position - courseCacheListView.getHeaderViewsCount();
            if (pos >= 0 && pos < cacheCourseAdapter.getCount()) {
                deleteLists.clear();
                // Replaces any checked selection with this single course, so confirming deletes
                // only it.
                deleteLists.add(cacheCourseAdapter.getDatas().get(pos));
                deleteCacheDialog.show();
                // Returning true consumes the long press so the normal item click does not also
                // fire.
                return true;
            }
            return false;
        }
    };

    /**
     * 切换删除选择按钮是否可见
     * 
     * @param rightTv
     *            右上角切换文字
     */
    public void changeCheckBoxVisible(TextView rightTv) {
        // Toggles edit mode; the label and delete button change only when a TextView is passed,
        // and that view is kept for a later reset.
        topRightTv = rightTv;
        if (cacheCourseAdapter.getVisibleCB()) {
            cacheCourseAdapter.setCheckBoxVisible(false);
            if (rightTv != null) {
                rightTv.setText(getResources().getString(R.string.text_edit));
                delete.setVisibility(View.GONE);
            }
        } else {
            cacheCourseAdapter.setCheckBoxVisible(true);
            if (rightTv != null) {
                rightTv.setText(getResources().getString(R.string.btn_text_dlg_app_cancel));
                delete.setText(getString(R.string.btn_text_delete));
                delete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 切换删除选择按钮为不可见 右上角文字替换
     */

    public void changeCheckBoxToInvisible() {
        // Hides the checkboxes unconditionally, but touches the label and button only if edit mode
        // was entered with a TextView.
        cacheCourseAdapter.setCheckBoxVisible(false);
        if (topRightTv != null) {
            topRightTv.setText(getResources().getString(R.string.text_edit));
            delete.setVisibility(View.GONE);
        }
    }

    private AdapterView.OnItemClickListener downloadOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int pos = position - courseCacheListView.getHeaderViewsCount();
            if (pos >= 0 && pos < cacheCourseAdapter.getCount()) {
                Course course = (Course) cacheCourseAdapter.getItem(pos);
                // A course whose database row is not in download_state 1 is either reported as
                // already queued or handed to the service; a completed one opens from local files.
                if (!checkIfDownLoadSuccess(course.id)) {
                    // Stamps the current uid onto the course before it is serialized into the
                    // service intent.
                    course.user_id = NetInterface.getInstance().getUid();
                    if (DownloadQueueManager.isCourseInDownloadQueue(course.id)) {
                        ToastUtils.show(context, R.string.toast_task_download);
                    } else {

                        ToastUtils.show(context, R.string.toast_add_downloadtask);
                        context.startService(new Intent(context, CacheCourseService.class).putExtra("course", course));

                    }
                } else {
                    startActivity(CourseActivity.createIntentFromLocal(context, course));
                }
            }

        }
    };

    private boolean checkIfDownLoadSuccess(long course_id) {
        // Queries by login uid and course id, both passed as strings; only the first match is
        // checked, and a null or empty result counts as not downloaded.
        List<com.prilavex.peiyin.database.course.Course> listCourse = DataBaseHelper.getInstance().findAllCourseByCourseId(IShowDubbingApplication.getInstance().getLoginUser().uid + "",
                course_id + "");
        if (listCourse != null && listCourse.size() > 0) {
            com.prilavex.peiyin.database.course.Course course = listCourse.get(0);
            if (course.download_state == 1) {
                return true;
            }
        }
        return false;
    }

    private void deleteDB(List<Course> lists) {
        for (Course course : lists) {
            // Removes rows keyed by login uid and course id; called on the worker thread.
            DataBaseHelper.getInstance().deleteCourseByCourseId(IShowDubbingApplication.getInstance().getLoginUser().uid + "", course.id + "");
        }
    }

    private void deleteLocalFile(List<Course> lists) {
        for (Course course : lists) {
            delectDownloadCourse(course);
        }
    }

    private void delectDownloadCourse(Course course) {

        // 删除音频文件
        File file = new File(Constants.APP_COURSE_DOWNLOAD_DIR + File.separator + FileUtils.getFileNameFromUrl(course.audio));
        file.delete();
        // 删除英文字幕
        file = new File(Constants.APP_COURSE_DOWNLOAD_DIR + File.separator + FileUtils.getFileNameFromUrl(course.subtitle_en));
        file.delete();
        // 删除视频
        file = new File(Constants.APP_COURSE_DOWNLOAD_DIR + File.separator + FileUtils.getFileNameFromUrl(course.video));
        file.delete();
    }

    private OnButtonClick deleteCacheClick = new OnButtonClick() {

        @Override
        public void onPosBtnClick() {
            // Copies deleteLists so the worker thread keeps a fixed set even if a later long press
            // or delete press clears and refills the shared list.
            final List<Course> confirmedLists = new ArrayList<Course>(deleteLists);
            // Database and file work run off the UI thread; only the count broadcast is posted
            // back to it.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    deleteDB(confirmedLists);
                    deleteLocalFile(confirmedLists);
                    DownloadQueueManager.removeDownloadCourse(confirmedLists);
                    context.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // Sends the negative of the number of deleted courses, so the
                            // cached-course count shown elsewhere drops by that amount. This reads
                            // the copy taken when the dialog was confirmed.
                            OtherUtils.sendBroadcastNumChange(context, "key_cache_course_add", -confirmedLists.size());
                        }
                    });
                }
            }).start();

            if (topRightTv != null) {
                // Leaves edit mode only if it was entered through changeCheckBoxVisible with a
                // label view.
                changeCheckBoxToInvisible();
            }
            // The adapter is updated right away on the UI thread, before the worker finishes;
            // deleteLists still holds the confirmed courses at this point.
            cacheCourseAdapter.remove(deleteLists);
        }

        @Override
        public void onNegBtnClick() {
        }
    };

    private void getDownloadCourseFromDb(String part_name) {
        List<com.prilavex.peiyin.database.course.Course> listCourse = DataBaseHelper.getInstance().findAllCourseListByPartName(
                IShowDubbingApplication.getInstance().getLoginUser().uid + "", part_name);
        Course obj;
        // Cleared first so repeated searches replace the list rather than append to it.
        cacheCourseAdapter.clear();
        if (listCourse != null) {
            for (com.prilavex.peiyin.database.course.Course course : listCourse) {
                obj = course;
                // Prefers the object from the active download queue, then the waiting queue, over
                // the stored database row; for example, a course present in the database and the
                // waiting queue is shown as the queue object.
                Course temp = DownloadQueueManager.getCourseByCourseIdFromDownloadQueue(obj.id);
                if (temp != null) {
                    obj = temp;
                } else {
                    temp = DownloadQueueManager.getCourseByCourseIdFromWillDownloadQueue(obj.id);
                    if (temp != null)
                        obj = temp;
                }
                cacheCourseAdapter.add(obj);
            }
        }
    }

    private void updateCourseDownLoad(Course tempCourse) {
        if (cacheCourseAdapter == null || tempCourse == null) {
            return;
        }
        List<Course> listCourse = cacheCourseAdapter.getDatas();
        // Matches rows by id and copies only the progress fields onto the existing adapter object,
        // so that row's other fields stay as they were; notifyDataSetChanged runs once per
        // matching row.
        for (Course course : listCourse) {
            if (course.id == tempCourse.id) {
                course.download_msg = tempCourse.download_msg;
                course.download_state = tempCourse.download_state;
                course.download_size = tempCourse.download_size;
                course.progress = tempCourse.progress;
                course.secondProgress = tempCourse.secondProgress;
                course.create_time = tempCourse.create_time;
                cacheCourseAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate so no progress broadcasts reach this fragment
        // after it is destroyed.
        BroadCastReceiverUtil.unRegisterBroadcastReceiver(context, broadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.delete_btn) {
            deleteLists.clear();
            // Takes the adapter's checked items; an empty selection shows a toast instead of the
            // dialog.
            deleteLists.addAll(cacheCourseAdapter.getCheckedList());
            if (deleteLists.size() > 0) {
                deleteCacheDialog.show();
            } else {
                ToastUtils.show(context, R.string.toast_choice_nothing);
            }
        } else if (v.getId() == R.id.search_btn) {
            getDownloadCourseFromDb(etSearch.getText().toString());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (RECEVER_MSG.equals(intent.getAction())) {
            // A missing "Course" extra yields null, which updateCourseDownLoad ignores.
            Course tempCourse = (Course) intent.getSerializableExtra("Course");
            updateCourseDownLoad(tempCourse);
        }
    }

    @Override
    public void changed(int listSize) {
        // Called by the adapter when the checked count changes; with 3 checked the button reads
        // the delete text plus "(3)", and with 0 it shows the plain text; skipped until the button
        // is bound in onCreateView.
        if (delete != null) {
            String deleteText = getString(R.string.btn_text_delete);
            if (listSize > 0) {
                delete.setText(deleteText + "(" + listSize + ")");
            } else {
                delete.setText(deleteText);
            }
        }

    }
}
