/*
 * Text-message content that adds a set of members to mention to the inherited content, named
 * mentioned_list by Jackson.
 */
package io.github.calmebex.cloud.monitor.common.dto.wework;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.LinkedHashSet;

/**
 * 企业微信机器人text消息内容
 */
@Getter
@Setter
@ToString
public class WeworkRobotTextMessageContentDTO extends WeworkRobotMessageContentDTO {
    /** 序列号 */
    private static final long serialVersionUID = 1L;
    /** 需要提醒(@)的群成员列表 */
    @JsonProperty("mentioned_list")
    private LinkedHashSet<String> mentionedList;

    /**
     * The set is stored as passed, null included; a LinkedHashSet keeps insertion order and drops
     * duplicate names.
     */
    public WeworkRobotTextMessageContentDTO(String content, LinkedHashSet<String> mentionedList) {
        this.setContent(content);
        this.setMentionedList(mentionedList);
    }
}
