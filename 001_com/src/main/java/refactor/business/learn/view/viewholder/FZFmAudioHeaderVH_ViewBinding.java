/*
 * Looks up each header-row view by id in the source view, assigns it to the matching field of the
 * target holder, and clears those fields again on unbind. Every lookup is a required-view call,
 * which throws if the id is missing or, for the typed calls, if the view has another class. The
 * description string names the field in that error.
 */
package refactor.business.learn.view.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.webView.FZWebView;

public class FZFmAudioHeaderVH_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks that the bindings were already cleared.
     */
    private FZFmAudioHeaderVH target;

    public FZFmAudioHeaderVH_ViewBinding(FZFmAudioHeaderVH target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", FZWebView.class);
        target.mLayoutSoldOut = Utils.findRequiredViewAsType(source, R.id.layout_sold_out, "field 'mLayoutSoldOut'", FrameLayout.class);
        // These two fields are plain Views, so the untyped lookup without a class check is used.
        target.mViewWebViewLine = Utils.findRequiredView(source, R.id.view_webview_line, "field 'mViewWebViewLine'");
        target.mLayoutTitleSuggest = Utils.findRequiredView(source, R.id.layout_title_suggest, "field 'mLayoutTitleSuggest'");
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
        target.mTvGoDub = Utils.findRequiredViewAsType(source, R.id.tv_go_dub, "field 'mTvGoDub'", TextView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so this.target can be cleared before the fields are nulled.
        FZFmAudioHeaderVH target = this.target;
        if (target != null) {
            this.target = null;
            target.mWebView = null;
            target.mLayoutSoldOut = null;
            target.mViewWebViewLine = null;
            target.mLayoutTitleSuggest = null;
            target.mLayoutContent = null;
            target.mTvGoDub = null;
            target.mTvMore = null;
        } else {
            // A second unbind call throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
