/*
 * Butter Knife binding for ReportKnowSentenceVH. The constructor finds the sentence, translation
 * and audio views in the item layout and sends a debounced click on the audio icon to
 * onViewClicked. unbind clears those references and the click listener, and can succeed only once.
 */
package refactor.business.learn.report.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class ReportKnowSentenceVH_ViewBinding implements Unbinder {
  private ReportKnowSentenceVH target;

  private View imgAudioView;

  public ReportKnowSentenceVH_ViewBinding(final ReportKnowSentenceVH target, View source) {
    this.target = target;

    View view;
    target.mTvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'mTvSentence'", TextView.class);
    target.mTvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'mTvTranslate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_audio, "field 'mImgAudio' and method 'onViewClicked'");
    target.mImgAudio = Utils.castView(view, R.id.img_audio, "field 'mImgAudio'", ImageView.class);
    // Kept so that unbind can detach the click listener.
    imgAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReportKnowSentenceVH target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSentence = null;
    target.mTvTranslate = null;
    target.mImgAudio = null;

    imgAudioView.setOnClickListener(null);
    imgAudioView = null;
  }
}
