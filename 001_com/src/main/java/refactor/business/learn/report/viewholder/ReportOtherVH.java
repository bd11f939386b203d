/*
 * Binds a Report into a summary row with two parallel sections, error words and error sentences,
 * each in its own nested RecyclerView. A section is hidden when its error count is zero. Otherwise
 * it lists at most three items, and a "see more" link whose label counts the extra items up to ten
 * in total. Tapping the link expands the list to the first ten items and hides the link. The
 * adapters and the click listener are built on the first bind and reused afterwards, and every
 * bind sends an analytics event.
 */
package refactor.business.learn.report.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.learn.report.AudioPlayListener;
import refactor.business.learn.report.Report;
import refactor.business.learn.report.ReportSentence;
import refactor.business.learn.report.ReportWord;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class ReportOtherVH<D extends Report> extends FZBaseViewHolder<D> {
    @BindView(R.id.tv_word_error_count)
    TextView mTvWordErrorCount;
    @BindView(R.id.rv_word)
    RecyclerView mRvWord;
    @BindView(R.id.tv_see_more_word)
    TextView mTvSeeMoreWord;
    @BindView(R.id.tv_sentence_error_count)
    TextView mTvSentenceErrorCount;
    @BindView(R.id.rv_sentence)
    RecyclerView mRvSentence;
    @BindView(R.id.tv_see_more_sentence)
    TextView mTvSeeMoreSentence;
    @BindView(R.id.layout_word_count)
    View mLayoutWordCount;
    @BindView(R.id.layout_word)
    View mLayoutWord;
    @BindView(R.id.layout_sentence_count)
    View mLayoutSentenceCount;
    @BindView(R.id.layout_sentence)
    View mLayoutSentence;
    @BindView(R.id.view_word_more_line)
    View mViewWordMoreLine;
    @BindView(R.id.view_sentence_more_line)
    View mViewSentenceMoreLine;
    /**
     * Created lazily on the first bind; later binds only replace their items.
     */
    private CommonRecyclerAdapter<ReportWord> wordAdapter;
    private CommonRecyclerAdapter<ReportSentence> sentenceAdapter;
    private AudioPlayListener playListener;
    private View.OnClickListener moreClickListener;
    /**
     * Read by moreClickListener when a click happens.
     */
    private D mReport;

    public ReportOtherVH(AudioPlayListener playListener) {
        this.playListener = playListener;
    }

    @Override
    public void bindData(D report, int i) {
        // Fires on every bind, including rebinds of the same report.
        FZSensorsTrack.trackEvent("learning_total_report_pull");
        mReport = report;
        // Created once per holder; the listener reads the report from the latest bind.
        if(moreClickListener == null){
            moreClickListener = new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    D report = mReport;
                    switch (v.getId()){
                        case R.id.tv_see_more_word:
                            FZSensorsTrack.trackEvent("check_morewords");
                            // The link, its divider and its listener are removed, so expansion
                            // happens once per bind; a later bind restores them when there are
                            // more than three items.
                            mTvSeeMoreWord.setVisibility(View.GONE);
                            mTvSeeMoreWord.setOnClickListener(null);
                            mViewWordMoreLine.setVisibility(View.GONE);
                            // Caps the expanded list at ten: 14 errors show the first 10, and 6
                            // errors show all 6.
                            if (report.getErrorWordList().size() > 10) {
                                wordAdapter.setItems(report.getErrorWordList().subList(0, 10));
                            } else {
                                wordAdapter.setItems(report.getErrorWordList());
                            }
                            break;
                        case R.id.tv_see_more_sentence:
                            FZSensorsTrack.trackEvent("check_moresentences");
                            mTvSeeMoreSentence.setVisibility(View.GONE);
                            mTvSeeMoreSentence.setOnClickListener(null);
                            mViewSentenceMoreLine.setVisibility(View.GONE);
                            if (report.getErrorSentenceList().size() > 10) {
                                sentenceAdapter.setItems(report.getErrorSentenceList().subList(0, 10));
                            } else {
                                sentenceAdapter.setItems(report.getErrorSentenceList());
                            }
                            break;
                    }
                    // Reports the click to the analytics SDK after either branch.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };
        }
        //0 错误单词
        {
            if(wordAdapter == null){
                wordAdapter = new CommonRecyclerAdapter<ReportWord>() {
                    @Override
                    public BaseViewHolder<ReportWord> a(int viewType) {
                        // Each row gets the shared play listener, so all audio goes through it.
                        return new ReportWordVH<>(playListener);
                    }
                };
                // Turns off nested scrolling so that the inner list does not scroll on its own.
                mRvWord.setNestedScrollingEnabled(false);
                mRvWord.setLayoutManager(new LinearLayoutManager(context));
                mRvWord.setAdapter(wordAdapter);
            }
            // Visibility depends on getErrorWordCount, while paging uses the size of
            // getErrorWordList.
            if(report.getErrorWordCount() == 0){
                mLayoutWordCount.setVisibility(View.GONE);
                mLayoutWord.setVisibility(View.GONE);
            }else{
                mLayoutWordCount.setVisibility(View.VISIBLE);
                mLayoutWord.setVisibility(View.VISIBLE);
                // Example: 8 errors show 3 items with "see more" 5; 12 errors show 3 with 7, which
                // matches the ten-item cap on expansion.
                if(report.getErrorWordList().size() > 3){
                    int moreCount = 0;
                    if (report.getErrorWordList().size() >= 10) {
                        moreCount = 7;
                    } else {
                        moreCount = report.getErrorWordList().size() - 3;
                    }
                    mTvSeeMoreWord.setText(context.getString(R.string.see_more_d, moreCount));
                    mTvSeeMoreWord.setVisibility(View.VISIBLE);
                    mViewWordMoreLine.setVisibility(View.VISIBLE);
                    mTvSeeMoreWord.setOnClickListener(moreClickListener);
                    // subList returns a view backed by the report's list, not a copy.
                    wordAdapter.setItems(report.getErrorWordList().subList(0, 3));
                }else{
                    wordAdapter.setItems(report.getErrorWordList());
                    mTvSeeMoreWord.setVisibility(View.GONE);
                    // Clears any expand action left on a reused holder by an earlier report.
                    mTvSeeMoreWord.setOnClickListener(null);
                }
                // The shown count is capped at 10, so 13 errors display 10.
                mTvWordErrorCount.setText(String.valueOf(report.getErrorWordCount() > 10 ? 10 : report.getErrorWordCount()));
            }
        }
        //1 错误句子
        {
            if(sentenceAdapter == null){
                sentenceAdapter = new CommonRecyclerAdapter<ReportSentence>() {
                    @Override
                    public BaseViewHolder<ReportSentence> a(int viewType) {
                        // Mirrors the word section, using ReportSentenceVH rows.
                        return new ReportSentenceVH<>(playListener);
                    }
                };
                mRvSentence.setNestedScrollingEnabled(false);
                mRvSentence.setLayoutManager(new LinearLayoutManager(context));
                mRvSentence.setAdapter(sentenceAdapter);
            }
            if(report.getErrorSentenceCount() == 0){
                mLayoutSentence.setVisibility(View.GONE);
                mLayoutSentenceCount.setVisibility(View.GONE);
            }else{
                mLayoutSentence.setVisibility(View.VISIBLE);
                mLayoutSentenceCount.setVisibility(View.VISIBLE);
                if(report.getErrorSentenceList().size() > 3){
                    int moreCount = 0;
                    // The same rule as for words, with the comparison written the other way round:
                    // below ten gives size minus 3, otherwise 7.
                    if (report.getErrorSentenceList().size() < 10) {
                        moreCount = report.getErrorSentenceList().size() - 3;
                    } else {
                        moreCount= 7;
                    }
                    mTvSeeMoreSentence.setText(context.getString(R.string.see_more_d, moreCount));
                    mTvSeeMoreSentence.setVisibility(View.VISIBLE);
                    mViewSentenceMoreLine.setVisibility(View.VISIBLE);
                    // Items are set before the listener here, the reverse of the word section; the
                    // final state is the same.
                    sentenceAdapter.setItems(report.getErrorSentenceList().subList(0, 3));
                    mTvSeeMoreSentence.setOnClickListener(moreClickListener);
                }else{
                    sentenceAdapter.setItems(report.getErrorSentenceList());
                    mTvSeeMoreSentence.setVisibility(View.GONE);
                    mTvSeeMoreSentence.setOnClickListener(null);
                }
                // Capped at 10, as for words.
                mTvSentenceErrorCount.setText(String.valueOf(report.getErrorSentenceCount() > 10 ? 10 : report.getErrorSentenceCount() ));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_learn_report_other;
    }


}
