/*
 * Runtime-retained annotation for fields that carries an optional string value, readable through
 * reflection.
 */
package cn.fenvoro.commons.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * JSON属性标示
 */
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonProperty {
	public String value() default "";
}
