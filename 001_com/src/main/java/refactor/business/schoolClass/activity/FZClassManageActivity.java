/*
 * Class-management screen that sends the user to either the manager-setting screen or the member
 * list of one class, then reports back to its caller. onCreate inflates the layout, wires the two
 * click targets through ButterKnife, and fills classBean and memberList from the launching intent
 * through AptIntent. Each click starts a sub-screen for result: request code 1 for the manager
 * screen, 2 for the member list. onActivityResult turns a successful return into result code 50 or
 * 51 and closes this screen.
 */
package refactor.business.schoolClass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import aptintent.lib.AptIntent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.business.schoolClass.model.bean.FZClassMemberBean;
import refactor.common.base.FZBaseActivity;

public class FZClassManageActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by FZClassManageActivity_Binder from the "class_detail" extra. It stays null if the
     * caller passed no such extra, and the manager click then needs it.
     */
    FZClassBean classBean;
    /**
     * Filled from the "member" extra and passed unchanged to the member-list screen.
     */
    List<FZClassMemberBean> memberList;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 43937, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Cancelled or other results leave this screen open.
        if (resultCode != -1) {
            return;
        }
        // Report which sub-screen changed something, then close.
        if (requestCode == 2) {
            setResult(51);
        } else if (requestCode == 1) {
            setResult(50);
        }
        // Runs for any OK result. For a request code other than 1 or 2, it finishes without
        // setting a result.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 43935, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks up
        // layout_manager and layout_member in it.
        setContentView(R.layout.activity_class_manage);
        ButterKnife.bind(this);
        AptIntent.bind(this);
        // mTvTitle comes from FZBaseActivity.
        this.mTvTitle.setText(R.string.class_manager);
    }

    @OnClick({R.id.layout_manager, R.id.layout_member})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43936, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = view.getId();
        if (id == R.id.layout_member) {
            // Request code 2 is what onActivityResult maps to result 51.
            startActivityForResult(ClazzMemberListActivity.createIntent(this, this.classBean, this.memberList), 2);
        } else if (id == R.id.layout_manager) {
            // The class id is turned into a String by concatenation. Request code 1 maps to result
            // 50.
            startActivityForResult(AptIntent.create(FZIntentCreator.class).setManagerActivity(this.activity, this.classBean.id + ""), 1);
        }
    }
}
