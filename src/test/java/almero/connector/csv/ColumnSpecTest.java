/*
 * Checks two details of the column spec in the columns setting: a spec without id columns, whose
 * items take their id from the name, and a custom item code given by a default alone.
 */
package almero.connector.csv;

import static almero.connector.csv.Connections.config;
import static almero.connector.csv.Connections.items;
import static almero.connector.csv.Connections.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.net.URI;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import almero.sdk.SourceItem;
import almero.sdk.customitem.SourceCustomItem;
import almero.sdk.metadata.StringMetadata;
import almero.sdk.metadata.UrlMetadata;

class ColumnSpecTest {

    @TempDir
    Path dir;

    @Test
    void withoutIdColumnsTheIdIsTheNameAndKeyWordsMayBeCodes() throws Exception {
        write(dir.resolve("terms.csv"), "Customer,Sales,https://wiki/customer");
        // The spec separates entries with a newline and a tab as well as spaces, and uses name and
        // label as metadata codes.
        SourceItem item = items(new CsvBusinessTermConnectorFactory(),
                config(dir, false, "name = 0\n  string name = 1\turl label = 2")).get(0);

        // With no id entry the id is the name under a leading slash, so Customer gives /Customer.
        assertEquals("/Customer", item.getId());
        assertNull(item.getDescription());
        // A url entry without a label column keeps the bare URI, not a [url, label] list.
        assertEquals(Map.of(new StringMetadata("name"), "Sales", new UrlMetadata("label"), URI.create("https://wiki/customer")), item.getMetadata());
    }

    @Test
    void customItemCodeMayBeItsDefaultAlone() throws Exception {
        write(dir.resolve("items.csv"), "Code,Name", "view,Staff");
        SourceCustomItem item = (SourceCustomItem) items(new CsvCustomItemConnectorFactory(),
                config(dir, true, "code default \"dataset\" name = \"Name\"")).get(0);

        // The header row has a Code column holding view, but code has no column in this spec, so
        // the item gets the default dataset.
        assertEquals("dataset", item.getCode());
        assertEquals("/Staff", item.getId());
    }
}
