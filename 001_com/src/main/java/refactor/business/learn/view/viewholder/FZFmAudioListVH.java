/*
 * Binds one lesson row of an audio playlist from the @BindView fields. It hides the divider on the
 * first row and shows a lock when the lesson isn't free to listen. It marks the current lesson by
 * selecting its title and showing a playing icon whose image depends on isPlaying.
 */
package refactor.business.learn.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;

import refactor.business.learn.model.bean.FZFmCourseContent;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZFmAudioListVH extends FZBaseViewHolder<FZFmCourseContent> {

    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.img_playing)
    ImageView mImgPlaying;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_lock)
    ImageView mImgLock;

    @Override
    public int getLayoutId() {
        return 2131493509;
    }

    @Override
    public void bindData(FZFmCourseContent content, int position) {
        // Position 0 hides the divider, so lines only separate rows below the first.
        mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        mImgLock.setVisibility(content.isFreeListen() ? View.GONE : View.VISIBLE);
        mTvTitle.setText(content.lesson_title);
        mTvTitle.setSelected(content.isCurrent);
        // Non-current rows hide the icon; the current row picks between two images by isPlaying.
        if (content.isCurrent) {
            mImgPlaying.setVisibility(View.VISIBLE);
            if (content.isPlaying) {
                mImgPlaying.setImageResource(2131233837);
            } else {
                mImgPlaying.setImageResource(2131232475);
            }
        } else {
            mImgPlaying.setVisibility(View.GONE);
        }
    }
}
