/*
 * Binds one subtitle search result into a list row: course title, arrangement and play counts,
 * cover image, duration, and up to three subtitle lines (the matching line plus the lines before
 * and after it) with the search word coloured. bindData stores the result and row position, which
 * onViewClicked later uses to toggle the course in the shared ClassTaskModel and report the new
 * state to the OnSelectListener, so a row must be bound before its check image is clicked.
 * initView sizes the cover once per holder. formatTime reuses one StringBuilder and Formatter pair
 * held in fields, clearing the builder before each call.
 */
package refactor.business.classTask.srtSearch;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.utils.FZUtils;

import java.util.Formatter;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import refactor.business.classTask.ClassTaskModel;
import refactor.business.main.view.viewholder.FZBaseCourseVideoVH;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * D lets callers bind a subtype of SrtSearchResult; onViewClicked hands the same object to
 * ClassTaskModel.addTask.
 */
public class SrtSearchResultVH <D extends  SrtSearchResult > extends FZBaseViewHolder  {

    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.img_check)
    ImageView mImgCheck;
    @BindView(R.id.tv_arrangement_count)
    TextView mTvArrangementCount;
    @BindView(R.id.tv_srt)
    TextView mTvSrt;
    @BindView(R.id.tv_translate)
    TextView mTvTranslate;
    @BindView(R.id.tv_play_count)
    TextView mTvPlayCount;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;
    @BindView(R.id.tv_last_srt)
    TextView mTvLastSrt;
    @BindView(R.id.tv_last_translate)
    TextView mTvLastTranslate;
    @BindView(R.id.layout_last_srt)
    LinearLayout mLayoutLastSrt;
    @BindView(R.id.tv_next_srt)
    TextView mTvNextSrt;
    @BindView(R.id.tv_next_translate)
    TextView mTvNextTranslate;
    @BindView(R.id.layout_next_srt)
    LinearLayout mLayoutNextSrt;
    @BindView(R.id.layout_cover)
    View mLayoutCover;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_course_title)
    TextView mTvCourseTitle;

    /**
     * The Formatter below writes into this builder, so formatTime must reset its length before
     * each use or the results would pile up.
     */
    private StringBuilder formatBuilder = new StringBuilder();
    private Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
    /**
     * Set by bindData and read by onViewClicked; it is null until the first bind.
     */
    private D srtSearchResult;
    private FZBaseCourseVideoVH.OnSelectListener selectListener;
    private int position;

    /**
     * The listener is told the new selected state after each toggle that passes the limit check.
     */
    public SrtSearchResultVH(FZBaseCourseVideoVH.OnSelectListener selectListener){
        this.selectListener=selectListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_class_task_study_course_video_view;
    }

    @Override
    public void bindData(Object obj, int pos) {
         // The unchecked cast erases to SrtSearchResult, so an item of any other type throws
         // ClassCastException when the typed overload is called.
         bindData((D)obj,pos);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // cover spans the screen width minus 30dp and keeps a 345:182 aspect ratio
        ViewGroup.LayoutParams params = mLayoutCover.getLayoutParams();
        params.width = FZScreenUtils.getScreenWidth(context) - FZScreenUtils.dp2px(context, 30);
        // Integer division truncates: with a 990 px width the height is 990 * 182 / 345 = 180180 /
        // 345 = 522 px.
        params.height = params.width * 182 / 345;
        mLayoutCover.setLayoutParams(params);
    }

    @OnClick(R.id.img_check)
    public void onViewClicked() {
        // The full check only applies when adding, so an already selected course can always be
        // unchecked even once the limit is reached.
        if (!srtSearchResult.isSelected() && ClassTaskModel.getInstance().isTaskFull()) {
            ToastUtils.show(context, context.getString(R.string.limited_max_arrange_course, 10));
            return;
        }

        // The model, the result's flag and the check icon are changed together, so they stay in
        // agreement for the row.
        if(srtSearchResult.isSelected()){
            srtSearchResult.setIsSelected(false);
            mImgCheck.setSelected(false);
            ClassTaskModel.getInstance().removeTask(srtSearchResult.getId());
        }else {
            mImgCheck.setSelected(true);
            srtSearchResult.setIsSelected(true);
            ClassTaskModel.getInstance().addTask(srtSearchResult);
        }
        // Not reached when the limit check above returns early, so the listener hears only of real
        // changes.
        selectListener.onSelect(position,srtSearchResult.isSelected());
    }

    public void bindData(D srtSearchResult, int pos){
        this.srtSearchResult=srtSearchResult;
        position=pos;

       // The divider is hidden on the first row only, so no line appears above the list.
       mViewLine.setVisibility(pos==0? View.GONE : View.VISIBLE);


        mTvCourseTitle.setText(srtSearchResult.getTitle());
        mTvArrangementCount.setText(context.getString(R.string.arranged_class, srtSearchResult.getAssign_times()));
        mTvPlayCount.setText(String.valueOf(srtSearchResult.getViews()));
        // getSrt() is dereferenced with no null check, so every bound result needs a Srt; each of
        // its three items may be null.
        SrtSearchResult.Srt.Item includeItem = srtSearchResult.getSrt().getInclude();
        SrtSearchResult.Srt.Item lastItem = srtSearchResult.getSrt().getLast();
        SrtSearchResult.Srt.Item nextItem = srtSearchResult.getSrt().getNext();
        // Only the matching line is hidden on null alone; the previous and next rows below are
        // also hidden when both their texts are empty.
        if (includeItem == null) {
            mTvSrt.setVisibility(View.GONE);
            mTvTranslate.setVisibility(View.GONE);
        } else {
            mTvSrt.setVisibility(View.VISIBLE);
            mTvTranslate.setVisibility(View.VISIBLE);
            setHighlightText(context, mTvSrt, includeItem.getEn(), this.srtSearchResult.getMatchWord(),R.color.primary_1);
            setHighlightText(context, mTvTranslate, includeItem.getCn(), this.srtSearchResult.getMatchWord(),R.color.primary_1);
        }

        // If only one language is empty, the row stays visible and setHighlightText clears that
        // TextView, so no text from a recycled row is left in it.
        if (lastItem == null || (FZUtils.isNullOrEmpty(lastItem.getCn()) && FZUtils.isNullOrEmpty(lastItem.getEn()))) {
            mLayoutLastSrt.setVisibility(View.GONE);
        } else {
            mLayoutLastSrt.setVisibility(View.VISIBLE);
            setHighlightText(context, mTvLastSrt, lastItem.getEn(), this.srtSearchResult.getMatchWord(),R.color.primary_1);
            setHighlightText(context, mTvLastTranslate, lastItem.getCn(), this.srtSearchResult.getMatchWord(),R.color.primary_1);
        }
        if (nextItem == null || (FZUtils.isNullOrEmpty(nextItem.getCn()) && FZUtils.isNullOrEmpty(nextItem.getEn()))) {
            mLayoutNextSrt.setVisibility(View.GONE);
        } else {
            mLayoutNextSrt.setVisibility(View.VISIBLE);
            setHighlightText(context, mTvNextSrt, nextItem.getEn(), this.srtSearchResult.getMatchWord(),R.color.primary_1);
            setHighlightText(context, mTvNextTranslate, nextItem.getCn(), this.srtSearchResult.getMatchWord(),R.color.primary_1);
        }
        FZImageLoadHelper.create().loadImage(context, mImgCover, srtSearchResult.getPic(), R.color.fz_white, R.color.fz_white);
        // Duration is multiplied to milliseconds only for formatTime to divide it back, e.g. 75
        // becomes 75000 and then "01:15".
        mTvDuration.setText(formatTime(srtSearchResult.getDuration() * 1000));
        mImgCheck.setSelected(srtSearchResult.isSelected());
    }

    /**
     * Empty text clears the view and an empty keyword shows the text unstyled. Otherwise both are
     * lower-cased and the quoted keyword is wrapped in \b, giving a case-insensitive whole-word
     * match: keyword "Go" in "Go going go" colours offsets 0–2 and 9–11 but not "going".
     */
    private void setHighlightText(Context context, TextView tv, String text, String keyWord, int color) {
        if (TextUtils.isEmpty(text)) {
            tv.setText("");
            return;
        }
        if (TextUtils.isEmpty(keyWord)) {
            tv.setText(text);
            return;
        }
        // Pattern.quote makes regex characters in the search word match literally instead of being
        // parsed as a pattern.
        Pattern p = Pattern.compile("\\b" + Pattern.quote(keyWord.toLowerCase()) + "\\b");
        Matcher m = p.matcher(text.toLowerCase());
        SpannableString span = new SpannableString(text);

        // A new span object is made for each match, one per coloured range.
        while (m.find()) {
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(span);
    }


    /**
     * Hours are added only when non-zero and are not padded: 3725000 ms gives 3725 s, hour 1,
     * minute 2, second 5, so "1:02:05"; 125000 ms gives "02:05".
     */
    private String formatTime(long millisecond) {
        int totalSeconds = (int) (millisecond / DateUtils.SECOND_IN_MILLIS);
        //totalSeconds % 60 获得秒数
        int second = totalSeconds % 60;
        //(totalSeconds / 60)获得总分数；总分数 % 60 获得分钟数
        int minute = (totalSeconds / 60) % 60;
        //小时
        int hour = (totalSeconds / 60 / 60);


        //结果写入formatBuilder，先清空
        formatBuilder.setLength(0);
        String shortFormat = "%02d:%02d";
        String longFormat = "%d:%02d:%02d";
        if (hour > 0) {
            return formatter.format(longFormat, hour, minute, second).toString();
        }
        return formatter.format(shortFormat, minute, second).toString();
    }


}
