/*
 * Binds the student-task row's views to the holder's fields by id, and later clears them. The
 * constructor keeps the holder and fills each field from the inflated row. unbind drops the holder
 * reference and then nulls every field it filled, so a binding can be cleared only once.
 */
package refactor.business.schoolClass.view.adapter;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZStudentTaskAdapter$StudentTaskViewHolder_ViewBinding implements Unbinder {

  /**
   * Static PatchProxy hook: when a redirect is installed and reports a call as supported, the
   * method returns at once and skips its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;


  public FZStudentTaskAdapter$StudentTaskViewHolder_ViewBinding(
      FZStudentTaskAdapter.StudentTaskViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;

    // findRequiredViewAsType throws if the id is missing from source or has another view type; the
    // quoted field name is used only in that error message.
    viewHolder.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'",
        ImageView.class);
    
    viewHolder.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'",
        TextView.class);
    
    viewHolder.mTvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_completeTime,
        "field 'mTvCompleted'", TextView.class);
    
    viewHolder.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'",
        TextView.class);
    
    // The divider is kept as a plain View, so only its presence is checked, not its type.
    viewHolder.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    
    viewHolder.mTvDo = Utils.findRequiredViewAsType(source, R.id.tv_do, "field 'mTvDo'", TextView.class);
    
    viewHolder.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'",
        TextView.class);
  }

  @Override
  public void unbind() {
    if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,44465,new Class[0],Void.TYPE).isSupported){
      return;
    }
    FZStudentTaskAdapter.StudentTaskViewHolder target = this.viewHolder;
    // A second unbind finds the reference already null and fails here instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // The reference is cleared before the fields, so any later call hits the check above.
    this.viewHolder = null;

    target.mImgCover = null;
    target.mTvName = null;
    target.mTvCompleted = null;
    target.mTvScore = null;
    target.mViewLine = null;
    target.mTvDo = null;
    target.mTvTag = null;
  }

  private FZStudentTaskAdapter.StudentTaskViewHolder viewHolder;
}
