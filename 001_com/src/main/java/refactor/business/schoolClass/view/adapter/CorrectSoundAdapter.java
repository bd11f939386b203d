/*
 * Lists the words a student has not mastered, one row each, showing the phonetic spelling with the
 * first phone scored below 60 marked in red, plus buttons to hear the word, replay the student's
 * recording segment, or start pronunciation correction. setWords keeps a word only when
 * findSsoundDict finds an explanation entry for its first low-scoring phone, so setGradeEngineType
 * and setExplains must be called before setWords; with explains unset every word is dropped. Each
 * per-word helper parses the word's stored grade result the same way, then maps phone codes to
 * display symbols through the GradeUtils phonogram map, using its en or us spelling.
 */
package refactor.business.schoolClass.view.adapter;

import android.net.Uri;
import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.lib_grade.CommonGradeResult;
import com.fz.lib.lib_grade.GradeEngineFactory;
import com.fz.lib.lib_grade.GradePhonogram;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import refactor.business.dub.dubbing.AiCorrectionHelper;
import refactor.business.learn.report.AudioPlayListener;
import refactor.business.learn.report.AudioStopListener;
import refactor.business.main.soundRectifying.model.bean.FZPhoneticExplains;
import refactor.business.schoolClass.model.bean.FZStudentTaskDetailBean;
import refactor.business.schoolClass.view.widget.CorrectSoundDialog;

/**
 * Each method that starts with PatchProxy.proxy returns the redirect's result and skips its own
 * body whenever isSupported is true; the rest of each method only runs otherwise.
 */
public class CorrectSoundAdapter extends RecyclerView.Adapter {
    /**
     * Static redirect handed to every PatchProxy.proxy call in this class and its click listeners;
     * the int keys passed beside it differ per method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Rows actually shown; setWords clears and refills this same list object rather than replacing
     * it.
     */
    private List<FZStudentTaskDetailBean.NotMasteredWordsListBean> notMasteredWords = new ArrayList();
    private AudioPlayListener audioPlayListener;
    /**
     * Used to inflate rows, to load the phonogram map in every helper, and as the context for
     * starting correction.
     */
    private Activity activity;
    /**
     * Told how many words survived filtering on each setWords call.
     */
    private OnItemCountChangeListener itemCountChangeListener;
    /**
     * Hosting dialog, dismissed just before correction starts.
     */
    private CorrectSoundDialog dialog;
    /**
     * Chooses how grade_result is parsed: 100 reads it as CommonGradeResult JSON, any other value
     * goes through the engine from GradeEngineFactory.
     */
    private int gradeEngineType;
    /**
     * Explanation entries whose ssound_dict values are compared with raw phone codes in
     * findSsoundDict; null makes every lookup fail.
     */
    private List<FZPhoneticExplains.ExplainsBean> explains;

    /**
     * Receives the filtered row count, not the size of the list passed to setWords.
     */
    public interface OnItemCountChangeListener{
        void onCountChanged(int count);
    }
    /**
     * Stores the type without refreshing rows, so it only affects later setWords and bind calls.
     */
    public void setGradeEngineType(int type) {
        gradeEngineType = type;
    }
    public CorrectSoundAdapter(Activity activity, CorrectSoundDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44402, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The list is created at construction and only cleared or filled afterwards, so the count
        // is its size.
        return notMasteredWords != null ? notMasteredWords.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 44403, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast holds because onCreateViewHolder builds a CorrectSoundVH unless a redirect
        // supplies a different holder.
        bindItemView((CorrectSoundVH) holder, position);
    }
    /**
     * The position argument is really the view type, which getItemViewType sets to the row
     * position; the row is inflated against the parent without attaching it, leaving that to
     * RecyclerView.
     */
    public CorrectSoundVH onCreateViewHolder_2(ViewGroup viewGroup, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(position)}, this, changeQuickRedirect, false, 44395, new Class[]{ViewGroup.class, Integer.TYPE}, CorrectSoundVH.class);
        if (result.isSupported) {
            return (CorrectSoundVH) result.result;
        }
        View v = LayoutInflater.from(activity).inflate(2131494001, viewGroup, false);
        CorrectSoundVH vh = new CorrectSoundVH(v);
        return vh;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(position)}, this, changeQuickRedirect, false, 44404, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        return onCreateViewHolder_2(viewGroup, position);
    }
    /**
     * Concatenates the en symbol of each phone of each word result whose text equals the item's
     * word ignoring case; phones absent from the map add nothing, and any failure returns whatever
     * was built before it, often the empty string.
     */
    private String getEnPhoneticText(FZStudentTaskDetailBean.NotMasteredWordsListBean wordItem) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{wordItem}, this, changeQuickRedirect, false, 44397, new Class[]{FZStudentTaskDetailBean.NotMasteredWordsListBean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // engine type 100 stores the result as plain CommonGradeResult JSON
            GradeResult gradeResult = gradeEngineType == 100
                    ? new Gson().fromJson(wordItem.grade_result, CommonGradeResult.class)
                    : wordItem.getGradeResultBean(GradeEngineFactory.createGradeEngine(gradeEngineType));
            // The phonogram map is fetched on every call; keys are the raw phone codes from the
            // grade result.
            Map<String,GradePhonogram> gradePhonograms = GradeUtils.getGradePhonograms(activity);
            for (GradeResult.WordResult wordResult : gradeResult.getWordResultList()) {
                String word = wordResult.getWord().toLowerCase();
                // If the word appears more than once in the result, phones from every matching
                // entry are appended in order.
                if (wordItem.word.toLowerCase().equals(word)) {
                    //单词音构成
                    List<GradeResult.WordPhoneResult> phones = wordResult.getPhoneResults();
                    for (int i = 0; i < phones.size(); i++) {
                        String phone = phones.get(i).getPhone();// 音标
                        GradePhonogram g = gradePhonograms.get(phone);
                        if (g!=null){
                            stringBuilder.append(g.en);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
    /**
     * Same traversal as getEnPhoneticText but appending each phonogram's us spelling; the correct
     * button passes both strings together.
     */
    private String getUsPhoneticText(FZStudentTaskDetailBean.NotMasteredWordsListBean wordItem) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{wordItem}, this, changeQuickRedirect, false, 44398, new Class[]{FZStudentTaskDetailBean.NotMasteredWordsListBean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuilder stringBuilder = new StringBuilder();
        try {
            GradeResult gradeResult = gradeEngineType == 100
                    ? new Gson().fromJson(wordItem.grade_result, CommonGradeResult.class)
                    : wordItem.getGradeResultBean(GradeEngineFactory.createGradeEngine(gradeEngineType));
            Map<String,GradePhonogram> gradePhonograms = GradeUtils.getGradePhonograms(activity);
            for (GradeResult.WordResult wordResult : gradeResult.getWordResultList()) {
                String word = wordResult.getWord().toLowerCase();
                if (wordItem.word.toLowerCase().equals(word)) {
                    //单词音构成
                    List<GradeResult.WordPhoneResult> phones = wordResult.getPhoneResults();
                    for (int i = 0; i < phones.size(); i++) {
                        String phone = phones.get(i).getPhone();// 音标
                        GradePhonogram g = gradePhonograms.get(phone);
                        if (g!=null){
                            stringBuilder.append(g.us);
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
    /**
     * Must be set before any audio button is tapped, since both click handlers call it directly.
     */
    public void setAudioPlayListener(AudioPlayListener listener) {
        audioPlayListener = listener;
    }
    /**
     * Rebuilds the visible rows from words; a null list simply leaves the adapter empty.
     */
    public void setWords(List<FZStudentTaskDetailBean.NotMasteredWordsListBean> words) {
        if (PatchProxy.proxy(new Object[]{words}, this, changeQuickRedirect, false, 44394, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cleared first so a repeated call replaces rows instead of adding to them.
        notMasteredWords.clear();
        // keep only words whose first mispronounced phone has an explanation
        for (int i = 0; words != null && i < words.size(); i++) {
           // findSsoundDict returns the empty string both for no match and for any parsing
           // failure, so such words are silently left out.
           if (!TextUtils.isEmpty(findSsoundDict(words.get(i)))){
               notMasteredWords.add(words.get(i));
           }
        }
        // The count is reported before the refresh so the listener sees the new size as the rows
        // redraw.
        if (itemCountChangeListener != null) {
            itemCountChangeListener.onCountChanged(notMasteredWords.size());
        }
        notifyDataSetChanged();
    }
    /**
     * Stores the reference only; rows are not re-filtered until the next setWords.
     */
    public void setExplains(List<FZPhoneticExplains.ExplainsBean> explains) {
        this.explains = explains;
    }
    /**
     * Fills one row and wires its three buttons; the word object is captured by the click
     * handlers, so they act on the word bound at this time.
     */
    public void bindItemView(CorrectSoundVH holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 44396, new Class[]{CorrectSoundVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZStudentTaskDetailBean.NotMasteredWordsListBean word = notMasteredWords.get(position);
        if (word == null) {
            return;
        }
        holder.wordText.setText(word.word);
        // Also controls whether the US phonetic line and the hint are visible.
        highlightMispronounced(holder.phoneticText, word,holder.usPhoneticText,holder.hintText,position);
        holder.wordAudioButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44408, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The word is encoded into the query. Playback starts at 0 and ends at 0,
                // as for the full clip, and nothing happens when it stops.
                String url = "http://dict.youdao.com/dictvoice?audio=" + Uri.encode(word.word) + "&type=1";
                // Plays the built URL through the shared listener; the stop callback is
                // intentionally empty.
                audioPlayListener.play(url, 0, 0, new AudioStopListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAudioStopped() {
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }});
        holder.sentenceAudioButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44409, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Replays the student's own recording, identified by audio_key, between the word's
                // start and end positions.
                audioPlayListener.play(word.audio_key, word.start, word.end, new AudioStopListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAudioStopped() {
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }});
        holder.correctButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44410, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The dialog is closed before correction starts, so this row's views are not
                // relied on afterwards.
                dialog.dismiss();
                // Correction receives the word, both phonetic spellings, and the raw code of the
                // first phone scored below 60, not its display symbol.
                AiCorrectionHelper.getInstance().startSoundRectify(activity, word.word,
                        getEnPhoneticText(word),
                        getUsPhoneticText(word),
                        getFirstMispronouncedPhone(word), "练习纠音练习", false, "ai纠音提醒");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }});
    }
    /**
     * Collects raw phone codes scoring under 60 in order and returns the first; with scores 85,
     * 42, 30 it returns the second phone's code, and with none under 60 get(0) throws, the catch
     * logs it, and the method returns the empty string.
     */
    private String getFirstMispronouncedPhone(FZStudentTaskDetailBean.NotMasteredWordsListBean wordItem) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{wordItem}, this, changeQuickRedirect, false, 44399, new Class[]{FZStudentTaskDetailBean.NotMasteredWordsListBean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            GradeResult gradeResult = gradeEngineType == 100
                    ? new Gson().fromJson(wordItem.grade_result, CommonGradeResult.class)
                    : wordItem.getGradeResultBean(GradeEngineFactory.createGradeEngine(gradeEngineType));
            List<String> mispronouncedLetters = new ArrayList<>();
            Map<String, GradePhonogram> phonograms = GradeUtils.getGradePhonograms(activity);
            for (GradeResult.WordResult wordResult : gradeResult.getWordResultList()) {
                String word = wordResult.getWord().toLowerCase();
                if (word.equals(wordItem.word.toLowerCase())) {
                    List<GradeResult.WordPhoneResult> phoneResult = wordResult.getPhoneResults();
                    for (int index = 0; index < phoneResult.size(); ++index) {
                        GradeResult.WordPhoneResult result = phoneResult.get(index);
                        float score = result.getScore();
                        String phone = result.getPhone();
                        // A score of exactly 60 counts as mastered; the same cut-off is used in
                        // every helper here.
                        if (score < 60) {
                            mispronouncedLetters.add(phone);
                        }
                    }
                }
            }
            return mispronouncedLetters.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds the en phonetic string and wraps the first occurrence of the first low-scoring
     * phone's symbol in a red font tag; when no mapped phone scores under 60, the text and
     * visibility are left as they were.
     */
    private void highlightMispronounced(TextView textView, FZStudentTaskDetailBean.NotMasteredWordsListBean wordItem, TextView usPhoneticText, TextView wordHint, int k) {
        if (PatchProxy.proxy(new Object[]{textView, wordItem, usPhoneticText, wordHint, new Integer(k)}, this, changeQuickRedirect, false, 44400, new Class[]{TextView.class, FZStudentTaskDetailBean.NotMasteredWordsListBean.class, TextView.class, TextView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            GradeResult gradeResult = gradeEngineType == 100
                    ? new Gson().fromJson(wordItem.grade_result, CommonGradeResult.class)
                    : wordItem.getGradeResultBean(GradeEngineFactory.createGradeEngine(gradeEngineType));
            List<String> mispronouncedLetters = new ArrayList<>();
                // s1 holds en symbols of mapped phones only, so an unmapped phone is neither shown
                // nor highlighted here, even though findSsoundDict counts it.
                List<String> s1 = new ArrayList<>();
            Map<String,GradePhonogram> phonograms = GradeUtils.getGradePhonograms(activity);
            for (GradeResult.WordResult wordResult : gradeResult.getWordResultList()) {
                String word = wordResult.getWord().toLowerCase();
                if (word.equals(wordItem.word.toLowerCase())) {
                    // 单词音素列表
                    List<GradeResult.WordPhoneResult> phoneResult = wordResult.getPhoneResults();
                    for (int index = 0; index < phoneResult.size(); ++index) {
                        GradeResult.WordPhoneResult result = phoneResult.get(index);
                        float score = result.getScore();
                        String phone = result.getPhone();
                        GradePhonogram g = phonograms.get(phone);
                        if (g!=null){
                            s1.add(g.en);
                            if (score < 60) {
                                mispronouncedLetters.add(g.en);
                            }
                        }
                    }
                }
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < s1.size(); i++) {
                stringBuilder.append(s1.get(i));
            }
            // Example: en symbols A, B, C with scores 90, 40, 80 give string ABC and s equal to B,
            // at index 1, so the last branch yields A, then B inside the font tag, then C.
            if (mispronouncedLetters.size() > 0&&!TextUtils.isEmpty(mispronouncedLetters.get(0))) {
                String s = mispronouncedLetters.get(0);
                String string = stringBuilder.toString();
                String bStr;
                // indexOf finds the first place the symbol text appears in the whole string, which
                // is the highlighted spot even if that text also belongs to an earlier symbol; it
                // is never -1 because s is one of the joined parts.
                int i = string.indexOf(s);
                if (i == 0) {
                    bStr = "<font color='#D95555'>" + s + "</font>" + string.substring(i + s.length());
                } else if (i + s.length() == string.length()) {
                    bStr = string.substring(0, i) + "<font color='#D95555'>" + s + "</font>";
                } else {
                    bStr = string.substring(0, i) + "<font color='#D95555'>" + s + "</font>" + string.substring(i + s.length());
                }
                if(!TextUtils.isEmpty(bStr)){
                    // Html.fromHtml turns the font tag into colored text for the TextView.
                    textView.setText(Html.fromHtml(bStr));
                    usPhoneticText.setVisibility(View.VISIBLE);
                    wordHint.setVisibility(View.VISIBLE);
                }else {
                    usPhoneticText.setVisibility(View.GONE);
                    wordHint.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the raw code of the first phone scoring under 60 when some explanation entry has an
     * equal ssound_dict, otherwise the empty string; no low-scoring phone, unset explains, or any
     * parse error all end in the catch and also give the empty string.
     */
    private String findSsoundDict(FZStudentTaskDetailBean.NotMasteredWordsListBean wordItem) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{wordItem}, this, changeQuickRedirect, false, 44401, new Class[]{FZStudentTaskDetailBean.NotMasteredWordsListBean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            GradeResult gradeResult = gradeEngineType == 100
                    ? new Gson().fromJson(wordItem.grade_result, CommonGradeResult.class)
                    : wordItem.getGradeResultBean(GradeEngineFactory.createGradeEngine(gradeEngineType));
            List<String> mispronouncedLetters = new ArrayList<>();
            Map<String,GradePhonogram> phonograms = GradeUtils.getGradePhonograms(activity);
            for (GradeResult.WordResult wordResult : gradeResult.getWordResultList()) {
                String word = wordResult.getWord().toLowerCase();
                if (word.equals(wordItem.word.toLowerCase())) {
                    // 单词音素列表
                    List<GradeResult.WordPhoneResult> phoneResult = wordResult.getPhoneResults();
                    for (int index = 0; index < phoneResult.size(); ++index) {
                        GradeResult.WordPhoneResult result = phoneResult.get(index);
                        float score = result.getScore();
                        String phone = result.getPhone();
                        if (score < 60) {
                            mispronouncedLetters.add(phone);
                        }
                    }
                }
            }
            String sSoundDict="";
            // The loop keeps scanning after a match, but every match equals the same phone code,
            // so the result is unchanged.
            for (int i = 0; i < explains.size(); i++) {
                String ssound_dict = explains.get(i).ssound_dict;
                if (ssound_dict.equals(mispronouncedLetters.get(0))){
                    // Logs each matched entry under the ssoundDict tag at error level.
                    Log.e("ssoundDict","内:"+ssound_dict+"  "+mispronouncedLetters.get(0));
                    sSoundDict =  ssound_dict;
                }
            }
            return sSoundDict;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Set this before setWords, since the count is only reported during that call.
     */
    public void setOnItemCountChangeListener(OnItemCountChangeListener listener){
        itemCountChangeListener = listener;
    }

    /**
     * Looks up the row's views once so binding does not repeat findViewById.
     */
    public class CorrectSoundVH extends RecyclerView.ViewHolder {
        TextView wordText;
        TextView phoneticText;
        ImageView wordAudioButton;
        ImageView sentenceAudioButton;
        TextView correctButton;
        TextView usPhoneticText,hintText;

        public CorrectSoundVH(View itemView) {
            super(itemView);
            // The same row layout is assumed to contain all seven views; findViewById returns null
            // for any that are absent.
            wordAudioButton = (ImageView) itemView.findViewById(2131297758);
            wordText = (TextView) itemView.findViewById(2131302509);
            phoneticText = (TextView) itemView.findViewById(2131302285);
            sentenceAudioButton = (ImageView) itemView.findViewById(2131297762);
            correctButton = (TextView) itemView.findViewById(2131301366);
            usPhoneticText = (TextView) itemView.findViewById(2131301728);
            hintText = (TextView) itemView.findViewById(2131302114);
        }
    }

    /**
     * Giving each position its own view type means RecyclerView never reuses a holder across
     * positions, and onCreateViewHolder receives the position as its type argument.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
