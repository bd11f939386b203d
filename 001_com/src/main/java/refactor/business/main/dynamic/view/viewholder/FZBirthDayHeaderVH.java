/*
 * Shows the header of a birthday detail page: avatar, nickname and a "no comment" label whose
 * visibility follows commentHidden. setDetail keeps the last non-null detail and draws only once
 * the views are bound. It then applies commentHidden again, so a state set earlier through
 * setCommentHidden still holds after binding.
 */
package refactor.business.main.dynamic.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;

import refactor.business.main.dynamic.model.bean.FZBirthDayDetail;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * function: 生日圈详情页 数据概览头部
 */
public class FZBirthDayHeaderVH extends FZBaseViewHolder<FZBirthDayDetail> {

    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_no_comment)
    TextView textNoComment;

    FZBirthDayDetail detail;

    /**
     * Defaults to true, so the no-comment label stays gone until setCommentHidden(false) is
     * called.
     */
    boolean commentHidden = true;

    @Override
    public int getLayoutId() {
        return R.layout.vh_birthday_header;
    }

    @Override
    public void bindData(FZBirthDayDetail data, int position) {
        setDetail(data, position);
    }

    /**
     * 设置HeaderVH数据
     */
    public void setDetail(FZBirthDayDetail detail, int position) {
        if (detail != null) {
            this.detail = detail;
        }
        // A null textName means the views are not bound yet. The detail is still kept so that a
        // later call can draw it.
        if (this.detail != null && textName != null) {
            FZImageLoadHelper.create().loadImage(this, imgAvatar, this.detail.avatar,
                    R.drawable.default_avatar, R.drawable.default_avatar);
            textName.setText(this.detail.nickname);

            setCommentHidden(commentHidden);
        }
    }

    /**
     * 设置Header评论显示状态<br>
     * 默认隐藏
     */
    public void setCommentHidden(boolean hidden) {
        // The flag is stored even when the label is not bound yet, so setDetail can apply it
        // later.
        commentHidden = hidden;
        if (textNoComment != null) {
            textNoComment.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }
}
