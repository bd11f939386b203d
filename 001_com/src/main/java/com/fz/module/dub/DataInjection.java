package com.fz.module.dub;

import com.fz.module.dub.common.schedulers.BaseSchedulerProvider;
import com.fz.module.dub.common.schedulers.SchedulerProvider;
import com.fz.module.dub.data.source.DubRepository;
import com.fz.module.dub.data.source.local.DubLocalDataSource;
import com.fz.module.dub.data.source.remote.DubRemoteDataSource;

public class DataInjection {

    public static DubRepository provideRepository() {
        // The remote source comes first and the local source second, in the order that getInstance
        // takes them.
        return DubRepository.getInstance(DubRemoteDataSource.getInstance(), DubLocalDataSource.getInstance());
    }

    public static BaseSchedulerProvider provideSchedulerProvider() {
        return SchedulerProvider.getInstance();
    }
}
