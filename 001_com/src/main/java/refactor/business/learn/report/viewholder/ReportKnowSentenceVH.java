/*
 * Binds a ReportSentence into a row showing the sentence and its translation. A tap on the audio
 * icon toggles playback of the sentence's segment of the original audio. The running state of the
 * icon's AnimationDrawable serves as the playing flag. Playback goes through the shared
 * AudioPlayListener, and its completion callback rewinds the animation to frame 0.
 */
package refactor.business.learn.report.viewholder;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;

import refactor.business.learn.report.AudioPlayListener;
import refactor.business.learn.report.ReportSentence;
import refactor.common.baseUi.FZBaseViewHolder;

public class ReportKnowSentenceVH<D extends ReportSentence> extends FZBaseViewHolder<D> {

    @BindView(R.id.tv_sentence)
    TextView mTvSentence;
    @BindView(R.id.tv_translate)
    TextView mTvTranslate;
    @BindView(R.id.img_audio)
    ImageView mImgAudio;
    private AudioPlayListener playListener;
    /**
     * Kept from the last bindData so a tap plays the sentence currently shown.
     */
    private D item;

    public ReportKnowSentenceVH(AudioPlayListener playListener) {
        this.playListener = playListener;
    }

    @Override
    public void bindData(D item, int i) {
        this.item = item;
        mTvSentence.setText(item.getSentence());
        mTvTranslate.setText(item.getTranslate());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_learn_report_know_sentence;
    }

    @OnClick({R.id.img_audio})
    public void onViewClicked() {
        AnimationDrawable drawable = (AnimationDrawable) mImgAudio.getDrawable();
        // A running animation means audio is playing, so the tap pauses instead of restarting.
        if(drawable.isRunning()){
            playListener.pause();
            drawable.stop();
            drawable.selectDrawable(0);
        }else{
            drawable.start();
            // The length is end minus start; for example, start 1200 and end 3500 give 2300.
            playListener.play(item.getOriginalAudio(), item.getStart(), item.getEnd() - item.getStart(), () -> {
                drawable.stop();
                drawable.selectDrawable(0);
            });
        }
    }
}
