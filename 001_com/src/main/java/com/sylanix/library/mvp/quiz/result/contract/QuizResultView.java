/*
 * Declares a marker contract that extends Presenter and adds no methods of its own.
 */
package com.sylanix.library.mvp.quiz.result.contract;

import com.sylanix.lib_common.base.Presenter;

public interface QuizResultView extends Presenter {
}
