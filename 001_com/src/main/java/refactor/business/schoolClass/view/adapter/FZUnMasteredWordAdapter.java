/*
 * Lists the words a student has not mastered, each row showing the word, its US phonetic in
 * brackets and two play buttons. setWords swaps in a list and redraws it. bindWord fills a row,
 * and both of its click handlers send audio to the AudioPlayListener given at construction: one
 * plays the standard recording, the other a segment of the student's own recording.
 */
package refactor.business.schoolClass.view.adapter;

import com.prilavex.peiyin.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvonor.publicutils.ToastUtils;

import java.util.List;

import refactor.FZApplicationCompat;
import refactor.business.learn.report.AudioPlayListener;
import refactor.business.schoolClass.model.bean.FZUnMasterWordInfo;

/**
 * Description 未掌握的单词列表adapter
 */

public class FZUnMasteredWordAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, not copied; null shows no rows.
     */
    private List<FZUnMasterWordInfo> words;
    private AudioPlayListener audioListener;

    public FZUnMasteredWordAdapter(AudioPlayListener audioListener) {
        this.audioListener = audioListener;
    }

    @Override
    public int getItemCount() {
        return words != null ? words.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindWord((UnMasteredViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWordViewHolder(parent, viewType);
    }

    public void setWords(List<FZUnMasterWordInfo> words) {
        this.words = words;
        notifyDataSetChanged();
    }

    public UnMasteredViewHolder createWordViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(FZApplicationCompat.getAppContext()).inflate(R.layout.fz_item_un_mastered_word_report, parent, false);
        return new UnMasteredViewHolder(view);
    }

    public void bindWord(UnMasteredViewHolder holder, int position) {
        // Returns before get() when no list has been set.
        if (words==null) {
            return;
        }
        final FZUnMasterWordInfo word = words.get(position);
        if (word == null) {
            return;
        }
        // An empty word leaves whatever text the recycled row already showed.
        if (!TextUtils.isEmpty(word.word)){
            holder.mTvWordText.setText(word.word);
        }
        // A usphonetic of "ab" shows as "[ab]"; otherwise the text is cleared so a recycled row
        // does not keep an old phonetic.
        if (word.youdao_trans != null && !TextUtils.isEmpty(word.youdao_trans.usphonetic)) {
            holder.mTvPronounce.setText("[" + word.youdao_trans.usphonetic + "]");
        } else {
            holder.mTvPronounce.setText("");
        }
        // 点击收听单词标准读音
        holder.mImgSource.setOnClickListener(v -> {
            // Passes 0 for both position arguments and an empty completion callback.
            audioListener.play(word.getStandardAudio(), 0, 0, () -> {
            });
        });
        // 点击收听单词跟读音频
        holder.mImgRecord.setOnClickListener(v -> {
            // The toast warns and playback is skipped when the key is empty.
            if (TextUtils.isEmpty(word.audio_key)) {
                ToastUtils.show(FZApplicationCompat.getAppContext(), "音频地址为空");
                return;
            }
            // The third argument is a length, not an end point: start 1200 and end 3400 give 2200.
            audioListener.play(word.audio_key, word.start, word.end - word.start, () -> {
            });
        });
    }

    public class UnMasteredViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_word_text)
        TextView mTvWordText;
        @BindView(R.id.tv_pronounce)
        TextView mTvPronounce;
        @BindView(R.id.img_source)
        ImageView mImgSource;
        @BindView(R.id.img_record)
        ImageView mImgRecord;

        public UnMasteredViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
