/*
 * Gives each robot message type the string that message constructors store in msgtype.
 */
package io.github.calmebex.cloud.monitor.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 企业微信机器人消息类型
 */
@Getter
@AllArgsConstructor
public enum WeworkRobotMessageType {
    /* 消息类型 */
    TEXT("text"),
    MARKDOWN("markdown"),
    ;

    private String value;
}
