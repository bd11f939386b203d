/*
 * Contract for fetching the learn home data list for an ages string as a single asynchronous
 * Response.
 */
package com.fz.module.learn.data.source;

import com.fz.module.learn.data.Response;
import com.fz.module.learn.home.bean.LearnHomeData;

import io.reactivex.Single;

import java.util.List;

public interface LearnDataSource {
    Single<Response<List<LearnHomeData>>> getLearnHomeData(String ages);
}
