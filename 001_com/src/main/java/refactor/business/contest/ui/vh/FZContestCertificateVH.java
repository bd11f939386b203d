/*
 * Fills a certificate layout from an IFZContestCertificateInfo. initView finds three text views by
 * id, and bindCertificate writes a greeting with the quoted nickname and contest title, a title
 * line made of the group name and the formatted rank, and an optional signature. initView has to
 * run before binding, or the text fields are still null.
 */
package refactor.business.contest.ui.vh;

import com.prilavex.peiyin.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import refactor.business.contest.data.javaimpl.IFZContestCertificateInfo;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZContestCertificateVH extends FZBaseViewHolder {
    TextView nameText;
    TextView titleText;
    TextView signText;

    @Override
    public void initView(View convertView) {
        super.initView(convertView);

        nameText = (TextView) convertView.findViewById(R.id.text_name);
        titleText = (TextView) convertView.findViewById(R.id.text_title);
        signText = (TextView) convertView.findViewById(R.id.text_sign);
    }

    @Override
    public void bindData(Object object, int position) {
        IFZContestCertificateInfo certificateInfo = (IFZContestCertificateInfo) object;
        bindCertificate(certificateInfo, position);
    }

    public void bindCertificate(IFZContestCertificateInfo data, int position) {
        // The nickname is always quoted, even when empty. The title and group name below become ""
        // when missing. For example, "Tom" gives "\"Tom\"".
        String name = String.format("\"%1$s\"", data.getNickname());
        String contestName = TextUtils.isEmpty(data.getContestTitle()) ? "" : String.format("\"%1$s\"", data.getContestTitle());
        // A group named A gives "(A)", which is placed directly before the rank text.
        String groupName = TextUtils.isEmpty(data.getGroupName()) ? "" : String.format("(%1$s)", data.getGroupName());
        String rankStr = String.format(context.getResources().getString(R.string.fz_contest_certificate_rank), data.getRank());

        String nameStr = String.format("亲爱的 %1$s 同学\n恭喜你在本次%2$s大赛中荣获", name, contestName);
        nameText.setText(nameStr);
        titleText.setText(groupName + rankStr);
        // An empty sign writes nothing, so the view keeps whatever text it already shows.
        if (!TextUtils.isEmpty(data.getSign())) {
            signText.setText(data.getSign());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_layout_contest_certificate;
    }
}
