/*
 * Shows an album's cover, title and introduction, and lets the arrow toggle the introduction
 * between three lines and full length.
 */
package refactor.business.main.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZAlbumDetailVH extends FZBaseViewHolder<FZCourseAlbum> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;
    @BindView(R.id.img_arrow)
    ImageView mImgArrow;

    /**
     * The item view's selected flag is the only record of the expanded state: selected means
     * unlimited lines, unselected means three.
     */
    @OnClick(R.id.img_arrow)
    public void onClick() {
        if (itemView.isSelected()) {
            itemView.setSelected(false);
            mTvIntroduction.setMaxLines(3);
        } else {
            itemView.setSelected(true);
            mTvIntroduction.setMaxLines(Integer.MAX_VALUE);
        }
    }
}
