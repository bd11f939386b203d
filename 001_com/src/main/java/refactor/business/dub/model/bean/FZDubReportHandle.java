/*
 * Holds a processed evaluation report for display: overall scores plus word and sentence lists,
 * each split into fine results and general paragraph results. Word and Sentence are nested
 * holders, and each Sentence carries its own word lists, so scores can be shown per sentence as
 * well as for the whole report.
 */
package refactor.business.dub.model.bean;

import android.text.SpannableString;

import java.io.Serializable;
import java.util.ArrayList;

import refactor.common.base.FZBean;

/**
 评测报告处理
 */

public class FZDubReportHandle implements FZBean, Serializable {

    /**
     句子评测得分
     */
    public int totalScore ;
    public int accuracyScore ; //准确度
    public int fluencyScore ;  //流畅度
    public int integrityScore ; //完整度
    public ArrayList<Word> fineWords ; //逐词评测得分

    public ArrayList<Word> generalWords ; //段落评测

    public ArrayList<Sentence> fineSentences; //逐句评测得分

    public ArrayList<Sentence> generalSentences; //段落评测

    public boolean isAllScored;
    public String show_id;
    /**
     逐词评测得分
     */
    public static class Word implements FZBean, Serializable {
        public int totalScore ; //单词得分
        public String valueEn ;//评测单词
        public String valueCh ;//单词含义
        public String pic ;
        public String phonetic ; //单词英音
        public String phoneticUs; //单词美音
        public String audioUrl;//地址
        /**
         * statrt and end give the word's start and end times, and dur gives its recorded length in
         * milliseconds.
         */
        public int statrt;//开始
        public int end ;//结束时间
        public String errorPhoneme;//错误音素
        public String errorPhonetic;//错误音标
        public int errorStartIndex;//错误开始下标
        public int errorEndIndex;//错误结束下标
        public int index ;
        public boolean isAdded;
        public SpannableString phoneticSpannableString;
        public int dur;//单词录音时长,ms
        public String tokenId;//录音id
        public String suggest;//建议
    }

    /**
     * Repeats the report-level score fields for one sentence, with its own fine and general word
     * lists and its English and Chinese text.
     */
    public static class Sentence implements FZBean, Serializable {
        public SpannableString spannableString;
        public ArrayList<Word> fineWords ; //逐词评测得分

        public ArrayList<Word> generalWords ; //段落评测
        public String valueEn;
        public String valueCh ;
        public int totalScore ;
        public int accuracyScore ; //准确度
        public int fluencyScore ;  //流畅度
        public int integrityScore ; //完整度
    }
}
