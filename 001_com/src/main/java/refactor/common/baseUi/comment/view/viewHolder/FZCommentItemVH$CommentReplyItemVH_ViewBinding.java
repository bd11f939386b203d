/*
 * Binds the views of one inline reply row to the fields of a CommentReplyItemVH, and routes taps
 * and long presses on the reply text and the audio bubble to the holder's onClick and onLongClick.
 * The constructor looks up each required id in the source view and casts it where a typed field is
 * needed. It attaches a debounced click listener and a plain long-click listener to both tappable
 * views. unbind reverses this: it clears the holder's fields, detaches both listeners and drops
 * its own references. It may run only once per binding.
 */
package refactor.common.baseUi.comment.view.viewHolder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import refactor.common.baseUi.widget.FZEmojiTextView;

public class FZCommentItemVH$CommentReplyItemVH_ViewBinding implements Unbinder {

    /**
     * Holder being bound; set to null by unbind, which also marks the binding as already cleared.
     */
    private FZCommentItemVH.CommentReplyItemVH target;

    /**
     * Kept only so unbind can detach the listeners set on the reply text.
     */
    private View textReplyView;

    private View audioLayoutView;

    public FZCommentItemVH$CommentReplyItemVH_ViewBinding(final FZCommentItemVH.CommentReplyItemVH target, View source) {
        super();

        this.target = target;

        View view;
        // findRequiredView fails at bind time if the row layout lacks this id; the description
        // string names what needed it.
        view = Utils.findRequiredView(source, R.id.text_reply, "field 'textReply', method 'onClick', and method 'onLongClick'");
        target.textReply = Utils.castView(view, R.id.text_reply, "field 'textReply'", FZEmojiTextView.class);
        textReplyView = view;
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

        target.mLayoutAudio = Utils.findRequiredView(source, R.id.layoutAudio, "field 'mLayoutAudio'");

        target.mImgAudio = Utils.findRequiredViewAsType(source, R.id.imgAudio, "field 'mImgAudio'", ImageView.class);

        target.mTvAudioLen = Utils.findRequiredViewAsType(source, R.id.tvAudioLen, "field 'mTvAudioLen'", TextView.class);

        target.mViewEnlarge = Utils.findRequiredView(source, R.id.img_enlarge, "field 'mViewEnlarge'");

        // No holder field is bound to layoutAudioContent; the view is looked up only to attach the
        // click and long-click listeners.
        view = Utils.findRequiredView(source, R.id.layoutAudioContent, "method 'onClick' and method 'onLongClick'");
        audioLayoutView = view;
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
    public void unbind() {
        FZCommentItemVH.CommentReplyItemVH target = this.target;
        // A second unbind finds target already null and throws instead of touching views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textReply = null;
        target.mLayoutAudio = null;
        target.mImgAudio = null;
        target.mTvAudioLen = null;
        target.mViewEnlarge = null;

        textReplyView.setOnClickListener(null);
        textReplyView.setOnLongClickListener(null);
        textReplyView = null;

        audioLayoutView.setOnClickListener(null);
        audioLayoutView.setOnLongClickListener(null);
        audioLayoutView = null;
    }
}
