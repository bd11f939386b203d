/*
 * A class member has exactly the fields of a gift recipient user.
 */
package com.fz.module.viparea.data.javabean;

public class ClassMemberEntity extends GiveUserEntity {

}
