/*
 * Attaches debounced click listeners to the tip's four clickable views: the buy VIP button, the
 * buy chat button, the close button and the root layout. Each listener forwards to the holder's
 * single onClick, which tells them apart by id. No fields on the holder are assigned here. The
 * binding keeps its own references only so unbind can detach the listeners.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZSvipChatBuyTipVH_ViewBinding implements Unbinder {
  private FZSvipChatBuyTipVH target;

  private View buyVipView;

  private View buyChatView;

  private View closeView;

  private View rootView;

  public FZSvipChatBuyTipVH_ViewBinding(final FZSvipChatBuyTipVH target, View source) {
    this.target = target;

    View view;
    // The "method 'onClick'" text only appears in the error thrown when this id is missing from
    // the source view.
    view = Utils.findRequiredView(source, R.id.btnBuyVip, "method 'onClick'");
    buyVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBuyChat, "method 'onClick'");
    buyChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The root id comes from a different module's R class, but it must still be found under the
    // same source view.
    view = Utils.findRequiredView(source, com.fz.module.dub.R.id.layoutRoot, "method 'onClick'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener holds the holder through its anonymous class, so clearing the listeners
    // releases that reference.
    buyVipView.setOnClickListener(null);
    buyVipView = null;
    buyChatView.setOnClickListener(null);
    buyChatView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
