/*
 * Enumerates two properties, each constant holding a string key that getName returns, set once
 * through the constructor.
 */
package io.github.calmebex.cloud.starter.log4j2.enums;

public enum ExtProperty {
    APP_NAME("appName"),
    LOG_PATH("logPath"),
    ;

    private String name;

    public String getName() {
        return name;
    }

    ExtProperty(String name) {
        this.name = name;
    }
}
