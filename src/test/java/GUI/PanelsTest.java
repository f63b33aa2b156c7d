/*
 * Checks that the view's resources have a title for each tab, and that the Options tab shows the
 * default folder and its subfolders. A temporary default folder is set up before the panel is
 * built, and texts() then walks the panel's tree.
 */
package GUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import classification.Corpus;

import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PanelsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Every named label, button and text field below container, by name. */
    private static void texts(Container container, Map<String, Component> components) {
        // The walk is depth-first through every nested container, so components inside sub-panels
        // are found too.
        for (Component component : container.getComponents()) {
            // Entries are keyed by getName, so unnamed components all share the key null and only
            // the last one is kept.
            if (component instanceof JLabel || component instanceof AbstractButton || component instanceof JTextComponent)
                components.put(component.getName(), component);
            if (component instanceof Container)
                texts((Container) component, components);
        }
    }

    private static String text(Component component) {
        // The final cast is safe because texts() only collects labels, buttons and text
        // components.
        return component instanceof JLabel ? ((JLabel) component).getText()
                : component instanceof AbstractButton ? ((AbstractButton) component).getText() : ((JTextComponent) component).getText();
    }

    @Test
    public void optionsTabShowsTheDefaultFolderAndItsFolders() throws Exception {
        // The default folder must be set before AbaOptions is constructed, so that its fields show
        // the temporary folder.
        String defaultDir = Corpus.directory(tmp.getRoot()).getDefaultDir();
        ResourceMap resourceMap = Application.getInstance(SCAClassifierApp.class).getContext().getResourceMap(SCAClassifierView.class);
        for (String tab : new String[] {"abaTraining", "abaModel", "abaOptions"})
            assertNotNull(tab, resourceMap.getString(tab + ".TabConstraints.tabTitle"));

        Map<String, Component> components = new HashMap<>();
        texts(new AbaOptions(), components);

        for (Component component : components.values())
            assertFalse(component.getName(), text(component) == null || text(component).trim().isEmpty());
        assertEquals(defaultDir, text(components.get("textDefaultFolder")));
        assertEquals("training", text(components.get("textTraining")));
        // The folders are shown relative to the default folder, for example model/2.files.
        assertEquals("model/2.files", text(components.get("textFile")));
        assertEquals("model/5.log", text(components.get("textOutput")));
        assertNotNull(((AbstractButton) components.get("buttonSave")).getIcon());
        assertNotNull(((AbstractButton) components.get("buttonDefaultFolder")).getIcon());
    }
}
