/*
 * Plugin extension that builds business term connectors from a configuration. It locates the CSV
 * file once, reads the separator, header flag and column spec, then pairs a file streamer with a
 * mapper parsed by the standard rule.
 */
package almero.connector.csv;

import java.nio.file.Path;

import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import almero.connector.util.Config;
import almero.sdk.Connector;
import almero.sdk.ConnectorConfiguration;
import almero.sdk.ConnectorFactory;
import almero.sdk.InvalidConfigurationException;

@Extension
public class CsvBusinessTermConnectorFactory implements ConnectorFactory {

    /**
     * Identifier this factory reports through getConnectorId.
     */
    private final static String CONNECTOR_ID = "csv-business-term";

    private final static Logger log = LoggerFactory.getLogger(CsvBusinessTermConnectorFactory.class);

    @Override
    public String getConnectorId() {
        return CONNECTOR_ID;
    }

    @Override
    public Connector newConnector(ConnectorConfiguration config) throws InvalidConfigurationException {
        final Config configuration = new Config(config);
        String connectionCode = config.getConnectionCode();
        log.debug("new-connector, {}, {}", getConnectorId(), connectionCode);

        // Find file according to config
        FileFinder fileFinder = new FileFinder(configuration);
        // The file is chosen here, at creation time, so every later synchronize rereads this same
        // path; no match throws FileLoadingException.
        Path file = fileFinder.findFile();

        // Extract configuration for the stream
        String separators = configuration.getString(CsvConfig.COLUMN_SEPARATOR_CKEY);
        boolean hasHeaders = configuration.getMandatoryBoolean(CsvConfig.HAS_HEADERS_CKEY);
        String columnSpecs = configuration.getMandatoryContent(CsvConfig.COLUMNS_SPECS_CKEY);
        final CsvFileStreamer csvStreamer = new CsvFileStreamer(file, hasHeaders, separators);
        // Uses the standard rule, so this mapper has no item code handling from the spec.
        final ColumnMapper columnMapper = ColumnMapper.standard(columnSpecs);

        return new CsvBusinessTermConnector(connectionCode, csvStreamer, columnMapper);
    }
}
