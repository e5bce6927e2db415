/*
 * Orders candidate files for FileFinder, which picks the smallest. Each constant wraps a
 * comparator: by file name, or by last modification time read from disk.
 */
package almero.connector.csv;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public enum FileSelectionMode implements Comparator<Path>  {
    /**
     * Compares file name parts only, by Path's natural order.
     */
    NAME_ORDER(Comparator.comparing(Path::getFileName)),
    /**
     * Reads the modification time from disk on every comparison.
     */
    LAST_MODIFIED_TIME(Comparator.comparing(FileSelectionMode::lastModifiedTime));

    private final Comparator<Path> comparator;


    FileSelectionMode(Comparator<Path> comparator) {
        this.comparator = comparator;
    }

    @Override
    public int compare(Path p1, Path p2) {
        return comparator.compare(p1, p2);
    }

    /**
     * Wraps an IOException in FileLoadingException, which is unchecked, since it is thrown from a
     * method with no throws clause.
     */
    @NotNull
    private static FileTime lastModifiedTime(@NotNull Path path) {
        try {
            return Files.getLastModifiedTime(path);
        } catch (IOException e) {
            throw new FileLoadingException(String.format("Cannot get last modified time from file %s", path), e);
        }
    }
}
