/*
 * Acts as the host page for evaluation and swaps in either a test fragment or a web report inside
 * its own root view. The arguments set by newInstance are read back in onCreate under the same
 * three keys, so those keys must stay in step. On a restart the test is shown at once. Otherwise
 * the presenter checks the user's state and calls showTest or showReport back. Each child gets its
 * own presenter, created right before the fragment swap, and that presenter attaches itself to the
 * child.
 */
package refactor.testReady;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prilavex.peiyin.databinding.FragmentEvaluateBinding;

import refactor.business.webview.presenter.FZWebViewPresenter;
import refactor.business.webview.ui.FZWebViewFragment;
import refactor.common.base.FZBaseFragment;

/**
 * 评测测试的父Fragment，只做测试和报告的流程管理
 */
public class EvaluateFragment extends FZBaseFragment<EvaluateContract$Presenter> implements EvaluateContract$View{

	private boolean isRestart;
	private int level;
	private String from;
	private FragmentEvaluateBinding binding;

	public static EvaluateFragment newInstance(boolean isRestart, int level, String from) {
		final Bundle args = new Bundle();
		args.putBoolean("isRestart", isRestart);
		args.putInt("level", level);
		args.putString("from", from);
		final EvaluateFragment fragment = new EvaluateFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		isRestart = arguments.getBoolean("isRestart");
		level = arguments.getInt("level");
		from = arguments.getString("from");

	}

	/**
	 * The binding must exist before showTest runs, since replaceFragment reads the root view's id.
	 * mPresenter must already be set by an EvaluatePresenter when isRestart is false.
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		binding = FragmentEvaluateBinding.inflate(inflater, container, false);
		if(isRestart){
			showTest();
		}else{
			mPresenter.checkEvaluateState();
		}
		return binding.getRoot();
	}


	@Override
	public void showTest() {
		EvaluateTestFragment testFragment = EvaluateTestFragment.newInstance();
		// The constructor hands itself to testFragment through setPresenter, so no reference needs
		// to be kept here.
		new EvaluateTestPresenter(testFragment, from, isRestart, level);
		replaceFragment(testFragment);
	}

	@Override
	public void showReport(String url) {
		FZWebViewFragment webViewFragment = FZWebViewFragment.newInstance();
		new FZWebViewPresenter(webViewFragment, url);
		replaceFragment(webViewFragment);
	}

	/**
	 * Uses the host activity's support FragmentManager and targets the container whose id equals
	 * this fragment's root view id. mActivity must be an AppCompatActivity or the cast throws.
	 */
	private void replaceFragment(Fragment fragment) {
		FragmentManager manager = ((AppCompatActivity) mActivity).getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.replace(binding.getRoot().getId(), fragment);
		transaction.commit();
	}
}
