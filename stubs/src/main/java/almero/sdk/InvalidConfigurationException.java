// Stand-in for the catalog's connector SDK (not served): only the members that the plug-in calls.
package almero.sdk;

public class InvalidConfigurationException extends Exception {

	public InvalidConfigurationException(String message) {
		super(message);
	}

	public InvalidConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}
}
