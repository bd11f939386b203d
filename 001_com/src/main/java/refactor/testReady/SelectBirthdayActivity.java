package refactor.testReady;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilavex.peiyin.R;

/**
 * Birthday step of the test; the select screens register and close it by class.
 */
@Route(path = "/AppRouter/select_birthday_activity")
public class SelectBirthdayActivity extends BaseSelectActivity {

    boolean mIsShort = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_birthday_activity);
        mIsShort = getIntent().getBooleanExtra("mIsShort", mIsShort);
    }
}
