/*
 * Butter Knife binding for ReportOtherVH. The constructor resolves the twelve views of the summary
 * layout: two counts, two lists, two see-more links, four section containers and two divider
 * lines. unbind nulls all of them. No click listeners are wired here, because ReportOtherVH
 * attaches them in bindData. Each lookup is required, so a missing id fails while the binding is
 * being built.
 */
package refactor.business.learn.report.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class ReportOtherVH_ViewBinding implements Unbinder {
  private ReportOtherVH target;

  public ReportOtherVH_ViewBinding(ReportOtherVH target, View source) {
    this.target = target;

    target.mTvWordErrorCount = Utils.findRequiredViewAsType(source, R.id.tv_word_error_count, "field 'mTvWordErrorCount'", TextView.class);
    target.mRvWord = Utils.findRequiredViewAsType(source, R.id.rv_word, "field 'mRvWord'", RecyclerView.class);
    target.mTvSeeMoreWord = Utils.findRequiredViewAsType(source, R.id.tv_see_more_word, "field 'mTvSeeMoreWord'", TextView.class);
    target.mTvSentenceErrorCount = Utils.findRequiredViewAsType(source, R.id.tv_sentence_error_count, "field 'mTvSentenceErrorCount'", TextView.class);
    target.mRvSentence = Utils.findRequiredViewAsType(source, R.id.rv_sentence, "field 'mRvSentence'", RecyclerView.class);
    target.mTvSeeMoreSentence = Utils.findRequiredViewAsType(source, R.id.tv_see_more_sentence, "field 'mTvSeeMoreSentence'", TextView.class);
    // Plain View lookups with no cast, because these are only switched between VISIBLE and GONE.
    target.mLayoutWordCount = Utils.findRequiredView(source, R.id.layout_word_count, "field 'mLayoutWordCount'");
    target.mLayoutWord = Utils.findRequiredView(source, R.id.layout_word, "field 'mLayoutWord'");
    target.mLayoutSentenceCount = Utils.findRequiredView(source, R.id.layout_sentence_count, "field 'mLayoutSentenceCount'");
    target.mLayoutSentence = Utils.findRequiredView(source, R.id.layout_sentence, "field 'mLayoutSentence'");
    target.mViewWordMoreLine = Utils.findRequiredView(source, R.id.view_word_more_line, "field 'mViewWordMoreLine'");
    target.mViewSentenceMoreLine = Utils.findRequiredView(source, R.id.view_sentence_more_line, "field 'mViewSentenceMoreLine'");
  }

  @Override
  public void unbind() {
    ReportOtherVH target = this.target;
    // target is cleared by the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views are released; the adapters and listener inside ReportOtherVH are left as they
    // are.
    target.mTvWordErrorCount = null;
    target.mRvWord = null;
    target.mTvSeeMoreWord = null;
    target.mTvSentenceErrorCount = null;
    target.mRvSentence = null;
    target.mTvSeeMoreSentence = null;
    target.mLayoutWordCount = null;
    target.mLayoutWord = null;
    target.mLayoutSentenceCount = null;
    target.mLayoutSentence = null;
    target.mViewWordMoreLine = null;
    target.mViewSentenceMoreLine = null;
  }
}
