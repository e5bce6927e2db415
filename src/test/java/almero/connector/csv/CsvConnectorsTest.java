/*
 * Runs both connectors over headed and headless files and checks each item field: ids from one or
 * more columns, a code from its column or its default, each metadata type with its parsed value,
 * the declared technical metadata, and the update time.
 */
package almero.connector.csv;

import static almero.connector.csv.Connections.config;
import static almero.connector.csv.Connections.items;
import static almero.connector.csv.Connections.write;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.net.URI;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import almero.connector.util.TimeKeeper;
import almero.sdk.Connector;
import almero.sdk.ConnectorConfiguration;
import almero.sdk.SourceItem;
import almero.sdk.customitem.SourceCustomItem;
import almero.sdk.metadata.InstantMetadata;
import almero.sdk.metadata.NumberMetadata;
import almero.sdk.metadata.StringMetadata;
import almero.sdk.metadata.UrlMetadata;

class CsvConnectorsTest {

    @TempDir
    Path dir;

    @Test
    void businessTermsCarryTheirColumnsAndOneUpdateTimePerRun() throws Exception {
        write(dir.resolve("terms.csv"),
                "Key,Term,Definition,Owner,Rows,Reviewed,Link,Link text",
                "CUST,Customer,Who buys,Sales,12,2026-03-01T09:00:00Z,https://wiki/customer,Customer page",
                "ORD,Order,What is bought,Logistics,3.5,2026-04-01T10:00:00Z,https://wiki/order,Order page");
        // With headers, the spec names columns by their header text in quotes; the url entry takes
        // its label from the Link text column.
        Map<String, String> config = config(dir, true, "id = \"Key\" name = \"Term\" description = \"Definition\""
                + " string owner = \"Owner\" number rows = \"Rows\" instant reviewed = \"Reviewed\""
                + " url doc = \"Link\" label \"Link text\"");
        CsvBusinessTermConnectorFactory factory = new CsvBusinessTermConnectorFactory();
        // The connector declares exactly the four metadata of the spec; id, name and description
        // are not metadata.
        try (Connector connector = factory.newConnector(new ConnectorConfiguration("test", config))) {
            assertEquals(Set.of(new StringMetadata("owner"), new NumberMetadata("rows"), new InstantMetadata("reviewed"), new UrlMetadata("doc")),
                    connector.getTechnicalMetadata());
        }

        // The clock is fixed at 03:04:05.678999, and every item is expected at 03:04:05.678, so
        // the update time comes from the run's clock cut to milliseconds, not rounded and not
        // taken from the Reviewed column.
        TimeKeeper.withGivenTime(Instant.parse("2026-01-02T03:04:05.678999Z"), ZoneOffset.UTC, () -> {
            List<SourceItem> items = items(factory, config);
            assertEquals(2, items.size());
            SourceItem customer = items.get(0);
            assertEquals("/CUST", customer.getId());
            assertEquals("Customer", customer.getName());
            assertEquals("Who buys", customer.getDescription());
            // BigDecimal equality depends on scale, so the cell 12 must arrive as scale 0; a url
            // with its label compares as the list [url, label].
            assertEquals(Map.of(new StringMetadata("owner"), "Sales",
                    new NumberMetadata("rows"), new BigDecimal("12"),
                    new InstantMetadata("reviewed"), Instant.parse("2026-03-01T09:00:00Z"),
                    new UrlMetadata("doc"), List.of(URI.create("https://wiki/customer"), "Customer page")), customer.getMetadata());
            // Items follow the file's row order: the second row is ORD, and its Rows value 3.5
            // keeps its fraction.
            assertEquals("/ORD", items.get(1).getId());
            assertEquals(new BigDecimal("3.5"), items.get(1).getMetadata().get(new NumberMetadata("rows")));
            for (SourceItem item : items)
                assertEquals(Instant.parse("2026-01-02T03:04:05.678Z"), item.getUpdateTime());
        });
    }

    @Test
    void customItemsTakeTheirCodeFromItsColumnOrItsDefault() throws Exception {
        write(dir.resolve("items.csv"),
                "sales,orders,table,Orders,All orders,54",
                "sales,monthly,,Monthly,By month,12");
        // No headers, so columns go by index; id = 0, 1 joins two cells into one path id.
        List<SourceItem> items = items(new CsvCustomItemConnectorFactory(),
                config(dir, false, "id = 0, 1 code = 2 default \"dataset\" name = 3 description = 4 number rows = 5"));

        SourceCustomItem orders = (SourceCustomItem) items.get(0);
        // Cells sales and orders give the id /sales/orders.
        assertEquals("/sales/orders", orders.getId());
        assertEquals("table", orders.getCode());
        assertEquals("Orders", orders.getName());
        assertEquals("All orders", orders.getDescription());
        // Only the rows metadata appears; name and description do not enter the map.
        assertEquals(Map.of(new NumberMetadata("rows"), new BigDecimal("54")), orders.getMetadata());
        SourceCustomItem monthly = (SourceCustomItem) items.get(1);
        assertEquals("/sales/monthly", monthly.getId());
        // The second row's code cell is empty, so the default dataset is used.
        assertEquals("dataset", monthly.getCode());
    }
}
