/*
 * Shows the course categories a user can pick from when building a group task. onCreate starts a
 * background task that fetches the server categories. When it loads, onLoadFinished puts two local
 * entries at the front, "collection" and "my_book", and fills the list; tapping an entry opens the
 * matching picker screen. The selection lives in the shared selected map of
 * FZApplicationGlobalData, which onResume reads for the subtitle count and onBackPressed reads to
 * ask before leaving. The activity finishes when it receives the ADD_GROUP_TASK_SUCCESS broadcast,
 * which its own subtitle sends when the task type is not 1.
 */
package com.prilavex.peiyin.group.task;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.ViewUtils;
import com.welvonor.publicutils.uitls.AppUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.search.GroupTaskCourseCategory;
import com.prilavex.peiyin.search.SearchCourseContentActivity;
import com.prilavex.peiyin.space.coursecollect.CourseCollectActivity;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.prilavex.peiyin.view.CustomDialogHelper;

import java.util.List;

import refactor.FZApplicationGlobalData;
import refactor.business.FZIntentCreator;
import refactor.business.group.activity.FZTaskDetailActivity;
import refactor.business.main.courseFilter.activity.FZCourseFilterActivity;

public class AddGroupTaskCourseListActivity extends BaseActivity implements OnLoadFinishListener, BroadCastReceiverUtil.OnReceiveBroadcast {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Stays empty until onLoadFinished adds the fetched categories.
     */
    private GroupTaskCourseCategoryAdapter categoryAdapter;
    /**
     * Dialog that asks before leaving; it is built in initDataHolders and only shown from
     * onBackPressed.
     */
    private CustomDialogHelper dialog;
    /**
     * Kept so onDestroy can unregister the same receiver.
     */
    private BroadcastReceiver receiver;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, AddGroupTaskCourseListActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_group_task_course);
        ButterKnife.bind(this);
        initActionBar();
        // The activity is passed both as host and as listener, so the fetched list comes back
        // through onLoadFinished under the task's id string.
        new GetGroupTaskCourseCategroyListTask(this, this).execute();
        categoryAdapter = new GroupTaskCourseCategoryAdapter(this);
        listView.setAdapter(categoryAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GroupTaskCourseCategory category = categoryAdapter.getItem(position);
                if (category == null) return;
                // "collection" and "my_book" are the two entries built locally in onLoadFinished.
                // Any other type is a server category and opens the filter screen with its own id
                // and type.
                if (category.type.equals("collection")) {
                    startActivity(CourseCollectActivity.newIntent(AddGroupTaskCourseListActivity.this, true));
                } else if (category.type.equals("my_book")) {
                    startActivity(AptIntent.create(FZIntentCreator.class).bookManageActivity(AddGroupTaskCourseListActivity.this, getResources().getString(R.string.select_book), true));
                } else
                    startActivity(FZCourseFilterActivity.createEditIntent(AddGroupTaskCourseListActivity.this, category.title == null ? getString(R.string.task_detail) : category.title, category.id + "", category.type));
            }
        });
        //详细搜索
        etSearch.setFocusable(false);
        // The field cannot take focus, so a tap opens the search screen instead of the keyboard.
        // isFastClick drops repeated taps so the screen is not opened twice.
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtils.isFastClick()) return;
                startActivity(SearchCourseContentActivity.createAddGroupTaskIntent(AddGroupTaskCourseListActivity.this));
            }
        });
        // Must run in onCreate, because onBackPressed calls methods on dialog whenever something
        // is selected.
        initDataHolders();
        // 注册接收添加小组任务成功广播
        receiver = BroadCastReceiverUtil.registerReceiver(this, new String[]{"com.prilavex.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS"},
                this);
    }

    private void initActionBar() {
        // Task type 2 uses a fixed literal title; every other type uses the task_detail string.
        if (FZApplicationGlobalData.getInstance().getTaskType() == 2) {
            titleView.setText("添加视频");
        } else {
            titleView.setText(R.string.task_detail);
        }
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 goes on to the detail screen and keeps this screen open. Other types send
                // the success broadcast, which also reaches this activity's own receiver, and then
                // finish.
                if (FZApplicationGlobalData.getInstance().getTaskType() == 1) {
                    startActivity(FZTaskDetailActivity.newIntent(baseActivity));
                } else {
                    BroadCastReceiverUtil.sendBroadcast(baseActivity, "com.prilavex.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS");
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While any course is selected, back toggles the confirm dialog instead of leaving. With
        // an empty map it behaves as a normal back press.
        if (FZApplicationGlobalData.getInstance().getSelectedMap().size() > 0) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            } else {
                dialog.show();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Any exception from reset or unregister is swallowed so that super.onDestroy still runs.
        try {
            // The shared selection is cleared only for task type 1.
            if (FZApplicationGlobalData.getInstance().getTaskType() == 1) {
                FZApplicationGlobalData.getInstance().reset();
            }
            BroadCastReceiverUtil.unregisterReceiver(this, receiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: 3 selected with a limit of 5 formats conform_group_task with 3 and 5 and
        // enables the subtitle. With nothing selected it shows 0 and the limit and is disabled.
        if (FZApplicationGlobalData.getInstance().getSelectedMap().size() > 0) {
            subtitleView.setEnabled(true);
            subtitleView.setText(baseActivity.getString(R.string.conform_group_task, FZApplicationGlobalData.getInstance().getSelectedMap().size(), FZApplicationGlobalData.getInstance().getLimit()));
        } else {
            subtitleView.setText(baseActivity.getString(R.string.conform_group_task, 0, FZApplicationGlobalData.getInstance().getLimit()));
            subtitleView.setEnabled(false);
        }
    }

    private void initDataHolders() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_with_cancel, null);
        // tv_title confirms leaving, so the dialog is dismissed and the activity finishes;
        // tv_cancel only dismisses the dialog.
        AppUtils.setOnClickListeners(new int[]{R.id.tv_title, R.id.tv_cancel}, view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_title:
                        dialog.dismiss();
                        finish();
                        break;
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                }
            }
        });
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog = new CustomDialogHelper(this, R.style.dialog_model);
        dialog.setContent(view, layoutParams);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This is the only action registered in onCreate.
        if (intent.getAction().equals("com.prilavex.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS")) {
            finish();
        }
    }

    /**
     * requestData runs the network fetch, and notifyListener passes its result, cast to a category
     * list, on to the listener.
     */
    public class GetGroupTaskCourseCategroyListTask extends ProgressTask {

        private OnLoadFinishListener listener;

        public GetGroupTaskCourseCategroyListTask(Activity activity, OnLoadFinishListener listener) {
            super(activity);
            this.listener = listener;
        }

        @Override
        public Object requestData() throws Exception {
            return fetchCategories();
        }

        @Override
        public void notifyListener(Object result) {
            notifyResult((List<GroupTaskCourseCategory>) result);
        }

        public List<GroupTaskCourseCategory> fetchCategories() throws Exception {
            return NetInterface.getInstance().getGrouptaskCategories();
        }

        public void notifyResult(List<GroupTaskCourseCategory> result) {
            if (listener != null) {
                // This id string must match the one checked in onLoadFinished, or the result is
                // ignored.
                listener.onLoadFinished("GetGroupTaskCourseCategroyListTask", result);
            }
        }
    }

    @Override
    public void onLoadFinished(String id, Object object) {
        // A null result or a different id is ignored, so the list stays empty.
        if ("GetGroupTaskCourseCategroyListTask".equals(id) && object != null) {
            List<GroupTaskCourseCategory> categories = (List<GroupTaskCourseCategory>) object;
            GroupTaskCourseCategory newCourses = new GroupTaskCourseCategory();
            newCourses.type = "collection";
            newCourses.title = getResources().getString(R.string.my_collect);
            GroupTaskCourseCategory book = new GroupTaskCourseCategory();
            book.type = "my_book";
            book.title = getResources().getString(R.string.select_book);
            // Both entries go in at index 0, book first, so the collection entry ends up on top.
            // Example: a server list [A, B] becomes [collection, my_book, A, B]. The fetched list
            // itself is changed in place.
            categories.add(0, book);
            categories.add(0, newCourses);
            categoryAdapter.addAll(categories);
        }
    }
}
