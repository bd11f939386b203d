/*
 * Binds a ReportWord into a row showing the word, its standard phonetic text and its meaning. A
 * tap on the audio icon toggles playback of the dictionary pronunciation. As in the sentence row,
 * the running state of the icon's AnimationDrawable is the playing flag. The listener's completion
 * callback stops the animation and rewinds it to frame 0.
 */
package refactor.business.learn.report.viewholder;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;

import refactor.business.learn.report.AudioPlayListener;
import refactor.business.learn.report.ReportWord;
import refactor.common.baseUi.FZBaseViewHolder;

public class ReportKnowWordVH<D extends ReportWord> extends FZBaseViewHolder<D> {
    @BindView(R.id.tv_word)
    TextView mTvWord;
    @BindView(R.id.tv_phonetic)
    TextView mTvPhonetic;
    @BindView(R.id.img_audio)
    ImageView mImgAudio;
    @BindView(R.id.tv_translate)
    TextView mTvTranslate;
    private D item;
    private AudioPlayListener playListener;

    public ReportKnowWordVH(AudioPlayListener playListener) {
        this.playListener = playListener;
    }

    @Override
    public void bindData(D item, int i) {
        this.item = item;
        mTvWord.setText(item.getWord());
        // The first call builds and caches the phonetic text, and the result can be null.
        mTvPhonetic.setText(item.getPhonetic());
        mTvTranslate.setText(item.getTranslate());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_learn_report_know_wrod;
    }

    @OnClick({R.id.img_audio})
    public void onViewClicked() {
        AnimationDrawable drawable = (AnimationDrawable) mImgAudio.getDrawable();
        if(drawable.isRunning()){
            playListener.pause();
            drawable.stop();
            drawable.selectDrawable(0);
        }else{
            drawable.start();
            // Passes 0 for both start and length when playing the standard audio URL.
            playListener.play(item.getStandardAudio(), 0, 0, () -> {
                drawable.stop();
                drawable.selectDrawable(0);
            });
        }
    }
}
