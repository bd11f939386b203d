/*
 * Creates view models that share one repository and one scheduler provider taken from
 * DataInjection. getInstance builds a single factory lazily. create reflectively calls the public
 * (WordBookRepository, BaseSchedulerProvider) constructor of any BaseViewModel subclass, so every
 * such view model from this factory gets the same two objects, and it hands other classes to
 * NewInstanceFactory.
 */
package com.fz.module.wordbook.common;

import android.annotation.SuppressLint;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.wordbook.DataInjection;
import com.fz.module.wordbook.data.source.WordBookRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 *@desc ViewModelFactory
 */

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final WordBookRepository repository;
    private final BaseSchedulerProvider schedulerProvider;


    /**
     * volatile, so a thread that reads a non-null instance also sees its final fields set.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ViewModelFactory instance = null;

    public static ViewModelFactory getInstance(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17092, new Class[0], ViewModelFactory.class);
        if(result.isSupported){
            return (ViewModelFactory) result.result;
        }
        // Double-checked locking: the unlocked check skips synchronization once the factory
        // exists, and the second check inside the lock stops two threads that both saw null from
        // each building one.
        if(instance== null){
            synchronized (ViewModelFactory.class){
                if(instance==null)
                    instance=new ViewModelFactory(
                            DataInjection.provideWordBookRepository(),
                            DataInjection.provideSchedulerProvider());
            }
        }
        return instance;
    }

    private ViewModelFactory(WordBookRepository repository,
                              BaseSchedulerProvider schedulerProvider){
        this.repository=repository;
        this.schedulerProvider=schedulerProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{modelClass}, this, changeQuickRedirect, false, 17093, new Class[]{Class.class}, ViewModel.class);
        if(result.isSupported){
            return (T) result.result;
        }
        // isAssignableFrom also accepts BaseViewModel itself, which has the required constructor.
        if (BaseViewModel.class.isAssignableFrom(modelClass)) {
            try {
                Constructor c;
                // getConstructor finds public constructors only, so a subclass whose two-argument
                // constructor is not public fails with NoSuchMethodException.
                c = modelClass.getConstructor(WordBookRepository.class,
                        BaseSchedulerProvider.class);
                return (T) c.newInstance(repository,schedulerProvider);
            } catch (NoSuchMethodException e) {
                // Each reflective failure is rethrown unchecked with the class name, so creation
                // fails loudly instead of returning null.
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InstantiationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
        // Classes outside BaseViewModel go to NewInstanceFactory, which needs a no-argument
        // constructor.
        return super.create(modelClass);
    }
}
