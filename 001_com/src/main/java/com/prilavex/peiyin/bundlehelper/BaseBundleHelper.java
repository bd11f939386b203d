package com.prilavex.peiyin.bundlehelper;

/**
 * Abstract helper whose subclasses store one value of type T with put and read it back with get.
 */
public abstract class BaseBundleHelper<T> {

	public abstract void put(T t);

	public abstract T get();


}
