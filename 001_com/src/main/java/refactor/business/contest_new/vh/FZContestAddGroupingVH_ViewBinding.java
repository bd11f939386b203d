/*
 * Connects an FZContestAddGroupingVH to its inflated layout. The constructor finds each annotated
 * view by id, stores it in the holder's field and attaches click listeners that forward to the
 * holder's onClick. unbind reverses this by clearing the fields and listeners so the holder no
 * longer references the views. The constructor must run before the holder's bindData or onClick
 * can use its fields, and unbind may be called only once.
 */
package refactor.business.contest_new.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZContestAddGroupingVH_ViewBinding implements Unbinder {
  private FZContestAddGroupingVH target;

  /**
   * These are kept apart from the holder fields so that unbind can still remove the click
   * listeners after those fields are nulled.
   */
  private View videoLayoutView;
  private View prizeLayoutView;
  private View certificateLayoutView;
  private View deleteView;

  @UiThread
  public FZContestAddGroupingVH_ViewBinding(final FZContestAddGroupingVH target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is missing from the layout, and the typed
    // variants also throw when the view has another class, so a layout mismatch fails at bind
    // time.
    target.mEtGroupName = Utils.findRequiredViewAsType(source, R.id.mEtGroupName, "field 'mEtGroupName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mLayoutVideo, "field 'mLayoutVideo' and method 'onClick'");
    target.mLayoutVideo = Utils.castView(view, R.id.mLayoutVideo, "field 'mLayoutVideo'", ViewGroup.class);
    videoLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All four wrapped views call the same
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvVideo = Utils.findRequiredViewAsType(source, R.id.mTvVideo, "field 'mTvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLayoutPrize, "field 'mLayoutPrize' and method 'onClick'");
    target.mLayoutPrize = Utils.castView(view, R.id.mLayoutPrize, "field 'mLayoutPrize'", ViewGroup.class);
    prizeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPrize = Utils.findRequiredViewAsType(source, R.id.mTvPrize, "field 'mTvPrize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLayoutCertificate, "field 'mLayoutCertificate' and method 'onClick'");
    target.mLayoutCertificate = Utils.castView(view, R.id.mLayoutCertificate, "field 'mLayoutCertificate'", ViewGroup.class);
    certificateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCertificate = Utils.findRequiredViewAsType(source, R.id.mTvCertificate, "field 'mTvCertificate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvDelete, "field 'mTvDelete' and method 'onClick'");
    target.mTvDelete = Utils.castView(view, R.id.mTvDelete, "field 'mTvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FZContestAddGroupingVH target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtGroupName = null;
    target.mLayoutVideo = null;
    target.mTvVideo = null;
    target.mLayoutPrize = null;
    target.mTvPrize = null;
    target.mLayoutCertificate = null;
    target.mTvCertificate = null;
    target.mTvDelete = null;

    // Removing the listeners stops later taps from reaching the holder after it is unbound.
    videoLayoutView.setOnClickListener(null);
    videoLayoutView = null;
    prizeLayoutView.setOnClickListener(null);
    prizeLayoutView = null;
    certificateLayoutView.setOnClickListener(null);
    certificateLayoutView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
