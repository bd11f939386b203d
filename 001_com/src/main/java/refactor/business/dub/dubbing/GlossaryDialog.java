/*
 * Shows a bottom-docked popup for one translated word, with its meaning, its UK and US phonetics,
 * pronunciation playback, and either an add-word button or an AI pronunciation-correction button.
 * onCreate fills the views from the translation bean and checks the user's saved word list. When a
 * grade result is given, it also finds the graded entry for the word and loads the phonogram
 * table, and hasAiCorrection and startAiCorrection later read both of these. onClick routes each
 * tapped view to the listener, to audio playback or to analytics. The UK pronunciation plays once
 * as the dialog opens.
 */
package refactor.business.dub.dubbing;

import android.net.Uri;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.lib.lib_grade.GradePhonogram;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeUtils;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.word.Word;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.common.FZStaticAudioPlayer;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.common.translate.FZMyTranslateBean;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class GlossaryDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private GlossaryDialogListener listener;
    /**
     * May be null; onCreate then shows only a fallback text, plays nothing, and leaves the layout
     * fields unset.
     */
    private FZMyTranslateBean translateBean;
    private GradeResult gradeResult;
    /**
     * Stays null unless onCreate finds a graded entry matching the word. The AI button is shown
     * only in that case, and that keeps startAiCorrection from reading this field or phonogramMap
     * while they are null.
     */
    private GradeResult.WordResult wordResult;
    /**
     * Maps a phone symbol to its UK/US phonogram strings; loaded from GradeUtils only when a grade
     * result was passed in.
     */
    private Map<String, GradePhonogram> phonogramMap;
    private TextView addWordButton, addedWordButton, aiCorrectButton;
    private TextView ukPhoneticText, usPhoneticText;
    private ConstraintLayout wordContainer;
    private ImageView ukSpeakerIcon, usSpeakerIcon;

    public interface GlossaryDialogListener {
        void onAddWord();

        /**
         * Receives the graded word, the UK and US phonogram spellings joined from all its phones,
         * and the weakest phone.
         */
        void onAiCorrection(String lastWord, String enWord, String usWord, String phonetic);
    }

    public GlossaryDialog(Context context,
                          GlossaryDialogListener listener,
                          FZMyTranslateBean bean,
                          GradeResult gradeResult) {
        // The constructor only stores its arguments; all view lookup and state checks wait for
        // onCreate.
        super(context, 2131886409);
        this.listener = listener;
        this.translateBean = bean;
        this.gradeResult = gradeResult;
    }

    /**
     * Finds the lowest-scoring phone of the graded word. If AiCorrectionHelper has a phonetic for
     * it, hands the word, its full UK and US spelling and that phone to the listener; otherwise
     * shows a toast.
     */
    private void startAiCorrection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31122, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        boolean hasAiCorrection = false;
        // A copy is sorted so the grade result's own phone order stays intact, which the spelling
        // loop below relies on.
        List<GradeResult.WordPhoneResult> phones = new ArrayList<>(wordResult.getPhoneResults());
        if (FZUtils.isNotEmpty(phones)) {
            // Ascending by score truncated to int, so index 0 is the weakest phone. For example,
            // scores 82.4, 35.9 and 60.0 compare as 82, 35 and 60, so the 35 phone comes first;
            // equal scores keep their input order because Collections.sort is stable.
            Collections.sort(phones, (o1, o2) -> {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o1, o2}, null, changeQuickRedirect, true, 31125, new Class[]{GradeResult.WordPhoneResult.class, GradeResult.WordPhoneResult.class}, Integer.TYPE);
                if (proxyResult.isSupported) {
                    return (Integer) proxyResult.result;
                }
                return (int) o1.getScore() - (int) o2.getScore();
            });

            GradeResult.WordPhoneResult phoneResult = phones.get(0);
            if (AiCorrectionHelper.getInstance().getPhonetic(phoneResult.getPhone()) != null) {
                StringBuilder en = new StringBuilder();
                StringBuilder us = new StringBuilder();
                // Walks the unsorted list so phonograms join in spoken order. Phones without a
                // table entry, or whose entry has no en value, are left out of both strings.
                for (GradeResult.WordPhoneResult r : wordResult.getPhoneResults()) {
                    GradePhonogram gradePhonogram = phonogramMap.get(r.getPhone());
                    if (gradePhonogram != null && gradePhonogram.en != null) {
                        en.append(gradePhonogram.en);
                        us.append(gradePhonogram.us);
                    }
                }
                listener.onAiCorrection(wordResult.getWord(), en.toString(), us.toString(), phoneResult.getPhone());
                hasAiCorrection = true;
            }
        }

        // Also reached for an empty phone list, where the listener is not called.
        if (!hasAiCorrection) {
            FZToast.show(getContext(), 2131823024);
        }
    }

    /**
     * Runs the same weakest-phone test as startAiCorrection without calling the listener; onCreate
     * uses it to choose between the two button layouts. Requires wordResult to be non-null.
     */
    private boolean hasAiCorrection() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31121, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean hasAiCorrection = false;
        List<GradeResult.WordPhoneResult> phones = new ArrayList<>(wordResult.getPhoneResults());
        if (FZUtils.isNotEmpty(phones)) {
            Collections.sort(phones, (o1, o2) -> {
                PatchProxyResult sortResult = PatchProxy.proxy(new Object[]{o1, o2}, null, changeQuickRedirect, true, 31126, new Class[]{GradeResult.WordPhoneResult.class, GradeResult.WordPhoneResult.class}, Integer.TYPE);
                if (sortResult.isSupported) {
                    return (Integer) sortResult.result;
                }
                return (int) o1.getScore() - (int) o2.getScore();
            });

            GradeResult.WordPhoneResult phoneResult = phones.get(0);
            if (AiCorrectionHelper.getInstance().getPhonetic(phoneResult.getPhone()) != null) {
                hasAiCorrection = true;
            }
        }

        return hasAiCorrection;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When PatchProxy reports the call as supported, the click is still passed to Sensors
        // auto-tracking before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31120, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The container only reaches here in the plain layout, because onCreate clears its
        // listener in the AI layout.
        if (wordContainer == v || addedWordButton == v) {
            listener.onAddWord();
            // Both buttons get the saved-state text and are disabled whichever one was tapped, so
            // the word cannot be added twice while the dialog stays open.
            addWordButton.setText(2131820609);
            addWordButton.setEnabled(false);
            addedWordButton.setText(2131820609);
            addedWordButton.setEnabled(false);
            trackClick("加入生词");
        } else if (aiCorrectButton == v) {
            // The dialog closes even when no correction is found; the toast from startAiCorrection
            // still shows.
            startAiCorrection();
            dismiss();
            trackClick("ai纠音");
        } else if (ukPhoneticText == v || ukSpeakerIcon == v) {
            if (translateBean != null) {
                // Type 1 requests the UK voice and type 2 the US voice.
                playAudio(translateBean.word, 1);
            }
        } else if ((usPhoneticText == v || usSpeakerIcon == v) && translateBean != null) {
            playAudio(translateBean.word, 2);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31119, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(2131493116);
        TextView wordText = findViewById(2131302509);
        TextView phoneticText = findViewById(2131301521);
        addWordButton = findViewById(2131301149);
        ukPhoneticText = findViewById(2131300502);
        usPhoneticText = findViewById(2131300522);
        addedWordButton = findViewById(2131301150);
        aiCorrectButton = findViewById(2131301160);
        wordContainer = findViewById(2131298349);
        ukSpeakerIcon = findViewById(2131298989);
        usSpeakerIcon = findViewById(2131298990);
        // wordContainer is not wired here; its listener is set or cleared further down, once the
        // layout is chosen.
        ukPhoneticText.setOnClickListener(this);
        usPhoneticText.setOnClickListener(this);
        addedWordButton.setOnClickListener(this);
        aiCorrectButton.setOnClickListener(this);
        ukSpeakerIcon.setOnClickListener(this);
        usSpeakerIcon.setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            // Docks the dialog at the screen bottom, at full width and content height.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(2131886314);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        if (translateBean != null) {
            wordText.setText(translateBean.word);
            phoneticText.setText(translateBean.meaning);
            // Both phonetic lines are filled only while the UK view is still empty, so any text
            // already there is kept; both use the same format string.
            if (FZUtils.isEmpty(ukPhoneticText.getText().toString())) {
                ukPhoneticText.setText(getContext().getString(2131823128, translateBean.ukphonetic));
                usPhoneticText.setText(getContext().getString(2131823128, translateBean.usphonetic));
            }

            // The user's saved words are looked up by uid (as a string) and by word; a non-empty
            // result means the word is already saved.
            List<Word> words = DataBaseHelper.getInstance().findAllWordListByWordName(
                    FZLoginManager.getInstance().getUser().uid + "", translateBean.word);

            if (gradeResult != null) {
                phonogramMap = GradeUtils.getGradePhonograms(getContext().getApplicationContext());
                // The first result whose word matches ignoring case wins; for example, a
                // translated "Hello" matches a graded "hello".
                for (GradeResult.WordResult result : gradeResult.getWordResultList()) {
                    if (translateBean.word.equalsIgnoreCase(result.getWord())) {
                        wordResult = result;
                        break;
                    }
                }
            }

            // The plain layout is used unless the word scored below 60 and a correction exists for
            // its weakest phone. A score of 45 with a known phonetic shows the AI layout, while a
            // score of 72 never does. Short-circuit order keeps hasAiCorrection from running with
            // a null wordResult.
            if (gradeResult == null || wordResult == null || wordResult.getScore() >= 60 || !hasAiCorrection()) {
                wordContainer.setOnClickListener(this);
                addWordButton.setVisibility(View.VISIBLE);
                addedWordButton.setVisibility(View.GONE);
                aiCorrectButton.setVisibility(View.GONE);

                // 判断是否存在生词列表中
                if (words == null || words.size() == 0) {
                    addWordButton.setEnabled(true);
                    addWordButton.setText(2131823607);
                } else {
                    addWordButton.setText(2131820609);
                    addWordButton.setEnabled(false);
                }
            } else {
                // In the AI layout the container is not clickable, so adding a word goes only
                // through addedWordButton.
                wordContainer.setOnClickListener(null);
                addWordButton.setVisibility(View.GONE);
                addedWordButton.setVisibility(View.VISIBLE);
                aiCorrectButton.setVisibility(View.VISIBLE);

                if (FZUtils.isNotEmpty(words)) {
                    addedWordButton.setText(2131820609);
                    addedWordButton.setEnabled(false);
                } else {
                    addedWordButton.setText(2131823607);
                    addedWordButton.setEnabled(true);
                }
            }
        } else {
            // Without a translation bean, the meaning view gets a fallback text and nothing else
            // is filled.
            phoneticText.setText(2131823044);
        }

        if (translateBean != null) {
            // Plays the UK pronunciation every time the dialog is created.
            playAudio(translateBean.word, 1);
        }
    }

    private void playAudio(String word, int type) {
        if (PatchProxy.proxy(new Object[]{word, new Integer(type)}, this, changeQuickRedirect, false, 31123, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The word is URI-encoded before going into the query string, so spaces or apostrophes in
        // phrases keep the request valid.
        FZStaticAudioPlayer.getInstance().play("http://dict.youdao.com/dictvoice?audio=" + Uri.encode(word) + "&type=" + type);
    }

    private void trackClick(String action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 31124, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends one event with the given label as click_position.
        Map<String, Object> trackParams = new HashMap<>();
        trackParams.put("click_position", action);
        FZSensorsTrack.track("dubbing_page_wordpop_click", trackParams);
    }

}
