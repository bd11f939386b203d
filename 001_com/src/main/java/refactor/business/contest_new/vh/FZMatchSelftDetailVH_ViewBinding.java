/*
 * Binds FZMatchSelftDetailVH's eleven view fields to views found by id in the item view. Clicks on
 * six of them (cover, participant count, copy button, edit, delete and detail) go to the holder's
 * onClick(View), which tells them apart by view id. Each clickable view is also kept in its own
 * field here so unbind() can remove exactly those listeners. unbind() nulls the holder's fields,
 * detaches the six listeners and drops the holder reference, and calling it a second time throws.
 */
package refactor.business.contest_new.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZMatchSelftDetailVH_ViewBinding implements Unbinder {
  /**
   * Bound holder. It becomes null after unbind(), which checks that null to refuse a second call.
   */
  private FZMatchSelftDetailVH target;

  /**
   * The six View fields below exist only so unbind() can reach the views whose listeners it must
   * clear.
   */
  private View imgCoverView;

  private View personCountView;

  private View btCopyView;

  private View editContestView;

  private View deleteContestView;

  private View tvDetailView;

  @UiThread
  public FZMatchSelftDetailVH_ViewBinding(final FZMatchSelftDetailVH target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with its description if the layout lacks the id,
    // and castView throws if the view has another type. A mismatched layout therefore fails here
    // rather than later in bindData.
    view = Utils.findRequiredView(source, R.id.img_cover, "field 'imgCover' and method 'onClick'");
    target.imgCover = Utils.castView(view, R.id.img_cover, "field 'imgCover'", ImageView.class);
    imgCoverView = view;
    // Each listener calls the same onClick, and the holder's switch on view id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.contestTitle = Utils.findRequiredViewAsType(source, R.id.contest_title, "field 'contestTitle'", TextView.class);
    // The participant count is clickable as well as showing text, so it takes the same
    // untyped-then-cast path as the cover.
    view = Utils.findRequiredView(source, R.id.person_count, "field 'personCount' and method 'onClick'");
    target.personCount = Utils.castView(view, R.id.person_count, "field 'personCount'", TextView.class);
    personCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_copy, "field 'btCopy' and method 'onClick'");
    target.btCopy = Utils.castView(view, R.id.bt_copy, "field 'btCopy'", TextView.class);
    btCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // layoutRightDetail, like the other views bound with findRequiredViewAsType, gets no listener
    // and so needs no saved view.
    target.layoutRightDetail = Utils.findRequiredViewAsType(source, R.id.layout_right_detail, "field 'layoutRightDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_contest, "field 'editContest' and method 'onClick'");
    target.editContest = Utils.castView(view, R.id.edit_contest, "field 'editContest'", TextView.class);
    editContestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_contest, "field 'deleteContest' and method 'onClick'");
    target.deleteContest = Utils.castView(view, R.id.delete_contest, "field 'deleteContest'", TextView.class);
    deleteContestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The invite-code row is bound so bindData can show or hide it as a whole.
    target.layoutInviteCode = Utils.findRequiredViewAsType(source, R.id.layout_invite_code, "field 'layoutInviteCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onClick'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FZMatchSelftDetailVH target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's fields drops its references to the item's views.
    target.imgCover = null;
    target.contestTitle = null;
    target.personCount = null;
    target.inviteCode = null;
    target.btCopy = null;
    target.tvStatus = null;
    target.layoutRightDetail = null;
    target.editContest = null;
    target.deleteContest = null;
    target.layoutInviteCode = null;
    target.tvDetail = null;

    // Removing the listeners ends the views' references back to the holder through the anonymous
    // listeners, which capture target.
    imgCoverView.setOnClickListener(null);
    imgCoverView = null;
    personCountView.setOnClickListener(null);
    personCountView = null;
    btCopyView.setOnClickListener(null);
    btCopyView = null;
    editContestView.setOnClickListener(null);
    editContestView = null;
    deleteContestView.setOnClickListener(null);
    deleteContestView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
