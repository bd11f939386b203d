/*
 * Connects CommonPayFragment's fields to views found in the inflated layout and routes taps on six
 * of them to onViewClicked. The constructor runs when onCreateView calls ButterKnife.bind. It
 * looks up each id, casts the view to the field's type and attaches a DebouncingOnClickListener to
 * each clickable view. unbind, called from onDestroyView, undoes this. Both run on the UI thread,
 * and unbind may be called only once per instance.
 */
package refactor.business.commonPay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class CommonPayFragment_ViewBinding
  implements Unbinder
{
  /**
   * Held so that unbind can null the fragment's fields; unbind sets it to null, which is how a
   * second unbind call is detected.
   */
  private CommonPayFragment target;
  /**
   * The six click views are kept in their own fields because unbind clears their listeners after
   * the matching fragment fields are already null.
   */
  private View viewLayoutPayBalance;
  private View viewLayoutShowOther;
  private View viewLayoutPayAlipay;
  private View viewTvOpenVip;
  private View viewLayoutPayWechat;
  private View viewTvPay;
  
  /**
   * Every listed id must exist in source; a failed lookup throws before later fields are assigned,
   * leaving the fragment partly bound.
   */
  @UiThread
  public CommonPayFragment_ViewBinding(final CommonPayFragment target, View source)
  {
    this.target = target;
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type; the
    // quoted text names the field in that error.
    target.mTvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'mTvAlbumName'", TextView.class);
    target.mTvBuyExplain = Utils.findRequiredViewAsType(source, R.id.tv_buy_explain, "field 'mTvBuyExplain'", TextView.class);
    target.mTvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'mTvValidity'", TextView.class);
    target.mLayoutValidity = Utils.findRequiredViewAsType(source, R.id.layout_validity, "field 'mLayoutValidity'", LinearLayout.class);
    target.mTvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'mTvVipPrice'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mViewOpenVipHold = Utils.findRequiredView(source, R.id.view_open_vip_hold, "field 'mViewOpenVipHold'");
    // Clickable views are looked up untyped first, kept in their own field and then cast for the
    // fragment field, so the listener is set on that same object.
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'mTvOpenVip' and method 'onViewClicked'");
    target.mTvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
    this.viewTvOpenVip = view;
    // The anonymous listener captures the final target parameter itself, so the view holds a
    // reference to the fragment until unbind removes the listener. The debouncing base filters
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.mPayTip = Utils.findRequiredViewAsType(source, R.id.pay_tip, "field 'mPayTip'", TextView.class);
    target.mImgPayWechat = Utils.findRequiredViewAsType(source, R.id.img_pay_wechat, "field 'mImgPayWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_pay_wechat, "field 'mLayoutPayWechat' and method 'onViewClicked'");
    target.mLayoutPayWechat = Utils.castView(view, R.id.layout_pay_wechat, "field 'mLayoutPayWechat'", LinearLayout.class);
    this.viewLayoutPayWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.mImgPayAlipay = Utils.findRequiredViewAsType(source, R.id.img_pay_alipay, "field 'mImgPayAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_pay_alipay, "field 'mLayoutPayAlipay' and method 'onViewClicked'");
    target.mLayoutPayAlipay = Utils.castView(view, R.id.layout_pay_alipay, "field 'mLayoutPayAlipay'", LinearLayout.class);
    this.viewLayoutPayAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.mImgPayBalance = Utils.findRequiredViewAsType(source, R.id.img_pay_balance, "field 'mImgPayBalance'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_pay_balance, "field 'mLayoutPayBalance' and method 'onViewClicked'");
    target.mLayoutPayBalance = Utils.castView(view, R.id.layout_pay_balance, "field 'mLayoutPayBalance'", LinearLayout.class);
    this.viewLayoutPayBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.mLayoutPayOther = Utils.findRequiredViewAsType(source, R.id.layout_pay_other, "field 'mLayoutPayOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_show_other, "field 'mLayoutShowOther' and method 'onViewClicked'");
    target.mLayoutShowOther = Utils.castView(view, R.id.layout_show_other, "field 'mLayoutShowOther'", FrameLayout.class);
    this.viewLayoutShowOther = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
    target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    this.viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    // The root layout id comes from com.fz.lib.ui.R rather than the app's R, matching the
    // @BindView on mLayoutRoot.
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, com.fz.lib.ui.R.id.layout_root, "field 'mLayoutRoot'", RelativeLayout.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_balance_value, "field 'mTvBalanceValue'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    // target is cleared before the fields, so a second call finds null and throws
    // IllegalStateException instead of clearing the fields again.
    CommonPayFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mTvAlbumName = null;
    target.mTvBuyExplain = null;
    target.mTvValidity = null;
    target.mLayoutValidity = null;
    target.mTvVipPrice = null;
    target.mTvPrice = null;
    target.mViewOpenVipHold = null;
    target.mTvOpenVip = null;
    target.mPayTip = null;
    target.mImgPayWechat = null;
    target.mLayoutPayWechat = null;
    target.mImgPayAlipay = null;
    target.mLayoutPayAlipay = null;
    target.mImgPayBalance = null;
    target.mLayoutPayBalance = null;
    target.mLayoutPayOther = null;
    target.mLayoutShowOther = null;
    target.mTvExplain = null;
    target.mSvContent = null;
    target.mTvPay = null;
    target.mLayoutRoot = null;
    target.mTvBalance = null;
    target.mTvBalanceValue = null;
    // Removing each listener drops the reference to the fragment held by the anonymous listeners;
    // the saved view fields make this possible once the fragment's own fields are null.
    this.viewTvOpenVip.setOnClickListener(null);
    this.viewTvOpenVip = null;
    this.viewLayoutPayWechat.setOnClickListener(null);
    this.viewLayoutPayWechat = null;
    this.viewLayoutPayAlipay.setOnClickListener(null);
    this.viewLayoutPayAlipay = null;
    this.viewLayoutPayBalance.setOnClickListener(null);
    this.viewLayoutPayBalance = null;
    this.viewLayoutShowOther.setOnClickListener(null);
    this.viewLayoutShowOther = null;
    this.viewTvPay.setOnClickListener(null);
    this.viewTvPay = null;
  }
}
