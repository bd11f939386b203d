/*
 * Shows the teacher verification screen: a header with title, text, image and button, above a web
 * view that holds the verification page. When the view is created, the fragment binds its views,
 * sets up the web view height handling and the button, and requests the page URL. Each resume then
 * requests the current verification status and fills the header from it. Both requests share one
 * model and one CompositeSubscription, which onDestroyView unsubscribes after destroying the web
 * view and clearing the bindings.
 */
package refactor.business.schoolClass.view.fragment;

import com.prilavex.peiyin.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import refactor.business.schoolClass.model.FZSchoolClassModel;
import refactor.business.schoolClass.model.bean.FZTeacherAuthStatus;
import refactor.business.schoolClass.view.widget.FZTeacherAuthDialogHelper;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.baseUi.webView.FZWebView;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZScreenUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

/**
 * 教师认证入口(此Fragment用于教师未认证、认证中或认证未通过)
 */
public class FZClassChooseTeacherFragment extends FZBaseFragment {
    /**
     * Height in dp given to the web view while its measured height is 0; it goes through
     * FZScreenUtils.dp2px before use.
     */
    static private final int SCROLL_HEIGHT = 500;
    private Unbinder unbinder;
    @BindView(R.id.btn_indenti)
    Button mBtnIndenti;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.img_auth)
    ImageView mImgAuth;
    @BindView(R.id.web_view)
    FZWebView mWebView;
    @BindView(R.id.scrollview)
    ScrollView mScrollView;

    private FZSchoolClassModel model;
    protected CompositeSubscription subscriptions;

    /**
     * Passed to the verification dialog when a logged-in user taps the button.
     */
    private int identityType;


    /**
     * Runs on every resume, so returning to this screen fetches the status again. Guests make no
     * request, and the header keeps whatever the layout shows. The null checks keep the call
     * usable even if model or subscriptions were not yet created.
     */
    private void loadAuthStatus() {
        if(FZLoginManager.getInstance().isGuest()){
            return;
        }
        if (model == null) {
            model = new FZSchoolClassModel();
        }
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getTeacherAuthStatus(), new FZNetBaseSubscriber<FZResponse<FZTeacherAuthStatus>>() {
            // The empty body keeps failures of this request silent, while loadAuthPage passes its
            // errors on to super.
            @Override
            public void showToast(String error) {
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZTeacherAuthStatus> response) {
                super.showMiniToastDialog(response);
                // The result arrives here. Views change only when response.status is 1, and the
                // status string is parsed to pick the case.
                if (response.status == 1) {
                    int status = Integer.parseInt(response.data.status);
                    switch (status) {
                        // 0: shows the first prompt and the normal image, with a visible button to
                        // start verification.
                        case 0:
                            mTvTitle.setText("亲爱的老师您好");
                            mTvContent.setText(mActivity.getResources().getString(R.string.class_fragement_auth_toast_1));
                            mImgAuth.setImageResource(R.drawable.img_auth_normal);
                            mBtnIndenti.setText("立即认证");
                            mBtnIndenti.setVisibility(View.VISIBLE);
                            break;
                        // 1: shows the in-review text and image and hides the button, so the user
                        // has no action here.
                        case 1:
                            mTvTitle.setText("小趣君正在努力认证中，请耐性等待... ...");
                            mTvContent.setText(mActivity.getResources().getString(R.string.class_fragement_auth_toast_2));
                            mImgAuth.setImageResource(R.drawable.img_auth_ing);
                            mBtnIndenti.setVisibility(View.GONE);
                            break;
                        // 2: no header change is made here.
                        case 2:
                            break;
                        // 3: rejected; shows the server feedback as the reason, and the button
                        // lets the user submit again. The image goes back to the normal one.
                        case 3:
                            mTvTitle.setText("抱歉，认证未通过");
                            mTvContent.setText("失败原因：" + response.data.feedback);
                            mImgAuth.setImageResource(R.drawable.img_auth_normal);
                            mBtnIndenti.setText("重新认证");
                            mBtnIndenti.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        }));
    }

    /**
     * Requests the HTML5 URL set once per view creation and loads its teacher_auth_url into the
     * web view, marking the web view to reset its height first.
     */
    private void loadAuthPage() {
        if (model == null) {
            model = new FZSchoolClassModel();
        }
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getHtml5Urls(), new FZNetBaseSubscriber<FZResponse<FZHtml5UrlBean>>() {
            @Override
            public void showToast(String error) {
                super.showToast(error);
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZHtml5UrlBean> response) {
                super.showMiniToastDialog(response);
                mWebView.setNeedResetHeight(true);
                mWebView.loadUrl(response.data.teacher_auth_url);
            }
        }));
    }

    /**
     * 绑定按钮事件.
     */
    private void bindAuthButton() {
        // Guests are sent to the login screen instead of the dialog. The cast requires the host
        // context to be an Activity.
        mBtnIndenti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FZLoginManager.getInstance().isGuest()){
                    //没登陆状态跳登陆页
                    startActivity(NoPasswordLoginActivity.createIntent(mActivity));
                    return;
                }
                FZTeacherAuthDialogHelper.showTeacherAuthDialog((Activity) getContext(), identityType);
            }
        });
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        mWebView.setFocusable(false);
        mWebView.setListener(new FZWebView.WebViewListener() {//高度为0时先给定高度，延迟后恢复自适应
            @Override
            public void onPageFinished(final WebView webView, String url) {
                // Only a page that finished with zero height gets the fixed height. The same
                // LayoutParams object is changed again 1000 ms later, so a web view that already
                // measured its content is left alone.
                if (webView != null && webView.getHeight() == 0) {
                    final ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                    layoutParams.height = FZScreenUtils.dp2px(mActivity, SCROLL_HEIGHT);
                    webView.setLayoutParams(layoutParams);
                    webView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (webView != null) {
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                webView.setLayoutParams(layoutParams);
                            }
                        }
                    }, 1000);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_layout_class_choose_teacher, container, false);
        // Binding comes first because initWebView, bindAuthButton and the request callbacks all
        // use the bound views. The web view listener is set before the page load starts, so
        // onPageFinished is not missed.
        unbinder = ButterKnife.bind(this, view);
        model = new FZSchoolClassModel();
        subscriptions = new CompositeSubscription();

        initWebView();
        bindAuthButton();
        loadAuthPage();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view is destroyed before unbind, which nulls mWebView. Pending requests are then
        // unsubscribed so their callbacks do not reach cleared views.
        mWebView.destroy();
        unbinder.unbind();
        subscriptions.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAuthStatus();
    }
}
