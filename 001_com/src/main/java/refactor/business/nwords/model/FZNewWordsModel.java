/*
 * Exposes the new-words server calls as RxJava Observables for the presenter layer. Each method
 * forwards its arguments unchanged to the matching method on the inherited api object and returns
 * that call's Observable without mapping, caching or error handling. Paging, grasp filtering and
 * result encoding are all decided by callers.
 */
package refactor.business.nwords.model;

import java.util.List;

import refactor.business.nwords.model.bean.FZNewWordsBean;
import refactor.business.nwords.model.bean.FZNewWordsSettingBean;
import refactor.business.nwords.model.bean.FZNewWordsStatisticalBean;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

/**
 * 生词本 model 层
 */

public class FZNewWordsModel extends FZBaseModel {
    /**
     * grasp is a boxed Integer, so null can be passed to request the list without a grasp filter
     * value.
     */
    public Observable<FZResponse<List<FZNewWordsBean>>> getWordList(int wordMode, Integer grasp, int pageIndex, int psize) {
        return api.getNewWordsList(wordMode, grasp, pageIndex, psize);
    }

    public Observable<FZResponse> updateSetting(String partition, String withPrefix) {
        return api.updateNewWordsSetting(partition, withPrefix);
    }

    public Observable<FZResponse<FZNewWordsSettingBean>> fetchSettings() {
        return api.getNewWordsSetting();
    }

    public Observable<FZResponse<FZNewWordsStatisticalBean>> fetchStatistics() {
        return api.getNewWordsStatistics();
    }

    public Observable<FZResponse> updateGrasp(int grasp, String wordId) {
        // The list fragment sends 1 or 2 here, flipping the current grasp state.
        return api.updateNewWordGrasp(grasp, wordId);
    }

    public Observable<FZResponse> submitResult(int words, int reads, int score, int wordMode) {
        return api.submitNewWordsResult(words, reads, score, wordMode);
    }

    public Observable<FZResponse> submitLearnRecord(String words, String reads, String scores, String flags) {
        // Words, reads, scores and flags arrive already encoded as strings and are passed on
        // without parsing.
        return api.submitNewWordsLearnRecord(words, reads, scores, flags);
    }
}
