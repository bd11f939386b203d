/*
 * Publisher-picker row that groups publishers under initial-letter headers. It receives the whole
 * list the adapter shows. While binding, it compares the current item's initial with the previous
 * item's to decide between showing a header and showing a divider. The special initial 热 gets the
 * header text 热门出版社 (popular publishers) instead of the letter.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import refactor.business.main.model.bean.FZChoosePublisher;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZChoosePublisherVH extends FZBaseViewHolder {

    /**
     * This list must hold the same items in the same order as the adapter positions, because
     * bindPublisher reads publishers.get(position - 1).
     */
    public List<FZChoosePublisher> publishers;
    @BindView(R.id.tv_prefix)
    TextView mTvPrefix;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_publisher)
    TextView mTvPublisher;
    @BindView(R.id.img_choose)
    ImageView mImgChoose;

    public FZChoosePublisherVH(List<FZChoosePublisher> publishers) {
        this.publishers = publishers;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_publisher;
    }

    @Override
    public void bindData(Object item, int position) {
        bindPublisher((FZChoosePublisher) item, position);
    }

    public void bindPublisher(FZChoosePublisher publisher, int position) {
        // Example with initials A, A, B: position 0 shows header A and hides the line; position 1
        // matches A, so it shows the line and no header; position 2 differs, so it shows header B.
        if (position != 0 && publisher.initial != null) {
            if (!publisher.initial.equals(publishers.get(position - 1).initial)) {
                mTvPrefix.setVisibility(View.VISIBLE);
                if (publisher.initial.equals("热")) {
                    mTvPrefix.setText("热门出版社");
                } else {
                    mTvPrefix.setText(publisher.initial);
                }
                mViewLine.setVisibility(View.GONE);
            } else {
                mViewLine.setVisibility(View.VISIBLE);
                mTvPrefix.setVisibility(View.GONE);
            }
        } else {
            // The first row, or any row with a null initial, gets a header only when its initial
            // is non-empty; otherwise it shows the divider.
            if (publisher.initial == null || publisher.initial.isEmpty()) {
                mTvPrefix.setVisibility(View.GONE);
                mViewLine.setVisibility(View.VISIBLE);
            } else {
                mTvPrefix.setVisibility(View.VISIBLE);
                if (publisher.initial.equals("热")) {
                    mTvPrefix.setText("热门出版社");
                } else {
                    mTvPrefix.setText(publisher.initial);
                }
                mViewLine.setVisibility(View.GONE);
            }
        }
        mTvPublisher.setText(publisher.name);
        // The isChose flag sets both the tick and the name, so they change state together.
        mImgChoose.setSelected(publisher.isChose);
        mTvPublisher.setSelected(publisher.isChose);
    }
}
