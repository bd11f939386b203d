/*
 * Builds and delivers a dubbing report. Static builders read each FZDubReport's grade result and
 * fill an FZDubReportHandle with average scores, low- and high-scoring sentences, weak words with
 * their worst phoneme, and fine words. The presenter instance fetches good words over the network
 * and hands the finished handle to the view. The constructor's handle is the shared state:
 * loadFineWords overwrites its fineWords and translates whatever generalWords it already holds
 * before calling view.showReport. Grade results come from JSON parsed into CommonGradeResult when
 * gradeType is 100, or from an engine built per call by GradeEngineFactory otherwise.
 */
package refactor.business.dub.presenter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.fz.lib.lib_grade.CommonGradeResult;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeEngineFactory;
import com.fz.lib.lib_grade.GradePhonogram;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeUtils;
import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.dub.contract.FZDubbingReportContract;
import refactor.business.dub.model.FZDubModel;
import refactor.business.dub.model.bean.FZDubReport;
import refactor.business.dub.model.bean.FZDubReportHandle;
import refactor.business.dub.model.bean.FZExplain;
import refactor.business.dub.model.bean.FZGoodWord;
import refactor.business.dub.model.bean.FZShowResult;
import refactor.common.base.FZBasePresenter;
import refactor.common.translate.FZMyTranslateBean;
import refactor.common.translate.FZMyTranslateRequest;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Instance fields serve only loadFineWords and trackJoinWord; the static builders work on their
 * arguments plus the application instance.
 */
public class FZDubbingReportPresenter extends FZBasePresenter implements FZDubbingReportContract.IPresenter {
    /**
     * Passed to every PatchProxy.proxy call here, including those in the anonymous comparators and
     * callbacks; when the returned result isSupported, the method returns at once (comparators
     * return the patched result) instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    FZDubModel dubModel;
    FZDubbingReportContract.IView view;
    /**
     * Identifier sent to getGoodWords and to tracking; the constructor replaces it with
     * dubbingArt.id whenever a DubbingArt is given.
     */
    String showId;
    DubbingArt dubbingArt;
    /**
     * Report being assembled; when null, loadFineWords shows an error instead of a report.
     */
    FZDubReportHandle reportHandle;

    /**
     * The DubbingArt id wins over the showId argument; the concatenation turns the numeric id into
     * text. view.setPresenter runs last, after every field is assigned.
     */
    public FZDubbingReportPresenter(FZDubbingReportContract.IView iView, DubbingArt dubbingArt, String showId, FZDubReportHandle reportHandle) {
        view = iView;
        dubModel = new FZDubModel();
        this.showId = showId;
        this.dubbingArt = dubbingArt;
        if (dubbingArt != null) {
            this.showId = dubbingArt.id + "";
        }
        this.reportHandle = reportHandle;
        view.setPresenter(this);
    }

    @Override
    public void loadFineWords() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31376, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Progress is shown before the request starts; the subscription is kept in the inherited
        // subscriptions collection.
        view.showProgress();

        subscriptions.add(FZNetBaseSubscription.subscribe(dubModel.getGoodWords(showId), new FZNetBaseSubscriber<FZResponse<List<FZGoodWord>>>() {

            @Override
            public void showMiniToastDialog(final FZResponse<List<FZGoodWord>> response) {
                if(PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 31383, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (reportHandle != null) {
                    // Each server word becomes a Word holding its English value, plus Chinese
                    // meaning and US phonetic when a translation object is present. When the data
                    // is empty, fineWords becomes a new empty list rather than keeping its old
                    // contents.
                    if (!FZUtils.isEmpty(response.data)) {
                        ArrayList<FZDubReportHandle.Word> fineWords = new ArrayList<>();
                        for (FZGoodWord goodWord : response.data) {
                            FZDubReportHandle.Word word = new FZDubReportHandle.Word();
                            word.valueEn = goodWord.value;
                            FZGoodWord.YoudaoTrans youdaoTrans = goodWord.youdao_trans;
                            if (youdaoTrans != null) {
                                word.valueCh = youdaoTrans.meaning;
                                word.phonetic = youdaoTrans.usphonetic;
                            }
                            fineWords.add(word);
                        }

                        reportHandle.fineWords = fineWords;
                    } else {
                        reportHandle.fineWords = new ArrayList<>();
                    }

                    //做翻译
                    if(!FZUtils.isEmpty(reportHandle.generalWords)) {
                        // English values are collected in list order, so position i of the batch
                        // corresponds to generalWords.get(i).
                        String[] valueList = new String[reportHandle.generalWords.size()];;
                        int index = 0;
                        for(FZDubReportHandle.Word word: reportHandle.generalWords) {
                            valueList[index] = word.valueEn;
                            index++;
                        }
                        FZMyTranslateRequest.getInstance().translateBatch(valueList, new FZMyTranslateRequest.FZTranslateRequestsListener() {
                            @Override
                            public void onBatchResult(List<FZMyTranslateBean> targetTranslateBeans, String errorStr) {
                                if(PatchProxy.proxy(new Object[]{targetTranslateBeans, errorStr}, this, changeQuickRedirect, false, 31385, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Meanings are assigned by position: the k-th translation goes to
                                // the k-th general word. The report is shown only inside this
                                // callback, so the view sees the Chinese meanings already set.
                                int index = 0;
                                for(FZMyTranslateBean bean : targetTranslateBeans) {
                                    reportHandle.generalWords.get(index).valueCh = bean.meaning;
                                    index++;
                                }
                                view.showReport(reportHandle);
                            }
                        });
                    } else {
                        // No general words to translate, so the report is shown at once.
                        view.showReport(reportHandle);
                    }
                } else {
                    // Without a handle there is nothing to display, so the view receives a fixed
                    // error message.
                    view.showError("配音报告还在路上,请稍后尝试!");
                }
            }

            @Override
            public void showToast(String msg) {
                if(PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 31384, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Messages passed to showToast go straight to the view as an error.
                view.showError(msg);
            }
        }));
    }

    /**
     * 上传单词埋点
     */
    @Override
    public void trackJoinWord(String word) {
        if(PatchProxy.proxy(new Object[]{word}, this, changeQuickRedirect, false, 31377, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any Exception thrown while building or sending the event is swallowed, so the caller
        // does not see it.
        try {
            // With a DubbingArt the event carries show, author, album, video and cooperation
            // attributes. is_album is true only when isalbum equals 1, and is_describe is true
            // when info is non-empty.
            if (dubbingArt != null) {
                FZSensorsTrack.trackEventWithPairs("join_word",
                        "word",
                        word + "",
                        "adding_source",
                        "配音报告单词",
                        "show_id",
                        dubbingArt.id,
                        "author_id",
                        dubbingArt.nickname,
                        "is_album",
                        dubbingArt.isalbum == 1,
                        "album_title",
                        dubbingArt.album_title,
                        "video_title",
                        dubbingArt.video,
                        "video_id",
                        dubbingArt.course_id,
                        "video_difficulty",
                        dubbingArt.dif_level,
                        "video_classify",
                        dubbingArt.category,
                        "event_attribute",
                        dubbingArt.nature,
                        "is_cooperate",
                        dubbingArt.isCooperation(),
                        "is_describe",
                        !TextUtils.isEmpty(dubbingArt.info));
            } else {
                // Without a DubbingArt, only the word, the adding source and showId are sent.
                FZSensorsTrack.trackEventWithPairs("join_word", "word", word + "",
                        "adding_source", "配音报告单词", "show_id", this.showId + "");
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Selects up to count sentences whose total score lies in 61..84 inclusive, lowest first. For
     * each one it records the sub-scores and colours the weak (below 61) and strong (above 84)
     * words in a SpannableString of the caption. The result replaces
     * reportHandle.generalSentences. Example: totals 90, 70, 62, 80 with count 2 keep 70, 62 and
     * 80, sort them to 62, 70, 80 and yield the 62 and 70 sentences.
     */
    public static void buildGeneralSentences(List<FZDubReport> dubReports, FZDubReportHandle reportHandle, int count, int gradeType) {
        if (PatchProxy.proxy(new Object[]{dubReports, reportHandle, new Integer(count), new Integer(gradeType)}, null, changeQuickRedirect, true, 31381, new Class[]{List.class, FZDubReportHandle.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!FZUtils.isEmpty(dubReports) && reportHandle != null) {
            List<FZDubReport> filter = new ArrayList<>();
            try {
                Gson gson = new Gson();
                GradeEngine engine = null;
                // Type 100 needs no engine; any other type builds one engine that is reused for
                // every report in both passes.
                if (gradeType != 100) {
                    engine = GradeEngineFactory.createGradeEngine(gradeType);
                }
                for (FZDubReport report : dubReports) {
                    GradeResult result;
                    if (gradeType == 100) {
                        result = gson.fromJson(report.gradeResult, CommonGradeResult.class);
                    } else {
                        result = report.getGradeResultBean(engine);
                    }
                    // Reports with no result, or with a score outside 61..84, are dropped.
                    // totalScore is written onto the report so the comparator can sort on it.
                    if (result != null && result.getTotalScore() <= 84 && result.getTotalScore() >= 61) {
                        report.totalScore = result.getTotalScore();
                        filter.add(report);
                    }
                }
                // Ascending order by totalScore, so the weakest sentences come first.
                Collections.sort(filter, new Comparator<FZDubReport>() {
                    @Override
                    public int compare(FZDubReport o1, FZDubReport o2) {
                        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 31389, new Class[]{Object.class, Object.class}, Integer.TYPE);
                        if(patchResult.isSupported) {
                            return (Integer) patchResult.result;
                        }
                        return compareByScore(o1, o2);
                    }

                    public int compareByScore(FZDubReport word, FZDubReport word2) {
                        return word.totalScore - word2.totalScore;
                    }
                });
                List<FZDubReport> lastSubList = new ArrayList<>();
                // subList(0, count) keeps the count lowest scores; a list no longer than count is
                // kept whole.
                if (filter.size() > count) {
                    lastSubList.addAll(filter.subList(0, count));
                } else {
                    lastSubList.addAll(filter);
                }
                ArrayList<FZDubReportHandle.Sentence> sentences = new ArrayList<>();
                for (FZDubReport report  : lastSubList) {
                    FZDubReportHandle.Sentence sentence = new FZDubReportHandle.Sentence();
                    sentence.valueEn = report.caption;
                    sentence.valueCh = report.captionZh;
                    // The grade result is parsed a second time, because the first pass stored only
                    // totalScore on the report.
                    GradeResult gradeResult = null;
                    if (gradeType == 100) {
                        gradeResult = gson.fromJson(report.gradeResult, CommonGradeResult.class);
                    } else {
                        gradeResult = report.getGradeResultBean(engine);
                    }
                    // A sentence without a result keeps only its English and Chinese text, with no
                    // scores, word lists or spans.
                    if (gradeResult == null) {
                        sentences.add(sentence);
                        continue;
                    }
                    sentence.integrityScore = gradeResult.getIntegrityScore();
                    sentence.accuracyScore = gradeResult.getAccuracyScore();
                    sentence.fluencyScore = gradeResult.getFluencyScore();
                    ArrayList<FZDubReportHandle.Word> fineWords = new ArrayList<>();
                    ArrayList<FZDubReportHandle.Word> generalWords = new ArrayList<>();
                    List<GradeResult.WordResult> wordResults = gradeResult.getWordResultList();
                    SpannableString spannableString = new SpannableString(report.caption);
                    // Words fall into three bands: below 61 they are weak, 61..84 they are
                    // skipped, above 84 they are fine. Each band listed gets its own colour
                    // resource.
                    for (GradeResult.WordResult word : wordResults) {
                        //非常差,词确实太烂的
                        if(word.getScore() < 61) {
                            FZDubReportHandle.Word generalWord = new FZDubReportHandle.Word();
                            generalWord.valueEn = word.getWord();
                            // The span covers the first occurrence of the word in the caption. If
                            // indexOf finds nothing, start is -1 and the exception from setSpan is
                            // caught, so the word stays uncoloured but is still listed.
                            int start = report.caption.indexOf(generalWord.valueEn);
                            int end = start + generalWord.valueEn.length();
                            try{
                                int color = IShowDubbingApplication.getInstance().getResources().getColor(2131099715);
                                spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } catch (Exception ignore) {}
                            generalWords.add(generalWord);
                            continue;
                        }
                        // Middle-band words add nothing to either list.
                        if (word.getScore() <= 84) {
                            continue;
                        }
                        FZDubReportHandle.Word fineWord = new FZDubReportHandle.Word();
                        fineWord.valueEn = word.getWord();
                        // Same first-occurrence rule as for weak words; a missing match leaves the
                        // word uncoloured but still added to fineWords.
                        int start = report.caption.indexOf(fineWord.valueEn);
                        int end = start + fineWord.valueEn.length();
                        try{
                            int color = IShowDubbingApplication.getInstance().getResources().getColor(2131099714);
                            spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } catch (Exception ignore) {}
                        fineWords.add(fineWord);
                    }
                    sentence.spannableString = spannableString;
                    sentence.fineWords = fineWords;
                    sentence.generalWords = generalWords;
                    sentences.add(sentence);
                }
                reportHandle.generalSentences = sentences;
            } catch (IllegalArgumentException e) {
                FZLog.logError(e.getMessage());
            }
        }
    }

    /**
     * Collects every report whose total score exceeds 84 as a sentence with its text and
     * totalScore, sorted highest first, and replaces reportHandle.fineSentences. Example: totals
     * 85, 99 and 84 keep 99 then 85; 84 is excluded.
     */
    public static void buildFineSentences(List<FZDubReport> dubReports, FZDubReportHandle reportHandle, int gradeType) {
        if (PatchProxy.proxy(new Object[]{dubReports, reportHandle, new Integer(gradeType)}, null, changeQuickRedirect, true, 31382, new Class[]{List.class, FZDubReportHandle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!FZUtils.isEmpty(dubReports) && reportHandle != null) {
            ArrayList<FZDubReportHandle.Sentence> fineSentences = new ArrayList<>();
            try {
                Gson gson = new Gson();
                GradeEngine engine = null;
                // Engine creation follows the same rule as buildGeneralSentences: none for type
                // 100, otherwise one engine shared by the loop.
                if (gradeType != 100) {
                    engine = GradeEngineFactory.createGradeEngine(gradeType);
                }
                for (FZDubReport report : dubReports) {
                    GradeResult result;
                    if (gradeType == 100) {
                        result = gson.fromJson(report.gradeResult, CommonGradeResult.class);
                    } else {
                        result = report.getGradeResultBean(engine);
                    }
                    if (result != null && result.getTotalScore() > 84) {
                        FZDubReportHandle.Sentence sentence = new FZDubReportHandle.Sentence();
                        sentence.valueEn = report.caption;
                        sentence.valueCh = report.captionZh;
                        sentence.totalScore = result.getTotalScore();
                        fineSentences.add(sentence);
                    }

                }
                Collections.sort(fineSentences, new Comparator<FZDubReportHandle.Sentence>() {
                    @Override
                    public int compare(FZDubReportHandle.Sentence o1, FZDubReportHandle.Sentence o2) {
                        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 31390, new Class[]{Object.class, Object.class}, Integer.TYPE);
                        if(patchResult.isSupported) {
                            return (Integer) patchResult.result;
                        }
                        return compareByScore(o1, o2);
                    }

                    public int compareByScore(FZDubReportHandle.Sentence word, FZDubReportHandle.Sentence word2) {
                        // Subtracting in reverse order sorts the sentences in descending order of
                        // score.
                        return word2.totalScore - word.totalScore;
                    }
                });
                reportHandle.fineSentences = fineSentences;

            } catch (IllegalArgumentException e) {
                FZLog.logError(e.getMessage());
            }
        }
    }

    /**
     * Sums the four scores across all reports and divides each sum by the report count using
     * integer division. Reports without a result add nothing but still count in the divisor.
     * Example: totals 80 and 75 give 155 / 2 = 77, with the fraction dropped.
     */
    public static void computeAverageScores(List<FZDubReport> dubReports, FZDubReportHandle reportHandle, int gradeType) {
        if (PatchProxy.proxy(new Object[]{dubReports, reportHandle, new Integer(gradeType)}, null, changeQuickRedirect, true, 31378, new Class[]{List.class, FZDubReportHandle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The non-empty check keeps the divisor above zero.
        if (!FZUtils.isEmpty(dubReports) && reportHandle != null) {
            int integrityScore = 0, accuracyScore = 0, fluencyScore = 0, totalScore = 0;
            Gson gson = new Gson();
            /**
             * 100 不接入语音引擎,不需要这个类,所以默认传递一个空
             */
            GradeEngine engine = null;
            try {
                if (gradeType != 100) {
                    engine = GradeEngineFactory.createGradeEngine(gradeType);
                }
                for (FZDubReport item : dubReports) {
                    GradeResult result = null;
                    if (gradeType == 100) {
                        result = gson.fromJson(item.gradeResult, CommonGradeResult.class);
                    } else {
                        result = item.getGradeResultBean(engine);
                    }
                    if (result != null) {
                        integrityScore += result.getIntegrityScore();
                        accuracyScore += result.getAccuracyScore();
                        fluencyScore += result.getFluencyScore();
                        totalScore += result.getTotalScore();
                    }
                }
                // All four averages are written together after the loop, so a caught exception
                // leaves the handle's previous scores intact.
                reportHandle.integrityScore = integrityScore / dubReports.size();
                reportHandle.accuracyScore = accuracyScore / dubReports.size();
                reportHandle.fluencyScore = fluencyScore / dubReports.size();
                reportHandle.totalScore = totalScore / dubReports.size();
            } catch (IllegalArgumentException e) {
                FZLog.logError(e.getMessage());
            }
        }
    }

    /**
     * Chooses up to maxCount weak words, each shown with its lowest-scoring phoneme. A word's
     * worst phoneme must have an explanation in phoneticMap and a phonogram entry, and must not
     * already belong to an earlier word. Each chosen Word gets its full IPA, a highlighted error
     * phoneme, timing, audio and the explanation's picture and advice. The result replaces
     * reportHandle.generalWords.
     */
    public static void buildGeneralWords(List<GradeResult.WordResult> wordResults, FZDubReportHandle reportHandle, Map<String, FZExplain.Phonetic> phoneticMap, int maxCount) {
        if (PatchProxy.proxy(new Object[]{wordResults, reportHandle, phoneticMap, new Integer(maxCount)}, null, changeQuickRedirect, true, 31379, new Class[]{List.class, FZDubReportHandle.class, Map.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!FZUtils.isEmpty(wordResults) && reportHandle != null && phoneticMap != null) {
            ArrayList<FZDubReportHandle.Word> words = new ArrayList<>();
            // Maps phone codes to display strings; a phone without an entry cannot be shown or
            // highlighted.
            Map<String, GradePhonogram> phonogramMap = GradeUtils.getGradePhonograms(IShowDubbingApplication.getInstance());
            // Together with tempGoodWords, this map enforces uniqueness: each lowercased word and
            // each worst phone appears at most once in the result.
            Map<String, GradeResult.WordResult> tempGoodWordPhones = new HashMap<>();
            Map<String, GradeResult.WordResult> tempGoodWords = new HashMap<>();

            for (GradeResult.WordResult item : wordResults) {
                // The copy lets sorting reorder the phones without touching the word result's own
                // list, which is later walked in its original order to build the IPA.
                List<GradeResult.WordPhoneResult> worst = new ArrayList<>(item.getPhoneResults());
                // A null word is keyed as the empty string, so only the first such word can be
                // chosen.
                String value = item.getWord() == null ? "" : item.getWord().toLowerCase();
                if (!tempGoodWords.containsKey(value) && !FZUtils.isEmpty(worst)) {
                    // Ascending order by score, each truncated to int, puts the worst phone at
                    // index 0.
                    Collections.sort(worst, new Comparator<GradeResult.WordPhoneResult>() {
                        @Override
                        public int compare(GradeResult.WordPhoneResult o1, GradeResult.WordPhoneResult o2) {
                            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 31387, new Class[]{Object.class, Object.class}, Integer.TYPE);
                            if(patchResult.isSupported) {
                                return (Integer) patchResult.result;
                            }
                            return compareByScore(o1, o2);
                        }

                        public int compareByScore(GradeResult.WordPhoneResult word, GradeResult.WordPhoneResult word2) {
                            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{word, word2}, this, changeQuickRedirect, false, 31386, new Class[]{GradeResult.WordPhoneResult.class, GradeResult.WordPhoneResult.class}, Integer.TYPE);
                            if(patchResult.isSupported) {
                                return (Integer) patchResult.result;
                            }
                            return ((int) word.getScore()) - ((int) word2.getScore());
                        }

                    });
                    GradeResult.WordPhoneResult worstPhone = worst.get(0);
                    // The word is skipped, without being marked as used, when its worst phone has
                    // no explanation, is already taken, or has no phonogram. A later duplicate of
                    // the same word can therefore still be chosen.
                    if (!phoneticMap.containsKey(worstPhone.getPhone()) || tempGoodWordPhones.containsKey(worstPhone.getPhone()) || phonogramMap.get(worstPhone.getPhone()) == null) {
                        continue;
                    }
                    tempGoodWordPhones.put(worstPhone.getPhone(), item);
                    tempGoodWords.put(value, item);

                    String phonetic = "", phoneticUs = "";
                    //构造ipa
                    for (GradeResult.WordPhoneResult phone : item.getPhoneResults()) {
                        GradePhonogram gradePhonogram = phonogramMap.get(phone.getPhone());
                        if (gradePhonogram != null && gradePhonogram.en != null) {
                            phonetic += gradePhonogram.en;
                            phoneticUs += gradePhonogram.us;
                        }
                    }

                    // The cast requires each WordResult passed in to be a
                    // FZShowResult.BadWordsBean.DetailsBean; audioUrl and index come from it.
                    FZShowResult.BadWordsBean.DetailsBean badDetails = (FZShowResult.BadWordsBean.DetailsBean) item;

                    FZDubReportHandle.Word word = new FZDubReportHandle.Word();

                    word.phonetic = phonetic;
                    word.phoneticUs = phoneticUs;
                    word.valueEn = item.getWord();

                    //上面错误音素的相关信息
                    GradePhonogram errorPhoneme = phonogramMap.get(worstPhone.getPhone());
                    word.errorPhonetic = errorPhoneme.en;
                    word.errorPhoneme = worstPhone.getPhone();
                    word.audioUrl = badDetails.audioUrl;
                    word.index = badDetails.index;
                    word.statrt = item.getStart();
                    word.end = item.getEnd();
                    word.dur = item.getDur();
                    // Brackets are added before the span is placed, which shifts the index by one.
                    // Example: en strings "ab" and "cd" give "[abcd]"; error phoneme "cd" gives
                    // start 3 and end 5.
                    phonetic = "[" + phonetic + "]";
                    SpannableString spannableString = new SpannableString(phonetic);
                    int phonemeStartIndex = phonetic.indexOf(errorPhoneme.en);
                    int phonemeEndIndex = phonemeStartIndex + errorPhoneme.en.length();

                    spannableString.setSpan(new ForegroundColorSpan(IShowDubbingApplication.getInstance().getResources().getColor(2131099715)),
                            phonemeStartIndex, phonemeEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    word.phoneticSpannableString = spannableString;
                    // The explanation is looked up under the same phone key that the containsKey
                    // check above required.
                    FZExplain.Phonetic currentPhonetic = phoneticMap.get(worstPhone.getPhone());
                    word.pic = currentPhonetic.pronun_pic;
                    word.suggest = currentPhonetic.brief_content;

                    words.add(word);
                    // The size check follows the add, so the list stops as soon as it reaches
                    // maxCount, and at least one word is added before any stop.
                    if (words.size() >= maxCount) {
                        break;
                    }
                }
            }
            // Replaced even when no word qualified, leaving an empty list.
            reportHandle.generalWords = words;
        }
    }

    /**
     * Wraps each good word's charX in a Word, sorts the words by their totalScore highest first,
     * and replaces reportHandle.fineWords. The handle is left untouched when the list is empty or
     * the handle is null.
     */
    public static void buildFineWords(List<FZShowResult.GoodWordsBean> words, FZDubReportHandle reportHandle) {
        if (PatchProxy.proxy(new Object[]{words, reportHandle}, null, changeQuickRedirect, true, 31380, new Class[]{List.class, FZDubReportHandle.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!FZUtils.isEmpty(words) && reportHandle != null) {
            ArrayList<FZDubReportHandle.Word> fineWords = new ArrayList<>();
            for (FZShowResult.GoodWordsBean bean : words) {
                FZDubReportHandle.Word word = new FZDubReportHandle.Word();
                word.valueEn = bean.charX;
                fineWords.add(word);
            }
            Collections.sort(fineWords, new Comparator<FZDubReportHandle.Word>() {
                @Override
                public int compare(FZDubReportHandle.Word o1, FZDubReportHandle.Word o2) {
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 31388, new Class[]{Object.class, Object.class}, Integer.TYPE);
                    if(patchResult.isSupported) {
                        return (Integer) patchResult.result;
                    }
                    return compareByScore(o1, o2);
                }

                public int compareByScore(FZDubReportHandle.Word word, FZDubReportHandle.Word word2) {
                    // Reversed subtraction gives descending order by Word.totalScore.
                    return word2.totalScore - word.totalScore;
                }
            });
            reportHandle.fineWords = fineWords;
        }
    }
}
