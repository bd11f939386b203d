/*
 * Opens the dubbing report screen for one dubbing work. createIntent puts the work and its id into
 * the intent and stores the report handle in a static field. onCreate then builds the presenter,
 * linking the fragment, the work, the id and that handle, and records a tracking event. onDestroy
 * clears the handle again.
 */
package refactor.business.dub.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.module.service.baseimpl.ITrackResource;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;

import refactor.business.dub.contract.FZDubbingReportContract;
import refactor.business.dub.model.bean.FZDubReportHandle;
import refactor.business.dub.presenter.FZDubbingReportPresenter;
import refactor.business.dub.view.FZDubbingReportFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZDubbingReportActivity extends FZBaseFragmentActivity implements ITrackResource {

    /**
     * Shared by every instance: createIntent sets it and onDestroy clears it, so it holds
     * whichever handle was passed last.
     */
    public static FZDubReportHandle reportHandle;

    public static Intent createIntent(Context context, DubbingArt dubbingArt, FZDubReportHandle handle) {
        Intent intent = new Intent(context, FZDubbingReportActivity.class);
        // The id is stored as a string, for example id 7 becomes "7", and the presenter reads it
        // back under the same key.
        intent.putExtra("show_id_key", dubbingArt.id + "");
        intent.putExtra("show_key", dubbingArt);
        reportHandle = handle;
        return intent;
    }

    @Override
    public Fragment createFragment() {
        return createReportFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("配音报告");
        DubbingArt art = getIntent().getSerializableExtra("show_key") != null ?
                (DubbingArt) getIntent().getSerializableExtra("show_key") : null;
        // Casts the base class's fragment to the report contract view; createReportFragment
        // supplies that fragment, so both must change together.
        new FZDubbingReportPresenter((FZDubbingReportContract.IView) fragment, art,
                getIntent().getStringExtra("show_id_key"), reportHandle);
        try {
            // Any exception here, such as one from a missing user, is swallowed so tracking cannot
            // stop the screen from opening.
            FZSensorsTrack.trackEventWithPairs("dubbing_report_detail", "dubbing_report_source", "作品浏览",
                    "user_status", FZLoginManager.getInstance().getUser().getUserStatus());
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        reportHandle = null;
        super.onDestroy();
    }

    public FZDubbingReportFragment createReportFragment() {
        return new FZDubbingReportFragment();
    }

    @Override
    public String getJumpFrom() {
        return "配音报告页";
    }
}
