/*
 * Lazily created singleton factory that builds the module's ViewModels with one shared repository
 * and scheduler provider taken from DataInjection. BaseViewModel subclasses are built reflectively
 * through their public (repository, scheduler provider) constructor. Any other ViewModel goes to
 * NewInstanceFactory's no-argument path.
 */
package com.fz.module.customlearn.common;

import android.annotation.SuppressLint;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.customlearn.DataInjection;
import com.fz.module.customlearn.data.source.CustomLearnRepository;

import java.lang.reflect.InvocationTargetException;

/**
 * <p>
 *      创建泛型生成ViewModel的工厂类
 *  </p>
 */

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory{

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built factory to
     * other threads.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ViewModelFactory instance;

    private final CustomLearnRepository repository;

    private final BaseSchedulerProvider schedulerProvider;

    private ViewModelFactory(CustomLearnRepository repository, BaseSchedulerProvider schedulerProvider) {
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
    }

    public static ViewModelFactory getInstance(){
        // The second null check inside the lock stops two racing threads from each building a
        // factory, and the first check skips locking once the instance is set.
        if (instance == null) {
            synchronized (ViewModelFactory.class) {
                if (instance == null) {
                    instance = new ViewModelFactory(DataInjection.provideCustomLearnRepository(), DataInjection.provideSchedulerProvider());
                }
            }
        }
        return instance;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // A BaseViewModel subclass without a public constructor taking exactly these two types
        // fails with NoSuchMethodException, which is rethrown unchecked.
        if (BaseViewModel.class.isAssignableFrom(modelClass)) {
            try {
                //noinspection unchecked
                return modelClass.getConstructor(CustomLearnRepository.class, BaseSchedulerProvider.class).
                        newInstance(repository, schedulerProvider);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InstantiationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InvocationTargetException e) {
                // Wraps exceptions thrown by the ViewModel's own constructor and keeps them as the
                // cause.
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
        return super.create(modelClass);
    }
}
