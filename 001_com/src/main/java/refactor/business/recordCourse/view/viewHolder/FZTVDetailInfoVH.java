/*
 * Shows a title above a web page for an FZTV item, pushed below the video area by a top padding
 * equal to FZVideoView.videoHeight. The holder starts hidden. bindData loads the item's
 * record_html_url, keeps the web view gone behind a progress bar until the page finishes, and then
 * shows the holder. The close button hides it again, and inflateView builds the holder's view and
 * adds it to a given parent.
 */
package refactor.business.recordCourse.view.viewHolder;

import com.prilavex.peiyin.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import refactor.business.recordCourse.model.bean.FZTV;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.video.view.FZVideoView;
import refactor.common.baseUi.webView.FZWebView;

public class FZTVDetailInfoVH extends FZBaseViewHolder {

    @BindView(R.id.textTitle) TextView textTitle;
    @BindView(R.id.webView) FZWebView webView;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_tv_detail_web;
    }

    @Override
    public void initView(View itemView) {
        super.initView(itemView);
        // The top padding is the static video height, so the title and page start just below the
        // video view's area.
        this.itemView.setPadding(0,FZVideoView.videoHeight,0,0);
        // The holder stays hidden until bindData gets a usable URL, so an item without one never
        // shows an empty panel.
        hideView();
    }

    @Override
    public void bindData(Object item, int index) {
        // This is an unchecked cast, so an item that is not an FZTV throws ClassCastException
        // here.
        bindData((FZTV) item, index);
    }

    /**
     * 清除缓存
     */
    public void clearWebCache() {
        // A destroyed WebView must not be used again, so this belongs at the end of the holder's
        // life.
        try {
            // 清除缓存数据
            webView.clearCache(true);
            webView.destroy();
        }catch (Exception e){

        }
    }

    public void bindData(FZTV item, int index) {
        // On a null item or an empty URL the holder keeps its current visibility (hidden after
        // initView) and its old title.
        if (item == null || TextUtils.isEmpty(item.record_html_url)) {
            return;
        }

        textTitle.setText(item.title);

        webView.loadUrl(item.record_html_url);
        progressBar.setVisibility(View.VISIBLE);
        // The web view stays gone and the progress bar visible until onPageFinished fires, so a
        // half-loaded page is never shown.
        webView.setVisibility(View.GONE);
        // The listener is set on every bind; its callback reveals the page and hides the progress
        // bar once loading ends.
        webView.setListener(new FZWebView.WebViewListener() {
            @Override
            public void onPageFinished(WebView view, String url) {
                webView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });

        showView();
    }

    /** 显示ViewHolder */
    public void showView() {
        if (this.itemView != null) {
            this.itemView.setVisibility(View.VISIBLE);
        }
    }

    /** 隐藏ViewHolder */
    public void hideView() {
        if (this.itemView != null) {
            this.itemView.setVisibility(View.GONE);
        }
    }

    public void inflateView(ViewGroup parent) {
        // attachToRoot is false, so the view is added exactly once, explicitly, after attach has
        // been given it.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        this.attach(view);
        parent.addView(getItemView());
    }

    @OnClick({R.id.imgClose})
    public void onClick(View view) {
        // The id check means a view other than imgClose passed in here does nothing.
        if (view.getId() == R.id.imgClose) {
            hideView();
        }
    }
}
