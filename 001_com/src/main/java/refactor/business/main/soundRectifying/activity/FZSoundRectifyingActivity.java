/*
 * Opens the sound-rectifying screen, which hosts an FZSoundRectifyingFragment wired to a presenter
 * and model. createIntent packs the word list, both phonetic spellings, the bad-phone value and
 * the source into intent extras. onCreate sets the title and builds the presenter around the
 * fragment. It then reports an analytics event whose source comes from the "isFrom" extra and
 * whose user status reflects the logged-in user's membership tier.
 */
package refactor.business.main.soundRectifying.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.login.model.FZUser;
import refactor.business.main.soundRectifying.contract.FZSoundRectifyingContract;
import refactor.business.main.soundRectifying.model.FZSoundRectifyingModel;
import refactor.business.main.soundRectifying.presenter.FZSoundRectifyingPresenter;
import refactor.business.main.soundRectifying.view.FZSoundRectifyingFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZSoundRectifyingActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createIntent(Context context, String workList, String ukPhoneTic, String usPhoneTic, String BadPhone, String from) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, workList, ukPhoneTic, usPhoneTic, BadPhone, from}, null, changeQuickRedirect, true, 38590, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // The extra keys differ from the parameter names: workList goes under "badWord",
        // ukPhoneTic under "UKPhoneTic", usPhoneTic under "USPhoneTic" and from under "isFrom", so
        // readers of these extras must use these keys.
        Intent intent = new Intent(context, FZSoundRectifyingActivity.class);
        intent.putExtra("badWord", workList);
        intent.putExtra("BadPhone", BadPhone);
        intent.putExtra("USPhoneTic", usPhoneTic);
        intent.putExtra("UKPhoneTic", ukPhoneTic);
        intent.putExtra("isFrom", from);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38591, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.mTvTitle.setText("专属纠音老师特权");
        // this.fragment is cast to the contract view, so the hosted fragment must implement it by
        // this point; the presenter built here is not stored in the activity.
        new FZSoundRectifyingPresenter((FZSoundRectifyingContract.View) this.fragment, new FZSoundRectifyingModel());
        try {
            // Default status label, kept when the user is neither tier.
            String userStatus = "非会员";
            FZUser user = FZLoginManager.getInstance().getUser();
            // The super-tier check comes first, so a user for whom both isSVip and isVip are true
            // is reported with the super-tier label.
            if (user.isSVip()) {
                userStatus = "超级会员";
            } else if (user.isVip()) {
                userStatus = "会员";
            }
            // Any exception in this block, from getUser onward, is caught and dropped, so onCreate
            // still completes when the user lookup or tracking fails.
            FZSensorsTrack.trackEventWithPairs("correct_pronunciation", "correct_pronunciation_source", getIntent().getStringExtra("isFrom"), "user_status", userStatus);
        } catch (Exception e) {
        }
    }


    /**
     * Returns a new fragment on every call unless a patch supplies one.
     */
    public FZSoundRectifyingFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38592, new Class[0], FZSoundRectifyingFragment.class);
        if (result.isSupported) {
            return (FZSoundRectifyingFragment) result.result;
        }
        return new FZSoundRectifyingFragment();
    }
}
