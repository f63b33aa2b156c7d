/*
 * A Swing panel that collects training settings in three boxed steps and starts a training task
 * from them. In steps one and two, each step pairs an available list with a selected list. Arrow
 * buttons or a double-click move entries across. Entries moving right get a number prefix, and
 * entries moving left pass through Util.removeNumberDot, with ControllerGUI handling the list
 * bookkeeping. Step three picks an attribute-selection mode, a ranker and stopword/stemmer
 * options, and the checkboxes edit the mandatory filters through ControllerGUI. The Start button
 * is bound through the framework action map to StartClassification, which validates the choices in
 * a fixed order and builds a StartClassificationTask, while the StartClassificationEnabled
 * property drives the button's enabled state.
 */
package GUI;

import classification.ControllerTrainingTask;

import java.util.ArrayList;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.ListModel;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;

import training.Algorithm;

import util.Directory;
import util.FilterParameter;
import util.Util;

/**
 * Every component field is created in initComponents, so each one is null until the constructor
 * has called it; the two singletons below are fetched once when the panel is constructed.
 */
public class AbaTraining extends javax.swing.JPanel {

    /**
     * Shared controller that receives every list operation this panel delegates: reading list
     * contents, removing moved entries, the mandatory-filter check and edit, and turning the
     * selected lists into filter and algorithm objects for the task.
     */
    private ControllerGUI controllerGUI = ControllerGUI.getInstance();
    /**
     * Shared directory holder; StartClassification checks its training or used-filter folder for
     * emptiness and passes this same instance to the task.
     */
    private Directory directory = Directory.getInstance();
    private boolean StartClassificationEnabled = true;
    /**
     * Holds the three ranker radio buttons so that at most one is on at a time;
     * cbAttributeSelectionActionPerformed clears it when None is chosen.
     */
    private javax.swing.ButtonGroup bgAttributeSelection;
    /**
     * Holds the two classification-type radios; neither is selected at start, which is why
     * StartClassification checks that one of them has been chosen.
     */
    private javax.swing.ButtonGroup bgClassification;
    private javax.swing.JButton buttonAlgorithmLeft;
    private javax.swing.JButton buttonAlgorithmRight;
    private javax.swing.JButton buttonFilterLeft;
    private javax.swing.JButton buttonFilterRight;
    private javax.swing.JButton buttonStart;
    /**
     * Attribute-selection mode; its four entries are matched as literal strings elsewhere in this
     * class.
     */
    private javax.swing.JComboBox cbAttributeSelection;
    /**
     * Stopword and stemmer options; both are read by checkBoxActionPerformed and again when the
     * task is built.
     */
    private javax.swing.JCheckBox cbStemmer;
    private javax.swing.JCheckBox cbStopword;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JLabel labelAttributeSelectionMeta;
    private javax.swing.JLabel labelInfo1;
    private javax.swing.JLabel labelInfo2;
    private javax.swing.JLabel labelInfo4;
    private javax.swing.JLabel labelOption2;
    private javax.swing.JLabel labelOption3;
    private javax.swing.JLabel labelOption4;
    private javax.swing.JLabel labelSelectedAlgorithm;
    private javax.swing.JLabel labelSelectedFilter;
    private javax.swing.JLabel labelStep1;
    private javax.swing.JLabel labelStep2;
    private javax.swing.JLabel labelStep3;
    private javax.swing.JLabel labelUnselectedAlgorithm;
    private javax.swing.JLabel labelUnselectedFilter;
    /**
     * Never given a model in initComponents, so it keeps JList's empty default until algorithms
     * are moved in; an empty list blocks StartClassification.
     */
    private javax.swing.JList listSelectedAlgorithm;
    private javax.swing.JList listSelectedFilter;
    private javax.swing.JList listUnselectedAlgorithm;
    private javax.swing.JList listUnselectedFilter;
    private javax.swing.JPanel panelTraining1;
    private javax.swing.JPanel panelTraining2;
    private javax.swing.JPanel panelTraining3;
    private javax.swing.JRadioButton radioChiSquaredFilter;
    private javax.swing.JRadioButton radioClassification;
    private javax.swing.JRadioButton radioGainRatioFilter;
    private javax.swing.JRadioButton radioInformationGainFilter;
    private javax.swing.JRadioButton radioModel;

    /**
     * initComponents must run first because it creates listSelectedFilter, which
     * setMandatoryFilter then receives, and buttonStart, which gets its mnemonic afterwards.
     */
    public AbaTraining() {
        this.initComponents();
        controllerGUI.setMandatoryFilter(listSelectedFilter);
        buttonStart.setMnemonic('S'); //Setting mnemonic
    }

    /**
     * Builds every component and places three step panels, two radios, the Start button and a
     * separator on jPanel1 by absolute coordinates. Texts, fonts and colours come from the
     * ResourceMap under keys of the form component.property. The listeners added here only forward
     * to the handler methods further down.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The two button groups are created before any radio so that each radio can be added to
        // its group as it is configured.
        bgClassification = new javax.swing.ButtonGroup();
        bgAttributeSelection = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        panelTraining1 = new javax.swing.JPanel();
        labelOption2 = new javax.swing.JLabel();
        labelStep1 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        listSelectedFilter = new javax.swing.JList();
        labelUnselectedFilter = new javax.swing.JLabel();
        labelSelectedFilter = new javax.swing.JLabel();
        labelInfo2 = new javax.swing.JLabel();
        labelInfo1 = new javax.swing.JLabel();
        buttonFilterRight = new javax.swing.JButton();
        buttonFilterLeft = new javax.swing.JButton();
        jScrollPane3 = new javax.swing.JScrollPane();
        listUnselectedFilter = new javax.swing.JList();
        radioClassification = new javax.swing.JRadioButton();
        radioModel = new javax.swing.JRadioButton();
        panelTraining3 = new javax.swing.JPanel();
        labelOption4 = new javax.swing.JLabel();
        labelStep3 = new javax.swing.JLabel();
        cbStopword = new javax.swing.JCheckBox();
        cbStemmer = new javax.swing.JCheckBox();
        jPanel3 = new javax.swing.JPanel();
        labelAttributeSelectionMeta = new javax.swing.JLabel();
        cbAttributeSelection = new javax.swing.JComboBox();
        jPanel2 = new javax.swing.JPanel();
        radioGainRatioFilter = new javax.swing.JRadioButton();
        radioChiSquaredFilter = new javax.swing.JRadioButton();
        radioInformationGainFilter = new javax.swing.JRadioButton();
        panelTraining2 = new javax.swing.JPanel();
        labelOption3 = new javax.swing.JLabel();
        labelStep2 = new javax.swing.JLabel();
        jScrollPane4 = new javax.swing.JScrollPane();
        listSelectedAlgorithm = new javax.swing.JList();
        labelUnselectedAlgorithm = new javax.swing.JLabel();
        labelSelectedAlgorithm = new javax.swing.JLabel();
        labelInfo4 = new javax.swing.JLabel();
        buttonAlgorithmRight = new javax.swing.JButton();
        buttonAlgorithmLeft = new javax.swing.JButton();
        jScrollPane5 = new javax.swing.JScrollPane();
        listUnselectedAlgorithm = new javax.swing.JList();
        jSeparator1 = new javax.swing.JSeparator();
        buttonStart = new javax.swing.JButton();

        // Setting the minimum, maximum and preferred size to the same 551 by 565 fixes the panel's
        // size. In Swing, disabling a JPanel does not disable its children, so the controls inside
        // still respond.
        setEnabled(false);
        setFocusable(false);
        setMaximumSize(new java.awt.Dimension(551, 565));
        setMinimumSize(new java.awt.Dimension(551, 565));
        setName("Form"); // NOI18N
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(551, 565));

        jPanel1.setFocusable(false);
        jPanel1.setMinimumSize(new java.awt.Dimension(541, 520));
        jPanel1.setName("jPanel1"); // NOI18N
        jPanel1.setPreferredSize(new java.awt.Dimension(541, 532));
        // AbsoluteLayout takes x, y, width and height per child. The step panels stack at y 1, 180
        // and 380 with heights 170, 190 and 120, which leaves gaps of 9 and 10 pixels between
        // them, and the last one ends at 500, just above the radios at 510.
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Resources are looked up for AbaTraining.class through the SCAClassifierApp application
        // context, and this one map supplies every text, font and colour below, so labels are
        // changed through those resources rather than here.
        ResourceMap resourceMap = Application.getInstance(SCAClassifierApp.class).getContext().getResourceMap(AbaTraining.class);
        panelTraining1.setBackground(resourceMap.getColor("panelTraining1.background")); // NOI18N
        // Each step panel gets a black one-pixel line border, which sets the three steps apart
        // visually.
        panelTraining1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panelTraining1.setName("panelTraining1"); // NOI18N
        panelTraining1.setPreferredSize(new java.awt.Dimension(592, 70));

        labelOption2.setFont(resourceMap.getFont("labelOption2.font")); // NOI18N
        labelOption2.setText(resourceMap.getString("labelOption2.text")); // NOI18N
        labelOption2.setName("labelOption2"); // NOI18N

        labelStep1.setFont(resourceMap.getFont("labelStep1.font")); // NOI18N
        labelStep1.setText(resourceMap.getString("labelStep1.text")); // NOI18N
        labelStep1.setName("labelStep1"); // NOI18N

        jScrollPane2.setName("jScrollPane2"); // NOI18N

        // Initial content of the selected-filter list: three entries that already carry number
        // prefixes. Entries added later are numbered from the current count, so the first filter
        // moved in arrives as 4 followed by a dot. setListData later replaces this model entirely.
        listSelectedFilter.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "1. String to WordVector*", "2. Reorder*", "3. Numeric to Nominal*" };

            @Override
            public int getSize() { return strings.length; }
            @Override
            public Object getElementAt(int i) { return strings[i]; }
        });
        listSelectedFilter.setName("listSelectedFilter"); // NOI18N
        // A double-click on a selected filter goes to the same handler as the left button; the
        // handler itself ignores single clicks on the list, so plain selection still works.
        listSelectedFilter.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                buttonFilterLeftMouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(listSelectedFilter);

        labelUnselectedFilter.setFont(resourceMap.getFont("labelUnselectedFilter.font")); // NOI18N
        labelUnselectedFilter.setText(resourceMap.getString("labelUnselectedFilter.text")); // NOI18N
        labelUnselectedFilter.setName("labelUnselectedFilter"); // NOI18N

        labelSelectedFilter.setFont(resourceMap.getFont("labelSelectedFilter.font")); // NOI18N
        labelSelectedFilter.setText(resourceMap.getString("labelSelectedFilter.text")); // NOI18N
        labelSelectedFilter.setName("labelSelectedFilter"); // NOI18N

        labelInfo2.setForeground(resourceMap.getColor("labelInfo2.foreground")); // NOI18N
        labelInfo2.setText(resourceMap.getString("labelInfo2.text")); // NOI18N
        labelInfo2.setName("labelInfo2"); // NOI18N

        labelInfo1.setForeground(resourceMap.getColor("labelInfo1.foreground")); // NOI18N
        labelInfo1.setText(resourceMap.getString("labelInfo1.text")); // NOI18N
        labelInfo1.setName("labelInfo1"); // NOI18N

        buttonFilterRight.setText(resourceMap.getString("buttonFilterRight.text")); // NOI18N
        buttonFilterRight.setName("buttonFilterRight"); // NOI18N
        // A mouse listener is used rather than an action listener, so activating the button from
        // the keyboard does not move filters, and the handler additionally requires a click count
        // of exactly 1.
        buttonFilterRight.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                buttonFilterRightMouseClicked(evt);
            }
        });

        buttonFilterLeft.setText(resourceMap.getString("buttonFilterLeft.text")); // NOI18N
        buttonFilterLeft.setName("buttonFilterLeft"); // NOI18N
        buttonFilterLeft.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                buttonFilterLeftMouseClicked(evt);
            }
        });

        jScrollPane3.setName("jScrollPane3"); // NOI18N

        // Filters available to add; unlike the selected list, these entries carry no number
        // prefix, which is added only when they move right.
        listUnselectedFilter.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Remove Misclassified (J48)", "Resample (Bias 1)", "Randomize" };

            @Override
            public int getSize() { return strings.length; }
            @Override
            public Object getElementAt(int i) { return strings[i]; }
        });
        listUnselectedFilter.setName("listUnselectedFilter"); // NOI18N
        // A double-click on an available filter moves it right through the right-button handler.
        listUnselectedFilter.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                buttonFilterRightMouseClicked(evt);
            }
        });
        jScrollPane3.setViewportView(listUnselectedFilter);

        GroupLayout panelTraining1Layout = new GroupLayout(panelTraining1);
        panelTraining1.setLayout(panelTraining1Layout);
        // Horizontal row: the available list at 197 wide, an 18-pixel gap, the two arrow buttons
        // stretched to one width by the non-resizable parallel group with Short.MAX_VALUE, another
        // 18-pixel gap, then the selected list at 221 wide with labelInfo2 under it.
        panelTraining1Layout.setHorizontalGroup(
            panelTraining1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelTraining1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelTraining1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panelTraining1Layout.createSequentialGroup()
                        .addComponent(labelStep1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(labelOption2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(labelInfo1))
                    .addGroup(panelTraining1Layout.createSequentialGroup()
                        .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 197, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addGroup(panelTraining1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(buttonFilterLeft, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(buttonFilterRight))
                        .addGap(18, 18, 18)
                        .addGroup(panelTraining1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(labelInfo2)
                            .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
            .addGroup(GroupLayout.Alignment.TRAILING, panelTraining1Layout.createSequentialGroup()
                .addGap(54, 54, 54)
                .addComponent(labelUnselectedFilter)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 208, Short.MAX_VALUE)
                .addComponent(labelSelectedFilter)
                .addGap(87, 87, 87))
        );
        // Vertically, both filter lists are 84 pixels tall; the arrow buttons form a column
        // bottom-aligned with the available list, with 11 pixels below the lower button.
        panelTraining1Layout.setVerticalGroup(
            panelTraining1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelTraining1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelTraining1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(labelInfo1)
                    .addComponent(labelOption2)
                    .addComponent(labelStep1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelTraining1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(labelSelectedFilter)
                    .addComponent(labelUnselectedFilter))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelTraining1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panelTraining1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                        .addGroup(panelTraining1Layout.createSequentialGroup()
                            .addComponent(buttonFilterRight)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(buttonFilterLeft)
                            .addGap(11, 11, 11)))
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(labelInfo2)
                .addContainerGap())
        );

        // The step one panel is placed at (10, 1), 531 by 170, at the top of jPanel1.
        jPanel1.add(panelTraining1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 1, 531, 170));

        // Both classification radios join one group, so choosing one clears the other; they sit at
        // x 10 below step three, at y 510 and 530, 20 pixels tall, and the width of -1 means
        // preferred width.
        bgClassification.add(radioClassification);
        radioClassification.setText(resourceMap.getString("radioClassification.text")); // NOI18N
        // Turning off content-area filling lets the panel background show through behind the
        // radio.
        radioClassification.setContentAreaFilled(false);
        radioClassification.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        radioClassification.setName("radioClassification"); // NOI18N
        jPanel1.add(radioClassification, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 510, -1, 20));

        bgClassification.add(radioModel);
        radioModel.setText(resourceMap.getString("radioModel.text")); // NOI18N
        radioModel.setName("radioModel"); // NOI18N
        jPanel1.add(radioModel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 530, -1, 20));

        panelTraining3.setBackground(resourceMap.getColor("panelTraining3.background")); // NOI18N
        panelTraining3.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panelTraining3.setName("panelTraining3"); // NOI18N
        panelTraining3.setPreferredSize(new java.awt.Dimension(592, 70));

        labelOption4.setFont(resourceMap.getFont("labelOption4.font")); // NOI18N
        labelOption4.setText(resourceMap.getString("labelOption4.text")); // NOI18N
        labelOption4.setName("labelOption4"); // NOI18N

        labelStep3.setFont(resourceMap.getFont("labelStep3.font")); // NOI18N
        labelStep3.setText(resourceMap.getString("labelStep3.text")); // NOI18N
        labelStep3.setName("labelStep3"); // NOI18N

        cbStopword.setBackground(resourceMap.getColor("cbStopword.background")); // NOI18N
        cbStopword.setText(resourceMap.getString("cbStopword.text")); // NOI18N
        cbStopword.setName("cbStopword"); // NOI18N
        // Both checkboxes share checkBoxActionPerformed, which reads the two states together, so
        // toggling either one sends the current pair.
        cbStopword.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkBoxActionPerformed(evt);
            }
        });

        cbStemmer.setBackground(resourceMap.getColor("cbStemmer.background")); // NOI18N
        cbStemmer.setText(resourceMap.getString("cbStemmer.text")); // NOI18N
        cbStemmer.setName("cbStemmer"); // NOI18N
        cbStemmer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkBoxActionPerformed(evt);
            }
        });

        jPanel3.setBackground(resourceMap.getColor("jPanel3.background")); // NOI18N
        // Raised bevel border whose inner highlight and outer shadow colours come from resources;
        // the two remaining colours are passed as null.
        jPanel3.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, null, resourceMap.getColor("jPanel3.border.highlightInnerColor"), resourceMap.getColor("jPanel3.border.shadowOuterColor"), null)); // NOI18N
        jPanel3.setName("jPanel3"); // NOI18N

        labelAttributeSelectionMeta.setFont(resourceMap.getFont("labelAttributeSelectionMeta.font")); // NOI18N
        labelAttributeSelectionMeta.setText(resourceMap.getString("labelAttributeSelectionMeta.text")); // NOI18N
        labelAttributeSelectionMeta.setName("labelAttributeSelectionMeta"); // NOI18N

        // The four entries are compared as literal strings in cbAttributeSelectionActionPerformed
        // and StartClassification, so renaming one here also means changing those comparisons.
        // With a non-empty array, DefaultComboBoxModel selects the first entry, so None is the
        // initial mode.
        cbAttributeSelection.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "None", "Filter", "Meta", "Filter & Meta" }));
        cbAttributeSelection.setName("cbAttributeSelection"); // NOI18N
        cbAttributeSelection.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbAttributeSelectionActionPerformed(evt);
            }
        });

        jPanel2.setBackground(resourceMap.getColor("jPanel2.background")); // NOI18N
        jPanel2.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.setName("jPanel2"); // NOI18N

        // The three ranker radios share bgAttributeSelection and stay clickable while the combo
        // shows None, which is why StartClassification rejects a ranker chosen without a mode.
        bgAttributeSelection.add(radioGainRatioFilter);
        radioGainRatioFilter.setText(resourceMap.getString("radioGainRatioFilter.text")); // NOI18N
        radioGainRatioFilter.setContentAreaFilled(false);
        radioGainRatioFilter.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        radioGainRatioFilter.setName("radioGainRatioFilter"); // NOI18N

        bgAttributeSelection.add(radioChiSquaredFilter);
        radioChiSquaredFilter.setText(resourceMap.getString("radioChiSquaredFilter.text")); // NOI18N
        radioChiSquaredFilter.setContentAreaFilled(false);
        radioChiSquaredFilter.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        radioChiSquaredFilter.setName("radioChiSquaredFilter"); // NOI18N

        bgAttributeSelection.add(radioInformationGainFilter);
        radioInformationGainFilter.setText(resourceMap.getString("radioInformationGainFilter.text")); // NOI18N
        radioInformationGainFilter.setContentAreaFilled(false);
        radioInformationGainFilter.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        radioInformationGainFilter.setName("radioInformationGainFilter"); // NOI18N

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // The leading container gap can grow up to Short.MAX_VALUE, which pushes the three radios
        // to the right edge of jPanel2 in the order chi-squared, information gain, gain ratio.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(radioChiSquaredFilter)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(radioInformationGainFilter)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(radioGainRatioFilter))
        );
        // All three radios are fixed at 20 pixels high and aligned on their text baseline.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(radioChiSquaredFilter, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(radioInformationGainFilter, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(radioGainRatioFilter, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // Label and combo share a column as wide as the wider of the two, followed by 53 pixels,
        // the radio panel at its preferred size, and 63 pixels to the edge.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(labelAttributeSelectionMeta, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(cbAttributeSelection, GroupLayout.Alignment.TRAILING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(53, 53, 53)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(63, 63, 63))
        );
        // The radio panel starts 18 pixels down while the label and combo stack from the top; at
        // least 11 pixels are kept below the taller of the two columns.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, jPanel3Layout.createSequentialGroup()
                        .addGap(18, 18, 18)
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.LEADING, jPanel3Layout.createSequentialGroup()
                        .addComponent(labelAttributeSelectionMeta)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cbAttributeSelection, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(11, Short.MAX_VALUE))
        );

        GroupLayout panelTraining3Layout = new GroupLayout(panelTraining3);
        panelTraining3.setLayout(panelTraining3Layout);
        // Step three stacks its title labels, the attribute-selection box (at least 509 wide) and
        // the checkbox row, with 18 pixels between the two checkboxes.
        panelTraining3Layout.setHorizontalGroup(
            panelTraining3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelTraining3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelTraining3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panelTraining3Layout.createSequentialGroup()
                        .addComponent(cbStopword)
                        .addGap(18, 18, 18)
                        .addComponent(cbStemmer))
                    .addGroup(panelTraining3Layout.createSequentialGroup()
                        .addComponent(labelStep3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(labelOption4))
                    .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, 509, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Vertically, 11 pixels sit above the titles and 24 below the checkbox row.
        panelTraining3Layout.setVerticalGroup(
            panelTraining3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelTraining3Layout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addGroup(panelTraining3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(labelOption4)
                    .addComponent(labelStep3))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelTraining3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cbStopword)
                    .addComponent(cbStemmer))
                .addGap(24, 24, 24))
        );

        // The step three panel is placed at (10, 380), 531 by 120.
        jPanel1.add(panelTraining3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 380, 531, 120));

        // Step two repeats the step one structure for algorithms: a title, two column labels, two
        // lists with arrow buttons between them, and an info label.
        panelTraining2.setBackground(resourceMap.getColor("panelTraining2.background")); // NOI18N
        panelTraining2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panelTraining2.setName("panelTraining2"); // NOI18N
        panelTraining2.setPreferredSize(new java.awt.Dimension(592, 70));

        labelOption3.setFont(resourceMap.getFont("labelOption3.font")); // NOI18N
        labelOption3.setText(resourceMap.getString("labelOption3.text")); // NOI18N
        labelOption3.setName("labelOption3"); // NOI18N

        labelStep2.setFont(resourceMap.getFont("labelStep2.font")); // NOI18N
        labelStep2.setText(resourceMap.getString("labelStep2.text")); // NOI18N
        labelStep2.setName("labelStep2"); // NOI18N

        jScrollPane4.setName("jScrollPane4"); // NOI18N

        // No model is set, so this list starts empty; see the field comment.
        listSelectedAlgorithm.setName("listSelectedAlgorithm"); // NOI18N
        listSelectedAlgorithm.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                buttonAlgorithmLeftMouseClicked(evt);
            }
        });
        jScrollPane4.setViewportView(listSelectedAlgorithm);

        labelUnselectedAlgorithm.setFont(resourceMap.getFont("labelUnselectedAlgorithm.font")); // NOI18N
        labelUnselectedAlgorithm.setText(resourceMap.getString("labelUnselectedAlgorithm.text")); // NOI18N
        labelUnselectedAlgorithm.setName("labelUnselectedAlgorithm"); // NOI18N

        labelSelectedAlgorithm.setFont(resourceMap.getFont("labelSelectedAlgorithm.font")); // NOI18N
        labelSelectedAlgorithm.setText(resourceMap.getString("labelSelectedAlgorithm.text")); // NOI18N
        labelSelectedAlgorithm.setName("labelSelectedAlgorithm"); // NOI18N

        labelInfo4.setForeground(resourceMap.getColor("labelInfo4.foreground")); // NOI18N
        labelInfo4.setText(resourceMap.getString("labelInfo4.text")); // NOI18N
        labelInfo4.setName("labelInfo4"); // NOI18N

        buttonAlgorithmRight.setText(resourceMap.getString("buttonAlgorithmRight.text")); // NOI18N
        buttonAlgorithmRight.setName("buttonAlgorithmRight"); // NOI18N
        buttonAlgorithmRight.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                buttonAlgorithmRightMouseClicked(evt);
            }
        });

        buttonAlgorithmLeft.setText(resourceMap.getString("buttonAlgorithmLeft.text")); // NOI18N
        buttonAlgorithmLeft.setName("buttonAlgorithmLeft"); // NOI18N
        buttonAlgorithmLeft.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                buttonAlgorithmLeftMouseClicked(evt);
            }
        });

        jScrollPane5.setName("jScrollPane5"); // NOI18N

        // Algorithms offered for training; each one gets its number prefix only when it moves
        // right.
        listUnselectedAlgorithm.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Naïve Bayes (NB)", "OneR", "Prism", "ID3", "J48", "Support Vector Machine (SVM)" };

            @Override
            public int getSize() { return strings.length; }
            @Override
            public Object getElementAt(int i) { return strings[i]; }
        });
        listUnselectedAlgorithm.setName("listUnselectedAlgorithm"); // NOI18N
        listUnselectedAlgorithm.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                buttonAlgorithmRightMouseClicked(evt);
            }
        });
        jScrollPane5.setViewportView(listUnselectedAlgorithm);

        GroupLayout panelTraining2Layout = new GroupLayout(panelTraining2);
        panelTraining2.setLayout(panelTraining2Layout);
        // The available list is 197 wide, 18-pixel gaps surround the arrow column, and the
        // selected list is 219 wide; in the column-label row a flexible gap of at least 176 pixels
        // separates the two labels.
        panelTraining2Layout.setHorizontalGroup(
            panelTraining2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelTraining2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelTraining2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, panelTraining2Layout.createSequentialGroup()
                        .addGroup(panelTraining2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(labelInfo4, GroupLayout.Alignment.LEADING)
                            .addGroup(panelTraining2Layout.createSequentialGroup()
                                .addGroup(panelTraining2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jScrollPane5, GroupLayout.PREFERRED_SIZE, 197, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(panelTraining2Layout.createSequentialGroup()
                                        .addComponent(labelStep2)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(labelOption3)))
                                .addGap(18, 18, 18)
                                .addGroup(panelTraining2Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(buttonAlgorithmLeft, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(buttonAlgorithmRight))
                                .addGap(18, 18, 18)
                                .addComponent(jScrollPane4, GroupLayout.PREFERRED_SIZE, 219, GroupLayout.PREFERRED_SIZE)))
                        .addGap(18, 18, 18))
                    .addGroup(panelTraining2Layout.createSequentialGroup()
                        .addGap(37, 37, 37)
                        .addComponent(labelUnselectedAlgorithm)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 176, Short.MAX_VALUE)
                        .addComponent(labelSelectedAlgorithm)
                        .addGap(72, 72, 72))))
        );
        // Both algorithm lists are 101 pixels tall, and the selected one may grow if room allows;
        // the button column keeps 30 pixels below the lower button before labelInfo4.
        panelTraining2Layout.setVerticalGroup(
            panelTraining2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelTraining2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelTraining2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, panelTraining2Layout.createSequentialGroup()
                        .addGroup(panelTraining2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(labelOption3)
                            .addComponent(labelStep2))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelTraining2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(labelUnselectedAlgorithm)
                            .addComponent(labelSelectedAlgorithm))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelTraining2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jScrollPane4, GroupLayout.DEFAULT_SIZE, 101, Short.MAX_VALUE)
                            .addComponent(jScrollPane5, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED))
                    .addGroup(panelTraining2Layout.createSequentialGroup()
                        .addComponent(buttonAlgorithmRight)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(buttonAlgorithmLeft)
                        .addGap(30, 30, 30)))
                .addComponent(labelInfo4)
                .addContainerGap())
        );

        // The step two panel is placed at (10, 180), 531 by 190, between steps one and three.
        jPanel1.add(panelTraining2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, 531, 190));

        jSeparator1.setName("jSeparator1"); // NOI18N
        // The separator spans x 2 to 542 at y 560, below the second classification radio.
        jPanel1.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(2, 560, 540, 10));

        // The action map collects this instance's @Action methods; the key StartClassification
        // must match the method name, and clicking the button then invokes that method through the
        // framework.
        ActionMap actionMap = Application.getInstance(SCAClassifierApp.class).getContext().getActionMap(AbaTraining.class, this);
        buttonStart.setAction(actionMap.get("StartClassification")); // NOI18N
        // setText runs after setAction, so the resource text replaces whatever text the action
        // installed on the button.
        buttonStart.setText(resourceMap.getString("buttonStart.text")); // NOI18N
        buttonStart.setMargin(new java.awt.Insets(2, 6, 2, 4));
        buttonStart.setName("buttonStart"); // NOI18N
        // The Start button sits at (240, 513) beside the classification radios, 30 pixels high at
        // preferred width.
        jPanel1.add(buttonStart, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 513, -1, 30));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The outer GroupLayout holds jPanel1 at 552 by 569 and leaves any extra height below it.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 552, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 569, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Shared by the right arrow button and the available-algorithm list, both of which forward
     * their mouse clicks here.
     */
    private void buttonAlgorithmRightMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_buttonAlgorithmRightMouseClicked
        // Only a single click on the button or a double-click on the list acts. A single click on
        // the list just selects, and the count-2 event of a double-click on the button is ignored,
        // so such a double-click moves items once.
        if ((evt.getClickCount() == 2 && listUnselectedAlgorithm == evt.getComponent()) || (evt.getClickCount() == 1 && buttonAlgorithmRight == evt.getComponent())) {
            // All highlighted entries are moved together; an empty selection only produces the
            // warning and changes nothing.
            Object[] unselect = listUnselectedAlgorithm.getSelectedValues(); //element unselected
            if (unselect.length == 0) {
                JOptionPane.showMessageDialog(this, "Please, select one Algorithm!!!", "Warning", JOptionPane.WARNING_MESSAGE);
            } else {
                // The current selected entries come from controllerGUI.getInformation and are
                // copied first as strings, keeping their existing prefixes.
                Object[] select = controllerGUI.getInformation(listSelectedAlgorithm); //element selected
                Object[] list = new Object[select.length + unselect.length];
                for (int i = 0; i < select.length; i++) {
                    list[i] = select[i].toString();
                }
                // Each moved entry is numbered after the existing ones: with 2 already selected
                // and 3 moved, the moved entries get the prefixes 3, 4 and 5, each followed by a
                // dot and a space and then the entry text.
                for (int i = 0; i < unselect.length; i++) {
                    list[i + select.length] = (i + select.length + 1) + ". " + unselect[i].toString();
                }
                // setListData installs a fresh model that replaces the previous one; afterwards
                // controllerGUI.setUnselected receives the available list and the moved values.
                listSelectedAlgorithm.setListData(list);
                controllerGUI.setUnselected(listUnselectedAlgorithm, unselect);
            }
        }
    }//GEN-LAST:event_buttonAlgorithmRightMouseClicked

    /**
     * Same move as for algorithms, applied to the filter lists. With the three initial selected
     * filters, the first filter added becomes number 4, and two added together become 4 and 5.
     */
    private void buttonFilterRightMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_buttonFilterRightMouseClicked
        if ((evt.getClickCount() == 2 && listUnselectedFilter == evt.getComponent()) || (evt.getClickCount() == 1 && buttonFilterRight == evt.getComponent())) {
            Object[] unselect = listUnselectedFilter.getSelectedValues(); //element unselected
            if (unselect.length == 0) {
                JOptionPane.showMessageDialog(this, "Please, select one filter!!!", "Warning", JOptionPane.WARNING_MESSAGE);
            } else {
                Object[] select = controllerGUI.getInformation(listSelectedFilter); //element selected
                Object[] list = new Object[select.length + unselect.length];
                for (int i = 0; i < select.length; i++) {
                    list[i] = select[i].toString();
                }
                for (int i = 0; i < unselect.length; i++) {
                    // Numbering starts at select.length + 1, so it continues from however many
                    // entries the selected list holds at the moment.
                    list[i + select.length] = (i + select.length + 1) + ". " + unselect[i].toString();
                }
                listSelectedFilter.setListData(list);
                controllerGUI.setUnselected(listUnselectedFilter, unselect);
            }
        }
    }//GEN-LAST:event_buttonFilterRightMouseClicked

    /**
     * Moves highlighted selected filters back to the available list. The checks run in order:
     * first an empty selection, then controllerGUI.isMandatoryFilter on the whole selection, and
     * if that reports true nothing moves, including any other highlighted entries.
     */
    private void buttonFilterLeftMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_buttonFilterLeftMouseClicked
        if ((evt.getClickCount() == 2 && listSelectedFilter == evt.getComponent()) || (evt.getClickCount() == 1 && buttonFilterLeft == evt.getComponent())) {
            Object[] select = listSelectedFilter.getSelectedValues(); //Filter seleted
            if (select.length == 0) {
                JOptionPane.showMessageDialog(this, "Please, select one filter!!!", "Warning", JOptionPane.WARNING_MESSAGE);
            } else if (controllerGUI.isMandatoryFilter(select)) {
                JOptionPane.showMessageDialog(this, "Mandatory filter can't be selected!!!", "Warning", JOptionPane.WARNING_MESSAGE);
            } else {

                // Available entries stay first, and the returned ones are appended after each
                // passes through Util.removeNumberDot.
                Object[] unselect = controllerGUI.getInformation(listUnselectedFilter); //element unselected
                Object[] list = new Object[unselect.length + select.length];
                for (int i = 0; i < unselect.length; i++) {
                    list[i] = unselect[i].toString();
                }
                for (int i = 0; i < select.length; i++) {
                    list[i + unselect.length] = Util.removeNumberDot(select[i].toString());
                }
                listUnselectedFilter.setListData(list);
                // The available list is rebuilt before controllerGUI.setSelected receives
                // listSelectedFilter and the moved values.
                controllerGUI.setSelected(listSelectedFilter, select);
            }
        }
    }//GEN-LAST:event_buttonFilterLeftMouseClicked

    /**
     * Mirror of the algorithm move to the right, without a mandatory check, so any highlighted
     * selected algorithm may go back.
     */
    private void buttonAlgorithmLeftMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_buttonAlgorithmLeftMouseClicked
        if ((evt.getClickCount() == 2 && listSelectedAlgorithm == evt.getComponent()) || (evt.getClickCount() == 1 && buttonAlgorithmLeft == evt.getComponent())) {
            Object[] select = listSelectedAlgorithm.getSelectedValues(); //algorithm seleted
            if (select.length == 0) {
                JOptionPane.showMessageDialog(this, "Please, select one algorithm!!!", "Warning", JOptionPane.WARNING_MESSAGE);
            } else {
                Object[] unselect = controllerGUI.getInformation(listUnselectedAlgorithm); //element unselected
                Object[] list = new Object[unselect.length + select.length];
                for (int i = 0; i < unselect.length; i++) {
                    list[i] = unselect[i].toString();
                }
                for (int i = 0; i < select.length; i++) {
                    // Each returned algorithm's text passes through Util.removeNumberDot before it
                    // is appended after the existing available entries.
                    list[i + unselect.length] = Util.removeNumberDot(select[i].toString());
                }
                listUnselectedAlgorithm.setListData(list);
                controllerGUI.setSelected(listSelectedAlgorithm, select);
            }
        }
    }//GEN-LAST:event_buttonAlgorithmLeftMouseClicked

    /**
     * Choosing None clears the ranker radio group; choosing any other mode leaves the current
     * ranker as it is.
     */
    private void cbAttributeSelectionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbAttributeSelectionActionPerformed
        if (cbAttributeSelection.getSelectedItem().toString().equals("None")) {
            bgAttributeSelection.clearSelection();
        }
    }//GEN-LAST:event_cbAttributeSelectionActionPerformed

    /**
     * Both checkbox states are passed at once, so the mandatory filters are edited from the full
     * pair rather than from the one box that changed.
     */
    private void checkBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkBoxActionPerformed
        controllerGUI.editMandatoryFilter(listSelectedFilter, cbStopword.isSelected(), cbStemmer.isSelected());
    }//GEN-LAST:event_checkBoxActionPerformed
    /**
     * Framework action bound to the Start button. BlockingScope.APPLICATION blocks input to the
     * whole application while the returned task runs, and the action's enabled state follows the
     * StartClassificationEnabled property. A null return after any failed check means nothing is
     * started.
     */
    @Action(block = Task.BlockingScope.APPLICATION,
    enabledProperty = "StartClassificationEnabled")
    public Task StartClassification() throws Exception {
        // Stays null unless every check passes and the task constructor succeeds.
        Task task = null;

        ListModel listModel = listSelectedAlgorithm.getModel();
        // The checks stop at the first failure, in this order: at least one selected algorithm, a
        // ranker when the mode is not None, a mode when a ranker is on, one classification type,
        // and a non-empty source folder for that type.
        if (listModel.getSize() == 0) {
            JOptionPane.showMessageDialog(this, "Please, select at least one Algorithm in Step 2!!!", "Warning", JOptionPane.WARNING_MESSAGE);
        } else if (cbAttributeSelection.getSelectedItem().toString().equals("None") == false && radioChiSquaredFilter.isSelected() == false && radioInformationGainFilter.isSelected() == false && radioGainRatioFilter.isSelected() == false) {
            JOptionPane.showMessageDialog(this, "Please, select one attribute in Step 3!!!\n", "Warning", JOptionPane.WARNING_MESSAGE);
        } else if (cbAttributeSelection.getSelectedItem().toString().equals("None") && (radioChiSquaredFilter.isSelected() || radioInformationGainFilter.isSelected() || radioGainRatioFilter.isSelected())) {
            JOptionPane.showMessageDialog(this, "Please, select the type of attribute selection in Step 3, i.e, filter or meta!!!\n", "Warning", JOptionPane.WARNING_MESSAGE);
        } else if (radioClassification.isSelected() == false && radioModel.isSelected() == false) {
            JOptionPane.showMessageDialog(this, "Please, select the classification type:\n\n1. " + radioClassification.getText() + "\n" + "2. " + radioModel.getText() + "\n\n", "Warning", JOptionPane.WARNING_MESSAGE);
        } else if (radioClassification.isSelected() && Util.isFolderEmpty(directory.getTrainingPlus())) {
            JOptionPane.showMessageDialog(this, "The directory is empty!!!\n" + "...DefaultFolder/" + directory.getTraining(), "Warning", JOptionPane.WARNING_MESSAGE);
        } else if (radioModel.isSelected() && Util.isFolderEmpty(directory.getUsedFilterPlus())) {
            JOptionPane.showMessageDialog(this, "The directory is empty!!!\n" + "...DefaultFolder/" + directory.getUsedFilter(), "Warning", JOptionPane.WARNING_MESSAGE);
        } else {
            try {
                // The base filter list is built from listSelectedFilter by the controller; the
                // ranker may be appended to it below.
                ArrayList<FilterParameter> alFilter = controllerGUI.getFilters(listSelectedFilter);
                FilterParameter metaAttributeSelection = null;

                // Adds the chosen attribute selection as a filter and/or as the meta attribute selection
                if (cbAttributeSelection.getSelectedItem().toString().equals("Filter") || cbAttributeSelection.getSelectedItem().toString().equals("Filter & Meta")) {
                    // Filter and Filter & Meta append one AttributeSelection filter for the chosen
                    // ranker at the end of the list, after the user's filters.
                    if (radioChiSquaredFilter.isSelected()) {
                        alFilter.add(new FilterParameter(FilterParameter.Filters.AttributeSelection, FilterParameter.Parameter.ChiSquaredRanker));
                    } else if (radioInformationGainFilter.isSelected()) {
                        alFilter.add(new FilterParameter(FilterParameter.Filters.AttributeSelection, FilterParameter.Parameter.InfoGainRanker));
                    } else if (radioGainRatioFilter.isSelected()) {
                        alFilter.add(new FilterParameter(FilterParameter.Filters.AttributeSelection, FilterParameter.Parameter.GainRatioRanker));
                    }
                }

                // Meta and Filter & Meta set the separate meta value. With Filter & Meta and
                // information gain, an InfoGainRanker parameter is both appended to alFilter and
                // passed as meta, whereas Filter alone leaves the meta value null.
                if (cbAttributeSelection.getSelectedItem().toString().equals("Meta") || cbAttributeSelection.getSelectedItem().toString().equals("Filter & Meta")) {
                    if (radioChiSquaredFilter.isSelected()) {
                        metaAttributeSelection = new FilterParameter(FilterParameter.Filters.AttributeSelection, FilterParameter.Parameter.ChiSquaredRanker);
                    } else if (radioInformationGainFilter.isSelected()) {
                        metaAttributeSelection = new FilterParameter(FilterParameter.Filters.AttributeSelection, FilterParameter.Parameter.InfoGainRanker);
                    } else if (radioGainRatioFilter.isSelected()) {
                        metaAttributeSelection = new FilterParameter(FilterParameter.Filters.AttributeSelection, FilterParameter.Parameter.GainRatioRanker);
                    }
                }

                // radioModel.isSelected() becomes the task's createModel flag, so choosing the
                // classification radio passes false. Selected algorithms are converted by
                // controllerGUI.getAlgorithms, and the checkbox states are read now rather than
                // when the task runs.
                task = new StartClassificationTask(AbaTraining.this,
                        Application.getInstance(SCAClassifierApp.class), radioModel.isSelected(), directory, alFilter, controllerGUI.getAlgorithms(listSelectedAlgorithm), metaAttributeSelection, cbStopword.isSelected(), cbStemmer.isSelected());

            } catch (Exception e) {
                // Any exception from building the filters, the algorithms or the task is shown by
                // its message alone and leaves task null, so nothing runs.
                JOptionPane.showMessageDialog(this, e.getMessage());
            }
        }
        return task;
    }

    /**
     * Only forwards its arguments unchanged to the ControllerTrainingTask constructor, including
     * this panel as the first argument.
     */
    private class StartClassificationTask extends ControllerTrainingTask {

        StartClassificationTask(AbaTraining aba, Application app, boolean createModel, Directory directory, ArrayList<FilterParameter> alFilter, ArrayList<Algorithm> alAlgorithm, FilterParameter metaAttributeSelection, boolean useStopword, boolean useStemmer) throws InterruptedException, Exception {
            super(aba, app, createModel, directory, alFilter, alAlgorithm, metaAttributeSelection, useStopword, useStemmer);
        }
    }

    /**
     * This method determines whether the Start Classification Button is enabled.
     *
     * @return boolean
     */
    public boolean isStartClassificationEnabled() {
        // Read by the application framework as the enabledProperty getter, so the method name has
        // to stay in step with the string in the @Action annotation.
        return StartClassificationEnabled;
    }

    /**
     * This method sets the status of Start Classification Button.
     *
     * @param b boolean
     */
    public void setStartClassificationEnabled(boolean b) {
        // The old value is read before assigning so that the event carries both; Swing sends no
        // event when old and new are equal, so setting the same value twice notifies listeners
        // once.
        boolean old = isStartClassificationEnabled();
        this.StartClassificationEnabled = b;
        // The property name must match the enabledProperty in the @Action annotation for the Start
        // button's enabled state to follow this value.
        firePropertyChange("StartClassificationEnabled", old, isStartClassificationEnabled());
    }
}
