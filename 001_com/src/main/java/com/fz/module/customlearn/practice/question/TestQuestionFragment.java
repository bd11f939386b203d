package com.fz.module.customlearn.practice.question;

import android.view.View;

/**
 * Placeholder page: its content view is empty and confirming the wrong dialog does nothing.
 */
public class TestQuestionFragment extends BaseQuestionFragment<BaseQuestion> {

	@Override
	public View createContentView() {
		return new View(activity);
	}

	@Override
	public void onConfirm() {

	}
}
