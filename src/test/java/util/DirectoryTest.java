/*
 * Saves a properties file with a defaultFolder entry and points the singleton Directory at it.
 * loadPath then reads the folder back and creates its training and numbered model subfolders.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DirectoryTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void savedFolderIsReadBackWithItsFolders() {
        String propertyFile = tmp.getRoot() + "/defaultFolder.properties";
        // A backslash path is passed in; the later assertion shows it read back with forward
        // slashes and a trailing slash.
        String saved = Util.standardDir(tmp.getRoot() + "\\saved");
        Properties property = new Properties();
        property.put("defaultFolder", saved);
        FileManager.getInstance().save(property, propertyFile);

        Directory directory = Directory.getInstance();
        // The property file must be set before loadPath, because loadPath reads whichever file the
        // singleton holds.
        directory.setPropertyFile(propertyFile);
        directory.loadPath();

        assertEquals(tmp.getRoot() + "/saved/", directory.getDefaultDir());
        for (String folder : new String[] {"training", "model/1.used-filter", "model/2.files", "model/3.unlabeled", "model/4.labeled", "model/5.log"})
            assertTrue(folder, new File(tmp.getRoot(), "saved/" + folder).isDirectory());
        // Unlike getDefaultDir, the subfolder paths have no trailing slash.
        assertEquals(tmp.getRoot() + "/saved/model/2.files", directory.getFilePlus());
    }
}
