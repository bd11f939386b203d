/*
 * Binds a redeem-code card: description, code and validity range, then a count with unit and a
 * right-hand background chosen by redeem.type. A days value of "0" overrides the type styling by
 * blanking the count and unit and using the same background as types 2 and 3.
 */
package refactor.business.me.view.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import java.text.SimpleDateFormat;
import java.util.Locale;

import refactor.business.me.model.bean.FZRedeem;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZTimeUtils;

public class FZCdKeyActivateVH extends FZBaseViewHolder {
    @BindView(R.id.tv_cdkey_id)
    TextView tvCdkeyId;
    @BindView(R.id.tv_cdkey_title)
    TextView tvCdkeyTitle;
    @BindView(R.id.tv_expiration_date)
    TextView tvExpirationDate;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.lv_right_img)
    LinearLayout lvRightImg;
    /**
     * Each holder keeps its own formatter, which prints dates as dotted year.month.day.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);

    @Override
    public void bindData(Object object, int position) {
        FZRedeem redeem = (FZRedeem) object;
        bindRedeem(redeem, position);
    }

    public void bindRedeem(FZRedeem redeem, int position) {
        // A null redeem leaves the previous contents of a reused view.
        if (redeem == null) return;
        tvCdkeyTitle.setText(redeem.description);
        tvCdkeyId.setText("兑换码:" + redeem.code);
        // Both times go through FZTimeUtils.normalizeToMillis before formatting. This start-end
        // line is the default, and types 2 and 3 replace it.
        tvExpirationDate.setText("有效期:" + dateFormat.format(FZTimeUtils.normalizeToMillis(redeem.start_time)) + "-"
                + dateFormat.format(FZTimeUtils.normalizeToMillis(redeem.end_time)));
        // A null type throws NullPointerException. An unrecognised type, like types 2 and 3,
        // leaves the unit and colours a reused view last had.
        if (redeem.type.equals("1")) {
            tvUnit.setText("天");
            lvRightImg.setBackgroundResource(2131231109);
            tvCount.setTextColor(0xff74644a);
            tvUnit.setTextColor(0xff74644a);
        } else if (redeem.type.equals("2")) {
            // The end date is replaced with the long-term-valid text.
            tvExpirationDate.setText("有效期:" + dateFormat.format(FZTimeUtils.normalizeToMillis(redeem.start_time)) + "-长期有效");
            lvRightImg.setBackgroundResource(2131231108);
        } else if (redeem.type.equals("3")) {
            tvExpirationDate.setText("有效期:" + dateFormat.format(FZTimeUtils.normalizeToMillis(redeem.start_time)) + "-长期有效");
            lvRightImg.setBackgroundResource(2131231108);
        } else if (redeem.type.equals("4")) {
            tvCount.setTextColor(0xffffffff);
            tvUnit.setTextColor(0xffffffff);
            tvUnit.setText("天");
            lvRightImg.setBackgroundResource(2131231106);
        } else if (redeem.type.equals("5")) {
            tvCount.setTextColor(0xfff5e2bb);
            tvUnit.setTextColor(0xfff5e2bb);
            tvUnit.setText("天");
            lvRightImg.setBackgroundResource(2131231105);
        } else if (redeem.type.equals("6")
                || redeem.type.equals("9")) {
            tvCount.setTextColor(0xffffffff);
            tvUnit.setTextColor(0xffffffff);
            tvUnit.setText("天");
            lvRightImg.setBackgroundResource(2131231107);
        } else if (redeem.type.equals("7")) {
            tvCount.setTextColor(0xffffffff);
            tvUnit.setTextColor(0xffffffff);
            tvUnit.setText("天");
            lvRightImg.setBackgroundResource(2131231103);
        } else if (redeem.type.equals("8")) {
            tvCount.setTextColor(0xffffffff);
            tvUnit.setTextColor(0xffffffff);
            // Type 8 counts uses ("次") instead of days.
            tvUnit.setText("次");
            lvRightImg.setBackgroundResource(2131231104);
        }
        // A null days value throws NullPointerException. "0" hides the count whatever the type.
        if (redeem.days.equals("0")) {
            tvCount.setText("");
            tvUnit.setText("");
            lvRightImg.setBackgroundResource(2131231108);
        } else {
            tvCount.setText(redeem.days);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493748;
    }
}
