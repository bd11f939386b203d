/*
 * Hosts a ReservedPhoneFragment and builds its presenter with a new FZLoginModel and the unbind
 * type read back from the launching Intent. Start it through createIntent so that the
 * "unBind_type" extra is present.
 */
package refactor.business.login.reservedPhone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import refactor.business.login.model.FZLoginModel;
import refactor.common.base.FZBaseFragmentActivity;

public class ReservedPhoneActivity extends FZBaseFragmentActivity {

    public static Intent createIntent(Context context, String type) {
        Intent intent = new Intent(context, ReservedPhoneActivity.class);
        intent.putExtra("unBind_type", type);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        return newReservedPhoneFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(2131820581);
        // The cast holds because createFragment returns a ReservedPhoneFragment, which implements
        // ReservedPhoneContract.View; no field here keeps the presenter.
        new ReservedPhonePresenter(
                (ReservedPhoneContract.View) fragment,
                new FZLoginModel(),
                getIntent().getStringExtra("unBind_type")
        );
    }

    public ReservedPhoneFragment newReservedPhoneFragment() {
        return new ReservedPhoneFragment();
    }
}
