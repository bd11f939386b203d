/*
 * Binds the views of one topic row to the fields and click handlers of FZTopicItemVH, and releases
 * them in unbind. Each view is looked up by resource id in the row, and the lookup fails with the
 * given description if the view is missing. Both the like icon and the like count call
 * onFabulousClick, two other views call onCommentClick, and the author area calls
 * onAuthorInfoClick with the tapped view. The five views that carry listeners are kept in fields
 * so that unbind can remove those listeners.
 */
package refactor.business.circle.topic.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FZTopicItemVH_ViewBinding implements Unbinder {
    private FZTopicItemVH target;
    private View authorView;
    private View commentCountView;
    private View commentView;
    private View fabulousView;
    private View fabulousCountView;

    public FZTopicItemVH_ViewBinding(final FZTopicItemVH target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, 2131297644, "field 'imgFabulous' and method 'onFabulousClick'");
        target.imgFabulous = Utils.castView(view, 2131297644, "field 'imgFabulous'", ImageView.class);
        this.fabulousView = view;
        // A debouncing listener is used so that a rapid double tap runs the handler once, not
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFabulousClick();
            }
        });
        // These views get no click handler, so a typed lookup is enough and no reference is kept
        // for unbind.
        target.imgShowPic = Utils.findRequiredViewAsType(source, 2131297837, "field 'imgShowPic'", ImageView.class);
        target.layIMGS = Utils.findRequiredViewAsType(source, 2131298167, "field 'layIMGS'", ViewGroup.class);
        target.layShowPic = Utils.findRequiredViewAsType(source, 2131298176, "field 'layShowPic'", ViewGroup.class);
        // This view is wired to the same handler as the like icon, so tapping the count behaves
        // exactly like tapping the icon.
        view = Utils.findRequiredView(source, 2131301523, "field 'tvFabulousCount' and method 'onFabulousClick'");
        target.tvFabulousCount = Utils.castView(view, 2131301523, "field 'tvFabulousCount'", TextView.class);
        this.fabulousCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFabulousClick();
            }
        });
        // This is the only handler that receives the tapped view; the other handlers take no
        // arguments.
        view = Utils.findRequiredView(source, 2131298151, "method 'onAuthorInfoClick'");
        this.authorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAuthorInfoClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131301315, "method 'onCommentClick'");
        this.commentCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommentClick();
            }
        });
        view = Utils.findRequiredView(source, 2131297602, "method 'onCommentClick'");
        this.commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommentClick();
            }
        });
    }

    @Override
    public void unbind() {
        FZTopicItemVH target = this.target;
        // Calling unbind a second time throws here, because the line below has already cleared
        // target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgFabulous = null;
        target.imgShowPic = null;
        target.layIMGS = null;
        target.layShowPic = null;
        target.tvFabulousCount = null;
        // Each anonymous listener captures target. Removing the listener before dropping the view
        // reference stops the view from keeping the holder alive.
        this.fabulousView.setOnClickListener(null);
        this.fabulousView = null;
        this.fabulousCountView.setOnClickListener(null);
        this.fabulousCountView = null;
        this.authorView.setOnClickListener(null);
        this.authorView = null;
        this.commentCountView.setOnClickListener(null);
        this.commentCountView = null;
        this.commentView.setOnClickListener(null);
        this.commentView = null;
    }
}
