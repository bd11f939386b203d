/*
 * Shows the detail of one VIP privilege: a WebView that loads the privilege's url, plus an icon
 * image. newInstance puts the VipPrivilege into the argument Bundle under "privilege".
 * onCreateView reads it back, binds the views with ButterKnife, configures the WebView and loads
 * the content, and onDestroyView releases the bindings. Each method first asks the Robust
 * PatchProxy whether a patch handles the call, and returns the patched result when isSupported is
 * true.
 */
package refactor.business.me.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fz.module.viparea.data.javabean.VipPrivilege;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.base.FZBaseFragment;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZPrivilegeDetailFragment extends FZBaseFragment {
    /**
     * Robust redirect that every PatchProxy.proxy call in this class consults; when a patch is
     * installed for a method, that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131302941)
    WebView mWebView;
    @BindView(2131297671)
    ImageView mImgIcon;
    @BindView(2131298647)
    FrameLayout mLayoutRoot;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;
    /**
     * Read from the arguments in onCreateView; it stays null when no privilege was passed, and
     * then neither the page nor the icon is loaded.
     */
    private VipPrivilege privilege;

    public FZPrivilegeDetailFragment() {
    }

    public static FZPrivilegeDetailFragment newInstance(VipPrivilege data) {
        Object[] args = new Object[]{data};
        PatchProxyResult result = PatchProxy.proxy(args, (Object) null, changeQuickRedirect, true, 41839, new Class[]{VipPrivilege.class}, FZPrivilegeDetailFragment.class);
        if (result.isSupported) {
            return (FZPrivilegeDetailFragment) result.result;
        } else {
            Bundle bundle = new Bundle();
            // The key must match the one read in onCreateView. VipPrivilege is stored as a
            // Serializable, so it survives re-creation of the fragment through its arguments
            // Bundle.
            bundle.putSerializable("privilege", data);
            FZPrivilegeDetailFragment fragment = new FZPrivilegeDetailFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public View getLayoutRoot() {
        return this.mLayoutRoot;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object[] args = new Object[]{inflater, container, savedInstanceState};
        PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 41840, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            View view = inflater.inflate(2131493419, container, false);
            this.unbinder = ButterKnife.bind(this, view);
            WebSettings settings = this.mWebView.getSettings();
            settings.setSupportZoom(true);
            settings.setAllowFileAccess(true);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);
            // getArguments() is dereferenced directly, so the fragment must be created through
            // newInstance or otherwise be given arguments.
            this.privilege = (VipPrivilege) this.getArguments().get("privilege");
            if (this.privilege != null) {
                this.mWebView.loadUrl(this.privilege.url);
                // Chooses which image field fills mImgIcon: icon when isSmallPic() returns true,
                // small_icon otherwise.
                if (this.privilege.isSmallPic()) {
                    FZImageLoadHelper.create().loadImage(this.mActivity, this.mImgIcon, this.privilege.icon);
                } else {
                    FZImageLoadHelper.create().loadImage(this.mActivity, this.mImgIcon, this.privilege.small_icon);
                }
            }

            return view;
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41841, new Class[0], Void.TYPE).isSupported) {
            super.onDestroyView();
            // Clears the ButterKnife-bound view fields after the base class has torn down its
            // view, so they no longer point at the destroyed layout.
            this.unbinder.unbind();
        }
    }
}
