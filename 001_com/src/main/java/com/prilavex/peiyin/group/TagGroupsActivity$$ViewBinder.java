/*
 * Fills the three view fields of a TagGroupsActivity from its inflated layout and clears them
 * again. Each view is looked up by id as a required view and cast to the field's declared type.
 */
package com.prilavex.peiyin.group;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

public class TagGroupsActivity$$ViewBinder<T extends TagGroupsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is set from a required view, so a layout without one of these ids makes binding
   * fail rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'lvGroupAndTag'");
    target.lvGroupAndTag = finder.castView(view, R.id.list, "field 'lvGroupAndTag'");
    view = finder.findRequiredView(source, R.id.ll_create_group, "field 'llCreateGroup'");
    target.llCreateGroup = finder.castView(view, R.id.ll_create_group, "field 'llCreateGroup'");
    view = finder.findRequiredView(source, R.id.rel_tag_rootview, "field 'relTagHeadDown'");
    target.relTagHeadDown = finder.castView(view, R.id.rel_tag_rootview, "field 'relTagHeadDown'");
  }

  /**
   * Drops all three view references so the activity no longer holds onto its layout.
   */
  @Override public void unbind(T target) {
    target.lvGroupAndTag = null;
    target.llCreateGroup = null;
    target.relTagHeadDown = null;
  }
}
