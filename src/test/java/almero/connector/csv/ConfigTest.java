/*
 * Checks configuration errors and the Config helpers: a missing mandatory key gives an
 * InvalidConfigurationException naming that key, a columns value that is a file URI is read as the
 * spec, and Config parses lists and enums leniently.
 */
package almero.connector.csv;

import static almero.connector.csv.Connections.config;
import static almero.connector.csv.Connections.names;
import static almero.connector.csv.Connections.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import almero.connector.util.Config;
import almero.sdk.ConnectorConfiguration;
import almero.sdk.InvalidConfigurationException;

class ConfigTest {

    @TempDir
    Path dir;

    private final CsvCustomItemConnectorFactory factory = new CsvCustomItemConnectorFactory();

    /**
     * Runs a full connection with the custom item factory and returns the message of the
     * InvalidConfigurationException it must throw; any other outcome fails the test.
     */
    private String error(Map<String, String> config) {
        return assertThrows(InvalidConfigurationException.class, () -> names(factory, config)).getMessage();
    }

    @Test
    void missingKeysAndAnUnreadableSpecFileAreConfigurationErrors() throws Exception {
        write(dir.resolve("a.csv"), "Staff");
        Map<String, String> config = config(dir, false, "code default \"x\" name = 0");
        config.remove(CsvConfig.HAS_HEADERS_CKEY);
        assertEquals("Missing mandatory boolean value for file.csv.has_headers", error(config));

        config = config(dir, false, null);
        config.remove(CsvConfig.COLUMNS_SPECS_CKEY);
        assertEquals("Missing mandatory text value for file.csv.columns", error(config));

        // Now both directory_path and columns are missing and the error names directory_path, so
        // that key is checked first.
        config.remove(CsvConfig.DIRECTORY_PATH_CKEY);
        assertEquals("Missing mandatory text value for file.directory_path", error(config));

        // The file URI points at no file: the value is read as a URI to a spec file, and the read
        // failure is reported as an invalid columns value.
        config = config(dir, false, dir.resolve("none.columns").toUri().toString());
        assertTrue(error(config).startsWith("Invalid value for file.csv.columns: failed to read the content of file:"));
    }

    @Test
    void columnSpecIsReadFromAFileUri() throws Exception {
        write(dir.resolve("a.csv"), "Staff");
        Path spec = write(dir.resolve("spec.columns"), "code default \"view\"", "name = 0");

        assertEquals(List.of("Staff"), names(factory, config(dir, false, spec.toUri().toString())));
    }

    enum Mode { FIRST, LAST }

    @Test
    void listsAndEnumsAreReadAsDocumented() throws Exception {
        Config config = new Config(new ConnectorConfiguration("test", Map.of("list", " a , ,b ", "empty", "", "mode", "last", "bad", "middle")));

        // Items are trimmed and empty ones dropped: " a , ,b " gives [a, b].
        assertEquals(List.of("a", "b"), config.getStringList("list"));
        // A key that is present but empty gives an empty list; the supplier is used only when the
        // key is absent.
        assertEquals(List.of(), config.getStringList("empty", () -> List.of("default")));
        assertEquals(List.of("default"), config.getStringList("absent", () -> List.of("default")));
        // Enum names match regardless of case: last gives LAST.
        assertEquals(Mode.LAST, config.getEnum("mode", Mode.class));
        // Empty and absent values both give null rather than an error.
        assertNull(config.getEnum("empty", Mode.class));
        assertNull(config.getEnum("absent", Mode.class));
        assertEquals("Invalid value for bad: 'middle' is not in [FIRST, LAST]",
                assertThrows(InvalidConfigurationException.class, () -> config.getEnum("bad", Mode.class)).getMessage());
    }
}
