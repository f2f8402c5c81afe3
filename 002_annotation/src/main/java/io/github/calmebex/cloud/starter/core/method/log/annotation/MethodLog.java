/*
 * Declares a method annotation that carries an optional level string and stays readable through
 * reflection at runtime.
 */
package io.github.calmebex.cloud.starter.core.method.log.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Applies to methods only, and runtime retention keeps it visible to reflection on loaded classes.
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface MethodLog {

    /**
     * 方法日志级别
     */
    String level() default "";

}
