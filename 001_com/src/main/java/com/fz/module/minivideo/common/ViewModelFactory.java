/*
 * Lazily created single factory that builds BaseViewModel subclasses by reflection. It passes them
 * the repository and scheduler provider obtained once from DataInjection. Other ViewModel classes
 * fall back to NewInstanceFactory's no-argument creation. Because the factory is shared, every
 * ViewModel it builds receives the same repository and scheduler provider.
 */
package com.fz.module.minivideo.common;

import android.annotation.SuppressLint;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.minivideo.DataInjection;

import java.lang.reflect.InvocationTargetException;

/**
 * Description :  管理vm 加锁防止并发 需要传参需要多参数的NewInstanceFactory
 *
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @SuppressLint("StaticFieldLeak")
    private static volatile ViewModelFactory instance;

    private final com.fz.module.minivideo.data.source.MiniVideoRepository repository;

    private final BaseSchedulerProvider schedulerProvider;

    /**
     * Double-checked locking: the volatile field makes a fully built factory visible to other
     * threads, and the second null check inside the lock stops two first callers from each
     * creating one.
     */
    public static ViewModelFactory getInstance() {
        if (instance == null) {
            synchronized (ViewModelFactory.class) {
                if (instance == null) {
                    instance = new ViewModelFactory(DataInjection.getMiniVideoRepository(), DataInjection.getSchedulerProvider());
                }
            }
        }
        return instance;
    }

    private ViewModelFactory(com.fz.module.minivideo.data.source.MiniVideoRepository repository, BaseSchedulerProvider schedulerProvider) {
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
    }


    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (BaseViewModel.class.isAssignableFrom(modelClass)) {
            try {
                // getConstructor finds only a public constructor with exactly these two parameter
                // types. A subclass without one gets NoSuchMethodException, and an exception
                // thrown inside the constructor arrives as InvocationTargetException; both are
                // rethrown as RuntimeException.
                return modelClass.getConstructor(com.fz.module.minivideo.data.source.MiniVideoRepository.class, BaseSchedulerProvider.class)
                        .newInstance(repository, schedulerProvider);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InstantiationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
        // Needs a public no-argument constructor on the class.
        return super.create(modelClass);
    }
}
