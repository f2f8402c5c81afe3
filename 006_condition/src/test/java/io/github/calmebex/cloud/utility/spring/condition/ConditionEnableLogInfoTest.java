/*
 * Checks that a bean guarded by ConditionEnableLogInfo is present while that class's logback
 * logger is at INFO and absent at WARN, by changing the level between two context runs.
 */
package io.github.calmebex.cloud.utility.spring.condition;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;

import static org.assertj.core.api.Assertions.assertThat;

class ConditionEnableLogInfoTest {

	private final Logger logger = (Logger) LoggerFactory.getLogger(ConditionEnableLogInfo.class);

	private final ApplicationContextRunner runner = new ApplicationContextRunner().withUserConfiguration(InfoConfiguration.class);

	@Test
	void beanFollowsTheConditionLoggerLevel() {
		logger.setLevel(Level.INFO);
		runner.run(context -> assertThat(context).hasBean("infoBean"));
		// Each run builds a new context, so the condition is evaluated again under the new level;
		// the logger stays at WARN after the test.
		logger.setLevel(Level.WARN);
		runner.run(context -> assertThat(context).doesNotHaveBean("infoBean"));
	}

	@Configuration
	static class InfoConfiguration {
		@Bean
		@Conditional(ConditionEnableLogInfo.class)
		String infoBean() {
			return "info";
		}
	}
}
