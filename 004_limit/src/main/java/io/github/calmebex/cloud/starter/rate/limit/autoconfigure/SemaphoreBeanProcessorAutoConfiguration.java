/*
 * Registers a SemaphoreBeanProcessor as a Spring bean through Java configuration, so the processor
 * exists in any context that loads this class.
 */
package io.github.calmebex.cloud.starter.rate.limit.autoconfigure;

import io.github.calmebex.cloud.starter.rate.limit.SemaphoreBeanProcessor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class SemaphoreBeanProcessorAutoConfiguration {

	@Bean
	public SemaphoreBeanProcessor semaphoreBeanProcessor() {
		return new SemaphoreBeanProcessor();
	}
}
