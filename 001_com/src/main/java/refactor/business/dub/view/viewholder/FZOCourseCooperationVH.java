/*
 * Renders one row of a ranked list of dubbing entries that has a cooperate button. The constructor
 * takes the listener, and initView looks up the child views once and registers this holder as the
 * button's click handler. bindData fills the views for a list position and remembers the item, so
 * a later tap passes that item to the listener's onCooperate. The position decides the rank badge,
 * and need_sex decides the cooperation icon.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.DateFormatUtil;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import pl.droidsonroids.gif.GifTextView;

import refactor.business.dub.model.bean.FZOCourseDubRank;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZUtils;
import refactor.common.utils.FZVipViewUtils;

public class FZOCourseCooperationVH<D extends FZOCourseDubRank> extends FZBaseViewHolder<D> implements View.OnClickListener {

    private ImageView imgAvatar, imgBirthday, imgCooperationNeed;
    private GifTextView tvNickname;
    private TextView tvRank, tvPraiseCount, tvCooperationCount, tvTime, tvCooperate, tvEmpty;
    private View viewLine;
    /**
     * Must be non-null, because onClick calls it without a check.
     */
    private CooperationListener listener;
    /**
     * Holds the last item passed to bindData, and onClick forwards it, so a tap before any bind
     * passes null.
     */
    private D data;

    public FZOCourseCooperationVH(CooperationListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_course_cooperation_item;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        tvRank = view.findViewById(R.id.tv_rank);
        imgAvatar = view.findViewById(R.id.img_avatar);
        imgBirthday = view.findViewById(R.id.img_birthday);
        tvNickname = view.findViewById(R.id.tv_nickname);
        imgCooperationNeed = view.findViewById(R.id.img_cooperation_need);
        tvCooperationCount = view.findViewById(R.id.tv_cooperation_count);
        tvPraiseCount = view.findViewById(R.id.tv_praise_count);
        tvTime = view.findViewById(R.id.tv_time);
        tvCooperate = view.findViewById(com.fz.module.dub.R.id.tv_cooperate);
        viewLine = view.findViewById(com.fz.module.learn.R.id.view_line);
        tvEmpty = view.findViewById(R.id.tv_empty);
        tvCooperate.setOnClickListener(this);
    }

    @Override
    public void bindData(D data, int position) {
        this.data = data;
        // tvEmpty is shown for an item flagged empty, but the fields below are still filled from
        // that same item.
        if (data.isEmpty) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }

        tvCooperationCount.setText(context.getString(R.string.cooperate_count_s, FZUtils.formatCount(data.cooperates)));
        tvPraiseCount.setText(context.getString(R.string.praise_count_s, FZUtils.formatCount(data.supports)));


        tvNickname.setText(data.nickname);
        FZVipViewUtils.setVipStyle(tvNickname, data.isVip(), data.isSvip());
        tvTime.setText(DateFormatUtil.toRelativeTimeFromString(data.create_time));

        // Positions 0, 1 and 2 get the gold, silver and copper badges with no text. Any other
        // position gets a white background and a 1-based number, so position 3 shows 4. The text
        // is cleared for the top three because a reused row may still hold a number.
        switch (position) {
            case 0:
                tvRank.setBackgroundResource(R.drawable.dubbing_icon_gold);
                tvRank.setText("");
                break;
            case 1:
                tvRank.setBackgroundResource(R.drawable.dubbing_icon_silver);
                tvRank.setText("");
                break;
            case 2:
                tvRank.setBackgroundResource(R.drawable.dubbing_icon_copper);
                tvRank.setText("");
                break;
            default:
                tvRank.setBackgroundResource(com.fz.lib.ui.R.color.white);
                tvRank.setText(String.valueOf(position + 1));
                break;
        }

        ImageLoadHelper.getInstance().loadImage(context, imgAvatar, data.avatar, R.drawable.img_default_avatar, R.drawable.img_default_avatar);
        imgBirthday.setVisibility(data.isBirthday() ? View.VISIBLE : View.GONE);

        // Visibility is reset first because a reused row may have been hidden by an earlier item
        // whose need_sex was outside 0 to 2.
        imgCooperationNeed.setVisibility(View.VISIBLE);

        // need_sex 1 picks the boy icon, 2 the girl icon and 0 the generic need-cooperation icon,
        // and any other value hides the icon.
        if (data.need_sex == 1) {
            imgCooperationNeed.setImageResource(R.drawable.icon_cooperation_boy);
        } else if (data.need_sex == 2) {
            imgCooperationNeed.setImageResource(R.drawable.icon_cooperation_girl);
        } else if (data.need_sex == 0) {
            imgCooperationNeed.setImageResource(R.drawable.ic_need_cooperate);
        } else {
            imgCooperationNeed.setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        listener.onCooperate(data);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Implemented by the list's owner to act on the entry of a tapped row.
     */
    public interface CooperationListener {
        void onCooperate(FZOCourseDubRank data);
    }
}
