/*
 * Lists error-prone words for one student's task. onCreate reads the task id, the user id, an
 * optional student name and an unworked flag from the Intent. It then wires an
 * FZErrorWordPresenter to the fragment from createErrorWordFragment.
 */
package refactor.business.schoolClass.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import refactor.business.schoolClass.contract.FZErrorWordContract;
import refactor.business.schoolClass.presenter.FZErrorWordPresenter;
import refactor.business.schoolClass.view.fragment.FZErrorWordFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 易错词-学生端
 */

public class FZErrorWordActivity extends FZBaseFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String taskId = getIntent().getStringExtra("task_id");
        String userId = getIntent().getStringExtra("uid");
        String studentName = getIntent().getStringExtra("student_name");
        // Defaults to true when the caller does not pass the flag.
        boolean isUnworked = getIntent().getBooleanExtra("is_unworked", true); // 是否是[未完成]的词语
        if (!TextUtils.isEmpty(studentName)) {  // 老师端进入
            mTvTitle.setText(studentName + "的练习");
        }
        // Runs after super.onCreate and casts the fragment field, so FZErrorWordFragment must
        // implement FZErrorWordContract.View. The presenter is not kept in a field here, and the
        // user id goes to both the constructor and setUserId.
        FZErrorWordPresenter errorWordPresenter = new FZErrorWordPresenter((FZErrorWordContract.View) fragment, taskId, userId, isUnworked);
        errorWordPresenter.setUserId(userId);
    }

    @Override
    public Fragment createFragment() {
        return createErrorWordFragment();
    }

    public FZErrorWordFragment createErrorWordFragment() {
        return new FZErrorWordFragment();
    }
}
