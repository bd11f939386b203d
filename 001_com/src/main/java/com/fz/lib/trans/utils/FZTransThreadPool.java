/*
 * Supplies one process-wide ExecutorService, created lazily. getInstance builds the singleton with
 * double-checked locking, and getExecutor creates a fixed pool of 10 threads on first use. Tasks
 * submitted while all 10 threads are busy wait in the pool's queue.
 */
package com.fz.lib.trans.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FZTransThreadPool {

    public static ChangeQuickRedirect changeQuickRedirect;

    private ExecutorService executor;

    private FZTransThreadPool(){

    }

    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance published
     * by another thread.
     */
    private static volatile FZTransThreadPool instance;

    public static FZTransThreadPool getInstance(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1332, new Class[0], FZTransThreadPool.class)) {
            return (FZTransThreadPool) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 1332, new Class[0], FZTransThreadPool.class);
        }

        // The null check is repeated inside the lock, so only one instance is ever created.
        if (instance == null){
            synchronized (FZTransThreadPool.class){
                if (instance == null){
                    instance = new FZTransThreadPool();
                }
            }
        }
        return instance;
    }

    public ExecutorService getExecutor(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1333, new Class[0], ExecutorService.class)) {
            return (ExecutorService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1333, new Class[0], ExecutorService.class);
        }

        // Locking on the instance makes concurrent first calls share one pool instead of each
        // creating its own.
        synchronized (this){
            if (executor == null){
                executor = Executors.newFixedThreadPool(10);
            }
            return executor;
        }
    }

}
