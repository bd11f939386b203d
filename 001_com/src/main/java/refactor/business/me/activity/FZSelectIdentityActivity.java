/*
 * Lets the user pick one of four identities and saves the choice as the user's station, reusing
 * the education screen's layout and view ids. onResume loads the current user's station into
 * selectedIdentity and marks that icon without saving. click saves a changed choice through
 * ModifyUserInfoTask and treats a tap on the current one as a request to continue. Each save also
 * resets typeid to 0 and school and area to "0". onSuccess, the listener passed to the task,
 * either opens a further setup screen or finishes after a delay, depending on isFirstEdit.
 */
package refactor.business.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.fragment.ChangeRankCityActivity;
import com.prilavex.peiyin.setting.SelectSchoolActivity;
import com.prilavex.peiyin.task.ModifyUserInfoTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.login.model.FZUser;
import refactor.common.base.FZBaseActivity;

public class FZSelectIdentityActivity extends FZBaseActivity implements ModifyUserInfoTask.IOnSuccess {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;

    // Shares the education layout, so the view ids are the same
    @BindView(R.id.iv_school)
    ImageView ivStudent;
    @BindView(R.id.iv_middle_school)
    ImageView ivParent;
    @BindView(R.id.iv_university)
    ImageView ivTeacher;
    @BindView(R.id.iv_other)
    ImageView ivWork;

    @BindView(R.id.tv_school)
    TextView tvStudent;
    @BindView(R.id.tv_middle_school)
    TextView tvParent;
    @BindView(R.id.tv_university)
    TextView tvTeacher;
    @BindView(R.id.tv_other)
    TextView tvWork;

    private boolean isFirstEdit;
    /**
     * Identity code: 1 is ivStudent, 2 is ivParent, 3 is ivTeacher and 4 is ivWork; 0 marks no
     * icon. onResume overwrites the starting value.
     */
    private int selectedIdentity = 0;


    /**
     * Gives the shared layout this screen's icon backgrounds and label texts, replacing whatever
     * the layout defines.
     */
    private void initOptionLabels() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39950, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.ivStudent.setBackgroundResource(2131234067);
        this.ivParent.setBackgroundResource(2131233846);
        this.ivTeacher.setBackgroundResource(2131234090);
        this.ivWork.setBackgroundResource(2131233827);
        this.tvStudent.setText(getString(2131823921));
        this.tvParent.setText(getString(2131823915));
        this.tvTeacher.setText(getString(2131823922));
        this.tvWork.setText(getString(2131823914));
    }

    /**
     * Returns a patch-supplied Intent when a patch handles the call; otherwise it returns an
     * explicit Intent for this activity.
     */
    public static Intent createIntent(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ context }, null, changeQuickRedirect, true, 39947, new Class[]{ Context.class }, Intent.class);
        return proxyResult.isSupported ? (Intent) proxyResult.result : new Intent(context, FZSelectIdentityActivity.class);
    }

    /**
     * Removes the mark image from all four icons while their backgrounds stay.
     */
    public void clearSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39953, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.ivStudent.setImageResource(0);
        this.ivParent.setImageResource(0);
        this.ivTeacher.setImageResource(0);
        this.ivWork.setImageResource(0);
    }

    /**
     * Works like the education screen's click but with codes 1..4. A new choice is stored before
     * saving, so a second tap on it sets selectAgain. For example, with station 4, tapping
     * iv_other sends nothing and either opens ChangeRankCityActivity (on a first edit) or
     * finishes.
     */
    @OnClick({R.id.iv_school, R.id.iv_middle_school, R.id.iv_university, R.id.iv_other})
    public void click(View v) {
        if (PatchProxy.proxy(new Object[]{ v }, this, changeQuickRedirect, false, 39949, new Class[]{ View.class }, Void.TYPE).isSupported) {
            return;
        }
        // Clearing before the switch leaves exactly one icon marked once the tapped one is
        // re-marked below.
        clearSelection();
        boolean selectAgain = false;
        switch (v.getId()) {
            case R.id.iv_middle_school:
                if (this.selectedIdentity != 2) {
                    this.selectedIdentity = 2;
                    selectIdentity(this.selectedIdentity, true);
                } else {
                    selectAgain = true;
                }
                this.ivParent.setImageResource(2131233984);
                break;
            case R.id.iv_school:
                if (this.selectedIdentity != 1) {
                    this.selectedIdentity = 1;
                    selectIdentity(this.selectedIdentity, true);
                } else {
                    selectAgain = true;
                }
                this.ivStudent.setImageResource(2131233984);
                break;
            case R.id.iv_university:
                if (this.selectedIdentity != 3) {
                    this.selectedIdentity = 3;
                    selectIdentity(this.selectedIdentity, true);
                } else {
                    selectAgain = true;
                }
                this.ivTeacher.setImageResource(2131233984);
                break;
            case R.id.iv_other:
                if (this.selectedIdentity != 4) {
                    this.selectedIdentity = 4;
                    selectIdentity(this.selectedIdentity, true);
                } else {
                    selectAgain = true;
                }
                this.ivWork.setImageResource(2131233984);
                break;
        }
        if (selectAgain) {
            if (isFirstEdit) {
                // Passes true and a resource string as options to ChangeRankCityActivity.
                startActivity(ChangeRankCityActivity.createIntentWithOptions(this, true, getString(2131823959)));
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{ savedInstanceState }, this, changeQuickRedirect, false, 39948, new Class[]{ Bundle.class }, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Uses the same layout as FZSelectEducationActivity, so the education view ids bind to the
        // identity fields.
        setContentView(2131493279);
        ButterKnife.bind(this);
        mTvTitle.setText(getResources().getString(2131823960));
        initOptionLabels();
        // Nothing else in this class changes isFirstEdit, so it stays false for the life of the
        // activity.
        isFirstEdit = false;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39952, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Syncs the selection with the stored station on each resume; false marks the icon without
        // sending a save.
        this.selectedIdentity = getCurrentUser().station;
        selectIdentity(this.selectedIdentity, false);
    }

    @Override
    public void onSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39951, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isFirstEdit) {
            // On a first edit, identity 4 goes to SelectSchoolActivity and any other identity goes
            // to FZSelectLearningActivity.
            if (this.selectedIdentity != 4) {
                startActivity(FZSelectLearningActivity.createIntent(this));
            } else {
                startActivity(SelectSchoolActivity.createIntent(this));
            }
        } else {
            // ivWork only supplies a main-thread handler; the screen closes 500 ms after the save
            // succeeds.
            ivWork.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39955, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    finish();
                }
            }, 500);
        }
    }

    /**
     * Clears all icons and marks the one for identityId; codes outside 1..4 leave none marked.
     * With needUpdate true it sends only the new station, with typeid 0, school "0" and area "0";
     * for example, selectIdentity(2, true) marks ivParent and sends station 2.
     */
    private void selectIdentity(int identityId, boolean needUpdate) {
        if (PatchProxy.proxy(new Object[]{ identityId, new Byte(needUpdate ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 39954, new Class[]{ Integer.TYPE, Boolean.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        clearSelection();
        switch (identityId) {
            case 1:
                this.ivStudent.setImageResource(2131233984);
                break;
            case 2:
                this.ivParent.setImageResource(2131233984);
                break;
            case 3:
                this.ivTeacher.setImageResource(2131233984);
                break;
            case 4:
                this.ivWork.setImageResource(2131233984);
                break;
        }
        if (needUpdate) {
            FZUser userNew = new FZUser();
            userNew.station = identityId;
            userNew.typeid = 0;
            userNew.school = "0";
            userNew.area = "0";
            new ModifyUserInfoTask(this, userNew, this).execute(new Void[0]);
        }
    }
}
