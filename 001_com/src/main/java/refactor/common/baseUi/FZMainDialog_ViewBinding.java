/*
 * Looks up each of FZMainDialog's nine bound views by id in the source view and stores them in its
 * fields. unbind clears all nine, so the dialog no longer holds them.
 */
package refactor.common.baseUi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZMainDialog_ViewBinding implements Unbinder {
  private FZMainDialog target;

  /**
   * Runs from ButterKnife.bind in the dialog's onCreate, after the content view is set; any
   * missing id makes it fail.
   */
  public FZMainDialog_ViewBinding(FZMainDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mLayoutTwoButton = Utils.findRequiredViewAsType(source, R.id.layout_two_button, "field 'mLayoutTwoButton'", LinearLayout.class);
    target.mTvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'mTvSingle'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    // These two are plain View fields, so no type check is needed and the untyped lookup is used.
    target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  public void unbind() {
    FZMainDialog target = this.target;
    // Unbinding twice throws, because target is nulled first and this check catches the repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mLayoutTwoButton = null;
    target.mTvSingle = null;
    target.mImg = null;
    target.mLayoutContent = null;
    target.mViewLine = null;
  }
}
