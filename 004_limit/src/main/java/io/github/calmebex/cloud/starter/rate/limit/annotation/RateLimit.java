/*
 * Declares a method-only annotation carrying a semaphore name, a required concurrency value with
 * no default, and a limit message that defaults to "421".
 */
package io.github.calmebex.cloud.starter.rate.limit.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention keeps the annotation readable through reflection while the program runs.
 */
@Documented
@Target(value = {ElementType.METHOD})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface RateLimit {

	/**
	 * semaphore name
	 */
	String name() default "";

	/**
	 * concurrency
	 */
	int rate();

	/**
	 * give user response message when limited
	 */
	String message() default "421";

}
