/*
 * Serializes the robot text and markdown message DTOs with a plain Jackson ObjectMapper and
 * compares whole JSON strings, so the field names, their order and the nesting under "text" or
 * "markdown" are all fixed by these tests.
 */
package io.github.calmebex.cloud.monitor.common.dto.wework;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

import java.util.LinkedHashSet;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;

class WeworkRobotMessageDTOTest {

    private final ObjectMapper objectMapper = new ObjectMapper();

    @Test
    void textMessageMentionsEachMemberOnceInOrder() throws Exception {
        // The LinkedHashSet drops the second "bob" and keeps insertion order before the DTO is
        // built, which is why the expected list is ["bob","amy"].
        WeworkRobotTextMessageDTO message = new WeworkRobotTextMessageDTO("disk full", new LinkedHashSet<>(List.of("bob", "amy", "bob")));
        assertThat(objectMapper.writeValueAsString(message))
                .isEqualTo("{\"msgtype\":\"text\",\"text\":{\"content\":\"disk full\",\"mentioned_list\":[\"bob\",\"amy\"]}}");
    }

    @Test
    void markdownMessage() throws Exception {
        assertThat(objectMapper.writeValueAsString(new WeworkRobotMarkdownMessageDTO("# cpu")))
                .isEqualTo("{\"msgtype\":\"markdown\",\"markdown\":{\"content\":\"# cpu\"}}");
    }
}
