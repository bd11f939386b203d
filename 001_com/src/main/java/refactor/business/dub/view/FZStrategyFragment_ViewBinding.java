/*
 * Connects each view of a strategy fragment's layout to that fragment's fields, and routes clicks
 * on six of those views to the fragment's onClick. The constructor looks up each required view in
 * the source view and assigns it to the target fragment's field, casting it where the field has a
 * narrower type. For each clickable view it also keeps its own reference, so that unbind can
 * remove the listeners after the fragment's fields are gone. unbind may run only once, and it
 * reverses the constructor's work: it clears the target, nulls every field and then detaches the
 * six listeners.
 */
package refactor.business.dub.view;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZTopTabBar;

public class FZStrategyFragment_ViewBinding implements Unbinder {
  /**
   * Static hook passed to every PatchProxy.proxy call in this class; whenever the proxy result
   * reports isSupported, the method returns early and its own body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The fragment whose fields get filled in; unbind sets it to null, and a null value is how a
   * second unbind call is detected.
   */
  private FZStrategyFragment target;

  /**
   * These six fields hold the views that get click listeners, so unbind can still reach those
   * views after it has nulled the matching fields on the fragment.
   */
  private View imgBackView;
  private View imgShareView;
  private View imgBackNormalView;
  private View imgShareNormalView;
  private View tvStartBuyView;
  private View layoutTeacherView;

  public FZStrategyFragment_ViewBinding(final FZStrategyFragment target, View source) {
    this.target = target;

    View view;
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'",
        AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",
        Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'",
        TextView.class);
    // One lookup serves both the field and the click handler, and the description string names
    // both, so an error about a missing view says which binding failed.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener forwards to target.onClick only after the PatchProxy check declines
    // to handle the click; each of the six handlers passes its own numeric id to the proxy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31779,
                new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'mImgShare' and method 'onClick'");
    target.mImgShare = Utils.castView(view, R.id.img_share, "field 'mImgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31780,
                new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_normal, "field 'mImgBackNormal' and method 'onClick'");
    target.mImgBackNormal = Utils.castView(view, R.id.img_back_normal, "field 'mImgBackNormal'", ImageView.class);
    imgBackNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31781,
                new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share_normal, "field 'mImgShareNormal' and method 'onClick'");
    target.mImgShareNormal = Utils.castView(view, R.id.img_share_normal, "field 'mImgShareNormal'", ImageView.class);
    imgShareNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31782,
                new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_buy, "field 'mTvStartBuy' and method 'onClick'");
    target.mTvStartBuy = Utils.castView(view, R.id.tv_start_buy, "field 'mTvStartBuy'", TextView.class);
    tvStartBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31783,
                new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(v);
      }
    });
    target.mImgStrategyCover = Utils.findRequiredViewAsType(source, R.id.img_cover,
        "field 'mImgStrategyCover'", ImageView.class);
    target.mTvLearnCount = Utils.findRequiredViewAsType(source, R.id.tv_learn_count,
        "field 'mTvLearnCount'", TextView.class);
    target.mTvAlbumTitle = Utils.findRequiredViewAsType(source, R.id.tv_album_title,
        "field 'mTvAlbumTitle'", TextView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'",
        FZTopTabBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'",
        ViewPager.class);
    // This field is stored as a plain View with no cast, so the layout may use any view type for
    // it.
    target.mLayoutBuy = Utils.findRequiredView(source, R.id.layout_buy, "field 'mLayoutBuy'");
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'",
        TextView.class);
    target.mTvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'mTvVipPrice'",
        TextView.class);
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'",
        ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'",
        TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'",
        TextView.class);
    // This is stored as a plain View like mLayoutBuy, but unlike mLayoutBuy it also gets a click
    // listener routed to onClick.
    view = Utils.findRequiredView(source, R.id.layout_teacher, "field 'mLayoutTeacher' and method 'onClick'");
    target.mLayoutTeacher = view;
    layoutTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31784,
                new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(v);
      }
    });
    // Every lookup here is a required one, so if any of these ids is missing from the layout the
    // constructor fails before the fragment is fully bound.
    target.mViewTeacherLine = Utils.findRequiredView(source, R.id.view_teacher_line,
        "field 'mViewTeacherLine'");
  }

  @Override
  public void unbind() {
    // If the PatchProxy hook handles unbind, nothing below runs and the bindings stay in place.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31778,
            new Class[0], Void.TYPE).isSupported) {
      return;
    }
    FZStrategyFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must call unbind exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other cleanup, so even a call that re-enters from here hits
    // the guard above.
    this.target = null;

    // Nulling the fragment's view fields keeps it from holding views of a layout that is being
    // torn down.
    target.mAppbar = null;
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mImgBack = null;
    target.mImgShare = null;
    target.mImgBackNormal = null;
    target.mImgShareNormal = null;
    target.mTvStartBuy = null;
    target.mImgStrategyCover = null;
    target.mTvLearnCount = null;
    target.mTvAlbumTitle = null;
    target.mTopBar = null;
    target.mViewPager = null;
    target.mLayoutBuy = null;
    target.mTvPrice = null;
    target.mTvVipPrice = null;
    target.mImgHead = null;
    target.mTvName = null;
    target.mTvId = null;
    target.mLayoutTeacher = null;
    target.mViewTeacherLine = null;

    // The anonymous listeners capture the fragment, so removing them from the views drops the
    // views' path back to the fragment.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgBackNormalView.setOnClickListener(null);
    imgBackNormalView = null;
    imgShareNormalView.setOnClickListener(null);
    imgShareNormalView = null;
    tvStartBuyView.setOnClickListener(null);
    tvStartBuyView = null;
    layoutTeacherView.setOnClickListener(null);
    layoutTeacherView = null;
  }
}
