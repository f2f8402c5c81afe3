/*
 * Declares an empty abstract base type with no fields or methods.
 */
package io.github.calmebex.cloud.test.core;

public abstract class AbstractUnitTest {
}
