/*
 * Holds a fixed base log directory path as a constant; the private constructor blocks
 * instantiation.
 */
package io.github.calmebex.cloud.starter.log4j2.constants;

public class LogConstants {

    public static final String LOG_DIR = "/data/log/";

    private LogConstants() {
    }
}
