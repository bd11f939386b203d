/*
 * Hosts the age-stage picker fragment with the title bar hidden and closes when a selection flow
 * finishes. It listens on EventBus from onCreate until onDestroy. A SelectEvaluateEvent, posted
 * when a selection screen finishes, makes it finish too. newIntent only builds an OriginJump, and
 * callers must start it.
 */
package refactor.testReady;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fz.module.service.utils.OriginJump;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import refactor.common.base.FZBaseFragmentActivity;
import refactor.testReady.even.SelectEvaluateEvent;

public class EvaluateGuideStageActivity extends FZBaseFragmentActivity<EvaluateGuideStageFragment> {

	public static OriginJump newIntent(Context context) {
		return new OriginJump(context, EvaluateGuideStageActivity.class);
	}


	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideTitleBar();
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onEventBus(SelectEvaluateEvent event) {
		finish();
	}

	@Override
	protected EvaluateGuideStageFragment createFragment() {
		return EvaluateGuideStageFragment.newInstance();
	}
}
