/*
 * Holds one lesson's poster data as public string fields and chooses which statistic to show. When
 * lesson_type is 1 the getters return the learning-time fields; any other value returns the
 * exercise fields. showTodayLearnTimeCount finds a value inside a sentence, ignoring case, and
 * colors that stretch in a TextView, or falls back to plain text.
 */
package com.fz.module.maincourse.coursePoster;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.fz.module.maincourse.data.IKeep;

import java.util.Locale;

public class MainCoursePoster implements IKeep {
  public String code_pic;
  public String describe;
  public String avatar;
  public String nick_name;
  public String today_learning_time;
  public String cumulative_learning_time;
  public String today_exercise;
  public String cumulative_exercise;
  public String learned_days;
  public String playbill_cn;
  public String playbill_en;
  public String backgrand_pic;
  public String learn_pass_percent;
  public int lesson_type; // lesson_type 1:按学习时长统计  其他:按练习题目统计
  //当天学习的次数
  public String getTodayLearningCount(){
    if(lesson_type == 1){
      return today_learning_time;
    }else{
      return today_exercise;
    }
  }
  public String getLearnCount(){
    if(lesson_type == 1){
      return cumulative_learning_time;
    }else{
      return cumulative_exercise;
    }
  }


  public void showTodayLearnTimeCount(String toChange,
      String changed, TextView targetView, int color) {
    // When toChange is null or empty, nothing is set, so the view keeps whatever text it had.
    if (toChange != null && toChange.length() > 0) {
      if (changed != null && changed.length() > 0) {
        // Only the first match counts. For example, in "我今天学习了12分钟" the value "12" starts at index
        // 6.
        int startFlag = toChange.toLowerCase(Locale.ENGLISH)
            .indexOf(changed.toLowerCase(Locale.ENGLISH));
        // The end is computed from the trimmed value while the search uses the untrimmed one. The
        // check keeps that end inside toChange; in the example above the span runs from 6 to 8.
        if (startFlag > -1 && startFlag < toChange.length()
            && startFlag + changed.trim().length()
            <= toChange.length()) {

          SpannableString highlightTime = new SpannableString(
              toChange);
          highlightTime.setSpan(
              new ForegroundColorSpan(color),
              startFlag,
              startFlag + changed.trim().length(),
              Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          targetView.setText(highlightTime);
        } else {
          targetView.setText(toChange);
        }
      } else {
        targetView.setText(toChange);
      }
    }
  }
}
