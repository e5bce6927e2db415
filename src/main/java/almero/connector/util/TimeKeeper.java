/*
 * Supplies the current time and zone from a per-thread clock, which is the system clock unless a
 * fixed clock has been installed. withGivenTime installs a fixed clock, runs the callback and then
 * restores the previous clock, so these calls can nest. Checked exceptions from the callback are
 * wrapped in CompletionException, while runtime exceptions pass through unchanged.
 */
package almero.connector.util;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.CompletionException;

public class TimeKeeper {

	private static final ThreadLocal<Clock> localClock = new ThreadLocal<>();

	private static Clock getClock() {
		final Clock frozenClock = localClock.get();
		return frozenClock == null ? Clock.systemDefaultZone() : frozenClock;
	}

	public static Instant now() {
		// Cuts the time to milliseconds, so for example 12:00:00.123456789 becomes 12:00:00.123.
		return Instant.now(getClock()).truncatedTo(ChronoUnit.MILLIS);
	}

	public static ZoneId timeZone() {
		return getClock().getZone();
	}

	public static void withGivenTime(Instant instant, ZoneId zoneId, ThrowingRunnable runnable) {
		try {
			Clock oldClock = localClock.get();
			localClock.set(Clock.fixed(instant, zoneId));
			try {
				runnable.run();
			} finally {
				// Removing the entry instead of setting it to null leaves nothing behind on the
				// thread, and restoring the old clock lets nested calls unwind correctly.
				if (oldClock == null) {
					localClock.remove();
				} else {
					localClock.set(oldClock);
				}
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new CompletionException(e);
		}
	}

	public static void testWithFrozenTime(ThrowingRunnable runnable) {
		try {
			// If a clock is already fixed it is kept, so the runnable sees the outer frozen time.
			if (localClock.get() == null) {
				withGivenTime(Instant.now(), ZoneId.systemDefault(), runnable);
			} else {
				runnable.run();
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new CompletionException(e);
		}
	}

}
