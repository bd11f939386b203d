/*
 * Launches LiveTvActivity through the generated intent creator, then finishes at once, so this
 * screen never shows anything of its own.
 */
package refactor.business.tvLive;

import android.os.Bundle;

import aptintent.lib.AptIntent;

import refactor.business.FZIntentCreator;
import refactor.common.base.FZBaseActivity;

public class LiveTvActivityCompat extends FZBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(AptIntent.create(FZIntentCreator.class).liveTvActivity(activity));
        finish();
    }
}
