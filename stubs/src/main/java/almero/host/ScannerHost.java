// Stand-in for the data catalog's scanner, the host program that loads connector plug-ins; not the real one.
package almero.host;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Stream;

import org.pf4j.DefaultPluginManager;
import org.pf4j.PluginManager;

import almero.sdk.Connector;
import almero.sdk.ConnectorConfiguration;
import almero.sdk.ConnectorFactory;
import almero.sdk.InvalidConfigurationException;
import almero.sdk.synchronization.SourceItemAction;

/**
 * Usage: ScannerHost PLUGINS_FOLDER CONNECTION.properties
 * <p>
 * Loads and starts the plug-ins of the folder with pf4j, then runs one connection: its file holds
 * connector.id, connection.code and the connector's own keys. Prints the connector's technical
 * metadata and every item action that it streams.
 */
public class ScannerHost {

	public static void main(String[] args) throws IOException {
		Properties properties = new Properties();
		try (Reader reader = Files.newBufferedReader(Paths.get(args[1]))) {
			properties.load(reader);
		}
		Map<String, String> values = new HashMap<>();
		properties.stringPropertyNames().forEach(key -> values.put(key, properties.getProperty(key)));
		String connectorId = values.get("connector.id");

		PluginManager pluginManager = new DefaultPluginManager(Paths.get(args[0]));
		pluginManager.loadPlugins();
		pluginManager.startPlugins();
		ConnectorFactory factory = pluginManager.getExtensions(ConnectorFactory.class).stream()
				.filter(f -> f.getConnectorId().equals(connectorId))
				.findFirst()
				.orElse(null);
		if (factory == null) {
			fail("no connector with id " + connectorId);
		}

		try (Connector connector = factory.newConnector(new ConnectorConfiguration(values.get("connection.code"), values))) {
			System.out.println("technical metadata: " + connector.getTechnicalMetadata());
			try (Stream<SourceItemAction> actions = connector.synchronize().getActions()) {
				actions.forEach(System.out::println);
			}
		} catch (InvalidConfigurationException e) {
			fail(e.getMessage());
		} catch (RuntimeException e) {
			// The plug-in's own FileLoadingException is not on the host's class path.
			if (!e.getClass().getSimpleName().equals("FileLoadingException"))
				throw e;
			fail(e.getMessage());
		}
	}

	private static void fail(String message) {
		System.err.println("error: " + message);
		System.exit(1);
	}
}
