/*
 * Fetches a person's space profile through the inherited api client and returns the server
 * response as an Rx Observable.
 */
package com.prilavex.peiyin.im.view.model;

import refactor.business.me.model.bean.FZPersonSpace;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZImModel extends FZBaseModel {
    public Observable<FZResponse<FZPersonSpace>> getPersonSpace(String personId) {
        return api.memberIndexFilter(personId, 1);
    }
}
