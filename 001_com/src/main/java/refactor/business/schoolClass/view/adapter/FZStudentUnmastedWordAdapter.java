/*
 * Lists the words a student has not mastered. Each row shows the word and, when its stored grade
 * result scores a phoneme below the threshold, the word's phonetic string with the first such
 * phoneme coloured. setWords swaps the list and refreshes it. setEngineType chooses how each
 * word's grade_result is parsed, so it should be set before rows bind. onBindViewHolder hands off
 * to bindWordView, which writes the word and calls highlightMispronounced to fill the phonetic
 * line and show or hide the two detail views.
 */
package refactor.business.schoolClass.view.adapter;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import refactor.FZApplicationCompat;
import refactor.business.schoolClass.model.bean.FZStudentTaskDetailBean;

public class FZStudentUnmastedWordAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<FZStudentTaskDetailBean.NotMasteredWordsListBean> words;
    private Context context;
    /**
     * Zero until setEngineType is called. It is read on every bind, so changing it without a
     * refresh affects only rows bound afterwards.
     */
    private int engineType;

    public FZStudentUnmastedWordAdapter(Context context) {
        this.context = context;
    }

    public void setWords(List<FZStudentTaskDetailBean.NotMasteredWordsListBean> words) {
        if (PatchProxy.proxy(new Object[]{words}, this, changeQuickRedirect, false, 44466, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.words = words;
        notifyDataSetChanged();
    }

    public void setEngineType(int engineType) {
        this.engineType = engineType;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44469, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return words != null ? words.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 44472, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        return onCreateViewHolder_2(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if(PatchProxy.proxy(new Object[]{viewHolder,new Integer(i)},this, changeQuickRedirect,false,44471,new Class[]{RecyclerView.ViewHolder.class,int.class},Void.TYPE).isSupported){
            return;
        }
        // This cast holds because onCreateViewHolder_2 creates only UnMasteredWordViewHolder.
        bindWordView((UnMasteredWordViewHolder) viewHolder,i);
    }

    public UnMasteredWordViewHolder onCreateViewHolder_2(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 44467, new Class[]{ViewGroup.class, int.class}, UnMasteredWordViewHolder.class);
        if (result.isSupported) {
            return (UnMasteredWordViewHolder) result.result;
        }
        View view = LayoutInflater.from(FZApplicationCompat.getAppContext()).inflate(R.layout
                .item_unmated_word, parent, false);
        return new UnMasteredWordViewHolder(view);
    }

    public void bindWordView(UnMasteredWordViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 44468, new Class[]{UnMasteredWordViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // getItemCount is already 0 when words is null; this is a second guard for direct callers.
        if (words == null) {
            return;
        }
        FZStudentTaskDetailBean.NotMasteredWordsListBean word = words.get(position);
        if (word == null) {
            return;
        }
        holder.wordView.setText(word.word);
        // meaningView and detailView arrive as tvChinese and tvEnglish; they become visible only
        // when a highlight is built.
        highlightMispronounced(holder.phoneticView, word, holder.meaningView, holder.detailView, position);
    }

    private void highlightMispronounced(TextView phoneticView, FZStudentTaskDetailBean
            .NotMasteredWordsListBean word, TextView tvChinese, TextView tvEnglish, int
                                                position) {
        if (PatchProxy.proxy(new Object[]{phoneticView, word, tvChinese, tvEnglish, new Integer(position)}, this, changeQuickRedirect, false, 44470,
                new Class[]{TextView.class, FZStudentTaskDetailBean.NotMasteredWordsListBean.class, TextView.class, TextView.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Recycled holders keep the previous row's text and visibility. Resetting first means
        // every early return or caught exception below leaves a blank phonetic line with both
        // views hidden.
        phoneticView.setText("");
        tvChinese.setVisibility(View.GONE);
        tvEnglish.setVisibility(View.GONE);
        // Stays null unless a mispronounced phoneme is found; in that case the method returns
        // early and the views keep the cleared state set above.
        String characterHighlight = null;
        try {
            GradeResult gradeResult;
            // engine type 100: the grade result is stored as plain CommonGradeResult JSON
            if (engineType == 100) {
                gradeResult = new Gson().fromJson(word.grade_result, CommonGradeResult.class);
            } else {
                // Any other engine type has the bean parse grade_result with an engine from
                // GradeEngineFactory.
                gradeResult = word.getGradeResultBean(GradeEngineFactory.createGradeEngine
                        (engineType));
            }
            List<String> errorList = new ArrayList<>();
            List<String> phonicList = new ArrayList<>();
            // Maps phone codes to phonograms. A phone missing from the map is skipped completely:
            // it appears neither in the phonetic string nor among the errors.
            Map<String, GradePhonogram> map = GradeUtils.getGradePhonograms(context);
            for (GradeResult.WordResult wordResult : gradeResult.getWordResultList()) {
                // Matching ignores case, and every matching word result adds its phones. A word
                // graded twice therefore repeats its phonemes in the string. A null word or result
                // list throws and is caught below.
                if (!wordResult.getWord().toLowerCase().equals(word.word.toLowerCase())) {
                    continue;
                }
                List<GradeResult.WordPhoneResult> phoneResults = wordResult.getPhoneResults();
                for (int j = 0; j < phoneResults.size(); j++) {
                    GradeResult.WordPhoneResult phone = phoneResults.get(j);
                    GradePhonogram phonogram = map.get(phone.getPhone());
                    if (phonogram != null) {
                        phonicList.add(phonogram.en);
                        // Scores below 60 count as errors: 59.5 is flagged and 60 is not.
                        if (phone.getScore() < 60.0f) {
                            errorList.add(phonogram.en);
                        }
                    }
                }
            }
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < phonicList.size(); j++) {
                sb.append(phonicList.get(j));
            }
            // Only the first error is highlighted. With no errors the method returns and shows
            // nothing, even if phonicList has entries.
            if (errorList.size() <= 0 || TextUtils.isEmpty(errorList.get(0))) {
                return;//没有错误音标
            }
            String error = errorList.get(0);
            String str = sb.toString();
            // Each error was also added to phonicList, so index is never -1. indexOf finds the
            // first occurrence, though, which may not be the failed phone: with phonemes "t", "ə",
            // "t" and only the last failing, the first "t" is coloured.
            int index = str.indexOf(error);
            // All three branches build prefix + coloured error + rest. For example, str "kæt" with
            // error "æ" gives index 1, so the result is "k" + the coloured "æ" + "t". The index-0
            // and at-end branches just leave out the empty prefix or suffix.
            if (index == 0) {
                String substring = str.substring(index + error.length());
                characterHighlight = "<font color='#D95555'>" + error + "</font>" + substring;
            } else {
                if ((error.length() + index) != str.length()) {
                    String s1 = str.substring(0, index);
                    String s2 = "<font color='#D95555'>" + error + "</font>";
                    String substring = str.substring(index + error.length());
                    characterHighlight = s1 + s2 + substring;
                } else {
                    String substring1 = str.substring(0, index);
                    String substring2 = "<font color='#D95555'>" + error + "</font>";
                    characterHighlight = substring1 + substring2;
                }
            }

            if (TextUtils.isEmpty(characterHighlight)) {
                tvChinese.setVisibility(View.GONE);
                tvEnglish.setVisibility(View.GONE);
            } else {
                // Html.fromHtml turns the font tag into a coloured span in the phonetic view.
                phoneticView.setText(Html.fromHtml(characterHighlight));
                tvChinese.setVisibility(View.VISIBLE);
                tvEnglish.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // A null grade result, a JSON parse failure or a missing field ends here, leaving the
            // cleared state from the top of the method.
            e.printStackTrace();
        }
    }

    public class UnMasteredWordViewHolder extends RecyclerView.ViewHolder {

        TextView wordView;
        TextView phoneticView;
        TextView meaningView;
        TextView detailView;

        /**
         * Views are looked up directly by id; this holder does not use ButterKnife.
         */
        public UnMasteredWordViewHolder(View view) {
            super(view);
            wordView = view.findViewById(R.id.tv_word);
            phoneticView = view.findViewById(R.id.tv_phonetic);
            meaningView = view.findViewById(R.id.tvChinese);
            detailView = view.findViewById(R.id.tvEnglish);
        }
    }
}
