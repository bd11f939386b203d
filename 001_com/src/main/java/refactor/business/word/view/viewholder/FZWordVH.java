/*
 * Shows one word entry in a list row: the word, its US phonetic wrapped in slashes, its meaning,
 * an action button and a speaker icon. bindData casts the item to FZWordInfo and hands it to
 * bindWord, which fills the views, sets the click handlers and toggles the meaning area by the
 * item's isSelected flag. The action button reports the position, the item and the holder's mode
 * to the ActionListener given at construction. The speaker icon streams the word's pronunciation
 * through one MediaPlayer owned by the holder and animates the icon until playback completes.
 */
package refactor.business.word.view.viewholder;

import android.net.Uri;
import com.prilavex.peiyin.R;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.word.model.bean.FZWordInfo;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZWordVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.img_speak)
    ImageView mImgSpeak;
    @BindView(R.id.tv_word)
    TextView mTvWord;
    @BindView(R.id.tv_phonetic)
    TextView mTvPhonetic;
    @BindView(R.id.tv_action)
    TextView mTvAction;
    @BindView(R.id.tv_meaning_guid)
    TextView mTvMeaingGuid;
    @BindView(R.id.tv_meaning_content)
    TextView mTvMeaingContent;

    /**
     * Created once in the constructor and reused for every tap on this holder; each tap resets it
     * before giving it a new source.
     */
    private MediaPlayer speakPlayer;
    private ActionListener listener;
    /**
     * Fixed at construction; it picks the action label and is passed back unchanged in every
     * onWordAction call.
     */
    private int mode;

    public  FZWordVH(ActionListener listener, int mode){
        this.listener = listener;
        this.mode = mode;
        speakPlayer = new MediaPlayer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_word_list_layout;
    }

    @Override
    public void bindData(Object data, int pos) {
        // When the Robust patch proxy reports the call as handled, the method returns without
        // binding; the same guard opens the other methods here.
        if (PatchProxy.proxy(new Object[]{data, new Integer(pos)}, this, changeQuickRedirect, false, 46266, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindWord((FZWordInfo) data, pos);
    }

    public void bindWord(final FZWordInfo info, final int pos){
        if (PatchProxy.proxy(new Object[]{info, new Integer(pos)}, this, changeQuickRedirect, false, 46265, new Class[]{FZWordInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item leaves the row's views and listeners as they were after the previous bind.
        if(info != null){
            mTvWord.setText(info.word);
            // String concatenation turns a null usphonetic into the text /null/.
            mTvPhonetic.setText("/" + info.usphonetic + "/");
            mTvMeaingContent.setText(info.meaning);

            // Mode 1 labels the button with word_learn_pop_out; every other mode uses
            // word_learn_collect.
            if(mode == 1){
                mTvAction.setText(R.string.word_learn_pop_out);
            } else{
                mTvAction.setText(R.string.word_learn_collect);
            }
            // Both listeners are replaced on every bind, so the captured pos and info match the
            // current item.
            mTvAction.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 46267, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    if(listener != null){
                        listener.onWordAction(pos, info, mode);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            mImgSpeak.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 46268, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }

                    String word = info.word;
                    // reset returns the player to its idle state, so a new data source can be set
                    // even while a previous word is still loading or playing.
                    speakPlayer.reset();
                    speakPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                    try {
                        // The word is URL-encoded into the query, so spaces or symbols in a phrase
                        // do not break the request.
                        speakPlayer.setDataSource("http://dict.youdao.com/dictvoice?audio=" + Uri.encode(word) + "&type=1");
                        // prepareAsync returns at once; playback starts when the audio is ready.
                        speakPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                mediaPlayer.start();
                            }
                        });
                        speakPlayer.prepareAsync();

                    } catch (Exception e) {
                        // If setting up the source fails, the icon stays unanimated and the click
                        // is still tracked before returning.
                        e.printStackTrace();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // The animation starts right after prepareAsync, so it runs while the audio is
                    // still buffering as well as while it plays.
                    mImgSpeak.setImageResource(R.drawable.word_listen_animation_drawable);
                    final AnimationDrawable drawable = (AnimationDrawable) mImgSpeak.getDrawable();
                    drawable.start();

                    // On completion the animation stops and the static speaker image is restored.
                    speakPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            if (PatchProxy.proxy(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, 46269, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            drawable.stop();
                            mImgSpeak.setImageResource(R.drawable.app_pg_pronoun_p3);
                        }
                    });
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });


            // Selected items show the meaning and the action button and hide the guide text;
            // unselected items show only the guide.
            if(info.isSelected){
                mTvMeaingGuid.setVisibility(View.GONE);
                mTvMeaingContent.setVisibility(View.VISIBLE);
                mTvAction.setVisibility(View.VISIBLE);
            } else{
                mTvMeaingGuid.setVisibility(View.VISIBLE);
                mTvMeaingContent.setVisibility(View.GONE);
                mTvAction.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Implemented by the list's owner to handle the action button; the mode argument lets one
     * handler serve both button labels.
     */
    public interface ActionListener{
        void onWordAction(int position, FZWordInfo info, int mode);
    }
}
