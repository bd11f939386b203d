/*
 * Binds the course-video layout's views into a FZOCourseVideoNewVH and wires six of them to its
 * single onClick handler. The constructor looks up each view in the given source by id and casts
 * it to the field's declared type. It keeps the clickable views in private fields so that unbind
 * can later detach their listeners. unbind reverses the work: it drops the target, nulls every
 * injected field and removes every click listener. The constructor must run before unbind, and
 * each instance can be unbound only once, because a second call throws.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZOCourseVideoNewVH_ViewBinding implements Unbinder {
  /**
   * Hot-patch hook for PatchProxy. While a patch supplies a redirect for a guarded method,
   * PatchProxy reports the call as supported, and the method returns without running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private FZOCourseVideoNewVH target;

  /**
   * These six views are kept only so unbind can clear the click listeners set in the constructor.
   * The target's fields are nulled separately, so both sets of references must be released.
   */
  private View btnStartDubView;

  private View btOpenVipView;

  private View nextAlbumCoverView;

  private View imgBackView;

  private View mTvOpenSvipView;

  private View clickableView;

  public FZOCourseVideoNewVH_ViewBinding(FZOCourseVideoNewVH target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is missing from source
    // or the view has another type, so a layout without one of these ids cannot be bound.
    target.layoutDub = Utils.findRequiredViewAsType(source, R.id.layoutDub, "field 'layoutDub'", LinearLayout.class);
    target.imgCourseBg = Utils.findRequiredViewAsType(source, R.id.imgCourseBg, "field 'imgCourseBg'", ImageView.class);
    View view;
    // The lookup and the cast are split here because the same view both fills the btnStartDub
    // field and receives a click listener; the shared local view carries it between the two steps.
    view = Utils.findRequiredView(source, R.id.btnStartDub, "field 'btnStartDub' and method 'onClick'");
    target.btnStartDub = Utils.castView(view, R.id.btnStartDub, "field 'btnStartDub'", LinearLayout.class);
    btnStartDubView = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread re-enables
    // clicks, then forwards the view to target.onClick, which tells the buttons apart by id. The
    // anonymous class captures target, which is why unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        // When a patch handles the click, the forward to target.onClick is skipped entirely.
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 31940, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(clickedView);
      }
    });
    target.btnToPayOrVip = Utils.findRequiredViewAsType(source, R.id.btnToPayOrVip, "field 'btnToPayOrVip'", LinearLayout.class);
    target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.imgVideoCover, "field 'imgVideoCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btOpenVip, "field 'btOpenVip' and method 'onClick'");
    target.btOpenVip = Utils.castView(view, R.id.btOpenVip, "field 'btOpenVip'", TextView.class);
    btOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 31941, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(clickedView);
      }
    });
    target.tvVideoToVipTitle = Utils.findRequiredViewAsType(source, R.id.tvVideoToVipTitle, "field 'tvVideoToVipTitle'", TextView.class);
    target.tvVideoToVipContent = Utils.findRequiredViewAsType(source, R.id.tvVideoToVipContent, "field 'tvVideoToVipContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextAlbumVideoCover, "field 'nextAlbumVideoCover' and method 'onClick'");
    target.nextAlbumVideoCover = Utils.castView(view, R.id.nextAlbumVideoCover, "field 'nextAlbumVideoCover'", ImageView.class);
    nextAlbumCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 31942, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(clickedView);
      }
    });
    target.oCourseFinishView = Utils.findRequiredViewAsType(source, R.id.oCourseFinishView, "field 'oCourseFinishView'", LinearLayout.class);
    target.nextAlbumVideoView = Utils.findRequiredViewAsType(source, R.id.nextAlbumVideoView, "field 'nextAlbumVideoView'", LinearLayout.class);
    target.imgVipTip = Utils.findRequiredViewAsType(source, R.id.imgVipTip, "field 'imgVipTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 31943, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(clickedView);
      }
    });
    target.LayoutToPayOrVip = Utils.findRequiredViewAsType(source, R.id.LayoutToPayOrVip, "field 'LayoutToPayOrVip'", RelativeLayout.class);
    // This container is taken as a plain View, so no type check is made on it.
    target.mLayoutPayAlbumSvip = Utils.findRequiredView(source, R.id.mLayoutPayAlbumSvip, "field 'mLayoutPayAlbumSvip'");
    target.mTvSvipPublisherTip = Utils.findRequiredViewAsType(source, R.id.mTvSvipPublisherTip, "field 'mTvSvipPublisherTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvOpenSvip, "field 'mTvOpenSvip' and method 'onClick'");
    target.mTvOpenSvip = Utils.castView(view, R.id.mTvOpenSvip, "field 'mTvOpenSvip'", TextView.class);
    mTvOpenSvipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 31944, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(clickedView);
      }
    });
    target.mTvFreeTip = Utils.findRequiredViewAsType(source, R.id.mTvFreeTip, "field 'mTvFreeTip'", TextView.class);
    // clickableView has no field on the target. It exists only as a click source, so its sole
    // reference is the private field kept for unbind.
    view = Utils.findRequiredView(source, R.id.clickableView, "method 'onClick'");
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 31945, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A patched unbind skips all the clearing below, leaving the fields and listeners in place.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31939, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    FZOCourseVideoNewVH target = this.target;
    // Reading and nulling target first makes the method one-shot: a second call finds null and
    // throws before touching the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the injected fields stops the holder from keeping its detached view tree alive after
    // unbinding.
    target.layoutDub = null;
    target.imgCourseBg = null;
    target.btnStartDub = null;
    target.btnToPayOrVip = null;
    target.imgVideoCover = null;
    target.btOpenVip = null;
    target.tvVideoToVipTitle = null;
    target.tvVideoToVipContent = null;
    target.nextAlbumVideoCover = null;
    target.oCourseFinishView = null;
    target.nextAlbumVideoView = null;
    target.imgVipTip = null;
    target.imgBack = null;
    target.LayoutToPayOrVip = null;
    target.mLayoutPayAlbumSvip = null;
    target.mTvSvipPublisherTip = null;
    target.mTvOpenSvip = null;
    target.mTvFreeTip = null;

    // Listeners are removed before the references are dropped. Otherwise each view would keep its
    // listener, and through it the target, reachable.
    btnStartDubView.setOnClickListener(null);
    btnStartDubView = null;
    btOpenVipView.setOnClickListener(null);
    btOpenVipView = null;
    nextAlbumCoverView.setOnClickListener(null);
    nextAlbumCoverView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    mTvOpenSvipView.setOnClickListener(null);
    mTvOpenSvipView = null;
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
