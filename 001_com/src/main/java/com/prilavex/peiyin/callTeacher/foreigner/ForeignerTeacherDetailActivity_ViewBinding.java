/*
 * Binds the activity's comment list and call button from a view hierarchy, failing if either view
 * is missing or has the wrong type, and clears both fields again in unbind.
 */
package com.prilavex.peiyin.callTeacher.foreigner;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class ForeignerTeacherDetailActivity_ViewBinding implements Unbinder {
  private ForeignerTeacherDetailActivity target;

  public ForeignerTeacherDetailActivity_ViewBinding(ForeignerTeacherDetailActivity target,
      View source) {
    this.target = target;

    target.commentListView = Utils.findRequiredViewAsType(source, R.id.commentlist, "field 'commentListView'", ListView.class);
    target.btnTalk = Utils.findRequiredViewAsType(source, R.id.start_justtalk, "field 'btnTalk'", Button.class);
  }

  @Override
  public void unbind() {
    ForeignerTeacherDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentListView = null;
    target.btnTalk = null;
  }
}
