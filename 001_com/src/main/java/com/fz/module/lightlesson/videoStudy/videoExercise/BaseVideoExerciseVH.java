/*
 * Adds a stored host to the list adapter's BaseViewHolder; notifyComplete forwards completion to
 * that host, and destroy is an empty hook that subclasses may override.
 */
package com.fz.module.lightlesson.videoStudy.videoExercise;

import com.pelbelor.commonadapter.BaseViewHolder;

public abstract class BaseVideoExerciseVH<D> extends BaseViewHolder<D> {

    private VideoExerciseHost host;

    public BaseVideoExerciseVH(VideoExerciseHost host) {
        this.host  = host;
    }

    public void notifyComplete(){
        host.onComplete();
    }

    public void destroy() {
    }
}
