/*
 * Butter Knife binding for ReportKnowWordVH. The constructor finds the word, phonetic, audio and
 * translation views and sends a debounced click on the audio icon to onViewClicked. unbind nulls
 * all four views and removes the listener from the stored icon view. A second unbind throws
 * IllegalStateException.
 */
package refactor.business.learn.report.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class ReportKnowWordVH_ViewBinding implements Unbinder {
  private ReportKnowWordVH target;

  private View imgAudioView;

  public ReportKnowWordVH_ViewBinding(final ReportKnowWordVH target, View source) {
    this.target = target;

    View view;
    target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
    target.mTvPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_phonetic, "field 'mTvPhonetic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_audio, "field 'mImgAudio' and method 'onViewClicked'");
    target.mImgAudio = Utils.castView(view, R.id.img_audio, "field 'mImgAudio'", ImageView.class);
    // Stored only so that unbind can clear the click listener.
    imgAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Independent of the click wiring above, so the order of the lookups does not matter.
    target.mTvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'mTvTranslate'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportKnowWordVH target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWord = null;
    target.mTvPhonetic = null;
    target.mImgAudio = null;
    target.mTvTranslate = null;

    imgAudioView.setOnClickListener(null);
    imgAudioView = null;
  }
}
