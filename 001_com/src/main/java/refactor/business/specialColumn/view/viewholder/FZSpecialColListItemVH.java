/*
 * Binds one special column into a row and routes taps on it. In selection mode a tap toggles the
 * column's selection and reports it to the check listener; otherwise it opens the column through
 * the item listener. The holder is generic so it can sit in adapters of mixed item types, and it
 * skips any item that is not an FZSpecialCol. Exposure is reported at most once per column,
 * tracked by a flag kept on the column itself.
 */
package refactor.business.specialColumn.view.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.prilavex.peiyin.R;

import refactor.business.me.collection.contract.FZCollectionCheckListener;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * Row holder for one special column: cover, title, author, views, comments and date. In a card
 * (home, person page) the author is the card's own, so only lists show it; a column that can be
 * selected shows its check box.
 */
public class FZSpecialColListItemVH<T> extends FZBaseViewHolder<T> {

    /**
     * Receives taps on columns that cannot be selected.
     */
    public interface SpecialColListItemListener {
        void onItemClick(FZSpecialCol col);
    }

    private ImageView imgCover;
    private TextView tvTitle;
    private ImageView imgAvatar;
    private TextView tvNickname;
    private TextView tvViews;
    private TextView tvComment;
    private TextView tvTime;
    private CheckBox checkBox;
    private View lineTop;
    private View lineBottom;
    private View viewSpace;

    /**
     * In a card the top line is always hidden; isShowAuthor alone decides whether the avatar and
     * nickname appear.
     */
    private boolean isInCard;
    private boolean isShowAuthor;
    private SpecialColListItemListener listener;
    private OnItemExposeListener exposeListener;
    private FZCollectionCheckListener checkListener;

    public FZSpecialColListItemVH(SpecialColListItemListener listener) {
        // Defaults: not in a card, author hidden, no exposure listener.
        this(false, false, listener);
    }

    public FZSpecialColListItemVH(boolean isInCard, boolean isShowAuthor, SpecialColListItemListener listener) {
        this(isInCard, isShowAuthor, listener, null);
    }

    public FZSpecialColListItemVH(boolean isInCard, boolean isShowAuthor, SpecialColListItemListener listener, OnItemExposeListener exposeListener) {
        this.isInCard = isInCard;
        this.isShowAuthor = isShowAuthor;
        this.listener = listener;
        this.exposeListener = exposeListener;
    }

    /**
     * Optional; without it selection changes are still stored on the column but nobody is told.
     */
    public void setCheckListener(FZCollectionCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void bindData(T data, final int position) {
        // Other item types return at once, so the views keep whatever an earlier bind set.
        if (!(data instanceof FZSpecialCol)) {
            return;
        }
        final FZSpecialCol col = (FZSpecialCol) data;
        // isFirst is cleared before reporting, so binding the same column again while scrolling
        // reports nothing; without an exposure listener the flag is left set.
        if (exposeListener != null && col.isFirst()) {
            col.setFirst(false);
            exposeListener.onItemViewVisible(true, position);
        }
        FZImageLoadHelper.create().loadImage(context, imgCover, col.pic);
        tvTitle.setText(col.title);
        tvViews.setText(String.valueOf(col.views));
        tvComment.setText(String.valueOf(col.comments));
        tvTime.setText(col.getCreateTime());
        // Avatar and nickname are hidden or shown together, and images and text are only loaded
        // when they are shown.
        int authorVisibility = isShowAuthor ? View.VISIBLE : View.GONE;
        imgAvatar.setVisibility(authorVisibility);
        tvNickname.setVisibility(authorVisibility);
        if (isShowAuthor) {
            FZImageLoadHelper.create().loadCircleImage(context, imgAvatar, col.avatar);
            tvNickname.setText(col.nickname);
        }
        // Example: with isInCard true the top line is gone whatever isShowTopLine says; outside a
        // card it follows isShowTopLine.
        lineTop.setVisibility(!isInCard && col.isShowTopLine ? View.VISIBLE : View.GONE);
        lineBottom.setVisibility(col.isShowBottomLine ? View.VISIBLE : View.GONE);
        viewSpace.setVisibility(col.isShowBottomSpace ? View.VISIBLE : View.GONE);
        // Visibility and checked state are both set on every bind, because a recycled row would
        // otherwise keep the previous column's box.
        checkBox.setVisibility(col.isCanSelect() ? View.VISIBLE : View.GONE);
        checkBox.setChecked(col.isSelected());
        // A new listener is set on each bind, capturing this column and the position it was bound
        // at.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection mode takes precedence over opening the column. The box is set from the
                // column's new state so the two stay in step.
                if (col.isCanSelect()) {
                    col.setIsSelected(!col.isSelected());
                    checkBox.setChecked(col.isSelected());
                    if (checkListener != null) {
                        // The position reported is the one from bind time.
                        checkListener.onCheck(col.isSelected(), position);
                    }
                } else if (listener != null) {
                    listener.onItemClick(col);
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        imgCover = view.findViewById(R.id.img_cover);
        tvTitle = view.findViewById(R.id.tv_title);
        imgAvatar = view.findViewById(R.id.img_avatar);
        tvNickname = view.findViewById(R.id.tv_nickname);
        tvViews = view.findViewById(R.id.tv_views);
        tvComment = view.findViewById(R.id.tv_comment);
        tvTime = view.findViewById(R.id.tv_time);
        checkBox = view.findViewById(R.id.check_box);
        lineTop = view.findViewById(R.id.line_top);
        lineBottom = view.findViewById(R.id.line_bottom);
        viewSpace = view.findViewById(R.id.view_space);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_specialcol_item;
    }
}
