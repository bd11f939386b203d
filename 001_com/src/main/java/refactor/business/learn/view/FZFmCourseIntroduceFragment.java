/*
 * Shows a course introduction: the editor and reviewer names, each opening that user's profile
 * when tapped, above a web view that loads the introduction url. The presenter can call
 * showIntroduce before or after the view exists, so the url and users are kept in fields and
 * applied both there and in onCreateView. urlLoaded stops the url from loading twice into the same
 * view. onDestroyView resets urlLoaded so a recreated view loads the url again.
 */
package refactor.business.learn.view;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import refactor.business.FZIntentCreator;
import refactor.business.learn.contract.FZFmCourseDetailContract;
import refactor.business.learn.model.bean.FZFmCourseDetail;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.webView.FZWebView;

public class FZFmCourseIntroduceFragment extends FZBaseFragment implements FZFmCourseDetailContract.IntroduceView {

    @BindView(R.id.tv_edit_user)
    TextView tvEditUser;
    @BindView(R.id.tv_check_user)
    TextView tvCheckUser;
    @BindView(R.id.web_view)
    FZWebView mWebView;

    private String url;
    private boolean urlLoaded;
    Unbinder unbinder;
    FZFmCourseDetail.User editUser;
    FZFmCourseDetail.User checkUser;
    private FZIntentCreator intentCreator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so the click handlers that bindUsers attaches later can use it.
        intentCreator = AptIntent.create(FZIntentCreator.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2131493383, container, false);
        // Binding must happen before bindUsers and loadUrl, which read the bound views.
        unbinder = ButterKnife.bind(this, v);
        mWebView.setNeedResetHeight(true);
        bindUsers();
        // Loads the cached url unless showIntroduce already loaded it into this view.
        if (!urlLoaded) {
            if (!TextUtils.isEmpty(url)) {
                mWebView.loadUrl(url);
            }
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, so a later showIntroduce only stores its values,
        // and the next onCreateView applies them.
        unbinder.unbind();
        urlLoaded = false;
    }

    @Override
    public void showIntroduce(String url, FZFmCourseDetail.User editUser, FZFmCourseDetail.User checkUser) {
        this.url = url;
        this.editUser = editUser;
        this.checkUser = checkUser;
        bindUsers();
        // If the view is not created yet, mWebView is null and the url is only kept; onCreateView
        // then loads it.
        if (!TextUtils.isEmpty(url) && mWebView != null) {
            mWebView.loadUrl(url);
            urlLoaded = true;
        }
    }

    /**
     * Runs from both onCreateView and showIntroduce, so whichever runs last fills in the labels.
     * It does nothing until editUser has arrived and the views are bound.
     */
    private void bindUsers() {
        if (editUser != null && tvEditUser != null) {
            tvEditUser.setText(editUser.nickname);
            tvEditUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler reads editUser when it is clicked, so it opens whichever user
                    // was set most recently.
                    startActivity(intentCreator.personHomeActivity(mActivity, editUser.uid));
                }
            });
            tvCheckUser.setText(checkUser.nickname);
            tvCheckUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(intentCreator.personHomeActivity(mActivity, checkUser.uid));
                }
            });
        }
    }
}
