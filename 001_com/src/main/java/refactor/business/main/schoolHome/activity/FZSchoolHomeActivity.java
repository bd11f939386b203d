/*
 * Hosts the school home fragment without a toolbar. newIntent stores the org name, org id and
 * grade id as extras, and onCreate copies the two ids into the fragment's mOrgId and mGradeId.
 * onBackPressed asks the fragment whether the screen may close.
 */
package refactor.business.main.schoolHome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.main.schoolHome.view.FZSchoolHomeFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 学校首页
 */
@SensorsDataIgnoreTrackAppViewScreen
public class FZSchoolHomeActivity extends FZBaseFragmentActivity {

    @Override protected Fragment createFragment() {
        return createHomeFragment();
    }

    public static Intent newIntent(Context context, int orgId, int gradeId, String orgName) {
        Intent intent = new Intent(context, FZSchoolHomeActivity.class);
        intent.putExtra("orgName", orgName);
        intent.putExtra("orgId", orgId);
        intent.putExtra("gradeId", gradeId);
        return intent;
    }

    /**
     * An override must return an FZSchoolHomeFragment, because onCreate and onBackPressed both
     * cast the hosted fragment to that type.
     */
    protected FZSchoolHomeFragment createHomeFragment() {
        return new FZSchoolHomeFragment();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the orgId or gradeId extra is missing, the fragment gets 0; this method does not read
        // the orgName extra.
        hideToolbar();
        ((FZSchoolHomeFragment)(fragment)).mOrgId = getIntent().getIntExtra("orgId", 0);
        ((FZSchoolHomeFragment)(fragment)).mGradeId = getIntent().getIntExtra("gradeId", 0);
    }

    @Override
    public void onBackPressed() {
        // the fragment decides whether the activity may close
        if (!((FZSchoolHomeFragment) fragment).canGoBack()) {
            return;
        }
        super.onBackPressed();
    }
}
