/*
 * Connects FZInputView to the inflated view_input tree. Eight clickable views are found, cast into
 * the view's fields and given debounced listeners that all call onClick. Four more views are only
 * assigned to fields. Each clickable view is also kept here, so unbind can later detach its
 * listener.
 */
package refactor.common.baseUi;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kpswitch.widget.KPSwitchPanelLinearLayout;

public class FZInputView_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs. A null value marks the bindings as already cleared.
   */
  private FZInputView target;

  /**
   * These views are held only so that unbind can remove their listeners after the target's fields
   * are nulled.
   */
  private View viewImgBtnAudio;

  private View viewImgBtnEmoji;

  private View viewImgBtnMore;

  private View viewBtnSend;

  private View viewEtContent;

  private View viewTvCamera;

  private View viewTvPhoto;

  private View viewTvWork;

  public FZInputView_ViewBinding(final FZInputView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. Its message names the field
    // and method, so the failure points at this binding.
    view = Utils.findRequiredView(source, R.id.img_btn_audio, "field 'mImgBtnAudio' and method 'onClick'");
    // castView throws at once if the view is not an ImageButton, rather than failing later when it
    // is used.
    target.mImgBtnAudio = Utils.castView(view, R.id.img_btn_audio, "field 'mImgBtnAudio'", ImageButton.class);
    viewImgBtnAudio = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread's
    // next loop pass, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same find, cast, store and listen steps repeat for each clickable id in turn. A layout
    // that lacks any one of them fails the whole bind.
    view = Utils.findRequiredView(source, R.id.img_btn_emoji, "field 'mImgBtnEmoji' and method 'onClick'");
    target.mImgBtnEmoji = Utils.castView(view, R.id.img_btn_emoji, "field 'mImgBtnEmoji'", ImageButton.class);
    viewImgBtnEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_more, "field 'mImgBtnMore' and method 'onClick'");
    target.mImgBtnMore = Utils.castView(view, R.id.img_btn_more, "field 'mImgBtnMore'", ImageButton.class);
    viewImgBtnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onClick'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", Button.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text field is bound as a clickable view too, so taps on it reach onClick's et_content
    // case.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'onClick'");
    target.mEtContent = Utils.castView(view, R.id.et_content, "field 'mEtContent'", EditText.class);
    viewEtContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "field 'mTvCamera' and method 'onClick'");
    target.mTvCamera = Utils.castView(view, R.id.tv_camera, "field 'mTvCamera'", TextView.class);
    viewTvCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo, "field 'mTvPhoto' and method 'onClick'");
    target.mTvPhoto = Utils.castView(view, R.id.tv_photo, "field 'mTvPhoto'", TextView.class);
    viewTvPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work, "field 'mTvWork' and method 'onClick'");
    target.mTvWork = Utils.castView(view, R.id.tv_work, "field 'mTvWork'", TextView.class);
    viewTvWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views have no click handler, so only the field is set and no view is kept for
    // unbind.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", KPSwitchPanelLinearLayout.class);
    target.mLayoutPoint = Utils.findRequiredViewAsType(source, R.id.lay_point, "field 'mLayoutPoint'", LinearLayout.class);
    target.mLayoutEmoji = Utils.findRequiredViewAsType(source, R.id.lay_emoji, "field 'mLayoutEmoji'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FZInputView target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first and the listeners removed after that. Once this is done, onClick
    // can no longer be reached from these views.
    target.mImgBtnAudio = null;
    target.mImgBtnEmoji = null;
    target.mImgBtnMore = null;
    target.mBtnSend = null;
    target.mEtContent = null;
    target.mTvCamera = null;
    target.mTvPhoto = null;
    target.mTvWork = null;
    target.mViewPager = null;
    target.mLayoutMore = null;
    target.mLayoutPoint = null;
    target.mLayoutEmoji = null;

    // Listeners are cleared through the views kept here, because the target's fields were nulled
    // just above.
    viewImgBtnAudio.setOnClickListener(null);
    viewImgBtnAudio = null;
    viewImgBtnEmoji.setOnClickListener(null);
    viewImgBtnEmoji = null;
    viewImgBtnMore.setOnClickListener(null);
    viewImgBtnMore = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewEtContent.setOnClickListener(null);
    viewEtContent = null;
    viewTvCamera.setOnClickListener(null);
    viewTvCamera = null;
    viewTvPhoto.setOnClickListener(null);
    viewTvPhoto = null;
    viewTvWork.setOnClickListener(null);
    viewTvWork = null;
  }
}
