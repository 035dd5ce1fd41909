package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the folders of a folder, which the zip writer walks into.
 */
public class ZipFileFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        return file.isDirectory();
    }
}
