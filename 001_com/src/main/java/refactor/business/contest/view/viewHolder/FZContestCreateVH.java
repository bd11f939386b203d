/*
 * Fills one row of a contest list from an FZContest: the cover picture, title, date range, entrant
 * count, and a status label and status button. The selected state, text and colour of those last
 * two depend on the status code. bindData only casts its item and hands it to bindContest, which
 * FZContestPersonVH also calls directly on holders it builds itself. The matching binding class
 * must wire the views before any bind runs.
 */
package refactor.business.contest.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.contest.model.bean.FZContest;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZResourceUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZTimeUtils;
import refactor.thirdParty.image.FZIImageLoader;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * Function: 我创建的大赛列表
 */
public class FZContestCreateVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_num)
    TextView textNum;
    @BindView(R.id.text_status)
    TextView textStatus;
    @BindView(R.id.text_status_btn)
    TextView textStatusBtn;
    @BindView(R.id.view_line)
    View viewLine;

    @Override
    public void bindData(Object o, int position) {
        // When the hot-patch proxy reports the call as supported, the patched code has handled it
        // and the method returns without running its own body; every method in these holders opens
        // with this check.
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 30120,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // The cast throws ClassCastException if the adapter passes anything other than an
        // FZContest; a null passes through and is handled in bindContest.
        bindContest((FZContest) o, position);
    }

    public void bindContest(FZContest contest, int position) {
        if (PatchProxy.proxy(new Object[]{contest, new Integer(position)}, this, changeQuickRedirect, false, 30118,
                new Class[]{FZContest.class, int.class}, void.class).isSupported) {
            return;
        }
        // The divider is hidden only above the first row, so in a list of three rows only rows 1
        // and 2 show a line above them.
        if (position == 0) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }

        // With a null contest the divider is still set, but every other view keeps whatever it
        // showed before.
        if (contest != null) {
            FZIImageLoader imageLoader = FZImageLoadHelper.create();
            imageLoader.loadWithWidth(context, imgAvatar, contest.pic, FZScreenUtils.dp2px(context, 4));

            textName.setText(contest.title);
            // begin_time and end_time hold seconds and are multiplied by 1000 for the millisecond
            // formatter; a null or non-numeric string makes Long.parseLong throw
            // NumberFormatException.
            textTime.setText("时间: " + FZTimeUtils.formatTimestamp(Long.parseLong(contest
                    .begin_time) * 1000L, "yyyy-MM-dd") + " 至 " + FZTimeUtils.formatTimestamp(Long.parseLong(contest
                    .end_time) * 1000L, "yyyy-MM-dd"));
            textNum.setText("参赛人数: " + contest.join_nums + "人");
            textStatus.setText(contest.statusString());

            // Status 2 is the only case that clears the selected state of both views; status 0 and
            // every other value select them and differ only in the button text.
            if (contest.status == 2) {
                textStatusBtn.setSelected(false);
                textStatus.setSelected(false);
                textStatusBtn.setText(FZResourceUtils.getString(2131820945));
                textStatusBtn.setTextColor(FZResourceUtils.getColor(2131099740));
            } else if (contest.status == 0) {
                textStatusBtn.setSelected(true);
                textStatus.setSelected(true);
                textStatusBtn.setText(FZResourceUtils.getString(2131820971));
                textStatusBtn.setTextColor(FZResourceUtils.getColor(2131099714));
            } else {
                textStatusBtn.setSelected(true);
                textStatus.setSelected(true);
                textStatusBtn.setText(FZResourceUtils.getString(2131820946));
                textStatusBtn.setTextColor(FZResourceUtils.getColor(2131099714));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493776;
    }
}
