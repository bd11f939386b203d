/*
 * Shows one entry of a course list: course name, video title, and a play control whose look
 * depends on whether the item is bought, open for trial listening, or locked. Clicks on the play
 * control go to the listener set through setOnRecordClickListener. For playable items, the
 * control's play state and the list position are first written back into the item, so the listener
 * sees them.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.dub.model.bean.FZStrategyContentInfo;
import refactor.business.me.purchase.view.FZPlayProgressView;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZStrategyContentVH extends FZBaseViewHolder {
    @BindView(R.id.play_view)
    FZPlayProgressView mPlayView;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_video_title)
    TextView mTvVideoTitle;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.img_lock)
    ImageView mImgLock;

    private OnRecordClickListener recordClickListener;

    public void setOnRecordClickListener(OnRecordClickListener recordClickListener) {
        this.recordClickListener = recordClickListener;
    }

    @Override
    public void bindData(Object object, int position) {
        bindInfo((FZStrategyContentInfo) object, position);
    }

    public void bindInfo(final FZStrategyContentInfo item, final int position) {
        if (item != null) {
            mTvCourseName.setText(item.strate_title);
            mTvVideoTitle.setText(item.title);

            // Bought hides both the detail and the lock, trial listening shows only the detail
            // text, and anything else shows only the lock.
            if (item.isBuy) {
                mTvDetail.setVisibility(View.GONE);
                mImgLock.setVisibility(View.GONE);
            } else if (item.isTestListening()) {
                mTvDetail.setVisibility(View.VISIBLE);
                mImgLock.setVisibility(View.GONE);
            } else {
                mTvDetail.setVisibility(View.GONE);
                mImgLock.setVisibility(View.VISIBLE);
            }
            mPlayView.setPlayState(item.play_state);
            mPlayView.setProgress(item.progress);
            // Each bind replaces the click listener, so it captures the latest item and position;
            // a null item leaves the previous listener in place.
            mPlayView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Locked items reach the listener unchanged, so the listener must check isBuy
                    // and isTestListening itself to tell them apart from playable ones.
                    if (!item.isBuy && !item.isTestListening()) {
                        if (recordClickListener != null) recordClickListener.onRecordClick(item);
                    } else {
                        // The view's current state is passed to updatePlayState, and the state the
                        // view reports afterwards is stored in the item along with its position.
                        mPlayView.updatePlayState(mPlayView.getPlayState());
                        item.play_state = mPlayView.getPlayState();
                        item.position = position;
                        if (recordClickListener != null) recordClickListener.onRecordClick(item);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493633;
    }

    public interface OnRecordClickListener {
        void onRecordClick(FZStrategyContentInfo info);
    }
}
