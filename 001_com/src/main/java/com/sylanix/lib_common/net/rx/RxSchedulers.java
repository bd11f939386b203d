/*
 * Rx transformers: one moves a Flowable's work to the IO scheduler and delivery to the main
 * thread, the other parses JSON elements into a typed value.
 */
package com.sylanix.lib_common.net.rx;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    public static <T> FlowableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <J extends JsonElement, T> FlowableTransformer<J, T> parseResponse(TypeToken<T> type) {
        // The TypeToken carries the full generic type, such as a List of some class, which a plain
        // Class object would lose to erasure.
        return upstream -> upstream.map(json -> new Gson().<T>fromJson(json, type.getType()));
    }
}
