package io.github.calmebex.cloud.monitor.common.dto.wework;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * 企业微信消息基类
 */
@Getter
@Setter
@ToString
public class AbstractWeworkRobotMessageDTO implements Serializable {
    /** 序列号 */
    private static final long serialVersionUID = 1L;
    /** 消息类型 */
    private String msgtype;
}
