/*
 * Picks the single CSV file to load from a configured directory. The constructor reads the
 * directory, a file pattern and a selection mode; findFile walks the whole tree, keeps the paths
 * whose path relative to the directory matches the pattern, and returns the smallest by the
 * selection mode. A walk error or no match ends in FileLoadingException.
 */
package almero.connector.csv;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.stream.Stream;

import almero.connector.util.Config;
import almero.sdk.InvalidConfigurationException;

public class FileFinder {

    private final Path directory;
    private final String filePattern;
    private final FileSelectionMode selectionMode;

    public FileFinder(Config config) throws InvalidConfigurationException {
        directory = config.getMandatoryPath(CsvConfig.DIRECTORY_PATH_CKEY);
        String pattern = config.getStringWithDefault(CsvConfig.FILE_PATTERN_CKEY, "glob:*.csv");
        // A pattern with no syntax prefix is taken as a glob, so "data_*.csv" becomes
        // "glob:data_*.csv", while "regex:.*\.csv" stays as is.
        filePattern = pattern.startsWith("glob:") || pattern.startsWith("regex:") ? pattern : "glob:" + pattern;
        selectionMode = config.getEnumWithDefault(CsvConfig.FILE_SELECTION_MODE_CKEY, FileSelectionMode.NAME_ORDER);
    }

    public Path findFile() {
        // Matching is done on paths relative to the directory, so with a glob "*.csv" a file
        // "sub/a.csv" does not match, since "*" stops at a directory separator.
        final PathMatcher matcher = directory.getFileSystem().getPathMatcher(filePattern);

        try {
            // Collects every visited directory, including the root, and every file before any
            // filtering.
            Stream.Builder<Path> walk = Stream.builder();
            Files.walkFileTree(directory, new SimpleFileVisitor<>() {
                @Override
                public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) {
                    walk.add(dir);
                    return FileVisitResult.CONTINUE;
                }

                @Override
                public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
                    walk.add(file);
                    return FileVisitResult.CONTINUE;
                }

                @Override
                public FileVisitResult visitFileFailed(Path file, IOException e) throws IOException {
                    // A subfolder that can't be read is skipped; the directory itself must be readable.
                    if (file.equals(directory))
                        throw e;
                    return FileVisitResult.CONTINUE;
                }
            });
            // Min under the mode: NAME_ORDER returns the smallest file name, LAST_MODIFIED_TIME
            // the oldest modification time.
            return walk.build()
                    .filter(p -> matcher.matches(directory.relativize(p)))
                    .min(selectionMode)
                    .orElseThrow(() -> new FileLoadingException(String.format("Didn't find file with pattern %s in %s", filePattern, directory)));
        } catch (IOException e) {
            // Walk failures, including an unreadable root, are rethrown as FileLoadingException.
            throw new FileLoadingException("Can't scan directory " + directory, e);
        }
    }
}
