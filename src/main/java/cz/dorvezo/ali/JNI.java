/*
 * Marks a field, method or constructor that the native engine reaches through JNI, so that
 * shrinkers and readers know it is used although no Java code calls it.
 */
package cz.dorvezo.ali;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface JNI {
}
