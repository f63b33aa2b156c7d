/*
 * Builds the Model tab as two bordered step panels and a Start button, placed at fixed positions.
 * The two read-only path fields are filled only by a file chooser that opens in
 * directory.getModelPlus(). The Start button is bound through the application's ActionMap to
 * StartModelClassification. That method checks that both paths are non-empty and turns the
 * selected radio button into a PaperType. It then returns a ControllerObreRaTask built from this
 * panel, the application, the same directory object, both paths, that type and the All Sections
 * flag, for the framework to run.
 */
package GUI;

import classification.ControllerObreRaTask;

import java.awt.event.ActionEvent;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;

import util.Directory;

/**
 * Model tab: the user picks an AttributeStructure file and a created model (step 1), the paper
 * type and the sections (step 2), and then starts labelling the papers of the Files folder.
 */
public class AbaModel extends javax.swing.JPanel {

    /**
     * The paper files read from the Files folder.
     */
    public enum PaperType {
        /**
         * Each constant matches one radio button of step 2; StartModelClassification maps the
         * selection to it.
         */
        TXT, XML, TXTXML
    }

    /**
     * The same object supplies the chooser's start folder and is handed to the task, so both see
     * the same folders.
     */
    private Directory directory = Directory.getInstance();
    /**
     * Because each group lets only one of its buttons be selected, StartModelClassification can
     * read the paper type and the section choice without checking for conflicting selections.
     */
    private javax.swing.ButtonGroup bgPaperType;
    private javax.swing.ButtonGroup bgSection;
    private javax.swing.JButton buttonAttributeStructure;
    private javax.swing.JButton buttonModel;
    private javax.swing.JButton buttonStart;
    private javax.swing.JLabel labelAttributeStructure;
    private javax.swing.JLabel labelModel;
    private javax.swing.JLabel labelOption1;
    private javax.swing.JLabel labelOption2;
    private javax.swing.JLabel labelSection;
    private javax.swing.JLabel labelStep1;
    private javax.swing.JLabel labelStep2;
    private javax.swing.JPanel panelModel1;
    private javax.swing.JPanel panelModel2;
    private javax.swing.JRadioButton radioAllSections;
    private javax.swing.JRadioButton radioSomeSections;
    private javax.swing.JRadioButton radioTXT;
    private javax.swing.JRadioButton radioTXTXML;
    private javax.swing.JRadioButton radioXML;
    /**
     * Read by StartModelClassification, where an empty text means no file has been chosen yet.
     */
    private javax.swing.JTextField textAttributeStructure;
    private javax.swing.JTextField textModel;

    public AbaModel() {
        // Every field except directory stays null until initComponents returns, so nothing may
        // touch the components before this call.
        initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // All components are created before any is configured, because the layouts built later
        // refer to several of them at once.
        bgPaperType = new javax.swing.ButtonGroup();
        bgSection = new javax.swing.ButtonGroup();
        panelModel1 = new javax.swing.JPanel();
        labelStep1 = new javax.swing.JLabel();
        labelOption1 = new javax.swing.JLabel();
        labelAttributeStructure = new javax.swing.JLabel();
        textAttributeStructure = new javax.swing.JTextField();
        buttonAttributeStructure = new javax.swing.JButton();
        labelModel = new javax.swing.JLabel();
        textModel = new javax.swing.JTextField();
        buttonModel = new javax.swing.JButton();
        panelModel2 = new javax.swing.JPanel();
        labelStep2 = new javax.swing.JLabel();
        labelOption2 = new javax.swing.JLabel();
        radioTXT = new javax.swing.JRadioButton();
        radioXML = new javax.swing.JRadioButton();
        radioTXTXML = new javax.swing.JRadioButton();
        labelSection = new javax.swing.JLabel();
        radioAllSections = new javax.swing.JRadioButton();
        radioSomeSections = new javax.swing.JRadioButton();
        buttonStart = new javax.swing.JButton();

        setName("Form"); // NOI18N
        // AbsoluteLayout places each child with fixed x, y, width and height constraints, so the
        // tab keeps the same arrangement whatever the window size.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Every text, font and colour below is looked up in this map by "componentName.property"
        // keys, so renaming a key in code requires the same change in the AbaModel resources.
        ResourceMap resourceMap = Application.getInstance(SCAClassifierApp.class).getContext().getResourceMap(AbaModel.class);
        panelModel1.setBackground(resourceMap.getColor("panelModel1.background")); // NOI18N
        // A one-pixel black line border frames the step panel.
        panelModel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panelModel1.setName("panelModel1"); // NOI18N

        labelStep1.setFont(resourceMap.getFont("labelStep1.font")); // NOI18N
        labelStep1.setText(resourceMap.getString("labelStep1.text")); // NOI18N
        labelStep1.setName("labelStep1"); // NOI18N

        labelOption1.setFont(resourceMap.getFont("labelOption1.font")); // NOI18N
        labelOption1.setText(resourceMap.getString("labelOption1.text")); // NOI18N
        labelOption1.setName("labelOption1"); // NOI18N

        labelAttributeStructure.setText(resourceMap.getString("labelAttributeStructure.text")); // NOI18N
        labelAttributeStructure.setName("labelAttributeStructure"); // NOI18N

        // The file fields are display only; their values come from the file choosers.
        textAttributeStructure.setEditable(false);
        textAttributeStructure.setName("textAttributeStructure"); // NOI18N

        buttonAttributeStructure.setText(resourceMap.getString("buttonAttributeStructure.text")); // NOI18N
        buttonAttributeStructure.setName("buttonAttributeStructure"); // NOI18N
        // The listener only forwards the event to the private handler, which does the actual work.
        buttonAttributeStructure.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAttributeStructureActionPerformed(evt);
            }
        });

        labelModel.setText(resourceMap.getString("labelModel.text")); // NOI18N
        labelModel.setName("labelModel"); // NOI18N

        textModel.setEditable(false);
        textModel.setName("textModel"); // NOI18N

        buttonModel.setText(resourceMap.getString("buttonModel.text")); // NOI18N
        buttonModel.setName("buttonModel"); // NOI18N
        buttonModel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonModelActionPerformed(evt);
            }
        });

        // Horizontally, all rows share one left-aligned column; each path field has a fixed width
        // of 450 px with its button just to its right, and the trailing gap can grow to
        // Short.MAX_VALUE so any extra width becomes right margin.
        GroupLayout panelModel1Layout = new GroupLayout(panelModel1);
        panelModel1.setLayout(panelModel1Layout);
        panelModel1Layout.setHorizontalGroup(
            panelModel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelModel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelModel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panelModel1Layout.createSequentialGroup()
                        .addComponent(labelStep1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(labelOption1))
                    .addComponent(labelAttributeStructure)
                    .addGroup(panelModel1Layout.createSequentialGroup()
                        .addComponent(textAttributeStructure, GroupLayout.PREFERRED_SIZE, 450, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(buttonAttributeStructure))
                    .addComponent(labelModel)
                    .addGroup(panelModel1Layout.createSequentialGroup()
                        .addComponent(textModel, GroupLayout.PREFERRED_SIZE, 450, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(buttonModel)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically, the step header row is baseline aligned, and unrelated gaps set the header
        // and the two file blocks apart from each other.
        panelModel1Layout.setVerticalGroup(
            panelModel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelModel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelModel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(labelStep1)
                    .addComponent(labelOption1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(labelAttributeStructure)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelModel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(textAttributeStructure, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(buttonAttributeStructure))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(labelModel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelModel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(textModel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(buttonModel))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Step 1 spans y 1 to 171 and step 2 y 180 to 380, with the Start button below.
        add(panelModel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 1, 531, 170));

        panelModel2.setBackground(resourceMap.getColor("panelModel2.background")); // NOI18N
        panelModel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panelModel2.setName("panelModel2"); // NOI18N

        labelStep2.setFont(resourceMap.getFont("labelStep2.font")); // NOI18N
        labelStep2.setText(resourceMap.getString("labelStep2.text")); // NOI18N
        labelStep2.setName("labelStep2"); // NOI18N

        labelOption2.setFont(resourceMap.getFont("labelOption2.font")); // NOI18N
        labelOption2.setText(resourceMap.getString("labelOption2.text")); // NOI18N
        labelOption2.setName("labelOption2"); // NOI18N

        // TXT starts selected, which matches the TXT default that StartModelClassification falls
        // back to.
        bgPaperType.add(radioTXT);
        radioTXT.setSelected(true);
        radioTXT.setText(resourceMap.getString("radioTXT.text")); // NOI18N
        // With the content area not filled, the panel's resource colour shows behind each radio
        // button.
        radioTXT.setContentAreaFilled(false);
        radioTXT.setName("radioTXT"); // NOI18N

        bgPaperType.add(radioXML);
        radioXML.setText(resourceMap.getString("radioXML.text")); // NOI18N
        radioXML.setContentAreaFilled(false);
        radioXML.setName("radioXML"); // NOI18N

        bgPaperType.add(radioTXTXML);
        radioTXTXML.setText(resourceMap.getString("radioTXTXML.text")); // NOI18N
        radioTXTXML.setContentAreaFilled(false);
        radioTXTXML.setName("radioTXTXML"); // NOI18N

        labelSection.setText(resourceMap.getString("labelSection.text")); // NOI18N
        labelSection.setName("labelSection"); // NOI18N

        // All Sections starts selected, so an untouched form passes true as the all-sections flag.
        bgSection.add(radioAllSections);
        radioAllSections.setSelected(true);
        radioAllSections.setText(resourceMap.getString("radioAllSections.text")); // NOI18N
        radioAllSections.setContentAreaFilled(false);
        radioAllSections.setName("radioAllSections"); // NOI18N

        bgSection.add(radioSomeSections);
        radioSomeSections.setText(resourceMap.getString("radioSomeSections.text")); // NOI18N
        radioSomeSections.setContentAreaFilled(false);
        radioSomeSections.setName("radioSomeSections"); // NOI18N

        GroupLayout panelModel2Layout = new GroupLayout(panelModel2);
        panelModel2.setLayout(panelModel2Layout);
        // All radio buttons and the section label sit in one left-aligned column under the step
        // header.
        panelModel2Layout.setHorizontalGroup(
            panelModel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelModel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelModel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panelModel2Layout.createSequentialGroup()
                        .addComponent(labelStep2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(labelOption2))
                    .addComponent(radioTXT)
                    .addComponent(radioXML)
                    .addComponent(radioTXTXML)
                    .addComponent(labelSection)
                    .addComponent(radioAllSections)
                    .addComponent(radioSomeSections))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The unrelated gap splits the paper-type radios from the section label and its radios.
        panelModel2Layout.setVerticalGroup(
            panelModel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelModel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelModel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(labelStep2)
                    .addComponent(labelOption2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(radioTXT)
                .addComponent(radioXML)
                .addComponent(radioTXTXML)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(labelSection)
                .addComponent(radioAllSections)
                .addComponent(radioSomeSections)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Placed at x 10, the same as step 1, and with the same width of 531, so the two panels
        // line up.
        add(panelModel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, 531, 200));

        // The map holds the @Action methods of this instance; the key must equal the method name
        // StartModelClassification exactly, or get returns null and the button does nothing.
        ActionMap actionMap = Application.getInstance(SCAClassifierApp.class).getContext().getActionMap(AbaModel.class, this);
        // setAction copies the action's own properties, text included, onto the button, so the
        // resource text must be set after this line to take effect.
        buttonStart.setAction(actionMap.get("StartModelClassification")); // NOI18N
        buttonStart.setText(resourceMap.getString("buttonStart.text")); // NOI18N
        // The mnemonic lets Alt+S press Start from the keyboard.
        buttonStart.setMnemonic('S');
        buttonStart.setName("buttonStart"); // NOI18N
        // Width -1 keeps the button's preferred width; y 390 puts it just under step 2, which ends
        // at y 380.
        add(buttonStart, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 390, -1, 30));
    }// </editor-fold>//GEN-END:initComponents

    private void buttonAttributeStructureActionPerformed(ActionEvent evt) {
        // Both handlers share chooseFile and differ only in which field receives the chosen path.
        chooseFile(textAttributeStructure);
    }

    private void buttonModelActionPerformed(ActionEvent evt) {
        chooseFile(textModel);
    }

    /**
     * The chooser opens in the Model folder, where the training tab writes both files. On cancel
     * the field keeps its previous value.
     */
    private void chooseFile(JTextField text) {
        JFileChooser file = new JFileChooser(directory.getModelPlus());
        // Only a confirmed choice writes a path; both cancel and a chooser error leave the field
        // as it was.
        file.setDialogTitle("Select File");

        if (file.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            // The full path of the chosen file is stored as is; nothing here checks the file's
            // content or type.
            text.setText(file.getSelectedFile().getPath());
        }
    }

    /**
     * Returns null, and starts nothing, while a file is missing.
     */
    @Action(block = Task.BlockingScope.APPLICATION)
    public Task StartModelClassification() {
        // Only emptiness is checked; since the fields are not editable, a non-empty value can only
        // come from a confirmed chooser selection.
        if (textAttributeStructure.getText().isEmpty() || textModel.getText().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Please, select the AttributeStructure and the Model files in Step 1!!!", "Warning", JOptionPane.WARNING_MESSAGE);
            return null;
        }

        // The else-if chain covers the three radio buttons of one group: with radioTXTXML selected
        // the result is TXTXML, and with radioTXT it stays TXT.
        PaperType paperType = PaperType.TXT;
        if (radioXML.isSelected()) {
            paperType = PaperType.XML;
        } else if (radioTXTXML.isSelected()) {
            paperType = PaperType.TXTXML;
        }

        // The returned Task is run by the application framework, and BlockingScope.APPLICATION
        // blocks input to the whole application while it runs; All Sections gives true and Some
        // Sections false.
        return new ControllerObreRaTask(this, Application.getInstance(SCAClassifierApp.class), directory, textAttributeStructure.getText(), textModel.getText(), paperType, radioAllSections.isSelected());
    }
}
