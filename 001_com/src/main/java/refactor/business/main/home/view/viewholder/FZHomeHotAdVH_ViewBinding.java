/*
 * Binds the views of FZHomeHotAdVH from an inflated layout, wires the play icon to its onClick,
 * and undoes both in unbind. The constructor looks up each id in source and fails if a view is
 * missing or has the wrong type. It keeps the play view so that unbind can detach its listener.
 * The click handler and unbind both first ask PatchProxy whether a replacement body is registered
 * in changeQuickRedirect, and if so they run that instead and return.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomeHotAdVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private FZHomeHotAdVH target;

  private View playView;

  public FZHomeHotAdVH_ViewBinding(final FZHomeHotAdVH target, View source) {
    this.target = target;

    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgAd = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'mImgAd'", ImageView.class);
    target.mTvAdDesc = Utils.findRequiredViewAsType(source, R.id.tv_ad_desc, "field 'mTvAdDesc'", TextView.class);
    View view;
    // The play view is looked up once and cast separately, so the same View can be stored in
    // playView and given the click listener.
    view = Utils.findRequiredView(source, R.id.hotItem_play, "field 'mImgPlay' and method 'onClick'");
    target.mImgPlay = Utils.castView(view, R.id.hotItem_play, "field 'mImgPlay'", ImageView.class);
    playView = view;
    // DebouncingOnClickListener filters clicks that come in quick succession, so a fast double tap
    // reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 37556, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 37556, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.onClick(p0);
      }
    });
    target.mLayoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'mLayoutAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 37555, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 37555, new Class[0], Void.TYPE);
      return;
    }
    FZHomeHotAdVH target = this.target;
    // A second unbind throws because the first call cleared target. Clearing the fields and the
    // play listener drops the holder's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mTvTitle = null;
    target.mImgAd = null;
    target.mTvAdDesc = null;
    target.mImgPlay = null;
    target.mLayoutAd = null;

    playView.setOnClickListener(null);
    playView = null;
  }
}
