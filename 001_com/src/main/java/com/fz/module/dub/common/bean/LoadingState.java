/*
 * States a loading view can show, including whether more pages remain.
 */
package com.fz.module.dub.common.bean;

public enum LoadingState {
    LOADING, ERROR, EMPTY, NO_MORE, HAVE_MORE, SHOW_CONTENT
}
