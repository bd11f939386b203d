/*
 * Process-wide factory that builds ViewModels for this module, handing each one the same
 * repository and scheduler provider. getInstance creates the singleton lazily from DataInjection
 * on first use. create chooses a constructor by class, falling back to reflection for any
 * ViewModel that exposes a public constructor taking these two arguments.
 */
package com.fz.module.dub;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.fz.module.dub.common.schedulers.BaseSchedulerProvider;
import com.fz.module.dub.data.source.DubRepository;
import com.fz.module.dub.rank.RankViewModel;
import com.fz.module.dub.showDetail.ShowDetailViewModel;

import java.lang.reflect.InvocationTargetException;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory{


    /**
     * volatile makes every thread see the fully built instance once the inner locked check has
     * assigned it.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ViewModelFactory INSTANCE;

    private final DubRepository repository;

    private final BaseSchedulerProvider schedulerProvider;

    private ViewModelFactory(DubRepository repository, BaseSchedulerProvider schedulerProvider) {
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
    }

    public static ViewModelFactory getInstance() {

        // The outer unlocked check avoids synchronising after the first call; the inner check
        // stops two threads that both saw null from building two instances.
        if (INSTANCE == null) {
            synchronized (ViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ViewModelFactory(DataInjection.provideRepository(),
                                                    DataInjection.provideSchedulerProvider());
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when modelClass is ShowDetailViewModel or one of its
        // supertypes; this one takes no constructor arguments.
        if (modelClass.isAssignableFrom(ShowDetailViewModel.class)) {
            return (T) new ShowDetailViewModel();
        }
        if (modelClass.isAssignableFrom(RankViewModel.class)) {
            return (T) new RankViewModel(repository, schedulerProvider);
        }

        // Fall back to a (DubRepository, BaseSchedulerProvider) constructor
        try {
            // TopicViewModel takes this path, since its constructor has exactly this signature;
            // getConstructor finds only public constructors.
            return modelClass.getConstructor(DubRepository.class, BaseSchedulerProvider.class).newInstance(repository, schedulerProvider);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Any reflection failure has already been printed, so an unsupported class ends here
        // rather than returning null.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
