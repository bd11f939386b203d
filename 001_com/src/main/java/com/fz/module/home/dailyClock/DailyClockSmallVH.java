/*
 * Shows one DailyClockDay as a small calendar cell. A type above 0 is the date number displayed;
 * state 2 shows the done icon with colour c1, and any other state hides the icon and uses c5.
 */
package com.fz.module.home.dailyClock;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class DailyClockSmallVH extends BaseViewHolder<DailyClockDay> {

  @BindView(R.id.tv_day) TextView mTvDay;

  @BindView(R.id.img_done) ImageView mImgDone;

  @Override
  public int f() {
    return com.fz.module.home.R.layout.module_home_item_daily_clock_day_small;
  }

  /**
   * bindData relies on this call having bound mTvDay and mImgDone.
   */
  @Override
  public void a(View view) {
    ButterKnife.bind(this, view);
  }

  @Override
  public void bindData(DailyClockDay data, int position) {
    if (data.getType() > 0) {
      l.setVisibility(View.VISIBLE);
      mTvDay.setText(String.valueOf(data.getType()));
      if (data.getState() == 2) {
        mImgDone.setVisibility(View.VISIBLE);
        mTvDay.setTextColor(ContextCompat.getColor(context, com.fz.module.home.R.color.c1));
      } else {
        mImgDone.setVisibility(View.GONE);
        mTvDay.setTextColor(ContextCompat.getColor(context, com.fz.module.home.R.color.c5));
      }
    } else {
      // Placeholder cells (type 0) use INVISIBLE rather than GONE, which keeps the space the view
      // occupies.
      l.setVisibility(View.INVISIBLE);
    }
  }
}
