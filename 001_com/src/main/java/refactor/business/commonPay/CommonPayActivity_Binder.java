/*
 * Copies the "id" extra of the launching intent into CommonPayActivity.detailId; with no extras or
 * no such key, detailId keeps its null default.
 */
package refactor.business.commonPay;

import android.os.Bundle;

import aptintent.lib.Binder;

public final class CommonPayActivity_Binder implements Binder<CommonPayActivity> {
  @Override
  public void bind(CommonPayActivity activity) {
    Bundle bundle = activity.getIntent().getExtras();
    if (bundle != null && bundle.containsKey("id")) {
      activity.detailId = (java.lang.String)bundle.get("id");
    }
  }
}
