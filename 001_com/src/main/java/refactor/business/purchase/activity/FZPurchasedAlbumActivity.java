/*
 * Opens the purchased-album list screen. createFragment hands back a new FZPurchasedAlbumFragment
 * through newPurchasedFragment. onCreate then sets the title and builds a presenter around the
 * inherited fragment field.
 */
package refactor.business.purchase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.prilavex.peiyin.R;

import refactor.business.purchase.contract.FZPurchasedAlbumContract;
import refactor.business.purchase.presenter.FZPurchasedAlbumPresenter;
import refactor.business.purchase.view.FZPurchasedAlbumFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * Function: 已购专辑
 * <p/>
 */
public class FZPurchasedAlbumActivity extends FZBaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return newPurchasedFragment();
    }

    /**
     * Explicit intent with no extras; the screen needs no input to start.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, FZPurchasedAlbumActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getResources().getString(R.string.purchase_album));
        // The cast throws ClassCastException unless the inherited fragment implements View2. The
        // activity keeps no reference to the presenter it creates.
        new FZPurchasedAlbumPresenter((FZPurchasedAlbumContract.View2)fragment);
    }

    /**
     * Subclasses can override this to supply another album fragment, and createFragment returns
     * whatever it gives.
     */
    protected FZPurchasedAlbumFragment newPurchasedFragment(){
        return new FZPurchasedAlbumFragment();
    }
}
