/*
 * Shows one section of a report as a list in a bottom sheet, with a count, a title and a close
 * button. Callers fill it through the setters before it is shown. onCreate then shows the first
 * non-empty list among great shows, known words and known sentences. When the total count goes
 * past a fixed limit, a text row for the remaining items is added. The sheet's height is capped at
 * 48% of the screen after the first layout.
 */
package refactor.business.learn.report;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.learn.report.viewholder.ReportKnowSentenceVH;
import refactor.business.learn.report.viewholder.ReportKnowWordVH;
import refactor.business.learn.report.viewholder.ReportMoreTipVH;
import refactor.business.learn.report.viewholder.ReportShowVH;
import refactor.common.baseUi.FZErrorViewHolder;

/**
 * The setters only take effect if called before the dialog is first shown, because onCreate reads
 * the fields once to build the list.
 */
public class ReportBottomDialog extends AlertDialog {

    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(com.fz.module.dub.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_close)
    ImageView mImgClose;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(com.fz.lib.ui.R.id.layout_root)
    View mLayoutRoot;

    /**
     * Passed to the word and sentence row holders. It stays null if setAudioListener is never
     * called.
     */
    private AudioPlayListener audioListener;
    /**
     * The full total shown in the header, which can be larger than the list passed in. The size of
     * the "more" row is derived from it.
     */
    private int count;
    private List<ReportShow> greatShows;
    private List<ReportWord> knowWords;
    private List<ReportSentence> knowSentences;

    public ReportBottomDialog(Context context) {
        super(context, R.style.QpyBottomDialog);
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setAudioListener(AudioPlayListener audioListener) {
        this.audioListener = audioListener;
    }

    public void setGreatShows(List<ReportShow> greatShows) {
        this.greatShows = greatShows;
    }

    public void setKnowWords(List<ReportWord> knowWords) {
        this.knowWords = knowWords;
    }

    public void setKnowSentences(List<ReportSentence> knowSentences) {
        this.knowSentences = knowSentences;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_dialog_learn_report_bottom);
        ButterKnife.bind(this);
        // Limit the dialog height to 48% of the screen height
        mLayoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: on a 2000 px screen the cap is 960 px. A root measured at 1200 px is
                // cut to 960 px, and one at 800 px is left as is.
                int height = (int) (FZUtils.getScreenHeight(getContext()) * 0.48f);
                if (mLayoutRoot.getHeight() > height) {
                    ViewGroup.LayoutParams params = mLayoutRoot.getLayoutParams();
                    params.height = height;
                    mLayoutRoot.setLayoutParams(params);
                }
                // Removing the listener after the first pass stops the setLayoutParams call from
                // running this check again on every later layout.
                mLayoutRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // getWindow may return null. Bottom gravity with full width and wrap-content height makes
        // the dialog sit at the bottom edge as a sheet.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Only one branch runs, in this order. If all three lists are null or empty, no adapter is
        // set and the list stays blank.
        if (FZUtils.isNotEmpty(greatShows)) {
            mTvCount.setText(String.valueOf(count));
            mTvTitle.setText(R.string.great_show_count);
            List<Object> list = new ArrayList<>();
            list.addAll(greatShows);
            // The tip uses count minus 6, not the list size. With count 9, a String tip for 3 more
            // shows is added after the items.
            if (count > 6) {
                list.add(getContext().getString(R.string.more_great_show_count, count - 6));
            }
            CommonRecyclerAdapter<Object> adapter = new CommonRecyclerAdapter<Object>(list) {
                @Override
                public int getItemViewType(int position) {
                    // The tip is the only String in the list, so type 1 always means the tip. Any
                    // other type falls back to the base type and gets the error holder.
                    if (getItem(position) instanceof ReportShow) {
                        return 0;
                    } else if (getItem(position) instanceof String) {
                        return 1;
                    } else {
                        return super.getItemViewType(position);
                    }
                }

                @Override
                public BaseViewHolder<Object> createHolder(int viewType) {
                    switch (viewType) {
                        case 0:
                            return new ReportShowVH<>();
                        case 1:
                            return new ReportMoreTipVH<>();
                        default:
                            return new FZErrorViewHolder<>();
                    }
                }
            };
            mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            mRvContent.setAdapter(adapter);
        } else if (FZUtils.isNotEmpty(knowWords)) {
            mTvCount.setText(String.valueOf(count));
            mTvTitle.setText(R.string.know_word_count);
            List<Object> list = new ArrayList<>();
            list.addAll(knowWords);
            // Words use a limit of 10, so a count of 14 adds a tip for 4 more words.
            if (count > 10) {
                list.add(getContext().getString(R.string.more_know_word_count, count - 10));
            }
            CommonRecyclerAdapter<Object> adapter = new CommonRecyclerAdapter<Object>(list) {
                @Override
                public int getItemViewType(int position) {
                    if (getItem(position) instanceof ReportWord) {
                        return 0;
                    } else if (getItem(position) instanceof String) {
                        return 1;
                    } else {
                        return super.getItemViewType(position);
                    }
                }

                @Override
                public BaseViewHolder<Object> createHolder(int viewType) {
                    switch (viewType) {
                        case 0:
                            // The word holder gets the audioListener stored before show, or null
                            // if it was never set.
                            return new ReportKnowWordVH<>(audioListener);
                        case 1:
                            return new ReportMoreTipVH<>();
                        default:
                            return new FZErrorViewHolder<>();
                    }
                }
            };
            mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            mRvContent.setAdapter(adapter);
        } else if (FZUtils.isNotEmpty(knowSentences)) {
            mTvCount.setText(String.valueOf(count));
            mTvTitle.setText(R.string.know_sentence_count);
            List<Object> list = new ArrayList<>();
            list.addAll(knowSentences);
            // Sentences use the same limit of 6 as great shows. A count of 8 adds a tip for 2 more
            // sentences.
            if (count > 6) {
                list.add(getContext().getString(R.string.more_know_sentence_count, count - 6));
            }
            CommonRecyclerAdapter<Object> adapter = new CommonRecyclerAdapter<Object>(list) {
                @Override
                public int getItemViewType(int position) {
                    if (getItem(position) instanceof ReportSentence) {
                        return 0;
                    } else if (getItem(position) instanceof String) {
                        return 1;
                    } else {
                        return super.getItemViewType(position);
                    }
                }

                @Override
                public BaseViewHolder<Object> createHolder(int viewType) {
                    switch (viewType) {
                        case 0:
                            return new ReportKnowSentenceVH<>(audioListener);
                        case 1:
                            return new ReportMoreTipVH<>();
                        default:
                            return new FZErrorViewHolder<>();
                    }
                }
            };
            mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            mRvContent.setAdapter(adapter);
        }
    }

    @OnClick(R.id.img_close)
    public void onViewClicked() {
        dismiss();
    }
}
