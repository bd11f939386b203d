/*
 * Loads a single url into a WebView. newInstance stores the url on a new fragment, and
 * onCreateView inflates the layout. onViewCreated then configures the WebView found in that layout
 * and loads the stored url, so the url has to be set before the view is created.
 */
package com.prilavex.peiyin.iShow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.prilavex.peiyin.baseclass.BaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IShowWebFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Never null: the constructor sets "" and newInstance maps a null argument to "".
     */
    private String url;

    public IShowWebFragment() {
        super();
        this.url = "";
    }

    public static IShowWebFragment newInstance(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 24771,
                new Class[]{String.class}, IShowWebFragment.class);
        if(result.isSupported) {
            return ((IShowWebFragment)result.result);
        }

        IShowWebFragment fragment = new IShowWebFragment();
        // The url lives in a field, not in the arguments bundle. A fragment that the system
        // recreates through the public constructor therefore loads "" instead of the original url.
        fragment.url = url == null ? "" : url;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 24772, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
                View.class);
        if(result.isSupported) {
            return ((View)result.result);
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(2131493183, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 24773, new Class[]{View
                .class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        WebView webView = (WebView)view.findViewById(2131297952);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setAppCacheEnabled(true);
        settings.setUseWideViewPort(true);
        // With a wide viewport and overview mode, a page that declares a wider layout is zoomed
        // out to fit the screen width.
        settings.setLoadWithOverviewMode(true);
        webView.loadUrl(this.url);
    }
}
