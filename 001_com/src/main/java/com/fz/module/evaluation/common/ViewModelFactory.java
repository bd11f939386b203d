/*
 * Singleton factory that builds evaluation ViewModels. Every BaseViewModel subclass it creates
 * receives the same repository and scheduler provider, taken once from DataInjection when the
 * factory is first requested. Any other ViewModel type goes to the default no-argument creation of
 * NewInstanceFactory.
 */
package com.fz.module.evaluation.common;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.evaluation.DataInjection;
import com.fz.module.evaluation.data.source.EvaluationRepository;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Holds only the repository and scheduler provider, not a Context; the suppression silences
     * the static-field lint check.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ViewModelFactory instance;

    private final EvaluationRepository repository;

    private final BaseSchedulerProvider schedulerProvider;

    /**
     * Double-checked locking. The volatile field lets the unsynchronized first read skip the lock
     * once the instance exists, and the second check inside the lock stops two threads that both
     * saw null from each building a factory.
     */
    public static ViewModelFactory getInstance() {
        if (instance == null) {
            synchronized (ViewModelFactory.class) {
                if (instance == null) {
                    instance = new ViewModelFactory(DataInjection.provideRepository(), DataInjection.provideSchedulerProvider());
                }
            }
        }
        return instance;
    }

    private ViewModelFactory(EvaluationRepository repository, BaseSchedulerProvider schedulerProvider) {
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (BaseViewModel.class.isAssignableFrom(modelClass)) {
            try {
                // getConstructor finds public constructors only, so a subclass whose
                // (EvaluationRepository, BaseSchedulerProvider) constructor is not public ends up
                // in the NoSuchMethodException branch.
                Constructor constructor = modelClass.getConstructor(EvaluationRepository.class, BaseSchedulerProvider.class);
                return (T) constructor.newInstance(repository, schedulerProvider);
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
        return super.create(modelClass);
    }
}
