/*
 * Hosts ReportFragment for a report. createIntent stores the reported uid and an optional picture
 * path as extras. createFragment passes the picture path to the fragment. onCreate gives the uid
 * to a new ReportPresenter along with the fragment and a model. Activity results are passed on to
 * the fragment, which handles the picture picker's reply.
 */
package refactor.business.me.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import refactor.business.me.model.FZMeModel;
import refactor.common.base.FZBaseFragmentActivity;

//举报Activity
public class ReportActivity extends FZBaseFragmentActivity<ReportFragment> {

    public static Intent createIntent(Context context, String uid, String selectPicture) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("photo_url", selectPicture);
        return intent;
    }

    @Override
    public ReportFragment createFragment() {
        return ReportFragment.newInstance(getIntent().getStringExtra("photo_url"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String uid = getIntent().getStringExtra("uid");
        mTvTitle.setText(2131823313);
        // The presenter is built with the fragment and is not stored in this activity.
        new ReportPresenter(fragment, new FZMeModel(), uid);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the fragment receives what the picture picker returns for its
        // request code 1.
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
