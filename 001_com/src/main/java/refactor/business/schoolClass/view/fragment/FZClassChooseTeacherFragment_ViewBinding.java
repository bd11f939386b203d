/*
 * Binds the fragment's six view fields to views found by id in the inflated layout and clears them
 * again on unbind. ButterKnife.bind in the fragment creates it and returns it as the Unbinder that
 * onDestroyView calls.
 */
package refactor.business.schoolClass.view.fragment;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.webView.FZWebView;

public class FZClassChooseTeacherFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZClassChooseTeacherFragment target;

    public FZClassChooseTeacherFragment_ViewBinding(FZClassChooseTeacherFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, makes Utils throw
        // instead of leaving the field null.
        target.mBtnIndenti = Utils.findRequiredViewAsType(source, R.id.btn_indenti, "field 'mBtnIndenti'", Button.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mImgAuth = Utils.findRequiredViewAsType(source, R.id.img_auth, "field 'mImgAuth'", ImageView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", FZWebView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
    }

    /**
     * 解绑当前page页面.
     */
    @Override
    public void unbind() {
        // When this proxy call reports the call as supported, unbind returns at once and leaves
        // all fields set.
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,44565,new Class[0],Void.TYPE).isSupported){
            return;
        }
        FZClassChooseTeacherFragment target = this.target;
        // A second unbind finds target already null and throws, so the fragment must call it only
        // once per bound view.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later call fails at the check above.
        this.target = null;

        target.mBtnIndenti = null;
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mImgAuth = null;
        target.mWebView = null;
        target.mScrollView = null;
    }
}
