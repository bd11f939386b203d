/*
 * Payment screen that FZSylaNixSDK.init registers with the library. It hosts
 * SylaNixPayChooseFragment, driven by a SylaNixPayChoosePresenter built for the levelId and
 * levelName extras. On request code 100 it hands the returned order to FZSylaNixSDK.addOrder2 and
 * then finishes with result 200.
 */
package refactor.thirdParty.sylaNix;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.prilavex.peiyin.R;

import refactor.common.base.FZBaseFragmentActivity;

public class FZSylaNixIntentPayActivity extends FZBaseFragmentActivity {
  private String uid;
  private String levelId;
  private String levelName;

  @Override protected Fragment createFragment() {
    return createPayFragment();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    this.uid = intent.getStringExtra("uid");
    this.levelId = intent.getStringExtra("levelId");
    this.levelName = intent.getStringExtra("levelName");
    super.mTvTitle.setText(R.string.confirm_pay);
    // super.fragment is cast to the contract view, so it must be the fragment returned by
    // createPayFragment; the presenter attaches itself to that view in its constructor.
    new SylaNixPayChoosePresenter((SylaNixPayChooseContract.View) super.fragment, new SylaNixModel(), levelId, levelName);
  }

  protected SylaNixPayChooseFragment createPayFragment() {
    return new SylaNixPayChooseFragment();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 100) {
      try {
        showWaitDialog();
        if (resultCode == RESULT_OK && data != null) {
          // A missing or wrongly typed extra throws here, and the catch below closes the screen
          // without setting a result.
          FZAbcOrder order = (FZAbcOrder) data.getSerializableExtra("abc_order");
          order.create();
          FZSylaNixSDK.addOrder2(order, new FZSylaNixSDK.SylaNixListener() {
            @Override public void onPaySuccess() {
              FZSylaNixIntentPayActivity.this.dismissWaitDialog();
              // Result 200 is set only once addOrder2 calls back through the listener.
              FZSylaNixIntentPayActivity.this.setResult(200);
              FZSylaNixIntentPayActivity.this.finish();
            }
          });
        } else {
          dismissWaitDialog();
          finish();
        }
      } catch (Exception e) {
        dismissWaitDialog();
        finish();
      }

    }
  }

  @Override
  public void onBackPressed() {
    this.dismissWaitDialog();
    super.onBackPressed();
  }
}
