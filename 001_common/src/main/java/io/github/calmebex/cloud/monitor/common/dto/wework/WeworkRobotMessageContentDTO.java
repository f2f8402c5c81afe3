package io.github.calmebex.cloud.monitor.common.dto.wework;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * 企业微信机器人消息内容
 */
@Getter
@Setter
@ToString
public class WeworkRobotMessageContentDTO implements Serializable {
    /** 序列号 */
    private static final long serialVersionUID = 1L;
    /** 消息内容 */
    private String content;
}
