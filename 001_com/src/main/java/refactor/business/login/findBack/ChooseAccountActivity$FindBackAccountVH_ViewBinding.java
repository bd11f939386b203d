/*
 * Binds the account row's views for the chooser list: the constructor looks up each required view
 * by id in the row and stores it on the holder. unbind clears those fields and the stored holder
 * once, and a second call throws IllegalStateException.
 */
package refactor.business.login.findBack;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChooseAccountActivity$FindBackAccountVH_ViewBinding implements Unbinder {
  private ChooseAccountActivity.FindBackAccountVH target;

  public ChooseAccountActivity$FindBackAccountVH_ViewBinding(ChooseAccountActivity.FindBackAccountVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type, so layout and holder fields must stay in step.
    target.mImgAvatar = Utils.findRequiredViewAsType(source, 2131297547, "field 'mImgAvatar'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, 2131301878, "field 'mTvNickname'", TextView.class);
    target.mTvIdNumber = Utils.findRequiredViewAsType(source, 2131301649, "field 'mTvIdNumber'", TextView.class);
    target.mTvDubCount = Utils.findRequiredViewAsType(source, 2131301463, "field 'mTvDubCount'", TextView.class);
    target.mTvFansCount = Utils.findRequiredViewAsType(source, 2131301525, "field 'mTvFansCount'", TextView.class);
    target.mTvFollowCount = Utils.findRequiredViewAsType(source, 2131301554, "field 'mTvFollowCount'", TextView.class);
    // Only a View is needed here, so there is no type check.
    target.mViewSelected = Utils.findRequiredView(source, 2131302863, "field 'mViewSelected'");
    target.mLayoutAccount = Utils.findRequiredView(source, 2131298338, "field 'mLayoutAccount'");
  }

  @Override
  public void unbind() {
    ChooseAccountActivity.FindBackAccountVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields so that any later unbind fails fast.
    this.target = null;

    target.mImgAvatar = null;
    target.mTvNickname = null;
    target.mTvIdNumber = null;
    target.mTvDubCount = null;
    target.mTvFansCount = null;
    target.mTvFollowCount = null;
    target.mViewSelected = null;
    target.mLayoutAccount = null;
  }
}
