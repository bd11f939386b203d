/*
 * Shows a confirmation screen for group information passed in through the launching intent.
 * initData reads the FZGroupConfirmInfo extra into groupInfo. onCreate copies it into the hosted
 * fragment's arguments under the same key and then attaches the presenter. When the info is
 * missing, the fragment gets no arguments and no presenter is created.
 */
package refactor.business.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.group.contract.FZGroupConfirmContract;
import refactor.business.group.model.bean.FZGroupConfirmInfo;
import refactor.business.group.presenter.FZGroupConfirmPresenter;
import refactor.business.group.view.FZGroupConfirmFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 群信息确认
 */
@SensorsDataIgnoreTrackAppViewScreen
public class FZGroupConfirmActivity extends FZBaseFragmentActivity {

    /**
     * Assigned only in initData, so its value in onCreate depends on initData having already run
     * by the time super.onCreate returns.
     */
    private FZGroupConfirmInfo groupInfo;

    /**
     * The info is stored as a Serializable extra under "key_group_info". initData reads it back
     * under that exact key.
     */
    public static Intent createIntent(Context context, FZGroupConfirmInfo info) {
        Intent intent = new Intent(context, FZGroupConfirmActivity.class);
        intent.putExtra("key_group_info", info);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        return createFragmentInstance();
    }

    public FZGroupConfirmFragment createFragmentInstance() {
        return new FZGroupConfirmFragment();
    }

    @Override
    public void initData() {
        super.initData();
        groupInfo = (FZGroupConfirmInfo) getIntent().getSerializableExtra("key_group_info");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideTitleBar();
        // A missing or null extra ends setup here, leaving the fragment without arguments or a
        // presenter.
        if (groupInfo == null) return;
        Bundle args = new Bundle();
        // The fragment is given the same key the intent used.
        args.putSerializable("key_group_info", groupInfo);
        ((FZGroupConfirmFragment) fragment).setArguments(args);
        new FZGroupConfirmPresenter((FZGroupConfirmContract.View) fragment);
    }
}
