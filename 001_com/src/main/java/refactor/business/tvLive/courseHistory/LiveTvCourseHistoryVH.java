/*
 * Binds one course-history item to a row: title, description, cover image and a status button.
 * With the expired-VIP flag set, the button shows the expired text in muted colors and takes no
 * clicks. Otherwise, its look follows the item's learn value, and a click passes the item to the
 * listener given at construction.
 */
package refactor.business.tvLive.courseHistory;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;

import refactor.common.baseUi.FZBaseViewHolder;

/**
 * Desc:点播课程列表ViewHOlder
 */
public class LiveTvCourseHistoryVH extends FZBaseViewHolder<Object> {

    @BindView(R.id.img_course_cover)
    ImageView mImgCourseCover;
    @BindView(R.id.tv_course_title)
    TextView mTvCourseTitle;
    @BindView(R.id.tv_desc)
    TextView mTvCourseDesc;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    private TvCourseHistoryListener listener;
    private boolean isVipEnd;

    public LiveTvCourseHistoryVH(TvCourseHistoryListener listener, boolean isVipEnd) {
        this.listener = listener;
        this.isVipEnd = isVipEnd;
    }

    @Override
    public void bindData(Object o, int position) {
        // A null item leaves the row's views as they were last bound.
        if (o == null) return;
        LiveTvCourseHistoryBean bean = (LiveTvCourseHistoryBean) o;
        mTvCourseTitle.setText(bean.getName());
        mTvCourseDesc.setText(bean.getDescription());
        ImageLoader.getInstance().loadImage(mImgCourseCover, new LoaderOptions().url(bean.getCover()));
        // The expired state wins over the learn value, and removing the listener keeps the button
        // from starting a join.
        if (isVipEnd){
            mTvStatus.setText(IShowDubbingApplication.context.getResources().getString(R.string.expired));
            mTvStatus.setTextColor(IShowDubbingApplication.context.getResources().getColor(com.fz.lib.ui.R.color.c6));
            mTvStatus.setBackgroundResource(R.drawable.fz_bg_oval_c7);
            mTvStatus.setOnClickListener(null);
        }else {

            // Learn values other than 0 and 1 match neither branch, so the button keeps the text,
            // colors and listener it had before.
            if (bean.getLearn() == 0) {//未学习
                mTvStatus.setText(IShowDubbingApplication.context.getResources().getString(R.string.go_learn));
                mTvStatus.setBackgroundResource(R.drawable.fz_bg_oval_c1);
                mTvStatus.setTextColor(0xffffffff);
                mTvStatus.setOnClickListener(v -> {
                    listener.onCourseSelected(bean);
                });
            }
            if (bean.getLearn() == 1) {//已学习
                mTvStatus.setText(IShowDubbingApplication.context.getResources().getString(R.string.go_review));
                mTvStatus.setBackgroundResource(R.drawable.fz_bg_oval_c12);
                mTvStatus.setTextColor(0xffffffff);
                mTvStatus.setOnClickListener(v -> {
                    listener.onCourseSelected(bean);
                });
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_course_history;
    }

    /**
     * The fragment implements this to join the live room for the chosen item.
     */
    public interface TvCourseHistoryListener {
        void onCourseSelected(LiveTvCourseHistoryBean bean);
    }
}
