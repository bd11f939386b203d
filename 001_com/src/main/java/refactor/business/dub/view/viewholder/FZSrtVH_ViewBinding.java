/*
 * Connects an FZSrtVH to its views. The constructor stores each view in a holder field and routes
 * clicks on the play and record buttons to the holder's onClick. The two button views are also
 * kept in this object so unbind can detach their listeners after clearing the holder fields.
 */
package refactor.business.dub.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZSrtVH_ViewBinding implements Unbinder {
  private FZSrtVH target;

  /**
   * Kept as plain View references so unbind can remove the click listener even after the holder's
   * button field is nulled.
   */
  private View btnPlayView;

  private View btnRecordView;

  @UiThread
  public FZSrtVH_ViewBinding(final FZSrtVH target, View source) {
    this.target = target;

    View view;
    target.mTvSrt = Utils.findRequiredViewAsType(source, R.id.tv_srt, "field 'mTvSrt'", TextView.class);
    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPbProgress'", ProgressBar.class);
    target.mTvLen = Utils.findRequiredViewAsType(source, R.id.tv_len, "field 'mTvLen'", TextView.class);
    // Looked up untyped first so the same view can be cast to Button for the field and also
    // receive the listener; castView throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'mBtnPlay' and method 'onClick'");
    target.mBtnPlay = Utils.castView(view, R.id.btn_play, "field 'mBtnPlay'", Button.class);
    btnPlayView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables clicking, so
    // a quick double tap reaches onClick once. Both buttons call the same onClick, passing the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'mBtnRecord' and method 'onClick'");
    target.mBtnRecord = Utils.castView(view, R.id.btn_record, "field 'mBtnRecord'", Button.class);
    btnRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvTransform = Utils.findRequiredViewAsType(source, R.id.tv_transform, "field 'mTvTransform'", TextView.class);
    target.mImgRoleHead = Utils.findRequiredViewAsType(source, R.id.img_role_head, "field 'mImgRoleHead'", ImageView.class);
    target.mImgRoleSex = Utils.findRequiredViewAsType(source, R.id.img_role_sex, "field 'mImgRoleSex'", ImageView.class);
    target.mTvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'mTvRoleName'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // Stays a plain View, since no type is requested for this lookup.
    target.mViewParrot = Utils.findRequiredView(source, R.id.view_parrot, "field 'mViewParrot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FZSrtVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSrt = null;
    target.mPbProgress = null;
    target.mTvLen = null;
    target.mBtnPlay = null;
    target.mBtnRecord = null;
    target.mTvIndex = null;
    target.mTvScore = null;
    target.mTvTransform = null;
    target.mImgRoleHead = null;
    target.mImgRoleSex = null;
    target.mTvRoleName = null;
    target.mTvTip = null;
    target.mViewParrot = null;

    // Clearing the listeners detaches the anonymous listeners, which hold the holder, from the
    // views. A second unbind never reaches here because the check above throws.
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    btnRecordView.setOnClickListener(null);
    btnRecordView = null;
  }
}
