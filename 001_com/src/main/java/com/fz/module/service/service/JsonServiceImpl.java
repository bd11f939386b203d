/*
 * Implements ARouter's SerializationService with Gson, so ARouter can turn JSON strings into
 * objects and objects back into JSON. Each conversion method first asks Robust's PatchProxy
 * whether a hot patch replaces it and, if so, returns the patched result. Otherwise it builds a
 * new Gson for that call and converts.
 */
package com.fz.module.service.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Type;

/**
 * ARouter looks up the serialization provider by its interface, so this path only needs to be
 * unique among routes.
 */
@Route(path = "/serviceJson/json")
public class JsonServiceImpl implements SerializationService {

    /**
     * Robust fills this when a patch for the class is loaded; while it is null, PatchProxy reports
     * no patch and the Gson code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input, clazz}, this, changeQuickRedirect, false, 14234, new Class[]{String.class, Class.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        return new Gson().fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{instance}, this, changeQuickRedirect, false, 14235, new Class[]{Object.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return new Gson().toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input, clazz}, this, changeQuickRedirect, false, 14236, new Class[]{String.class, Type.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        return new Gson().fromJson(input, clazz);
    }

    /**
     * Nothing to set up, because a Gson instance is created per call.
     */
    @Override
    public void init(Context context) {
    }
}
