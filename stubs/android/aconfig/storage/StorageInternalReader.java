// Stand-in for the platform's flag storage reader, which no registry serves. It reads the stored
// boolean values of one package from a plain text file, <dir>/<container>/<package>, one "true" or
// "false" a line, line i holding index i, where <dir> is the system property aconfig.storage.dir.
package android.aconfig.storage;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class StorageInternalReader {
    private final List<String> values;

    /**
     * Opens the stored values of the package in the container. Throws when the property
     * aconfig.storage.dir is unset or the file cannot be read.
     */
    public StorageInternalReader(String container, String packageName) throws IOException {
        values = Files.readAllLines(
                Paths.get(System.getProperty("aconfig.storage.dir"), container, packageName));
    }

    /** Returns the value stored at the index; an index past the end throws. */
    public boolean getBooleanFlagValue(int index) {
        return Boolean.parseBoolean(values.get(index).trim());
    }
}
