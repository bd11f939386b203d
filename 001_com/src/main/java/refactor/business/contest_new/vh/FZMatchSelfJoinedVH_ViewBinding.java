/*
 * Binds FZMatchSelfJoinedVH's four view fields to views found by id in the item view. Clicks on
 * the cover and the contest_art view go to the holder's onClick(View), which tells them apart by
 * view id. The two clickable views are remembered here so unbind() can remove their listeners.
 * unbind() then nulls the holder's fields and this object's reference to it, and throws if called
 * again.
 */
package refactor.business.contest_new.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZMatchSelfJoinedVH_ViewBinding implements Unbinder {
  private FZMatchSelfJoinedVH target;

  private View imgCoverView;

  private View contestArtView;

  @UiThread
  public FZMatchSelfJoinedVH_ViewBinding(final FZMatchSelfJoinedVH target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_cover, "field 'imgCover' and method 'onClick'");
    target.imgCover = Utils.castView(view, R.id.img_cover, "field 'imgCover'", ImageView.class);
    imgCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.contestTitle = Utils.findRequiredViewAsType(source, R.id.contest_title, "field 'contestTitle'", TextView.class);
    // contestArt is both a field and a click source. It is fetched untyped first, then cast, and
    // the untyped reference is kept for unbind().
    view = Utils.findRequiredView(source, R.id.contest_art, "field 'contestArt' and method 'onClick'");
    target.contestArt = Utils.castView(view, R.id.contest_art, "field 'contestArt'", TextView.class);
    contestArtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvStatus has no listener, so only the typed lookup is needed.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FZMatchSelfJoinedVH target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.contestTitle = null;
    target.contestArt = null;
    target.tvStatus = null;

    // Detaching the listeners drops the views' references to the holder, which the anonymous
    // listeners capture.
    imgCoverView.setOnClickListener(null);
    imgCoverView = null;
    contestArtView.setOnClickListener(null);
    contestArtView = null;
  }
}
