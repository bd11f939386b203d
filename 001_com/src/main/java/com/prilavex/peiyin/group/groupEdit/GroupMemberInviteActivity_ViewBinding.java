/*
 * Connects the four @BindView fields of the invite screen to their views inside the given root,
 * and clears them again on unbind. Each lookup requires its view to exist with the expected type.
 * unbind may run only once: a second call throws IllegalStateException.
 */
package com.prilavex.peiyin.group.groupEdit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.HorizontalListViewNew;

public class GroupMemberInviteActivity_ViewBinding implements Unbinder {
  private GroupMemberInviteActivity target;

  public GroupMemberInviteActivity_ViewBinding(GroupMemberInviteActivity target, View source) {
    this.target = target;

    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.selectedListView = Utils.findRequiredViewAsType(source, R.id.selected_recycler, "field 'selectedListView'", HorizontalListViewNew.class);
  }

  @Override
  public void unbind() {
    GroupMemberInviteActivity target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind reaches this check
    // and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.selectedListView = null;
  }
}
