/*
 * Copies the is_collation extra of the launching intent into FZChooseGradeActivity.isCollation.
 * The untyped bind casts its argument and forwards to the typed overload, so any other object
 * throws ClassCastException. Its redirect checks give void.class as the return type, which is the
 * same Class object as the Void.TYPE used in the sibling binders.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZChooseGradeActivity_Binder implements Binder {
  
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
    @Override
    public void bind(Object target) {
      if(PatchProxy.isSupport(new Object[]{target},this,changeQuickRedirect,false,35608,new Class[]{Object.class},void.class)){
        PatchProxy.accessDispatchVoid(new Object[]{target},this,changeQuickRedirect,false,35608,new Class[]{Object.class},void.class);
        return;
      }
      this.bind((refactor.business.main.activity.FZChooseGradeActivity) target);
    }
      public void bind(refactor.business.main.activity.FZChooseGradeActivity target) {
        if(PatchProxy.isSupport(new Object[]{target},this,changeQuickRedirect,false,35607,new Class[]{refactor.business.main.activity.FZChooseGradeActivity.class},void.class)){
          PatchProxy.accessDispatchVoid(new Object[]{target},this,changeQuickRedirect,false,35607,new Class[]{refactor.business.main.activity.FZChooseGradeActivity.class},void.class);
          return;
        }
        Bundle extras = target.getIntent().getExtras();
        if (extras == null) {
            // With no extras, isCollation stays false.
            return;
        }
        if (extras.containsKey("is_collation")) {
            // Unboxing cast: a key mapped to null or to a non-boolean value throws here rather
            // than leaving false.
            target.isCollation = (boolean)extras.get("is_collation");
        }
      }
}
