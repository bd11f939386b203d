/*
 * Shows a group list filtered by one group type. newIntent stores the FZGroupType under
 * key_group_tag_info, initData reads it back and puts a preselected tag at the front, and onCreate
 * titles the screen and attaches an FZGroupListPresenter to the fragment from createFragment.
 * onCreate reads mGroupType after super.onCreate, so initData must have run by then. getGroupType
 * exposes the same object, including the added tag, to other code.
 */
package refactor.business.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.group.contract.FZGroupListContract;
import refactor.business.group.model.bean.FZGroupTag;
import refactor.business.group.model.bean.FZGroupType;
import refactor.business.group.presenter.FZGroupListPresenter;
import refactor.business.group.view.FZGroupLisFragment;
import refactor.common.base.FZBaseFragmentActivity;

@SensorsDataIgnoreTrackAppViewScreen
public class FZTabGroupListActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    private FZGroupType mGroupType;

    public static Intent newIntent(Context context, FZGroupType groupTagInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, groupTagInfo}, null, changeQuickRedirect, true, 32464, new Class[]{Context.class, FZGroupType.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, FZTabGroupListActivity.class);
        intent.putExtra("key_group_tag_info", groupTagInfo);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32468, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createGroupListFragment();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32467, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // The extra is required, and tag must be a list that supports add(0, ...), because the
        // lines below insert into it in place.
        this.mGroupType = (FZGroupType) getIntent().getSerializableExtra("key_group_tag_info");
        // Prepend a selected "all" tag with id 0
        FZGroupTag defaultType = new FZGroupTag();
        defaultType.id = 0;
        defaultType.name = "全部";
        defaultType.isSelect = true;
        // For example, tags [A, B] become [all, A, B], which shifts A to index 1. The selection
        // starts on the new entry with id 0.
        this.mGroupType.tag.add(0, defaultType);
    }

    public FZGroupType getGroupType() {
        return this.mGroupType;
    }

    /**
     * Empty override that skips the super call, so neither this class nor its base writes anything
     * into outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 32465, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.mTvTitle.setText(this.mGroupType.name);
        // Passes the group type id together with the fixed label categoryGroup; the other
        // arguments are the same literals on every launch.
        new FZGroupListPresenter((FZGroupListContract.View) this.fragment, "categoryGroup", false, false, this.mGroupType.id, 0, false);
    }

    public FZGroupLisFragment createGroupListFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32466, new Class[0], FZGroupLisFragment.class);
        if (result.isSupported) {
            return (FZGroupLisFragment) result.result;
        }
        return new FZGroupLisFragment();
    }
}
