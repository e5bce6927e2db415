package almero.connector.util;

/**
 * @see Runnable, except the method run can throw exceptions.
 */
@FunctionalInterface
public interface ThrowingRunnable {
	/**
	 * Lets code that throws checked exceptions run through TimeKeeper, which wraps them.
	 */
	void run() throws Exception;
}
