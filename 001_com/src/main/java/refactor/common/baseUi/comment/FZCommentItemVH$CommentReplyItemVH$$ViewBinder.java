/*
 * Connects CommentReplyItemVH's textReply field to its view and forwards taps and long presses on
 * it to the holder's onClick and onLongClick; unbind clears the field.
 */
package refactor.common.baseUi.comment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilavex.peiyin.R;

public class FZCommentItemVH$CommentReplyItemVH$$ViewBinder<T extends FZCommentItemVH.CommentReplyItemVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.textReply, "field 'textReply', method 'onClick', and method 'onLongClick'");
        target.textReply = finder.castView(view, R.id.textReply, "field 'textReply'");
        // Clicks are debounced so rapid repeats give one onClick, while the long-click listener
        // below passes the holder's return value through unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onLongClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.textReply = null;
    }
}
