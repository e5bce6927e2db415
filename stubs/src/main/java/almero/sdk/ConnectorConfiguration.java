// Stand-in for the catalog's connector SDK (not served): only the members that the plug-in calls.
package almero.sdk;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

/**
 * A connection's code and its properties. Every getter gives null for an absent key.
 */
public class ConnectorConfiguration {

	private final String connectionCode;
	private final Map<String, String> properties;

	public ConnectorConfiguration(String connectionCode, Map<String, String> properties) {
		this.connectionCode = connectionCode;
		this.properties = properties;
	}

	public String getConnectionCode() {
		return connectionCode;
	}

	public String getString(String key) {
		return properties.get(key);
	}

	public Boolean getBoolean(String key) {
		String value = getString(key);
		return value == null ? null : Boolean.valueOf(value.trim());
	}

	/**
	 * A relative path is taken from the working folder.
	 */
	public Path getPath(String key) {
		String value = getString(key);
		return value == null ? null : Paths.get(value);
	}
}
