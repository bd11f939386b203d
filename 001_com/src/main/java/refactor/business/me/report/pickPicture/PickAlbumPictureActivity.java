/*
 * Opens the album picture picker: createIntent packs a maximum pick count and a uid into extras,
 * and onCreate reads them back and joins a PickAlbumPicturePresenter to the fragment that
 * createFragment builds.
 */
package refactor.business.me.report.pickPicture;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import refactor.business.me.model.FZMeModel;
import refactor.common.base.FZBaseFragmentActivity;

public class PickAlbumPictureActivity extends FZBaseFragmentActivity {

    public static Intent createIntent(Context context, int maxCount, String uid) {
        Intent intent = new Intent(context, PickAlbumPictureActivity.class);
        intent.putExtra("max", maxCount);
        intent.putExtra("uid", uid);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(R.string.complete_done);

        // With no max extra the limit falls back to 9; the presenter registers itself on the
        // fragment in its constructor, so no reference to it is kept here.
        int max = getIntent().getIntExtra("max", 9);
        String uid = getIntent().getStringExtra("uid");
        new PickAlbumPicturePresenter((PickAlbumPictureContract.View) fragment, new FZMeModel(), max, uid);
    }

    @Override
    public PickAlbumPictureFragment createFragment() {
        return new PickAlbumPictureFragment();
    }
}
