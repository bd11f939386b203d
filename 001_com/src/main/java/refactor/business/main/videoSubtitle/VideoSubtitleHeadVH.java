/*
 * Shows the header row of the subtitle search results for one word and handles its two buttons.
 * The constructor takes the word bean and builds a media player. bindData fills the text views.
 * The speaker icon streams the word's pronunciation from a remote dictionary service. The add
 * button either adds the word to the user's vocabulary list through a network request or, once the
 * word is added, opens the word-learning screen. Both buttons report a click event first. The
 * holder owns the player, and releasePlayer is the only place here that frees it.
 */
package refactor.business.main.videoSubtitle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.intensifyreview.IntensifyWordItem;
import com.fz.module.customlearn.utils.CustomLearnUtils;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.word.Word;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import refactor.business.nwords.WordsLearnActivity;
import refactor.business.nwords.model.bean.FZNewSearchWordsBean;
import refactor.common.base.FZBaseModel;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class VideoSubtitleHeadVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tt_word)
    TextView tvWord;
    @BindView(R.id.img_audio)
    ImageView imgAudio;
    @BindView(R.id.tt_phonetic)
    TextView tvPhonetic;
    @BindView(R.id.tt_translate)
    TextView tvTranslate;
    @BindView(R.id.tv_add_word)
    TextView tvAddWord;

    /**
     * Bean given to the constructor. bindData and both click paths read this one object, and a
     * successful add updates its id and is_add in place.
     */
    private VideoSubtitleHead head;

    /**
     * Created once per holder and reused for every play. Its source is loaded lazily on the first
     * play.
     */
    private SimpleExoPlayer player;

    /**
     * Reused list handed to the learning screen. It is cleared before each use, so it holds only
     * the current word.
     */
    private ArrayList<IntensifyWordItem> wordItems = new ArrayList<>();

    public VideoSubtitleHeadVH(Context context, VideoSubtitleHead head) {
        this.context = context;
        this.head = head;
        player = new SimpleExoPlayer.Builder(context).build();
        // The listener runs the icon's frame animation while audio is playing and stops it
        // whenever playback stops. The icon therefore follows the player's real state rather than
        // the tap. imgAudio is read at callback time, after the views are bound.
        player.addListener(new Player.EventListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Each method starts with this check. If a hot patch registered on
                // changeQuickRedirect handles the call, PatchProxy reports isSupported and the
                // original body is skipped.
                if (PatchProxy.proxy(new Object[]{new Byte(isPlaying ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38861, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (isPlaying) {
                    CustomLearnUtils.startFrameAnimation(imgAudio);
                } else {
                    CustomLearnUtils.stopFrameAnimation(imgAudio);
                }
            }
        });
    }

    private void playPronunciation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38857, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no word there is nothing to play or report, so the tap is ignored without tracking.
        if (head == null || FZUtils.isNullOrEmpty(head.getWord())) {
            return;
        }
        trackClick("icon", "播放", head.getWord());
        // A tap while audio is playing pauses it instead of restarting it.
        if (player.isPlaying()) {
            player.setPlayWhenReady(false);
        } else {
            // Before any source is prepared, the player reports an unset, negative duration. The
            // source is therefore built and prepared only on the first play, and later plays reuse
            // it.
            if (player.getDuration() <= 0) {
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, context.getPackageName() + "");
                // The word is URL-encoded into the query, so spaces or punctuation in a phrase are
                // escaped.
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(Uri.parse("http://dict.youdao.com/dictvoice?audio=" + Uri.encode(head.getWord()) + "&type=1"));
                player.prepare(mediaSource);
            }
            // Rewinds so that a replay after the clip ended starts from the beginning instead of
            // staying at the end.
            player.seekTo(0);
            player.setPlayWhenReady(true);
        }
    }

    /**
     * 释放音频资源
     */
    public void releasePlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38858, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Frees the player's resources. The field still refers to the released player afterwards,
        // and nothing here recreates it.
        if (player != null) {
            player.release();
        }
    }

    /**
     * Single handler for both buttons, reached through the click listeners set up in
     * VideoSubtitleHeadVH_ViewBinding.
     */
    @OnClick({R.id.img_audio, R.id.tv_add_word})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38856, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_audio:
                playPronunciation();
                break;
            case R.id.tv_add_word:
                // The button label from bindData and this branch choice both come from isAddWord,
                // so the button does what it shows.
                if (head.isAddWord()) {
                    trackClick("按钮", "去学习", head.getWord());
                    // Learning branch. The word already has an id, either from the bean or from an
                    // earlier add, and that id goes into the learning item with the word, US
                    // phonetic and meaning.
                    wordItems.clear();
                    IntensifyWordItem wordItem = new IntensifyWordItem(
                            head.getId(),
                            head.getWord(),
                            head.getUsphonetic(),
                            head.getMeaning(),
                            false,
                            1,
                            null);
                    wordItems.add(wordItem);
                    Intent intent = WordsLearnActivity.createTypedWordsIntent(context, "字幕搜索",
                            4, wordItems);
                    context.startActivity(intent);
                } else {
                    try {
                        trackClick("按钮", "加入生词本", head.getWord());
                        // Add branch. A Word carrying only the word, US phonetic and meaning is
                        // sent as a one-element list to searchWords. The result arrives
                        // asynchronously through the subscriber below.
                        Word wordDetail = new Word();
                        wordDetail.meaning = head.getMeaning();
                        wordDetail.usphonetic = head.getUsphonetic();
                        wordDetail.word = head.getWord();
                        ArrayList<Word> wordArrayList = new ArrayList<>();

                        wordArrayList.add(wordDetail);
                        FZNetBaseSubscription.subscribe(new FZBaseModel().searchWords(new ArrayList<>(wordArrayList)), new FZNetBaseSubscriber<FZResponse<FZNewSearchWordsBean>>() {
                            @Override
                            public void showToast(String toastMsg) {
                            }

                            @Override
                            public void showMiniToastDialog(FZResponse<FZNewSearchWordsBean> data) {
                                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 38862, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // A response without data leaves the bean and the label unchanged,
                                // so the button still offers to add.
                                if (data.data != null) {
                                    // When the server returns added words, the first one's id is
                                    // copied onto the bean so the next tap can open learning with
                                    // it. Otherwise the old id stays.
                                    if (!FZUtils.isEmpty(data.data.getAdd_words())) {
                                        head.setId(data.data.getAdd_words().get(0).getId());
                                    }
                                    // Setting the flag locally makes the next tap take the
                                    // learning branch without a rebind.
                                    head.setIs_add("1");
                                    tvAddWord.setText("去学习");
                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.business_item_subtitle_head;
    }

    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 38860, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            // Casts the list item to VideoSubtitleHead; any other type throws ClassCastException.
            bindData((VideoSubtitleHead) o, position);
        }
    }

    public void bindData(VideoSubtitleHead head, int position) {
        if (PatchProxy.proxy(new Object[]{head, new Integer(position)}, this, changeQuickRedirect, false, 38855, new Class[]{VideoSubtitleHead.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Fills the views from the head field set in the constructor. If that field is null, the
        // views keep whatever they showed before.
        if (this.head == null) {
            return;
        }
        tvWord.setText(this.head.getWord());
        // The phonetic is wrapped in square brackets, so "həˈləʊ" shows as "[həˈləʊ]". It is
        // hidden when null or empty, so "[null]" or "[]" never appears.
        tvPhonetic.setText(String.format("[%s]", this.head.getUsphonetic()));
        tvPhonetic.setVisibility(FZUtils.isNullOrEmpty(this.head.getUsphonetic()) ? View.GONE : View.VISIBLE);
        tvTranslate.setText(this.head.getMeaning());
        // Label is "去学习" for an added word and "+ 生词本" otherwise, matching the branch
        // onViewClicked will take.
        tvAddWord.setText(this.head.isAddWord() ? "去学习" : "+ 生词本");
    }

    /**
     * 点击上报
     *
     * @param type         类型
     * @param content      元素内容
     * @param relationName 相关内容
     */
    private void trackClick(String type, String content, String relationName) {
        if (PatchProxy.proxy(new Object[]{type, content, relationName}, this, changeQuickRedirect, false, 38859, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fixed properties mark the subtitle tab of the search page. The three arguments say which
        // element was tapped, e.g. ("按钮", "加入生词本", word) for an add tap.
        Map<String, Object> properties = new HashMap<>();
        properties.put("event_type", "点击");
        properties.put("page", "搜索");
        properties.put("page_tab", "字幕");
        properties.put("elements_type", type);
        properties.put("elements_content", content);
        properties.put("elements_relational_content", relationName);
        // Sends everything as one "app_page_click" event.
        FZSensorsTrack.trackEventMap("app_page_click", properties);
    }
}
