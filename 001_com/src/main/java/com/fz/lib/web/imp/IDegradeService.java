/*
 * Called when no interceptor handles a custom-scheme URL, or handling throws; host may be null.
 */
package com.fz.lib.web.imp;

/**
 * @description:调起原生方式降级服务
 *
 */
public interface IDegradeService {
    void onDegrade(String host);

    void onDegradeError(String host, Exception e);
}
