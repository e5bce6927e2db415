/*
 * Connector that turns each CSV record into an upsert of a business term. synchronize takes one
 * timestamp, gets a lazy record stream from the streamer, and maps each record through the
 * ColumnMapper into a term builder that each custom metadata column then fills in. Parsing happens
 * only as the returned result's stream is consumed. The metadata it reports comes from the same
 * custom column list.
 */
package almero.connector.csv;

import com.univocity.parsers.common.record.Record;

import java.time.Instant;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import almero.connector.csv.col.CustomMetadata;
import almero.connector.util.TimeKeeper;
import almero.sdk.Connector;
import almero.sdk.businessterm.SourceBusinessTerm;
import almero.sdk.metadata.Metadata;
import almero.sdk.synchronization.SourceItemAction;
import almero.sdk.synchronization.SynchronizationResult;

public class CsvBusinessTermConnector implements Connector {

    private static final Logger log = LoggerFactory.getLogger(CsvBusinessTermConnector.class);

    @NotNull
    private final String connexionName;

    @NotNull
    private final CsvFileStreamer csvStreamer;

    @NotNull
    private final ColumnMapper columnMapper;

    public CsvBusinessTermConnector(@NotNull String connexionName, @NotNull CsvFileStreamer csvStreamer, @NotNull ColumnMapper columnMapper) {
        this.connexionName = connexionName;
        this.csvStreamer = csvStreamer;
        this.columnMapper = columnMapper;
    }

    /**
     * Holds nothing between calls: each synchronize gets its own parser, which stops when its
     * record stream is closed.
     */
    @Override
    public void close() {
        /* nothing */
    }

    @Override
    public Set<Metadata> getTechnicalMetadata() {
        // Collecting into a set drops custom columns whose metadata are equal, so each is reported
        // once.
        return columnMapper.getCustomColumnList().stream()
                .map(CustomMetadata::getMetadata)
                .collect(Collectors.toSet());
    }

    @Override
    public SynchronizationResult synchronize() {
        // Taken once before streaming, so every term of one run carries the same update time even
        // though records are mapped later.
        final Instant updateTime = TimeKeeper.now();
        log.info("Loading business terms for {} from CSV file {}", connexionName, csvStreamer.getPath());

        // Convert each record to an Item.
        final Stream<Record> recordStream = csvStreamer.recordStream();
        // Lazy mapping: no record is read or mapped until the stream inside the result is
        // consumed.
        final Stream<SourceItemAction> itemStream = recordStream.map(record -> {
            // If a column where no declared in the mapper its value will be null
            SourceBusinessTerm.Builder builder = SourceBusinessTerm.builder()
                    .id(columnMapper.readItemId(record))
                    .name(columnMapper.readName(record))
                    .description(columnMapper.readDescription(record))
                    .updateTime(updateTime);
            // Adds each custom column to the item
            for (CustomMetadata column : columnMapper.getCustomColumnList())
                column.extractValue(builder, record);

            // Each record becomes an upsert; this connector emits no other kind of action.
            return SourceItemAction.upsert(builder.build());
        });

        return new SynchronizationResult(itemStream);
    }
}
