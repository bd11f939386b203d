/*
 * Pop-up menu built from a layout resource. Each ViewGroup child of view_container gets a
 * sequential id and this window as its click handler, so a tap reports that id to the listener and
 * closes the menu; showAtLeft places the menu beside an anchor.
 */
package refactor.common.baseUi;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZPopupWindow extends PopupWindow implements View.OnClickListener {
  private FZPopupWindowListener listener;
  private ViewGroup container;
  private boolean isPublic;

  public FZPopupWindow(Context context, FZPopupWindowListener listener, int layoutId, boolean isPublic) {
    this.isPublic = isPublic;
    initView(context, listener, layoutId);
  }

  private void initView(Context context, FZPopupWindowListener listener, int layoutId) {
    this.listener = listener;
    ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null);
    container = view.findViewById(R.id.view_container);
    // Every layout but this one must contain tv_public and img_public, or the lookups return null
    // and setting them throws. Their text and icon follow isPublic.
    if (layoutId != 2131493895) {
      TextView tvPublic = view.findViewById(R.id.tv_public);
      tvPublic.setText(isPublic ? "设为公开" : "设为私密");
      ImageView imgPublic = view.findViewById(R.id.img_public);
      imgPublic.setImageResource(isPublic ? 2131232367 : 2131232366);
    }
    // item ids start at 100 so listeners can tell the entries apart
    int id = 100;
    for (int i = 0; i < container.getChildCount(); i++) {
      View v = container.getChildAt(i);
      // Only ViewGroup children count, so with children row, divider, row the ids are 100 and 101.
      if (v instanceof ViewGroup) {
        v.setId(id);
        v.setOnClickListener(this);
        id++;
      }
    }
    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    setContentView(view);
    setFocusable(true);
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    if (listener != null) {
      // The position passed is the assigned id, starting at 100, not a zero-based index.
      listener.onItemClick(v, v.getId());
    }
    dismiss();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  public void showAtLeft(View anchor) {
    setBackgroundDrawable(new ColorDrawable());
    int pos[] = new int[2];
    anchor.getLocationOnScreen(pos);
    // Measured with unspecified size, since the popup is not laid out yet.
    container.measure(0, 0);
    int popWidth = container.getMeasuredWidth();
    int width = anchor.getWidth();
    int height = anchor.getHeight();
    int x, y;
    // Right edges line up and the top sits at the anchor's vertical middle. An anchor at x 500, y
    // 200, 60 wide and 40 high, with a 300-wide menu, gives x 260 and y 220.
    x = pos[0] - popWidth + width;
    y = pos[1] + height / 2;
    showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
  }

  public interface FZPopupWindowListener {
    void onItemClick(View v, int position);
  }
}
