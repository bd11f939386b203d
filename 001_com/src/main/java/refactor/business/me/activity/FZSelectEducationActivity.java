/*
 * Lets the user pick one of four education options, each an icon with a label, and saves the
 * choice as the user's typeid. onResume loads the logged-in user's typeid into selectedType and
 * marks the matching icon without saving. click compares the tapped option with selectedType. It
 * saves through ModifyUserInfoTask only when the choice changed, and it treats a tap on the
 * current choice as a request to continue. onSuccess is passed to the task as its listener and
 * either moves on to school selection on a first edit or returns to the person-info screen.
 * isFirstEdit comes from a per-user cached flag that onSuccess sets after a first-edit save.
 */
package refactor.business.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvonor.publicutils.CacheUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.setting.PersonInfoActivity;
import com.prilavex.peiyin.setting.SelectSchoolActivity;
import com.prilavex.peiyin.task.ModifyUserInfoTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.login.model.FZUser;
import refactor.common.base.FZBaseActivity;
import refactor.common.login.FZLoginManager;

public class FZSelectEducationActivity extends FZBaseActivity implements ModifyUserInfoTask.IOnSuccess {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.iv_school)
    ImageView ivSchool;
    @BindView(R.id.iv_middle_school)
    ImageView ivMiddleSchool;
    @BindView(R.id.iv_university)
    ImageView ivUniversity;
    @BindView(R.id.iv_other)
    ImageView ivOther;

    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_middle_school)
    TextView tvMiddleSchool;
    @BindView(R.id.tv_university)
    TextView tvUniversity;
    @BindView(R.id.tv_other)
    TextView tvOther;

    /**
     * Option code shared by click, selectOption and the saved typeid: 0 is ivOther, 1 is ivSchool,
     * 2 is ivMiddleSchool and 3 is ivUniversity.
     */
    private int selectedType;
    /**
     * True when the cached "isfirst_edit_personinfo" value for this uid is 0, which is also the
     * default when no value is stored; it decides where a repeat tap and a successful save lead.
     */
    private boolean isFirstEdit;


    /**
     * Sets each icon's background and label text; it touches the bound fields, so it runs in
     * onCreate only after ButterKnife.bind.
     */
    private void initOptionLabels() {
        // When an installed patch handles this method, the patch runs instead and the body below
        // is skipped; every method here starts with the same guard.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39937, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.ivSchool.setBackgroundResource(2131233972);
        this.ivMiddleSchool.setBackgroundResource(2131232747);
        this.ivUniversity.setBackgroundResource(2131234147);
        this.ivOther.setBackgroundResource(2131233828);
        this.tvSchool.setText(getString(2131823919));
        this.tvMiddleSchool.setText(getString(2131823917));
        this.tvUniversity.setText(getString(2131823920));
        this.tvOther.setText(getString(2131823918));
    }

    /**
     * Clears all four icons and then marks the one for id, so an id outside 0..3 leaves none
     * marked. With needUpdate true it also sends a save; for example, selectOption(3, true) marks
     * ivUniversity and sends typeid 3 with school "0" and the user's current station.
     */
    private void selectOption(int id, boolean needUpdate) {
        if (PatchProxy.proxy(new Object[]{id, new Byte(needUpdate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 39938, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        clearSelection();
        switch (id) {
            case 0:
                // The same image id goes on whichever icon is chosen; clearSelection removes it
                // again.
                this.ivOther.setImageResource(2131233984);
                break;
            case 1:
                this.ivSchool.setImageResource(2131233984);
                break;
            case 2:
                this.ivMiddleSchool.setImageResource(2131233984);
                break;
            case 3:
                this.ivUniversity.setImageResource(2131233984);
                break;
        }
        if (needUpdate) {
            FZUser userNew = new FZUser();
            // Copies the logged-in user's station into the request next to the new typeid;
            // getUser() must return a user here.
            userNew.station = FZLoginManager.getInstance().getUser().station;
            userNew.typeid = id;
            userNew.school = "0";
            // The activity is both the context and the success listener, so onSuccess follows a
            // completed save.
            new ModifyUserInfoTask(this, userNew, this).execute(new Void[0]);
        }
    }

    /**
     * Setting image resource 0 removes each icon's image but keeps the backgrounds from
     * initOptionLabels, so only the selection mark disappears.
     */
    public void clearSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39936, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.ivSchool.setImageResource(0);
        this.ivMiddleSchool.setImageResource(0);
        this.ivUniversity.setImageResource(0);
        this.ivOther.setImageResource(0);
    }

    /**
     * Shared handler for the four icons. Picking a new option writes selectedType before saving,
     * so a second tap on the same icon counts as selectAgain and sends nothing. For example, with
     * selectedType 1, a tap on iv_middle_school sets 2 and saves typeid 2, and a tap on it again
     * continues.
     */
    @OnClick({R.id.iv_school, R.id.iv_middle_school, R.id.iv_university, R.id.iv_other})
    public void click(View v) {
        if (PatchProxy.proxy(new Object[]{ v }, this, changeQuickRedirect, false, 39935, new Class[]{ View.class }, Void.TYPE).isSupported) {
            return;
        }
        boolean selectAgain = false;
        // Clearing first means exactly one of the four icons carries the mark after the switch,
        // whichever branch ran.
        clearSelection();
        switch (v.getId()) {
            case R.id.iv_middle_school:
                if (selectedType != 2) {
                    selectedType = 2;
                    selectOption(selectedType, true);
                } else {
                    selectAgain = true;
                }
                // Marks the tapped icon again even when nothing was saved, because clearSelection
                // above removed the mark.
                ivMiddleSchool.setImageResource(2131233984);
                break;
            case R.id.iv_other:
                if (selectedType != 0) {
                    selectedType = 0;
                    selectOption(selectedType, true);
                } else {
                    selectAgain = true;
                }
                ivOther.setImageResource(2131233984);
                break;
            case R.id.iv_school:
                if (selectedType != 1) {
                    selectedType = 1;
                    selectOption(selectedType, true);
                } else {
                    selectAgain = true;
                }
                ivSchool.setImageResource(2131233984);
                break;
            case R.id.iv_university:
                if (selectedType != 3) {
                    selectedType = 3;
                    selectOption(selectedType, true);
                } else {
                    selectAgain = true;
                }
                ivUniversity.setImageResource(2131233984);
                break;
        }

        // A repeat tap confirms the current choice: on a first edit it continues to
        // SelectSchoolActivity, and otherwise it closes this screen.
        if (selectAgain) {
            if (isFirstEdit) {
                startActivity(SelectSchoolActivity.createIntent(this));
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{ savedInstanceState }, this, changeQuickRedirect, false, 39934, new Class[]{ Bundle.class }, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set and ButterKnife bound before initOptionLabels and the inherited
        // mTvTitle are used.
        setContentView(2131493279);
        ButterKnife.bind(this);
        mTvTitle.setText(getResources().getString(2131823960));
        mTvTitle.setText(getResources().getString(2131823961));
        initOptionLabels();
        // The flag is keyed by the user's uid as a string; once onSuccess has written 1 for that
        // uid, later visits read isFirstEdit as false.
        isFirstEdit = CacheUtils.getInt(this, "isfirst_edit_personinfo", FZLoginManager.getInstance().getUser().uid + "", 0) == 0;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39939, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Reloaded on every resume, so selectedType matches the stored typeid after returning from
        // another screen; passing false marks the icon without sending a save.
        selectedType = FZLoginManager.getInstance().getUser().typeid;
        selectOption(selectedType, false);
    }

    @Override
    public void onSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39940, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Writes 1 under the per-user flag so later visits are not treated as a first edit; the
        // isFirstEdit field itself stays true for this instance.
        if (isFirstEdit) {
            CacheUtils.putInt(this, "isfirst_edit_personinfo", FZLoginManager.getInstance().getUser().uid + "", 1);
            startActivity(SelectSchoolActivity.createIntent(this));
        } else {
            // tvOther only supplies a main-thread handler for the 300 ms delay.
            // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing PersonInfoActivity in
            // the task instead of stacking a new copy.
            tvOther.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39941, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    startActivity(PersonInfoActivity.newIntent(FZSelectEducationActivity.this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            }, 300);
        }
    }
}
