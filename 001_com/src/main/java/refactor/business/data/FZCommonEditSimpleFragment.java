/*
 * A fragment that edits one text value under a title bar, with its limits supplied by the
 * presenter. onCreateView asks mPresenter for the maximum length, default text, input type and
 * height of the field. The right button hands the current text to mPresenter.submitInfo, and
 * submitInfoSuc posts an FZEventBusAction with the returned data and then calls finish. mPresenter
 * must be set before onCreateView runs, and the Unbinder made there is released in onDestroy.
 */
package refactor.business.data;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZEventBusAction;
import refactor.business.data.contract.FZCommonEditSimpleContract;
import refactor.common.base.FZBaseFragment;

public class FZCommonEditSimpleFragment extends FZBaseFragment<FZCommonEditSimpleContract.Presenter> implements FZCommonEditSimpleContract.View {
  public static ChangeQuickRedirect changeQuickRedirect;
  @BindView(R.id.et_content)
  EditText mEtContent;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  /**
   * This is set only in onCreateView, so onDestroy relies on onCreateView having run.
   */
  Unbinder mUnbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 30141, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    View view = inflater.inflate(R.layout.fz_fragment_common_edit_simple, container, false);
    mUnbinder = ButterKnife.bind(this, view);
    // The maximum length is formatted into the hint, and the same value feeds the length filter
    // below, so the hint and the real limit match.
    mEtContent.setHint(String.format(getResources().getString(R.string.please_enter_the_content), mPresenter.getContentTextMaxLength()));
    // A null or empty default leaves the field blank, so the hint shows instead.
    if (!TextUtils.isEmpty(mPresenter.getDftContentText())) {
      mEtContent.setText(mPresenter.getDftContentText());
    }
    // setRawInputType changes only the content type, without touching the rest of the text view's
    // state.
    mEtContent.setRawInputType(mPresenter.getContentTextInputType());
    // This replaces any filters set in the layout, so the length limit is the only filter left.
    mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mPresenter.getContentTextMaxLength())});
    // The cast requires et_content's parent to be a LinearLayout.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mEtContent.getLayoutParams();
    // A height of 0 falls back to 40dp, which is 120 px on a density 3 screen. Any other value is
    // used directly as pixels.
    if (mPresenter.getContentTextHeight() == 0) {
      layoutParams.height = FZUtils.dpToPx(getContext(), 40);
    } else {
      layoutParams.height = mPresenter.getContentTextHeight();
    }
    return view;
  }

  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30142, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    super.onDestroy();
    // After unbinding, the bound view fields are null, so getContentText or setTitle called later
    // would fail.
    mUnbinder.unbind();
  }

  public String getContentText() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30145, new Class[0], String.class);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    return mEtContent.getText().toString();
  }

  @OnClick(R.id.baseui_titlebar_left_btn)
  public void onLeftClick() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30143, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // This closes the whole hosting activity, not only this fragment.
    getActivity().finish();
  }

  @OnClick(R.id.btnRight)
  public void onRightClick() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30144, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // The text is sent exactly as typed; there is no trimming or empty check here.
    mPresenter.submitInfo(getContentText());
  }

  @Override
  public void setTitle(String title) {
    if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 30146, new Class[]{String.class}, Void.TYPE).isSupported) {
      return;
    }
    mTvTitle.setText(title);
  }

  @Override
  public void submitInfoSuc(String data) {
    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 30147, new Class[]{String.class}, Void.TYPE).isSupported) {
      return;
    }
    // Subscribers receive this action string together with data.
    EventBus.getDefault().post(new FZEventBusAction("com.prilavex.peiyin.ACTION_SIMPLETEXT_EDIT_SUC", data));
    finish();
  }
}
