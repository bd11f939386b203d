/*
 * Hosts the teacher authentication fragment: createFragment delegates to createAuthFragment, and
 * onCreate sets the title from a string resource once the base setup has run.
 */
package refactor.business.schoolClass.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import refactor.business.schoolClass.view.fragment.FZClassTeacherAuthFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 老师认证
 */

public class FZClassTeacherAuthActivity extends FZBaseFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(2131820846);
    }

    @Override
    public Fragment createFragment() {
        return createAuthFragment();
    }

    public FZClassTeacherAuthFragment createAuthFragment() {
        return new FZClassTeacherAuthFragment();
    }
}
