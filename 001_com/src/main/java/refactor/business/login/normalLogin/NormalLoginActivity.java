/*
 * Hosts the account login screen: the base activity shows the fragment built by
 * createLoginFragment, and onCreate restyles the title bar and connects a NormalLoginPresenter to
 * that fragment. The presenter gets an FZLoginModel and the phone number that newIntent stored
 * under the "phone_number" extra. Back and the cancel label both post an FZEventFinish for
 * NoPasswordLoginActivity and record an analytics click. Activity results are passed on to the
 * fragment so it can handle them itself.
 */
package refactor.business.login.normalLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.prilavex.peiyin.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import refactor.business.event.FZEventFinish;
import refactor.business.login.model.FZLoginModel;
import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 普通登录
 */

public class NormalLoginActivity extends FZBaseFragmentActivity {
    /**
     * The extra key must match the one read in onCreate; a null number is passed through, and the
     * presenter then falls back to the stored mobile.
     */
    public static Intent newIntent(Context context, String phoneNumber) {
        Intent intent = new Intent(context, NormalLoginActivity.class);
        intent.putExtra("phone_number", phoneNumber);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        return createLoginFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The cast holds because createFragment always returns a NormalLoginFragment from
        // createLoginFragment.
        super.onActivityResult(requestCode, resultCode, data);
        ((NormalLoginFragment) fragment).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Posted before finishing so that subscribers close NoPasswordLoginActivity as well, not
        // only this screen.
        EventBus.getDefault().post(new FZEventFinish(NoPasswordLoginActivity.class));
        super.onBackPressed();

        Map<String, Object> params = new HashMap<>();
        params.put("click_location", "暂不登录");
        FZSensorsTrack.trackEventMap("login_page_click", params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The back arrow is hidden because the right-hand cancel label takes over its role.
        backImageView.setVisibility(View.GONE);
        mTvTitle.setText(R.string.account_login);

        mTvRight.setText(R.string.cancel);

        mTvRight.setTextColor(ContextCompat.getColor(activity, R.color.text_desc_color));
        mTvRight.setVisibility(View.VISIBLE);
        // Routing cancel through onBackPressed gives it the same finish event and tracking as the
        // hardware Back key.
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Built after super.onCreate, since fragment must already exist; the presenter registers
        // itself on the view in its constructor, so the instance needs no field here.
        new NormalLoginPresenter((NormalLoginContract.View) fragment,
                new FZLoginModel(),
                getIntent().getStringExtra("phone_number"));

        // Recorded after the presenter is created, once each time the activity is created.
        Map<String, Object> params = new HashMap<>();
        params.put("login_page_type", "登录页");
        FZSensorsTrack.trackEventMap("login_page", params);
    }


    /**
     * Public factory that createFragment uses, so a subclass can supply another
     * NormalLoginFragment.
     */
    public NormalLoginFragment createLoginFragment() {
        return new NormalLoginFragment();
    }
}
