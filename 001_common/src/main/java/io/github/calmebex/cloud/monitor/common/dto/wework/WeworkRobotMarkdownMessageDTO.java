/*
 * Builds a markdown robot message in one call: the constructor puts the text into the content
 * holder and sets the type string from the MARKDOWN constant.
 */
package io.github.calmebex.cloud.monitor.common.dto.wework;

import io.github.calmebex.cloud.monitor.common.enums.WeworkRobotMessageType;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * 企业微信机器人markdown消息体
 */
@Getter
@Setter
@ToString
public class WeworkRobotMarkdownMessageDTO extends AbstractWeworkRobotMessageDTO implements Serializable {
    /** 序列号 */
    private static final long serialVersionUID = 1L;
    /** 消息内容 */
    private WeworkRobotMessageContentDTO markdown = new WeworkRobotMessageContentDTO();

    public WeworkRobotMarkdownMessageDTO(String content) {
        // The holder already exists here, since field initializers run before the constructor
        // body.
        this.markdown.setContent(content);
        this.setMsgtype(WeworkRobotMessageType.MARKDOWN.getValue());
    }
}
