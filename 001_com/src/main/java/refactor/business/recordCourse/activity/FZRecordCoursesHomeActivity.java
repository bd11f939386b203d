/*
 * Hosts the course home fragment under a fixed title and attaches its presenter with an optional
 * category id from the intent. A search icon in the title bar opens the search screen.
 */
package refactor.business.recordCourse.activity;

import aptintent.lib.AptIntent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.prilavex.peiyin.R;

import refactor.business.FZIntentCreator;
import refactor.business.recordCourse.contract.FZRecordCoursesHomeContract;
import refactor.business.recordCourse.presenter.FZRecordCoursesHomePresenter;
import refactor.business.recordCourse.view.FZRecordCoursesHomeFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZRecordCoursesHomeActivity extends FZBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return createHomeFragment();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, FZRecordCoursesHomeActivity.class);
    }

    /**
     * Only this overload sets "cateId". With the no-argument overload, onCreate falls back to -1.
     */
    public static Intent newIntent(Context context, int cateId) {
        Intent intent = new Intent(context, FZRecordCoursesHomeActivity.class);
        intent.putExtra("cateId", cateId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("英趣TV");
        mImgRight.setVisibility(View.VISIBLE);
        mImgRight.setImageResource(R.drawable.home_icon_search);
        mImgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent comes from the FZIntentCreator factory, with the activity and 5 as
                // arguments.
                startActivity(AptIntent.create(FZIntentCreator.class).learnSearchActivity(activity, 5));
            }
        });
        // The default of -1 is what the presenter receives when no category was given.
        new FZRecordCoursesHomePresenter((FZRecordCoursesHomeContract.HomeView) fragment, getIntent().getIntExtra("cateId", -1));
    }

    protected FZRecordCoursesHomeFragment createHomeFragment() {
        return new FZRecordCoursesHomeFragment();
    }
}
