/*
 * Binds the report fragment's views and clicks. The constructor looks up each required view by id
 * in the inflated layout, stores it in the fragment's field, and attaches debounced click
 * listeners to three views that all forward to onViewClicked. The clickable views are also kept in
 * fields of this class so unbind can remove their listeners later. unbind nulls every field it set
 * and may run only once; a second call throws.
 */
package refactor.business.learnPlan.learnPlanTest.report;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pl.droidsonroids.gif.GifTextView;

public class DubTestReportFragment_ViewBinding
  implements Unbinder
{
  /**
   * Static hook passed to each PatchProxy.proxy call here and in the listeners.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private DubTestReportFragment target;
  /**
   * The three clickable views, held only so unbind can detach their listeners.
   */
  private View backView;
  private View testAgainView;
  private View myPlanView;
  
  public DubTestReportFragment_ViewBinding(final DubTestReportFragment target, View source)
  {
    this.target = target;
    // findRequiredView throws IllegalStateException when the id is not in the layout, so every id
    // bound here must exist in the fragment's layout. The quoted text names the field in that
    // error.
    target.mViewStatusBar = Utils.findRequiredView(source, 2131302871, "field 'mViewStatusBar'");
    View view = Utils.findRequiredView(source, 2131297550, "field 'mImgBack' and method 'onViewClicked'");
    // castView checks the found view against the expected class and throws if it differs.
    target.mImgBack = Utils.castView(view, 2131297550, "field 'mImgBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores a further click on any debounced view until the main
    // thread has handled the previous one.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void doClick(View clickedView)
      {
        // A supported patch result swallows the click, so onViewClicked is not called.
        if (PatchProxy.proxy(new Object[] { clickedView }, this, changeQuickRedirect, false, 34439, new Class[] { View.class }, Void.TYPE).isSupported) {
          return;
        }
        // The clicked view is passed through, so onViewClicked tells the three views apart by id.
        target.onViewClicked(clickedView);
      }
    });
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, 2131298737, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mTvCurrentLevel = Utils.findRequiredViewAsType(source, 2131301407, "field 'mTvCurrentLevel'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, 2131301415, "field 'mTvDate'", TextView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, 2131302108, "field 'mTvResult'", TextView.class);
    target.mTvSpeakSpeed = Utils.findRequiredViewAsType(source, 2131302227, "field 'mTvSpeakSpeed'", TextView.class);
    target.mPbSpeakSpeed = Utils.findRequiredViewAsType(source, 2131299534, "field 'mPbSpeakSpeed'", ProgressBar.class);
    target.mTvIntegrity = Utils.findRequiredViewAsType(source, 2131301661, "field 'mTvIntegrity'", TextView.class);
    target.mPbIntegrity = Utils.findRequiredViewAsType(source, 2131299527, "field 'mPbIntegrity'", ProgressBar.class);
    target.mTvFluency = Utils.findRequiredViewAsType(source, 2131301542, "field 'mTvFluency'", TextView.class);
    target.mPbFluency = Utils.findRequiredViewAsType(source, 2131299525, "field 'mPbFluency'", ProgressBar.class);
    target.mTvAccuracy = Utils.findRequiredViewAsType(source, 2131301115, "field 'mTvAccuracy'", TextView.class);
    target.mPbAccuracy = Utils.findRequiredViewAsType(source, 2131299521, "field 'mPbAccuracy'", ProgressBar.class);
    target.mLayoutLevel = Utils.findRequiredViewAsType(source, 2131298536, "field 'mLayoutLevel'", LinearLayout.class);
    target.mTvLoading = Utils.findRequiredViewAsType(source, 2131301760, "field 'mTvLoading'", GifTextView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, 2131298424, "field 'mLayoutContent'", LinearLayout.class);
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, 2131298647, "field 'mLayoutRoot'", FrameLayout.class);
    target.mRadarView = Utils.findRequiredViewAsType(source, 2131302851, "field 'mRadarView'", RadarView.class);
    target.mTvRemainingTestCount = Utils.findRequiredViewAsType(source, 2131302089, "field 'mTvRemainingTestCount'", TextView.class);
    // The local view variable is reused for each clickable view in turn.
    view = Utils.findRequiredView(source, 2131302351, "field 'mTvTestAgain' and method 'onViewClicked'");
    target.mTvTestAgain = Utils.castView(view, 2131302351, "field 'mTvTestAgain'", TextView.class);
    testAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void doClick(View clickedView)
      {
        if (PatchProxy.proxy(new Object[] { clickedView }, this, changeQuickRedirect, false, 34440, new Class[] { View.class }, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(clickedView);
      }
    });
    // This view gets only a click listener and no fragment field.
    view = Utils.findRequiredView(source, 2131301397, "method 'onViewClicked'");
    myPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void doClick(View clickedView)
      {
        if (PatchProxy.proxy(new Object[] { clickedView }, this, changeQuickRedirect, false, 34441, new Class[] { View.class }, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(clickedView);
      }
    });
  }
  
  @Override
  public void unbind()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34438, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    DubTestReportFragment target = this.target;
    // Calling unbind twice throws here, so the fragment must unbind exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so the binding counts as released for any later unbind call.
    this.target = null;
    target.mViewStatusBar = null;
    target.mImgBack = null;
    target.mLayoutToolbar = null;
    target.mTvCurrentLevel = null;
    target.mTvDate = null;
    target.mTvResult = null;
    target.mTvSpeakSpeed = null;
    target.mPbSpeakSpeed = null;
    target.mTvIntegrity = null;
    target.mPbIntegrity = null;
    target.mTvFluency = null;
    target.mPbFluency = null;
    target.mTvAccuracy = null;
    target.mPbAccuracy = null;
    target.mLayoutLevel = null;
    target.mTvLoading = null;
    target.mLayoutContent = null;
    target.mLayoutRoot = null;
    target.mRadarView = null;
    target.mTvRemainingTestCount = null;
    target.mTvTestAgain = null;
    // Each listener calls target.onViewClicked and so holds the fragment; removing the listeners
    // drops that reference.
    backView.setOnClickListener(null);
    backView = null;
    testAgainView.setOnClickListener(null);
    testAgainView = null;
    myPlanView.setOnClickListener(null);
    myPlanView = null;
  }
}
