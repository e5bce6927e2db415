package almero.connector.csv;

/**
 * The CSV file to read can't be found or scanned.
 */
public class FileLoadingException extends RuntimeException {

    public FileLoadingException(String message) {
        super(message);
    }

    public FileLoadingException(String message, Throwable cause) {
        super(message, cause);
    }
}
