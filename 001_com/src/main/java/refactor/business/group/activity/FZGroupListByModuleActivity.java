/*
 * Lists groups for one module, which is passed in as an FZGroupModuleInfo extra.
 */
package refactor.business.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.group.contract.FZGroupListContract;
import refactor.business.group.model.bean.FZGroupModuleInfo;
import refactor.business.group.presenter.FZGroupListPresenter;
import refactor.business.group.view.FZGroupListByModuleFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * Sets the title to the module name and builds a list presenter from the module, category and
 * same-city fields. If the extra is absent, the title is left as it was and no presenter is
 * created.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class FZGroupListByModuleActivity extends FZBaseFragmentActivity {

    private FZGroupModuleInfo moduleInfo;

    /**
     * The module info is stored under "key_module_info", the key onCreate reads it back with.
     */
    public static Intent createIntent(Context context, FZGroupModuleInfo moduleInfo) {
        Intent intent = new Intent(context, FZGroupListByModuleActivity.class);
        intent.putExtra("key_module_info", moduleInfo);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        return createFragmentInstance();
    }

    public FZGroupListByModuleFragment createFragmentInstance() {
        return new FZGroupListByModuleFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moduleInfo = (FZGroupModuleInfo) getIntent().getSerializableExtra("key_module_info");
        // Without module info there is no title and no presenter, so the fragment stays
        // unconnected.
        if (moduleInfo == null) return;
        mTvTitle.setText(moduleInfo.name);
        // Only module, category_id and isSameCity come from moduleInfo. The remaining arguments
        // are fixed literals.
        FZGroupListPresenter groupPresenter = new FZGroupListPresenter((FZGroupListContract.View) fragment, moduleInfo.module, false, true, moduleInfo.category_id, 0,moduleInfo.isSameCity);
    }

}
