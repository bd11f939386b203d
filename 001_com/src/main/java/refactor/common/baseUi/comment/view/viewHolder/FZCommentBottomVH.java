/*
 * Wires the four text buttons of the comment bottom bar to a listener and keeps visibility flags
 * for subscribe, collect and share. The setters store a flag and call applyVisibility, which does
 * nothing while itemView is null. initView applies the stored flags again once the views are
 * found, so the flags can be set before or after the views exist.
 */
package refactor.common.baseUi.comment.view.viewHolder;

import android.view.View;
import android.widget.TextView;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.FZBaseViewHolder;

/**
 * Bottom bar of a comment page: subscribe, collect, share and write a comment.
 */
public class FZCommentBottomVH extends FZBaseViewHolder<Object> {

    public TextView textSub;
    public TextView textCollect;
    public TextView textShare;
    public TextView textComment;

    /**
     * Must not be null: every button click calls it without a check.
     */
    private final CommentBottomListener listener;
    /**
     * All three entries show by default until a setter turns them off.
     */
    private boolean subVisible = true;
    private boolean collectVisible = true;
    private boolean shareVisible = true;

    public FZCommentBottomVH(CommentBottomListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        textSub = (TextView) view.findViewById(R.id.layout_subscribe);
        textCollect = (TextView) view.findViewById(R.id.textCollect);
        textShare = (TextView) view.findViewById(R.id.textShare);
        textComment = (TextView) view.findViewById(R.id.textComment);
        textSub.setOnClickListener(v -> listener.onSub());
        textCollect.setOnClickListener(v -> listener.onCollect());
        textShare.setOnClickListener(v -> listener.onShare());
        textComment.setOnClickListener(v -> listener.onComment());
        // Applies any flags set before the views were looked up.
        applyVisibility();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_comment_bottom;
    }

    /**
     * The bar carries no per-item data, so binding leaves it unchanged.
     */
    @Override
    public void bindData(Object data, int position) {
    }

    public void setSubVisible(boolean visible) {
        subVisible = visible;
        applyVisibility();
    }

    public void setCollectVisible(boolean visible) {
        collectVisible = visible;
        applyVisibility();
    }

    public void setShareVisible(boolean visible) {
        shareVisible = visible;
        applyVisibility();
    }

    private void applyVisibility() {
        if (itemView == null) {
            return;
        }
        textSub.setVisibility(subVisible ? View.VISIBLE : View.GONE);
        textCollect.setVisibility(collectVisible ? View.VISIBLE : View.GONE);
        textShare.setVisibility(shareVisible ? View.VISIBLE : View.GONE);
    }

    public void showRootView() {
        if (itemView != null) {
            itemView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE removes the whole bar and the space it takes.
     */
    public void hideRootView() {
        if (itemView != null) {
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the write-a-comment entry.
     */
    public void hideComment() {
        // Not stored as a flag: called before the views exist it has no effect, and initView will
        // not hide the entry later.
        if (itemView != null) {
            textComment.setVisibility(View.GONE);
        }
    }

    public interface CommentBottomListener {
        void onSub();

        void onCollect();

        void onShare();

        void onComment();
    }
}
