/*
 * Shows a course search screen for adding a group task, with the search results in a fragment and
 * a confirm button that hands the chosen course to the shared CourseSelectionManager singleton.
 * The activity registers as that manager's listener while it exists. When the manager reports a
 * course change, the activity rebinds the confirm button and reloads the search results.
 */
package com.prilavex.peiyin.group.task;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.search.SearchCourseFragment;

/**
 * 添加群任务-全部课程
 */
public class AddGroupTaskAllCourseActivity extends BaseActivity implements CourseSelectionManager.CourseSelectionListener {
    private SearchCourseFragment searchFragment;
    private int categoryId = 0;
    private int albumClassId = 0;
    private String actionTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task);
        // This registration is paired with the removal in onDestroy, so the singleton stops
        // calling back into a destroyed activity.
        CourseSelectionManager.getInstance().addListener(this);
        // Extras must be read before initViews, which uses them for the title and the fragment's
        // arguments.
        readIntentExtras();
        initViews();
    }

    protected boolean readIntentExtras() {
        // Missing extras default to 0.
        categoryId = getIntent().getIntExtra("categoryId", 0);
        albumClassId = getIntent().getIntExtra("albumClassId", 0);
        actionTitle = getIntent().getStringExtra("actionTitle");
        return true;
    }

    protected void initViews() {
        titleText.setText(actionTitle != null ? actionTitle : getString(R.string.text_add_task));
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseSelectionManager.getInstance().selectCourse(selectedCourse);
            }
        });
        CourseSelectionManager.getInstance().bindView(this, confirmButton);
        searchFragment = SearchCourseFragment.newInstance(categoryId, albumClassId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, searchFragment);
        // Allowing state loss lets the add proceed even after state was saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        CourseSelectionManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onCourseChanged(int currentCourseId) {
        CourseSelectionManager.getInstance().bindView(this, confirmButton);
        searchFragment.reload();
    }
}
