/*
 * Builds a text robot message: either constructor creates the content object from the text and
 * mention set and marks the type as text, so the message is complete once built.
 */
package io.github.calmebex.cloud.monitor.common.dto.wework;

import io.github.calmebex.cloud.monitor.common.enums.WeworkRobotMessageType;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.LinkedHashSet;

/**
 * 企业微信机器人text消息体
 */
@Getter
@Setter
@ToString
public class WeworkRobotTextMessageDTO extends AbstractWeworkRobotMessageDTO implements Serializable {
    /** 序列号 */
    private static final long serialVersionUID = 1L;
    /** 消息内容 */
    private WeworkRobotTextMessageContentDTO text;

    public WeworkRobotTextMessageDTO(String content) {
        // Delegates with a null mention set when no mentions are supplied.
        this(content, null);
    }

    public WeworkRobotTextMessageDTO(String content, LinkedHashSet<String> mentionedList) {
        this.text = new WeworkRobotTextMessageContentDTO(content, mentionedList);
        this.setMsgtype(WeworkRobotMessageType.TEXT.getValue());
    }
}
