/*
 * Declares a class with no fields or methods; nothing in it runs.
 */
package com.fz.module.learn.uitls;

public class RecyclerScrollUtil {
}
