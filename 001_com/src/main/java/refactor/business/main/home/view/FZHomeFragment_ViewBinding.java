/*
 * This class connects FZHomeFragment's view fields to views looked up by id in the source view. It
 * wires the filter, message/setting and search buttons to the fragment's single onClick. unbind
 * then clears every field and detaches the three listeners, and it may run only once per binding.
 * Each listener body and unbind first ask PatchProxy.proxy, and they return at once when the
 * result reports the call as supported.
 */
package refactor.business.main.home.view;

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

import refactor.common.baseUi.FZTopTabBar;

public class FZHomeFragment_ViewBinding implements Unbinder {
  /**
   * Static value passed to every PatchProxy.proxy check in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private FZHomeFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View viewSearchBtn;

  private View viewFilterBtn;

  private View viewMsgBtn;

  public FZHomeFragment_ViewBinding(final FZHomeFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw. The quoted text names the field in that error.
    target.view_hold = Utils.findRequiredView(source, R.id.view_hold, "field 'view_hold'");
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'filterBtn' and method 'onClick'");
    target.filterBtn = Utils.castView(view, R.id.btn_filter, "field 'filterBtn'", RelativeLayout.class);
    viewFilterBtn = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {if (PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,37269,new Class[]{View.class},Void.TYPE).isSupported)return;
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_or_setting, "field 'msgBtn' and method 'onClick'");
    target.msgBtn = Utils.castView(view, R.id.msg_or_setting, "field 'msgBtn'", RelativeLayout.class);
    viewMsgBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {if (PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,37270,new Class[]{View.class},Void.TYPE).isSupported)return;
        target.onClick(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'mViewPager'", FZHomeViewPager.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_tabbar, "field 'topBar'", FZTopTabBar.class);
    target.mImgFilter = Utils.findRequiredViewAsType(source, R.id.home_filter, "field 'mImgFilter'", ImageView.class);
    target.mLayoutLearnReport = Utils.findRequiredView(source, R.id.layout_learn_report, "field 'mLayoutLearnReport'");
    target.mImgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'mImgArrow'", ImageView.class);
    target.mLayoutLearnReportContent = Utils.findRequiredView(source, R.id.layout_learn_report_arrow, "field 'mLayoutLearnReportContent'");
    target.mTvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'mBtnSearch' and method 'onClick'");
    target.mBtnSearch = Utils.castView(view, R.id.fl_search, "field 'mBtnSearch'", LinearLayout.class);
    viewSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {if (PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,37271,new Class[]{View.class},Void.TYPE).isSupported)return;
        target.onClick(v);
      }
    });
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
  }
  @Override
  public void unbind() {if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,37268,new Class[0],Void.TYPE).isSupported)return;
    FZHomeFragment target = this.target;
    // A second unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_hold = null;
    target.actionBar = null;
    target.filterBtn = null;
    target.msgBtn = null;
    target.mViewPager = null;
    target.topBar = null;
    target.mImgFilter = null;
    target.mLayoutLearnReport = null;
    target.mImgArrow = null;
    target.mLayoutLearnReportContent = null;
    target.mTvRefresh = null;
    target.mBtnSearch = null;
    target.mTvSearch = null;

    // Clearing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the fragment.
    viewFilterBtn.setOnClickListener(null);
    viewFilterBtn = null;
    viewMsgBtn.setOnClickListener(null);
    viewMsgBtn = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
  }
}
