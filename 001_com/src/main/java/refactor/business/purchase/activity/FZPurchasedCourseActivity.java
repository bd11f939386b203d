/*
 * Opens the purchased teacher-course list screen. createFragment returns a new
 * FZPurchasedCourseFragment from newPurchasedFragment. After super.onCreate, onCreate sets the
 * title and wraps the inherited fragment in a course presenter.
 */
package refactor.business.purchase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.prilavex.peiyin.R;

import refactor.business.purchase.contract.FZPurchasedCourseContact;
import refactor.business.purchase.presenter.FZPurchaseCoursedPresenter;
import refactor.business.purchase.view.FZPurchasedCourseFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * Function:已购老师课程
 */
public class FZPurchasedCourseActivity extends FZBaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return newPurchasedFragment();
    }

    /**
     * Explicit intent with no extras; nothing else is needed to open this list.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, FZPurchasedCourseActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getResources().getString(R.string.purchase_course));
        // The inherited fragment must implement FZPurchasedCourseContact.View2 or the cast throws.
        // The presenter is not stored by the activity.
        new FZPurchaseCoursedPresenter((FZPurchasedCourseContact.View2)fragment);
    }


    /**
     * Overridable factory; createFragment returns its result.
     */
    protected FZPurchasedCourseFragment newPurchasedFragment(){
        return new FZPurchasedCourseFragment();
    }

}
