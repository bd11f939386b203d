/*
 * Finds the views of FZChooseGradeActivity for ButterKnife. The constructor looks up rv_grade in
 * the source view and assigns it to mRvGrade, and unbind clears that field and the stored target,
 * so a binding can be undone exactly once.
 */
package refactor.business.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZChooseGradeActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private FZChooseGradeActivity target;

  public FZChooseGradeActivity_ViewBinding(FZChooseGradeActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a RecyclerView, with an error message naming the
    // field mRvGrade.
    target.mRvGrade = Utils.findRequiredViewAsType(source, R.id.rv_grade, "field 'mRvGrade'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,35609,new Class[0],Void.TYPE)){
      PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,35609,new Class[0],Void.TYPE);
      return;
    }
    FZChooseGradeActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view reference lets the activity outlive its views without holding them.
    target.mRvGrade = null;
  }
}
