/*
 * Binds one clock-in entry into a list row. initView looks up the row's views once and sizes the
 * cover. fillData, reached through bindData, pushes the entry's cover, styled nickname, count,
 * detail, avatar and date into those views. The bound entry is kept so that two clickable views
 * can pass its clock-in id or detail id to the listener given at construction. fillData has to run
 * before any click, because onClick reads the stored entry.
 */
package refactor.business.main.todaySign;

import com.prilavex.peiyin.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.widget.AvatarView;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.common.utils.FZVipViewUtils;

public class TodayClockInVH extends BaseViewHolder implements View.OnClickListener {

    /**
     * Last entry bound by fillData. onClick reads its ids, so a click before the first bind throws
     * a NullPointerException.
     */
    private TodayClockIn mClockIn;

    private TextView mDate;
    private AvatarView mAvatarView;
    private TextView mNickName;
    private ImageView mCover;
    private TextView mClockInCount;
    private TextView mDetail;
    private View mClockIn2;
    private View mDetail2;

    /**
     * Receives both click actions. onClick calls it without a null check, so a null listener
     * throws as soon as either view is clicked.
     */
    private TodayClockInListener mListener;
    private LoaderOptions mLoaderOptions;

    TodayClockInVH(TodayClockInListener listener) {
        mListener = listener;
        mLoaderOptions = new LoaderOptions();
        // Placeholder and error image share one dimension resource, and the options object is reused
        // for every bind, only its URL changing.
        mLoaderOptions.setPlaceholderResId(R.dimen.home_ui_1);
        mLoaderOptions.setErrorResId(R.dimen.home_ui_1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_item_today_clock_in;
    }

    @Override
    public void bindData(Object o, int pos) {
        // The adapter passes an untyped item, and any object that is not a TodayClockIn fails this
        // cast with a ClassCastException.
        fillData((TodayClockIn) o, pos);
    }

    @Override
    public void initView(View view) {
        mAvatarView = view.findViewById(R.id.avatar_view);
        mDate = view.findViewById(R.id.tv_date);
        mNickName = view.findViewById(R.id.tv_nick_name);
        mCover = view.findViewById(R.id.iv_cover);
        mClockInCount = view.findViewById(R.id.tv_clock_in_count);
        mDetail = view.findViewById(R.id.tv_detail);
        mClockIn2 = view.findViewById(R.id.btn_clock_in_2);
        mDetail2 = view.findViewById(R.id.tv_detail_2);
        // Both clickable views share this holder as their listener, and onClick tells them apart
        // by reference identity.
        mClockIn2.setOnClickListener(this);
        mDetail2.setOnClickListener(this);

        // The cover width is 161/375 of the screen width, and the height keeps an 86:161 ratio
        // using integer division. For example, a 1080 px screen gives a width of 1080*161/375 =
        // 463 and a height of 463*86/161 = 247.
        ViewGroup.LayoutParams layoutParams = mCover.getLayoutParams();
        layoutParams.width = FZUtils.getScreenWidth(context) * 161 / 375;
        layoutParams.height = layoutParams.width * 86 / 161;
        mCover.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Compares view references, so a click from any other view is ignored.
        if (mClockIn2 == v) {
            mListener.onSignClick(mClockIn.getClockInId());
        } else if (mDetail2 == v) {
            mListener.onDetailClick(mClockIn.getDetailId());
        }
    }

    public void fillData(TodayClockIn clockIn, int position) {
        this.mClockIn = clockIn;
        ImageLoader loader = ImageLoader.getInstance();
        // The options object is shared across binds, so each bind overwrites the previous URL
        // before loading.
        mLoaderOptions.setUrl(clockIn.getCover());
        loader.load(mCover, mLoaderOptions);
        mNickName.setText(clockIn.getNickname());
        // The VIP styling is chosen from both the vip and svip flags and is applied to the
        // nickname after its text is set.
        FZVipViewUtils.setVipStyle(mNickName, clockIn.isVip(), clockIn.isSvip());
        mClockInCount.setText(clockIn.getClockInCount());
        mDetail.setText(clockIn.getDetail());
        mAvatarView.loadImages(clockIn.getAvatar(), clockIn.getAvatarFrame());
        mDate.setText(clockIn.getDate());
    }

    public interface TodayClockInListener {
        void onSignClick(String id);

        void onDetailClick(String id);
    }
}
