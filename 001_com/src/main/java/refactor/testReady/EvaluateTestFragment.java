/*
 * Draws the test entry page with an image for the current level. A tap on the root opens the
 * age-stage guide, and a tap on the basis text toggles a card. The level comes from the presenter,
 * which EvaluateFragment attaches before the swap, so mPresenter is set by the time onCreateView
 * runs. The fragment listens on EventBus from onCreate to onDestroy and sends HideBirthdayEvent to
 * hideBirthdayTip.
 */
package refactor.testReady;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fz.module.evaluation.service.EvaluationLevel;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.FragmentEvaluateTestBinding;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import refactor.business.FZPreferenceHelper;
import refactor.common.base.FZBaseFragment;
import refactor.testReady.even.HideBirthdayEvent;

public class EvaluateTestFragment extends FZBaseFragment<EvaluateTestContract$Presenter> implements View.OnClickListener, EvaluateTestContract$View {

	public FragmentEvaluateTestBinding binding;

	public EvaluateTestFragment() {
		Calendar.getInstance();
		EvaluationLevel currentLevel = EvaluationLevel.PRE_A1;
	}

	/**
	 * Maps level 0 to 5 onto PRE_A1, A1, A2, B1, B2 and C1 images; for example, level 3 gives the
	 * B1 image. Any other value falls back to PRE_A1.
	 */
	private int getLevelImageRes() {
		if (mPresenter.getLevel() == 0) {
			return R.drawable.pic_level_image_lv_pre_a1;
		} else if (mPresenter.getLevel() == 1) {
			return R.drawable.pic_level_image_lv_a1;
		} else if (mPresenter.getLevel() == 2) {
			return R.drawable.pic_level_image_lv_a2;
		} else if (mPresenter.getLevel() == 3) {
			return R.drawable.pic_level_image_lv_b1;
		} else if (mPresenter.getLevel() == 4) {
			return R.drawable.pic_level_image_lv_b2;
		} else if (mPresenter.getLevel() == 5) {
			return R.drawable.pic_level_image_lv_c1;
		} else {
			return R.drawable.pic_level_image_lv_pre_a1;
		}
	}


	public static EvaluateTestFragment newInstance() {
		EvaluateTestFragment fragment = new EvaluateTestFragment();
		return fragment;
	}

	@Override
	public void onClick(final View v) {
		if (v == binding.layoutRootTest) {
			EvaluateGuideStageActivity.newIntent(requireContext()).start();
		} else if (v == binding.tvBasis) {
			// Only switches between GONE and VISIBLE; a card that is INVISIBLE is left unchanged.
			if (binding.baseCard.getVisibility() == View.GONE) {
				binding.baseCard.setVisibility(View.VISIBLE);
			} else if (binding.baseCard.getVisibility() == View.VISIBLE) {
				binding.baseCard.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		binding = FragmentEvaluateTestBinding.inflate(inflater, container, false);
		binding.layoutRootTest.setOnClickListener(this);
		binding.tvBasis.setOnClickListener(this);
		// With no stored recommended level the PRE_A1 image is used. Otherwise the image follows
		// the presenter's level, not the stored preference value.
		if (!FZPreferenceHelper.getInstance().hasRecommendEvaluateLevel()) {
			binding.levelImage.setImageResource(R.drawable.pic_level_image_lv_pre_a1);
		} else {
			binding.levelImage.setImageResource(getLevelImageRes());
		}

		// Runs on every view creation, so a recreated view requests the birthday state again.
		mPresenter.checkBirthday();
		return binding.getRoot();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onEventBus(HideBirthdayEvent event) {
		hideBirthdayTip();
	}

	@Override
	public void hideBirthdayTip() {

	}
}
