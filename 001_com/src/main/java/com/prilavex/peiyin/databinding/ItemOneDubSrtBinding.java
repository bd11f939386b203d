/*
 * View-binding holder for a dub subtitle row with a single TextView. bind(View) lets a Robust
 * patch answer first, then looks up R.id.tvSrt under the given view and returns a holder for it.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ItemOneDubSrtBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * 配音字幕
   */
  public final TextView srtView;

  private ItemOneDubSrtBinding(TextView rootView, TextView srtView) {
    this.srtView = srtView;
  }

  public static ItemOneDubSrtBinding bind(View view) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23284, new Class[]{View.class}, ItemOneDubSrtBinding.class);
    if (proxyResult.isSupported) {
      return (ItemOneDubSrtBinding) proxyResult.result;
    }
    TextView srtView = (TextView) view.findViewById(R.id.tvSrt);
    // A missing id fails at once with a NullPointerException that names tvSrt, instead of leaving
    // a null field.
    if (srtView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvSrt"));
    }
    // The cast requires the given root view itself to be a TextView; otherwise it throws
    // ClassCastException.
    return new ItemOneDubSrtBinding((TextView) view, srtView);
  }
}
