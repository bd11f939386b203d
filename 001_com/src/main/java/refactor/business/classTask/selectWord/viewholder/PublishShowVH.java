/*
 * Shows a one-line summary of publish settings, built by bindData from the item's description, an
 * optional grade name and an optional setting label, joined by dashes. Clicks on the summary text
 * and on the cancel view both go to the single View.OnClickListener supplied by the caller, which
 * tells them apart by view id.
 */
package refactor.business.classTask.selectWord.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;

import refactor.business.classTask.selectWord.PublishShow;
import refactor.common.baseUi.FZBaseViewHolder;

public class PublishShowVH<D extends PublishShow> extends FZBaseViewHolder<D> {

    @BindView(R.id.tv_publish_show)
    TextView mTvPublishShow;
    @BindArray(R.array.homework_grade)
    String[] mGrade;

    private View.OnClickListener listener;

    public PublishShowVH(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_publish_show;
    }

    @Override
    public void bindData(D item, int position) {
        StringBuilder sb = new StringBuilder();
        sb.append(item.getDescription());

        // Position is a 1-based index into the grade array: with 10 entries, positions 1 to 7
        // append entries 0 to 6, while 0 and anything from 8 up add nothing.
        if (item.getPosition() >= 1 && item.getPosition() < mGrade.length-2) {
            sb.append("-").append(mGrade[item.getPosition()-1]);
        }

        // A size of 1 or 2 picks one of two setting labels; any other size adds no suffix.
        if (item.getSize() == 1) {
            sb.append("-");
            sb.append(context.getString(R.string.homework_setting_cover));
        } else if (item.getSize() == 2) {
            sb.append("-").append(context.getString(R.string.homework_setting_selected));
        }

        mTvPublishShow.setText(sb);
    }

    @OnClick({R.id.tv_publish_show, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_publish_show:
            case R.id.tv_cancel:
                listener.onClick(view);
                break;
        }
    }
}
