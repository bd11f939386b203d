package refactor.business.classTask.selectWord;

import android.os.Bundle;

import com.prilavex.peiyin.R;

import refactor.common.base.FZBaseActivity;

/**
 * Screen for choosing the words of a class task; FZIntentCreator.selectWordActivity starts it with
 * the subtitle id as extra "id". The tree has no fragment or presenter for SelectWordContract, so
 * it only shows the screen's layout.
 */
public class SelectWordActivity extends FZBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_fragment_select_word);
    }
}
