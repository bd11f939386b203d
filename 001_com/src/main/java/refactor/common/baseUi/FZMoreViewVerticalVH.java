/*
 * Load-more footer on its own layout. After the base state is applied, it can tint the root
 * background and the message text from color resource ids.
 */
package refactor.common.baseUi;

import android.view.ViewGroup;

import butterknife.BindView;

import com.prilavex.peiyin.R;

public class FZMoreViewVerticalVH extends FZMoreViewHolder {

  @Override
  public int getLayoutId() {
    return 2131493878;
  }

  @BindView(R.id.layout_root)
  ViewGroup mLayoutRoot;
  int backgroundColorResId;
  int textColorResId;

  @Override
  public void bindData(Object data, int position) {
    super.bindData(data, position);
    if(backgroundColorResId != 0){
      mLayoutRoot.setBackgroundColor(context.getResources().getColor(backgroundColorResId));
    }
    if(textColorResId != 0){
      mTvNoMore.setTextColor(context.getResources().getColor(textColorResId));
    }
  }

  /**
   * Shares the caller's LoadMore, while the no-argument form lets the base create one.
   */
  public FZMoreViewVerticalVH(LoadMore loadMore) {
    super(loadMore);
  }

  public FZMoreViewVerticalVH() {

  }

}
