package almero.connector.csv;

/**
 * Configuration keys read by the factories and FileFinder: file location and selection, then CSV
 * parsing and column specs.
 */
public interface CsvConfig {
    String DIRECTORY_PATH_CKEY = "file.directory_path";
    String FILE_PATTERN_CKEY = "file.name_pattern";
    String FILE_SELECTION_MODE_CKEY = "file.selection_mode";

    String COLUMN_SEPARATOR_CKEY = "file.csv.separator";
    String HAS_HEADERS_CKEY = "file.csv.has_headers";
    String COLUMNS_SPECS_CKEY = "file.csv.columns";
}
