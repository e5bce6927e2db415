/*
 * Checks that a metadata cell that fails to parse is dropped from its item without failing the
 * run, and that empty cells add no metadata.
 */
package almero.connector.csv;

import static almero.connector.csv.Connections.config;
import static almero.connector.csv.Connections.items;
import static almero.connector.csv.Connections.write;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import almero.sdk.SourceItem;
import almero.sdk.metadata.StringMetadata;

class MetadataValuesTest {

    @TempDir
    Path dir;

    @Test
    void invalidValuesAreSkippedAndEmptyCellsAddNothing() throws Exception {
        // 12x is not a number, 2020-01-01 10:00 lacks the ISO T and zone, and the url holds a
        // space, so only owner survives in the first row.
        write(dir.resolve("a.csv"),
                "Customer,12x,2020-01-01 10:00,http://wiki/a b,Sales",
                "Order,,,,");
        List<SourceItem> items = items(new CsvBusinessTermConnectorFactory(),
                config(dir, false, "name = 0 number rows = 1 instant reviewed = 2 url doc = 3 string owner = 4"));

        assertEquals(Map.of(new StringMetadata("owner"), "Sales"), items.get(0).getMetadata());
        assertEquals(Map.of(), items.get(1).getMetadata());
    }
}
