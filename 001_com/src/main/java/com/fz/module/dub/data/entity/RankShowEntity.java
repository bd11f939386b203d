/*
 * Reuses every MoreShowEntity field unchanged under a separate type name.
 */
package com.fz.module.dub.data.entity;

public class RankShowEntity extends MoreShowEntity {

}
