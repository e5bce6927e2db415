/*
 * Helpers shared by the tests: config builds the three mandatory keys in a mutable map, write
 * fills a file with lines, and items runs a connection end to end and collects the item of each
 * action in stream order.
 */
package almero.connector.csv;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import almero.sdk.Connector;
import almero.sdk.ConnectorConfiguration;
import almero.sdk.ConnectorFactory;
import almero.sdk.InvalidConfigurationException;
import almero.sdk.SourceItem;
import almero.sdk.synchronization.SourceItemAction;

/**
 * Runs a connection as a host does: factory, connector, synchronize.
 */
final class Connections {

    static Map<String, String> config(Path directory, boolean hasHeaders, String columns) {
        // A HashMap, so that tests can add or remove keys and can store a null columns value.
        Map<String, String> config = new HashMap<>();
        config.put(CsvConfig.DIRECTORY_PATH_CKEY, directory.toString());
        config.put(CsvConfig.HAS_HEADERS_CKEY, String.valueOf(hasHeaders));
        config.put(CsvConfig.COLUMNS_SPECS_CKEY, columns);
        return config;
    }

    static Path write(Path file, String... lines) throws IOException {
        // Each line is written in UTF-8 with a line separator after it; an existing file is
        // truncated, so a test can rewrite the same file.
        return Files.write(file, List.of(lines), StandardCharsets.UTF_8);
    }

    static List<SourceItem> items(ConnectorFactory factory, Map<String, String> config) throws InvalidConfigurationException {
        // The action stream closes before the connector; a configuration error from newConnector
        // propagates to the caller.
        try (Connector connector = factory.newConnector(new ConnectorConfiguration("test", config));
             Stream<SourceItemAction> actions = connector.synchronize().getActions()) {
            return actions.map(SourceItemAction::getItem).collect(Collectors.toList());
        }
    }

    static List<String> names(ConnectorFactory factory, Map<String, String> config) throws InvalidConfigurationException {
        return items(factory, config).stream().map(SourceItem::getName).collect(Collectors.toList());
    }
}
