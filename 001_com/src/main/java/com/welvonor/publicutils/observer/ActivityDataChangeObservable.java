/*
 * Makes Observable.setChanged public so any caller can mark a change before notifyObservers.
 */
package com.welvonor.publicutils.observer;

import java.util.Observable;

public class ActivityDataChangeObservable extends Observable {

    @Override
    public void setChanged() {
        super.setChanged();
    }
}
