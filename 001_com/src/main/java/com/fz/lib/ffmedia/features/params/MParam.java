/*
 * Empty parameter class with no fields or methods.
 */
package com.fz.lib.ffmedia.features.params;

public class MParam {}
