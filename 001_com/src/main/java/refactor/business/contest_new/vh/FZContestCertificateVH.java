/*
 * Renders a certificate message built from a string template filled with the quoted nickname, the
 * contest title, the group name and the formatted rank. The nickname range is made bold, larger
 * and colored, and the sign text is shown below it.
 */
package refactor.business.contest_new.vh;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;

import refactor.business.contest_new.javaimpl.IFZContestCertificateInfo;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZContestCertificateVH extends FZBaseViewHolder<IFZContestCertificateInfo> {
    @BindView(R.id.mTvContent)
    TextView mTvContent;
    @BindView(R.id.mTvSign)
    TextView mTvSign;

    @Override
    public void bindData(IFZContestCertificateInfo data, int position) {
        String nickname = "\"" + data.getNickname() + "\"";
        // An empty title or group name also drops its quotes or parentheses, leaving an empty
        // string in that template slot.
        String contestTitle = TextUtils.isEmpty(data.getContestTitle()) ? "" : "\"" + data.getContestTitle() + "\"";
        String groupName = TextUtils.isEmpty(data.getGroupName()) ? "" : "(" + data.getGroupName() + ")";
        String rank = String.format(context.getResources().getString(R.string.the_x_rank), data.getRank());
        String result = String.format(context.getResources().getString(R.string.dear_classmates_x_congratulations_get_x_award), nickname, contestTitle, groupName, rank);
        // The styled range starts at offset 4 and spans the quoted nickname; for example, the
        // nickname Amy becomes "Amy" with quotes, 5 characters long, so the styles cover
        // characters 4 to 9.
        int start = 4;
        int end = start + nickname.length();

        Spannable spannable = new SpannableString(result);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//字体加粗
        // The size is converted from 17 dp to pixels for the current screen density.
        spannable.setSpan(new AbsoluteSizeSpan(FZUtils.dip2px(context, 17)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//字体加大
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c3)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvContent.setText(spannable);

        // An empty or null sign clears the previous text, so a recycled view shows no earlier sign.
        mTvSign.setText(data.getSign());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_vh_contest_certification;
    }
}
