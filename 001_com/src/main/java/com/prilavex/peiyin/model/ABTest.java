/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.prilavex.peiyin.model;

public class ABTest{
}
