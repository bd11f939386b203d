/*
 * Declares the typed view binding for the learn route fragment layout. inflate looks up that
 * layout through the data binding library and returns the generated subclass, which fills the
 * public view fields through this constructor. Callers then pass a click listener and a
 * LearnRouteViewModel through the two abstract setters, and the subclass decides how each reaches
 * the views.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.shadow.ShadowConstraintLayout;
import com.fz.lib.ui.shadow.ShadowLinearLayout;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.learnroute.LearnRouteViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnFragmentLearnRouteBinding extends ViewDataBinding {
    /**
     * Static redirect hook checked at the start of inflate. When it is set and reports a call as
     * handled, its result is used instead of the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView imgBack;
    public final ShadowLinearLayout layoutPlaceholder;
    public final RecyclerView rvIdentity;
    public final RecyclerView rvLearnRoute;
    /**
     * Holds the listener most recently handed to setClickListener. The subclass stores it here and
     * reads it when it binds the back button.
     */
    protected View.OnClickListener clickListener;


    public static ModuleCustomlearnFragmentLearnRouteBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // The boolean reaches the hook boxed as a Byte, 1 for true and 0 for false, next to the
        // declared Boolean.TYPE parameter.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2977, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleCustomlearnFragmentLearnRouteBinding.class);
        if (result.isSupported) {
            return (ModuleCustomlearnFragmentLearnRouteBinding) result.result;
        }
        // On the normal path, the call delegates to the four-argument overload with the default
        // binding component.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleCustomlearnFragmentLearnRouteBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object component) {
        // Casts the inflated result, so the learn route layout must generate a binding of this
        // type.
        return (ModuleCustomlearnFragmentLearnRouteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_customlearn_fragment_learn_route, container, attachToParent, component);
    }

    /**
     * Maps the inflated views onto the fields: pathLayout becomes layoutPlaceholder, identityList
     * becomes rvIdentity and learnPathList becomes rvLearnRoute. The view arguments are
     * positional, so callers must keep this exact order.
     */
    public ModuleCustomlearnFragmentLearnRouteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, ImageView imgBgLogo, ImageView imgLogo, ShadowConstraintLayout layoutIdentity, ShadowLinearLayout pathLayout, ConstraintLayout rootLayout, ShadowConstraintLayout layoutTop, RecyclerView identityList, RecyclerView learnPathList, Space spaceLogo, TextView tvChooseRealIdentity, TextView tvLearnPathChoose, TextView tvMyIdentity, TextView tvTitle, View viewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = backButton;
        this.layoutPlaceholder = pathLayout;
        this.rvIdentity = identityList;
        this.rvLearnRoute = learnPathList;
    }

    public abstract void setViewModel(LearnRouteViewModel learnRouteViewModel);

    public abstract void setClickListener(View.OnClickListener view);
}
