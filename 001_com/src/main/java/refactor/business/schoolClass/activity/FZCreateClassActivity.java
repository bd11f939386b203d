/*
 * Screen for creating a class. start packs the teacher authentication status into an Intent,
 * onCreate reads it back into a field, and createClassFragment hands it to FZCreateClassFragment.
 * The back arrow is routed to the fragment instead of closing the screen.
 */
package refactor.business.schoolClass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import refactor.business.schoolClass.model.bean.FZTeacherAuthStatus;
import refactor.business.schoolClass.view.fragment.FZCreateClassFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 创建班级
 */

public class FZCreateClassActivity extends FZBaseFragmentActivity {

    private FZTeacherAuthStatus teacherAuthStatus;

    /**
     * Only builds the Intent, so the caller must start it. FLAG_ACTIVITY_NEW_TASK lets a caller
     * launch it from a non-activity context.
     */
    public static Intent start(Context context, FZTeacherAuthStatus teacherAuthStatus) {
        Intent intent = new Intent(context, FZCreateClassActivity.class);
        intent.putExtra("teacher_auth_status", teacherAuthStatus);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extra is read before super.onCreate, so teacherAuthStatus is already set if the base
        // setup builds the fragment there. Without the extra it stays null and the fragment
        // receives null.
        if (getIntent() != null) {
            teacherAuthStatus = (FZTeacherAuthStatus) getIntent().getSerializableExtra("teacher_auth_status");
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText(2131821015);

        // The cast holds because createFragment always returns an FZCreateClassFragment, and it
        // lets the fragment decide what back means.
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FZCreateClassFragment) fragment).handleBackPressed();
            }
        });
    }

    @Override
    public Fragment createFragment() {
        return createClassFragment();
    }

    public FZCreateClassFragment createClassFragment() {
        return new FZCreateClassFragment(teacherAuthStatus);
    }
}
