/*
 * Empty presenter that extends raw BasePresenter2 and satisfies QuizResultView without adding any
 * behaviour.
 */
package com.sylanix.library.mvp.quiz.result.presenter;

import com.sylanix.businesslib.base.BasePresenter2;
import com.sylanix.library.mvp.quiz.result.contract.QuizResultView;

public class QuizResultPresenter extends BasePresenter2 implements QuizResultView {
}
