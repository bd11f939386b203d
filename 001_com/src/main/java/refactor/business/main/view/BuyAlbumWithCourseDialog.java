/*
 * Shows a dialog with a close view and two purchase choices, an album and a course. onCreate
 * inflates the layout, fits the window to the screen, finds the three views and routes their
 * clicks to this dialog's onClick. onClick calls the matching listener method and then dismisses
 * the dialog.
 */
package refactor.business.main.view;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.utils.FZScreenUtils;

public class BuyAlbumWithCourseDialog extends AlertDialog implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The constructor is package-private, so only code in this package can build the dialog, and the
   * listener it is given must not be null.
   */
  BuyAlbumWithCourseDialog(Context context, BuyAlbumWithCourseListener listener) {
    super(context, R.style.FZTransparentDialog);
    this.listener = listener;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    // Even when PatchProxy takes over the call, the click is still reported to Sensors before
    // returning, so every path gets tracked.
    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38896, new Class[]{View.class}, Void.TYPE).isSupported) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    // Views are matched by identity with the fields set in onCreate. A click from any other view
    // dismisses nothing but is still tracked.
    if (closeView == v) {
      dismiss();
    } else if (buyAlbumView == v) {
      // The listener runs before dismiss, so it sees the dialog still showing.
      listener.onBuyAlbum();
      dismiss();
    } else if (buyCourseView == v) {
      listener.onBuyCourse();
      dismiss();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38895, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_buy_album_with_course);
    FZScreenUtils.adjustDialogWindow(getContext(), getWindow());
    closeView = findViewById(R.id.tv_close);
    buyAlbumView = findViewById(R.id.tv_album_buy);
    buyCourseView = findViewById(R.id.tv_fm_buy);
    closeView.setOnClickListener(this);
    buyCourseView.setOnClickListener(this);
    buyAlbumView.setOnClickListener(this);
  }

  private TextView buyCourseView;
  private TextView buyAlbumView;
  private ImageView closeView;
  private BuyAlbumWithCourseListener listener;

  public interface BuyAlbumWithCourseListener {
    void onBuyCourse();
    void onBuyAlbum();
  }

}
