package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The folder browsed by the import and export screen: into a folder, up with "..", back to the
 * roots.
 */
public class FileStorageTest {

    @Test
    public void foldersAreEnteredAndLeftUpToTheRoots() {
        FileStorage.changeDirectory(null);
        FileStorage.changeDirectory("c/");
        FileStorage.changeDirectory("docs/");
        assertEquals("c/docs/", FileStorage.getCurrentPath());
        FileStorage.changeDirectory("..");
        assertEquals("c/", FileStorage.getCurrentPath());
        FileStorage.changeDirectory("..");
        assertEquals("", FileStorage.getCurrentPath());
    }
}
