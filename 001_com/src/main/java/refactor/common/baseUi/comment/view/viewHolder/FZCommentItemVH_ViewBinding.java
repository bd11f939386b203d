/*
 * Binds the views of one comment row to the fields of an FZCommentItemVH and connects its tappable
 * views to the holder's onClick and onLongClick. The constructor looks up each required id in the
 * source view, casts it where a typed field is needed, and records every view that gets a
 * listener. Clicks go through debounced listeners, and long presses go straight to the holder.
 * unbind clears all holder fields, detaches every listener it attached and forgets the views; a
 * second call throws.
 */
package refactor.common.baseUi.comment.view.viewHolder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.lib.ui.widget.AvatarView;

import pl.droidsonroids.gif.GifImageView;

import refactor.common.baseUi.widget.FZEmojiTextView;

public class FZCommentItemVH_ViewBinding implements Unbinder {

    /**
     * Holder being bound; set to null by unbind, which also marks the binding as already cleared.
     */
    private FZCommentItemVH target;

    /**
     * This and the following view references exist only so unbind can detach the listeners
     * attached here.
     */
    private View imgAvatarView;

    private View textSuportsView;

    private View textCommentView;

    private View tvOtherReplyView;

    private View mLayoutReplyView;

    private View audioLayoutView;

    public FZCommentItemVH_ViewBinding(final FZCommentItemVH target, View source) {
        super();

        this.target = target;

        // The root layout is bound as a field only; it gets no listener.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);

        View view;
        // Each tappable view both fills its holder field and forwards clicks to the single
        // onClick, which dispatches on the view id.
        view = Utils.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'onClick'");
        target.imgAvatar = Utils.castView(view, R.id.imgAvatar, "field 'imgAvatar'", AvatarView.class);
        imgAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);

        target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);

        view = Utils.findRequiredView(source, R.id.textSuports, "field 'textSuports' and method 'onClick'");
        target.textSuports = Utils.castView(view, R.id.textSuports, "field 'textSuports'", TextView.class);
        textSuportsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The comment text takes both click and long-click, like the audio content view bound
        // further down.
        view = Utils.findRequiredView(source, R.id.textComment, "field 'textComment', method 'onClick', and method 'onLongClick'");
        target.textComment = Utils.castView(view, R.id.textComment, "field 'textComment'", FZEmojiTextView.class);
        textCommentView = view;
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

        target.img_vip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'img_vip'", GifImageView.class);

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.reclycerView, "field 'recyclerView'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.tv_otherReply, "field 'tvOtherReply' and method 'onClick'");
        target.tvOtherReply = Utils.castView(view, R.id.tv_otherReply, "field 'tvOtherReply'", TextView.class);
        tvOtherReplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mLayoutAudio = Utils.findRequiredView(source, R.id.layoutAudio, "field 'mLayoutAudio'");

        target.mImgEnlarge = Utils.findRequiredView(source, R.id.img_enlarge, "field 'mImgEnlarge'");

        target.mTvAudioLen = Utils.findRequiredViewAsType(source, R.id.tvAudioLen, "field 'mTvAudioLen'", TextView.class);

        target.mImgAudio = Utils.findRequiredViewAsType(source, R.id.imgAudio, "field 'mImgAudio'", ImageView.class);

        target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");

        // The reply container is bound untyped; its clicks reach onClick, which acts only while
        // the "more replies" label is visible.
        view = Utils.findRequiredView(source, R.id.layoutReply, "field 'mLayoutReply' and method 'onClick'");
        target.mLayoutReply = view;
        mLayoutReplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);

        // layoutAudioContent has no holder field; the view is looked up only to attach the click
        // and long-click listeners.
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
        FZCommentItemVH target = this.target;
        // A second unbind finds target already null and throws instead of touching views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the holder's fields drops its references to the row's views.
        target.rootView = null;
        target.imgAvatar = null;
        target.textName = null;
        target.textTime = null;
        target.textSuports = null;
        target.textComment = null;
        target.img_vip = null;
        target.recyclerView = null;
        target.tvOtherReply = null;
        target.mLayoutAudio = null;
        target.mImgEnlarge = null;
        target.mTvAudioLen = null;
        target.mImgAudio = null;
        target.lineView = null;
        target.mLayoutReply = null;
        target.mTvLevel = null;

        // Each listener attached in the constructor is removed here, so the views no longer call
        // back into the holder.
        imgAvatarView.setOnClickListener(null);
        imgAvatarView = null;

        textSuportsView.setOnClickListener(null);
        textSuportsView = null;

        textCommentView.setOnClickListener(null);
        textCommentView.setOnLongClickListener(null);
        textCommentView = null;

        tvOtherReplyView.setOnClickListener(null);
        tvOtherReplyView = null;

        mLayoutReplyView.setOnClickListener(null);
        mLayoutReplyView = null;

        audioLayoutView.setOnClickListener(null);
        audioLayoutView.setOnLongClickListener(null);
        audioLayoutView = null;
    }
}
