/*
 * Binds the detail fragment's views into its fields and wires their listeners, then clears all of
 * them on unbind. The constructor looks up each required view by id, failing with the given
 * description if a view is missing or of the wrong type. It attaches a long-click listener to the
 * code label and debounced click listeners to the join, info and users labels, each forwarding to
 * the fragment's handlers. unbind nulls every field and listener and works only once; a second
 * call throws IllegalStateException.
 */
package refactor.business.contest.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.FZTopTabBar;

public class FZContestDetailFragment_ViewBinding implements Unbinder {
  private FZContestDetailFragment target;

  /**
   * Held so unbind can remove the listener attached in the constructor.
   */
  private View textCodeView;

  private View textJoinView;

  private View textContestInfoView;

  private View textUsersView;

  @UiThread
  public FZContestDetailFragment_ViewBinding(final FZContestDetailFragment target, View source
      ) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;

    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);

    target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", ImageView.class);

    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);

    // The description names both the field and the handler, so a missing view's error shows what
    // depended on it.
    view = Utils.findRequiredView(source, R.id.textCode, "field 'textCode' and method 'onLongClick'");
    target.textCode = Utils.castView(view, R.id.textCode, "field 'textCode'", TextView.class);
    textCodeView = view;
    // The fragment's return value decides whether the long press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });

    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);

    target.textTag = Utils.findRequiredViewAsType(source, R.id.textTag, "field 'textTag'", TextView.class);

    target.textStatement = Utils.findRequiredViewAsType(source, R.id.textStatement, "field 'textStatement'", TextView.class);

    target.textTimeInfo = Utils.findRequiredViewAsType(source, R.id.textTimeInfo, "field 'textTimeInfo'", TextView.class);

    view = Utils.findRequiredView(source, R.id.textJoin, "field 'textJoin' and method 'onClick'");
    target.textJoin = Utils.castView(view, R.id.textJoin, "field 'textJoin'", TextView.class);
    textJoinView = view;
    // The debouncing listener drops a click that comes too soon after another accepted one, so a
    // double tap on join does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });


    view = Utils.findRequiredView(source, R.id.textContestInfo, "field 'textContestInfo' and method 'onClick'");
    target.textContestInfo = Utils.castView(view, R.id.textContestInfo, "field 'textContestInfo'", TextView.class);
    textContestInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });


    view = Utils.findRequiredView(source, R.id.textUsers, "field 'textUsers' and method 'onClick'");
    target.textUsers = Utils.castView(view, R.id.textUsers, "field 'textUsers'", TextView.class);
    textUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });


    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", FZTopTabBar.class);

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared before the fragment's views are nulled.
    FZContestDetailFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so a repeated unbind hits the guard above instead of running twice.
    this.target = null;

    target.mAppbar = null;
    target.imgCover = null;
    target.textTime = null;
    target.textCode = null;
    target.textName = null;
    target.textTag = null;
    target.textStatement = null;
    target.textTimeInfo = null;
    target.textJoin = null;
    target.textContestInfo = null;
    target.textUsers = null;
    target.mTopBar = null;
    target.mViewPager = null;

    // Listeners are removed so the views no longer hold the handlers that call back into the
    // fragment.
    textCodeView.setOnLongClickListener(null);
    textCodeView = null;
    textJoinView.setOnClickListener(null);
    textJoinView = null;
    textContestInfoView.setOnClickListener(null);
    textContestInfoView = null;
    textUsersView.setOnClickListener(null);
    textUsersView = null;
  }
}
