/*
 * Empty event object with no fields; receivers react to its type alone.
 */
package com.fz.module.dub.common.event;

public class EventRefreshOriginalVideo {
    public EventRefreshOriginalVideo() {

    }
}
