/*
 * Runs the application entry point with the working directory pointed at a temporary folder. It
 * then checks that the default folder is saved in the properties file and that its working
 * subfolders are created under it.
 */
package classification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import util.Directory;
import util.FileManager;

public class MainTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void firstRunRecordsTheDefaultFolderAndCreatesItsFolders() throws Exception {
        String userDir = System.getProperty("user.dir");
        String propertyFile = tmp.getRoot() + "/defaultFolder.properties";
        // The default folder is resolved from user.dir, so it is moved into the temporary folder;
        // the finally block puts it back so later tests in the same JVM see the original value.
        System.setProperty("user.dir", tmp.getRoot().getPath());
        try {
            // Directory is a shared singleton, so the property file must be set before main reads
            // it.
            Directory.getInstance().setPropertyFile(propertyFile);
            Main.main(new String[] {});
        } finally {
            System.setProperty("user.dir", userDir);
        }
        // The saved value uses forward slashes and ends with a slash.
        assertEquals(tmp.getRoot() + "/classification/", FileManager.getInstance().loadPropriety(propertyFile).getProperty("defaultFolder"));
        assertTrue(new File(tmp.getRoot(), "classification/model/5.log").isDirectory());
        assertTrue(new File(tmp.getRoot(), "classification/training").isDirectory());
    }
}
