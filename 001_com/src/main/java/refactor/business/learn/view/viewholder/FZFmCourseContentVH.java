/*
 * Binds one lesson row of a course list: title, lock, play count, duration, listening progress and
 * play state. Taps on the play icon go to the listener given at construction, with the row's
 * position. The play count appears only when FZApplicationGlobalData.currentId is 1; otherwise its
 * view is hidden and the duration's left margin removed. Duration is formatted as minutes and
 * seconds from a seconds value. Whether the lesson is current and playing picks the icon, the
 * title colour and the tag.
 */
package refactor.business.learn.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.prilavex.peiyin.R;

import refactor.FZApplicationGlobalData;
import refactor.business.learn.model.bean.FZFmCourseContent;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZFmCourseContentVH extends FZBaseViewHolder<FZFmCourseContent> {

    @BindView(R.id.img_play)
    ImageView mImgPlay;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_lock)
    ImageView mImgLock;
    @BindView(R.id.tv_play_count)
    TextView mTvPlayCount;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;
    @BindView(R.id.tv_play_progress)
    TextView mTvPlayProgress;
    @BindView(R.id.tv_play_tag)
    TextView mTvPlayTag;

    /**
     * Called with the position captured at bind time when the row's play icon is tapped.
     */
    public interface OnPlayListener {
        void onPlay(int position);
    }

    private OnPlayListener playListener;

    public FZFmCourseContentVH(OnPlayListener playListener) {
        this.playListener = playListener;
    }

    @Override
    public int getLayoutId() {
        return 2131493510;
    }

    @Override
    public void bindData(FZFmCourseContent content, int position) {
        mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        mTvTitle.setText(content.lesson_title);
        mImgLock.setVisibility(content.isFreeListen() ? View.GONE : View.VISIBLE);

        if (FZApplicationGlobalData.currentId == 1) {
            String playCount = String.valueOf(content.views);
            // Above 10000 the count is shown in units of ten thousand as a float plus a suffix
            // string: 25000 gives 2.5 and 10001 gives 1.0001. Exactly 10000 stays "10000".
            if (content.views > 10000) {
                playCount = (float) content.views / 10000 + context.getString(2131824305);
            }
            // Runs after the check above and overrides it, so anything over 99990000 is capped at
            // 9999 plus the suffix.
            if (content.views > 99990000) {
                playCount = "9999" + context.getString(2131824305);
            }
            mTvPlayCount.setText(playCount);
        } else {
            mTvPlayCount.setVisibility(View.GONE);
            // The cast requires the duration view to sit in a LinearLayout; zeroing the margin
            // closes the gap left by the hidden count.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvDuration.getLayoutParams();
            layoutParams.leftMargin = 0;
            mTvDuration.setLayoutParams(layoutParams);
        }

        String duration;
        // duration is in seconds; below 60 it is padded as 00:ss, so 7 gives 00:07 and 45 gives
        // 00:45.
        if (content.duration < 60) {
            duration = content.duration < 10 ? ("00:0" + content.duration) : ("00:" + content.duration);
        } else {
            int min = content.duration / 60;// 分钟
            int sec = content.duration % 60;// 秒
            // Minutes under 10 get a leading zero and larger ones up to 998 are left as is: 125
            // gives 02:05 and 3725 gives 62:05.
            if (min < 999) {
                duration = min < 10 ? (
                        sec < 10 ? ("0" + min + ":0" + sec) : ("0" + min + ":" + sec)
                ) : (sec < 10 ? (min + ":0" + sec) : (min + ":" + sec));
            } else {
                // From 999 minutes up, the minutes are pinned at 999 while the seconds stay real:
                // 60000 seconds is 1000 min 0 sec and shows 999:00.
                duration = sec < 10 ? ("999" + ":0" + sec) : ("999" + ":" + sec);
            }
        }
        mTvDuration.setText(duration);

        if (content.isPlayComplete()) {
            mTvPlayProgress.setVisibility(View.VISIBLE);
            mTvPlayProgress.setText(context.getString(2131823165));
            mTvPlayProgress.setTextColor(ContextCompat.getColor(context, 2131099735));
        } else {
            // A positive progress such as 40 becomes "40%" and fills the format string's
            // placeholder; completed lessons use a fixed label and a different colour instead.
            if (content.getPlayProgress() > 0) {
                String playProgress = content.getPlayProgress() + "%";
                mTvPlayProgress.setText(context.getString(2131823167, playProgress));
                mTvPlayProgress.setVisibility(View.VISIBLE);
                mTvPlayProgress.setTextColor(ContextCompat.getColor(context, 2131099714));
            } else {// 完全没播放 隐藏
                mTvPlayProgress.setVisibility(View.GONE);
            }
        }

        // Only a paused current lesson gets the alternate title colour and the tag. A playing
        // current lesson and non-current rows share the other colour and hide the tag, differing
        // only in the icon.
        if (content.isCurrent) {
            if (content.isPlaying) {
                mImgPlay.setImageResource(2131232575);
                mTvTitle.setTextColor(ContextCompat.getColor(context, 2131099735));
                mTvPlayTag.setVisibility(View.GONE);
            } else {
                mImgPlay.setImageResource(2131232577);
                mTvTitle.setTextColor(ContextCompat.getColor(context, 2131099714));
                mTvPlayTag.setVisibility(View.VISIBLE);
            }
        } else {
            mImgPlay.setImageResource(2131232577);
            mTvTitle.setTextColor(ContextCompat.getColor(context, 2131099735));
            mTvPlayTag.setVisibility(View.GONE);
        }
        // Replaced on every bind, so the captured position always matches the row last bound to
        // this holder.
        mImgPlay.setOnClickListener(v -> playListener.onPlay(position));
    }
}
