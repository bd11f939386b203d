/*
 * A fragment that inflates a layout holding a WebView, binds the layout with ButterKnife and loads
 * the url it was given. Create it through newInstance so the url argument is present.
 */
package refactor.business;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.prilavex.peiyin.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A page that only shows the web page of the url it was created with.
 */
public class WebFragment extends Fragment {
    private static final String KEY_URL = "url";

    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * The url goes into the arguments bundle, not a field, so it is still there when the system
     * recreates the fragment.
     */
    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_web, container, false);
        // This bind must run before the next line, or mWebView is still null.
        ButterKnife.bind(this, view);
        // getArguments() is null if the fragment was built without newInstance, and this line then
        // throws.
        mWebView.loadUrl(getArguments().getString(KEY_URL));
        return view;
    }
}
