package io.github.calmebex.cloud.starter.rate.limit;

import io.github.calmebex.cloud.starter.rate.limit.annotation.RateLimit;

import org.aopalliance.intercept.MethodInterceptor;
import org.springframework.aop.framework.ProxyFactory;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.util.ClassUtils;
import org.springframework.util.ReflectionUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

/**
 * Proxies each bean that has {@link RateLimit} methods; a call of such a method takes a permit
 * of its semaphore without waiting, or is refused with the annotation's message.
 */
public class SemaphoreBeanProcessor implements BeanPostProcessor {

	/**
	 * semaphores by name, or by method when the name is empty
	 */
	private final Map<Object, Semaphore> semaphores = new ConcurrentHashMap<>();

	@Override
	public Object postProcessAfterInitialization(Object bean, String beanName) {
		Map<Method, Semaphore> limited = new HashMap<>();
		ReflectionUtils.doWithMethods(ClassUtils.getUserClass(bean), method -> {
			RateLimit rateLimit = method.getAnnotation(RateLimit.class);
			Object key = rateLimit.name().isEmpty() ? method : rateLimit.name();
			limited.put(method, semaphores.computeIfAbsent(key, k -> new Semaphore(rateLimit.rate())));
		}, method -> method.isAnnotationPresent(RateLimit.class));
		if (limited.isEmpty()) {
			return bean;
		}
		ProxyFactory proxyFactory = new ProxyFactory(bean);
		proxyFactory.setProxyTargetClass(true);
		proxyFactory.addAdvice((MethodInterceptor) invocation -> {
			Semaphore semaphore = limited.get(invocation.getMethod());
			if (semaphore == null) {
				return invocation.proceed();
			}
			if (!semaphore.tryAcquire()) {
				throw new IllegalStateException(invocation.getMethod().getAnnotation(RateLimit.class).message());
			}
			try {
				return invocation.proceed();
			} finally {
				semaphore.release();
			}
		});
		return proxyFactory.getProxy();
	}
}
