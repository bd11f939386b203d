/*
 * ButterKnife binding for FZLearnPlanAllItemVH. The constructor finds each view in source and
 * assigns it to the holder's field. It also routes btn_del clicks through a
 * DebouncingOnClickListener to the holder's onClick. unbind clears the fields and the listener,
 * and can run only once.
 */
package refactor.business.learnPlan.view.viewHolder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FZLearnPlanAllItemVH_ViewBinding implements Unbinder {
  private FZLearnPlanAllItemVH target;

  private View btnDelView;

  public FZLearnPlanAllItemVH_ViewBinding(final FZLearnPlanAllItemVH target, View source) {
    this.target = target;

    View view;
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.textTag = Utils.findRequiredViewAsType(source, R.id.text_tag, "field 'textTag'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textAction = Utils.findRequiredViewAsType(source, R.id.text_action, "field 'textAction'", TextView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", TextView.class);
    // The view is found and cast in two steps because the raw view also needs the click listener.
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onClick'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", RelativeLayout.class);
    // Kept so that unbind can remove the listener.
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FZLearnPlanAllItemVH target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imgBg = null;
    target.textTag = null;
    target.textTitle = null;
    target.textAction = null;
    target.textCount = null;
    target.btnDel = null;

    btnDelView.setOnClickListener(null);
    btnDelView = null;
  }
}
