/*
 * Copies the "extra" intent extra into the activity's testResult field. The Object overload casts
 * its target and forwards to the typed overload.
 */
package refactor.business.learnPlan.learnPlanTest.report;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestResult;

public final class DubTestReportActivity_Binder implements Binder {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(Object target) {
    if (PatchProxy.proxy(new Object[] { target }, this, changeQuickRedirect, false, 34428, new Class[] { Object.class }, Void.TYPE).isSupported)
      return; 
    bind((DubTestReportActivity)target);
  }
  
  public void bind(DubTestReportActivity activity) {
    if (PatchProxy.proxy(new Object[] { activity }, this, changeQuickRedirect, false, 34427, new Class[] { DubTestReportActivity.class }, Void.TYPE).isSupported)
      return;
    Bundle extras = activity.getIntent().getExtras();
    // With no extras at all, testResult is left unchanged.
    if (extras == null)
      return;
    // A present key with a null value still assigns null, and a value of another type throws
    // ClassCastException.
    if (extras.containsKey("extra"))
      activity.testResult = (DubTestResult)extras.get("extra");
  }
}
