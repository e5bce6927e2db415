// Stand-in for the catalog's connector SDK (not served): only the members that the plug-in calls.
package almero.sdk;

import org.pf4j.ExtensionPoint;

/**
 * The extension that a plug-in offers for each connector id.
 */
public interface ConnectorFactory extends ExtensionPoint {

	String getConnectorId();

	Connector newConnector(ConnectorConfiguration config) throws InvalidConfigurationException;
}
