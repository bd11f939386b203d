/*
 * Load-more footer on a different layout from FZMoreViewVerticalVH, with the same optional
 * background and text colors applied after the base state.
 */
package refactor.common.baseUi;

import android.view.ViewGroup;

import butterknife.BindView;

import com.prilavex.peiyin.R;

public class FZMoreViewBlackVerticalVH extends FZMoreViewHolder {
  @Override
  public int getLayoutId() {
    return 2131493875;
  }

  @BindView(R.id.layout_root)
  ViewGroup mLayoutRoot;
  int backgroundColorResId;
  int textColorResId;

  @Override
  public void bindData(Object data, int position) {
    super.bindData(data, position);
    // Color ids of 0 mean unset, which leaves the layout's colors.
    if(backgroundColorResId != 0){
      mLayoutRoot.setBackgroundColor(context.getResources().getColor(backgroundColorResId));
    }
    if(textColorResId != 0){
      mTvNoMore.setTextColor(context.getResources().getColor(textColorResId));
    }
  }
}
