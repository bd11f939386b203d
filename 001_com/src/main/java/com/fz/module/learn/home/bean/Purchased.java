/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.fz.module.learn.home.bean;

public class Purchased{
}
