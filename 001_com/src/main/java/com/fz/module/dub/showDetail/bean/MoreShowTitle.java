/*
 * An empty marker placed in the items list just before the first page of related shows.
 */
package com.fz.module.dub.showDetail.bean;

public class MoreShowTitle {
}
