/*
 * Connects a contest-creation fragment to its inflated layout: the constructor looks up each view
 * by id in the given root and stores it in the fragment's fields, and hangs listeners on the views
 * that react to input. All click listeners and the single long-click listener hand the event to
 * the fragment's onClick or onLongClick, so the fragment tells views apart by id. Every view that
 * got a listener is also kept in this object so that unbind can detach it later. unbind must be
 * called once, after construction and before the views are thrown away; it clears the fragment's
 * fields and every listener.
 */
package refactor.business.contest_new.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.SlipButton;

public class FZContestCreateFragment_new_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker.
   */
  private FZContestCreateFragment_new target;

  /**
   * These fields hold only the views that received a listener, so unbind can remove those
   * listeners without looking views up again.
   */
  private View imgBgView;
  private View textUpateView;
  private View layoutDescView;
  private View layoutRuleView;
  private View layoutLimitView;
  private View textLimitHintView;
  private View layoutStartView;
  private View layoutEndView;
  private View mBtnGrouping1View;
  private View mBtnGrouping2View;
  private View mBtnGrouping3View;
  private View layoutCourseView;
  private View layoutPrizeView;
  private View layoutCertificateView;
  private View textCreateView;
  private View textProtocolView;
  /**
   * textCopy has no fragment field; this reference exists only so unbind can detach its click
   * listener.
   */
  private View textCopyView;

  /**
   * Marked for the main thread because it touches views and registers listeners on them.
   */
  @UiThread
  public FZContestCreateFragment_new_ViewBinding(final FZContestCreateFragment_new target, View source) {
    this.target = target;

    // Reused scratch variable for each view that needs both a fragment field and a listener.
    View view;
    // A required lookup fails with an exception whose message includes the quoted description if
    // the id is absent or the view has the wrong type; if it throws partway, fields set before
    // that point stay assigned.
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.mLayoutEmpty, "field 'mLayoutEmpty'", ViewGroup.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    // Two-step pattern: find the view once, cast it for the field, keep the uncast reference for
    // unbind, then attach the listener to that same view.
    view = Utils.findRequiredView(source, R.id.imgBg, "field 'imgBg' and method 'onClick'");
    target.imgBg = Utils.castView(view, R.id.imgBg, "field 'imgBg'", ImageView.class);
    imgBgView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the re-enable posted by
    // the previous debounced click has run, which guards against double taps opening screens or
    // submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, so the view holds a reference to the
        // fragment until unbind removes the listener.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textUpate, "field 'textUpate' and method 'onClick'");
    target.textUpate = Utils.castView(view, R.id.textUpate, "field 'textUpate'", TextView.class);
    textUpateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layoutDesc, "field 'layoutDesc' and method 'onClick'");
    target.layoutDesc = Utils.castView(view, R.id.layoutDesc, "field 'layoutDesc'", RelativeLayout.class);
    layoutDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.textDesc, "field 'textDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutRule, "field 'layoutRule' and method 'onClick'");
    target.layoutRule = Utils.castView(view, R.id.layoutRule, "field 'layoutRule'", RelativeLayout.class);
    layoutRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textRule = Utils.findRequiredViewAsType(source, R.id.textRule, "field 'textRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutLimit, "field 'layoutLimit' and method 'onClick'");
    target.layoutLimit = Utils.castView(view, R.id.layoutLimit, "field 'layoutLimit'", RelativeLayout.class);
    layoutLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layoutCode, "field 'layoutCode'", ViewGroup.class);
    target.textLimit = Utils.findRequiredViewAsType(source, R.id.textLimit, "field 'textLimit'", TextView.class);
    // This view gets a long-click listener instead of a click listener, and it is not debounced.
    view = Utils.findRequiredView(source, R.id.textLimitHint, "field 'textLimitHint' and method 'onLongClick'");
    target.textLimitHint = Utils.castView(view, R.id.textLimitHint, "field 'textLimitHint'", TextView.class);
    textLimitHintView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The fragment's return value is passed back to Android: true consumes the long press,
        // false lets normal handling continue.
        return target.onLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutStart, "field 'layoutStart' and method 'onClick'");
    target.layoutStart = Utils.castView(view, R.id.layoutStart, "field 'layoutStart'", RelativeLayout.class);
    layoutStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textStart = Utils.findRequiredViewAsType(source, R.id.textStart, "field 'textStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutEnd, "field 'layoutEnd' and method 'onClick'");
    target.layoutEnd = Utils.castView(view, R.id.layoutEnd, "field 'layoutEnd'", RelativeLayout.class);
    layoutEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textEnd = Utils.findRequiredViewAsType(source, R.id.textEnd, "field 'textEnd'", TextView.class);
    target.slipGroup = Utils.findRequiredViewAsType(source, R.id.slipGroup, "field 'slipGroup'", SlipButton.class);
    target.mLayoutGrouping = Utils.findRequiredViewAsType(source, R.id.mLayoutGrouping, "field 'mLayoutGrouping'", ViewGroup.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.mDividerGrouping = Utils.findRequiredView(source, R.id.mDividerGrouping, "field 'mDividerGrouping'");
    // The three grouping buttons share the same onClick handler, so the fragment must check the id
    // to know which one was pressed.
    view = Utils.findRequiredView(source, R.id.mBtnGrouping1, "field 'mBtnGrouping1' and method 'onClick'");
    target.mBtnGrouping1 = Utils.castView(view, R.id.mBtnGrouping1, "field 'mBtnGrouping1'", Button.class);
    mBtnGrouping1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnGrouping2, "field 'mBtnGrouping2' and method 'onClick'");
    target.mBtnGrouping2 = Utils.castView(view, R.id.mBtnGrouping2, "field 'mBtnGrouping2'", Button.class);
    mBtnGrouping2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnGrouping3, "field 'mBtnGrouping3' and method 'onClick'");
    target.mBtnGrouping3 = Utils.castView(view, R.id.mBtnGrouping3, "field 'mBtnGrouping3'", Button.class);
    mBtnGrouping3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only; no listener is attached here, so any paging behaviour is the fragment's own.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.layoutCourse, "field 'layoutCourse' and method 'onClick'");
    target.layoutCourse = Utils.castView(view, R.id.layoutCourse, "field 'layoutCourse'", ViewGroup.class);
    layoutCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textCourse = Utils.findRequiredViewAsType(source, R.id.textCourse, "field 'textCourse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutPrize, "field 'layoutPrize' and method 'onClick'");
    target.layoutPrize = Utils.castView(view, R.id.layoutPrize, "field 'layoutPrize'", RelativeLayout.class);
    layoutPrizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCertificate, "field 'layoutCertificate' and method 'onClick'");
    target.layoutCertificate = Utils.castView(view, R.id.layoutCertificate, "field 'layoutCertificate'", ViewGroup.class);
    layoutCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textCertificate = Utils.findRequiredViewAsType(source, R.id.textCertificate, "field 'textCertificate'", TextView.class);
    target.textPrize = Utils.findRequiredViewAsType(source, R.id.textPrize, "field 'textPrize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textCreate, "field 'textCreate' and method 'onClick'");
    target.textCreate = Utils.castView(view, R.id.textCreate, "field 'textCreate'", TextView.class);
    textCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textProtocol, "field 'textProtocol' and method 'onClick'");
    target.textProtocol = Utils.castView(view, R.id.textProtocol, "field 'textProtocol'", TextView.class);
    textProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for its click handler only; the description names just the method because no fragment
    // field receives this view.
    view = Utils.findRequiredView(source, R.id.textCopy, "method 'onClick'");
    textCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it, or the fields and listeners set up above stay in
   * place.
   */
  @Override
  @CallSuper
  public void unbind() {
    FZContestCreateFragment_new target = this.target;
    // A second call throws, since the first already nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so the binding counts as released even if a later step
    // fails.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // instance itself lives on.
    target.mLayoutEmpty = null;
    target.mScrollView = null;
    target.imgBg = null;
    target.textUpate = null;
    target.editName = null;
    target.layoutDesc = null;
    target.textDesc = null;
    target.layoutRule = null;
    target.textRule = null;
    target.layoutLimit = null;
    target.layoutCode = null;
    target.textLimit = null;
    target.textLimitHint = null;
    target.layoutStart = null;
    target.textStart = null;
    target.layoutEnd = null;
    target.textEnd = null;
    target.slipGroup = null;
    target.mLayoutGrouping = null;
    target.mDividerGrouping = null;
    target.mBtnGrouping1 = null;
    target.mBtnGrouping2 = null;
    target.mBtnGrouping3 = null;
    target.mViewPager = null;
    target.layoutCourse = null;
    target.textCourse = null;
    target.layoutPrize = null;
    target.layoutCertificate = null;
    target.textCertificate = null;
    target.textPrize = null;
    target.textCreate = null;
    target.textProtocol = null;

    // Detaching each listener breaks the reference from the view back to the fragment that the
    // anonymous listeners hold; each stored view is then dropped.
    imgBgView.setOnClickListener(null);
    imgBgView = null;
    textUpateView.setOnClickListener(null);
    textUpateView = null;
    layoutDescView.setOnClickListener(null);
    layoutDescView = null;
    layoutRuleView.setOnClickListener(null);
    layoutRuleView = null;
    layoutLimitView.setOnClickListener(null);
    layoutLimitView = null;
    // Removed with setOnLongClickListener to match how it was registered; setting a null click
    // listener would leave the long-click listener attached.
    textLimitHintView.setOnLongClickListener(null);
    textLimitHintView = null;
    layoutStartView.setOnClickListener(null);
    layoutStartView = null;
    layoutEndView.setOnClickListener(null);
    layoutEndView = null;
    mBtnGrouping1View.setOnClickListener(null);
    mBtnGrouping1View = null;
    mBtnGrouping2View.setOnClickListener(null);
    mBtnGrouping2View = null;
    mBtnGrouping3View.setOnClickListener(null);
    mBtnGrouping3View = null;
    layoutCourseView.setOnClickListener(null);
    layoutCourseView = null;
    layoutPrizeView.setOnClickListener(null);
    layoutPrizeView = null;
    layoutCertificateView.setOnClickListener(null);
    layoutCertificateView = null;
    textCreateView.setOnClickListener(null);
    textCreateView = null;
    textProtocolView.setOnClickListener(null);
    textProtocolView = null;
    // textCopy is detached last, like the others, although the fragment never had a field for it.
    textCopyView.setOnClickListener(null);
    textCopyView = null;
  }
}
