/*
 * Starts a Spring Boot context with auto-configuration and one bean whose two methods share the
 * rate-limit name "shared" with a single permit. While one call holds that permit, calls to either
 * method are refused with their own annotation's message. Two latches keep the first call inside
 * its method until the refusals have been checked.
 */
package io.github.calmebex.cloud.starter.rate.limit;

import io.github.calmebex.cloud.starter.rate.limit.annotation.RateLimit;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

@SpringBootTest(classes = SemaphoreBeanProcessorTest.App.class)
class SemaphoreBeanProcessorTest {

	@Autowired
	private Limited limited;

	@Test
	void callOverTheSharedCapIsRefusedUntilThePermitReturns() throws Exception {
		CountDownLatch entered = new CountDownLatch(1);
		CountDownLatch release = new CountDownLatch(1);
		Future<String> first = Executors.newSingleThreadExecutor().submit(() -> limited.hold(entered, release));
		// Waiting on entered makes sure the background call already holds the permit before the
		// refused calls run; without it the test would race.
		assertThat(entered.await(5, TimeUnit.SECONDS)).isTrue();
		// The zero-count latch would let this call return at once, but tryAcquire fails before the
		// method is entered, so "busy" is thrown.
		assertThatThrownBy(() -> limited.hold(new CountDownLatch(1), new CountDownLatch(0))).hasMessage("busy");
		// A different method with the same name draws on the same semaphore, and the refusal
		// carries its own message, "full".
		assertThatThrownBy(limited::same).hasMessage("full");
		release.countDown();
		assertThat(first.get(5, TimeUnit.SECONDS)).isEqualTo("done");
		// After the first call returns, its finally block has released the permit, so this call
		// goes through.
		assertThat(limited.same()).isEqualTo("same");
	}

	@Configuration
	@EnableAutoConfiguration
	static class App {
		@Bean
		Limited limited() {
			return new Limited();
		}
	}

	static class Limited {
		@RateLimit(name = "shared", rate = 1, message = "busy")
		public String hold(CountDownLatch entered, CountDownLatch release) throws InterruptedException {
			entered.countDown();
			release.await(5, TimeUnit.SECONDS);
			return "done";
		}

		@RateLimit(name = "shared", rate = 1, message = "full")
		public String same() {
			return "same";
		}
	}
}
