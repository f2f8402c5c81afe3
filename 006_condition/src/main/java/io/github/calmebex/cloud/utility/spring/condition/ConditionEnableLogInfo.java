/*
 * A Spring condition that matches only when INFO logging is enabled, so annotated beans or
 * configurations register depending on logging setup.
 */
package io.github.calmebex.cloud.utility.spring.condition;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.type.AnnotatedTypeMetadata;

public class ConditionEnableLogInfo implements Condition {
	private static final Logger log = LoggerFactory.getLogger(ConditionEnableLogInfo.class);

	@Override
	public boolean matches(ConditionContext conditionContext, AnnotatedTypeMetadata annotatedTypeMetadata) {
		// Checks this class's own logger, not the annotated bean's; the context and metadata
		// arguments are ignored.
		return log.isInfoEnabled();
	}

}
