/*
 * Checks the column separator: detected when none is configured, here a pipe, and taken from the
 * column separator setting when given, with and without a header row.
 */
package almero.connector.csv;

import static almero.connector.csv.Connections.config;
import static almero.connector.csv.Connections.items;
import static almero.connector.csv.Connections.names;
import static almero.connector.csv.Connections.write;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CsvReadingTest {

    @TempDir
    Path dir;

    private final CsvBusinessTermConnectorFactory factory = new CsvBusinessTermConnectorFactory();

    @Test
    void separatorsGivenOrDetectedWithAndWithoutHeaders() throws Exception {
        write(dir.resolve("a.csv"), "Term|Definition", "Customer|Who buys", "Order|What is bought");
        assertEquals(List.of("Customer", "Order"), names(factory, config(dir, true, "name = \"Term\"")));
        // Without headers the header line is a data row, so Term comes first.
        assertEquals(List.of("Term", "Customer", "Order"), names(factory, config(dir, false, "name = 0")));

        write(dir.resolve("a.csv"), "Customer;Who, buys", "Order;What, is bought");
        Map<String, String> config = config(dir, false, "name = 0 description = 1");
        // With ; set as the separator, the comma in Who, buys stays inside the description cell.
        config.put(CsvConfig.COLUMN_SEPARATOR_CKEY, ";");
        assertEquals("Who, buys", items(factory, config).get(0).getDescription());
    }
}
