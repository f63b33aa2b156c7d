/*
 * Sets up the main frame view as one tabbed pane holding new Training, Model and Options panels,
 * with tab titles from the view's resource map.
 */
package GUI;

import javax.swing.JTabbedPane;

import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The application's main frame: the Training, Model and Options tabs.
 */
public class SCAClassifierView extends FrameView {

    private JTabbedPane tabbedPane;

    public SCAClassifierView(SingleFrameApplication app) {
        super(app);
        initComponents();
        // The pane only exists after initComponents, so it can be installed as the frame's content
        // only after that call.
        setComponent(tabbedPane);
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        tabbedPane = new JTabbedPane();
        tabbedPane.setName("tabbedPane"); // NOI18N

        ResourceMap resourceMap = getResourceMap();
        // Tabs appear in the order added, and each title key is looked up in the view's resources,
        // so a missing key leaves that tab without a title.
        tabbedPane.addTab(resourceMap.getString("abaTraining.TabConstraints.tabTitle"), new AbaTraining()); // NOI18N
        tabbedPane.addTab(resourceMap.getString("abaModel.TabConstraints.tabTitle"), new AbaModel()); // NOI18N
        tabbedPane.addTab(resourceMap.getString("abaOptions.TabConstraints.tabTitle"), new AbaOptions()); // NOI18N
    }// </editor-fold>//GEN-END:initComponents
}
