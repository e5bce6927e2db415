/*
 * Checks which file of the directory a connection reads: files are filtered by the pattern
 * setting, given as a bare glob, glob: or regex:, and one of them is picked by the selection mode,
 * first by name when no mode is set.
 */
package almero.connector.csv;

import static almero.connector.csv.Connections.config;
import static almero.connector.csv.Connections.names;
import static almero.connector.csv.Connections.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.time.Instant;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import almero.sdk.InvalidConfigurationException;

class FileChoiceTest {

    @TempDir
    Path dir;

    private final CsvBusinessTermConnectorFactory factory = new CsvBusinessTermConnectorFactory();

    /**
     * Reads with name = 0 and no headers; each file holds its own name, so the first item's name
     * tells which file was read. A null argument leaves that setting unset.
     */
    private String chosen(String pattern, String mode) throws InvalidConfigurationException {
        Map<String, String> config = config(dir, false, "name = 0");
        if (pattern != null)
            config.put(CsvConfig.FILE_PATTERN_CKEY, pattern);
        if (mode != null)
            config.put(CsvConfig.FILE_SELECTION_MODE_CKEY, mode);
        return names(factory, config).get(0);
    }

    @Test
    void patternsAndSelectionModesChooseOneFile() throws Exception {
        // Each file holds its own name; b.csv is the least recently modified.
        for (String name : List.of("a.csv", "b.csv", "c.txt", "d.txt"))
            write(dir.resolve(name), name);
        Files.setLastModifiedTime(dir.resolve("b.csv"), FileTime.from(Instant.parse("2020-01-01T00:00:00Z")));

        assertEquals("a.csv", chosen(null, null));
        // Mode names ignore case; this mode picks b.csv, the file with the earliest modification
        // time.
        assertEquals("b.csv", chosen(null, "last_modified_time"));
        assertEquals("c.txt", chosen("*.txt", "NAME_ORDER"));
        assertEquals("b.csv", chosen("glob:b*", null));
        // The regex [bd]\.txt matches only d.txt, since no b.txt exists.
        assertEquals("d.txt", chosen("regex:[bd]\\.txt", null));
    }

    @Test
    void noMatchOrAnUnknownModeFails() throws Exception {
        write(dir.resolve("a.csv"), "a");

        // A pattern that matches no file throws FileLoadingException, a runtime exception, not a
        // configuration error.
        assertThrows(FileLoadingException.class, () -> chosen("*.json", null));
        InvalidConfigurationException e = assertThrows(InvalidConfigurationException.class, () -> chosen(null, "newest"));
        assertEquals("Invalid value for file.selection_mode: newest is not in [NAME_ORDER, LAST_MODIFIED_TIME]", e.getMessage());
    }
}
