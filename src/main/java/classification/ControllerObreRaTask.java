/*
 * Labels new papers with a saved Weka classifier as a background task of the Swing application
 * framework. doInBackground collects XML and/or TXT files by paper type, and ObreRa turns each
 * file into unlabeled ARFF data while its sentences are gathered into one SentenceList per file.
 * It then reads the serialized model and classifies every unlabeled file ObreRa lists. The
 * sentence lists and the isClassified flag are shared with finished(), which writes the general
 * log and shows the result.
 */
package classification;

import GUI.AbaModel;

import beans.Section;
import beans.Sentence;
import beans.SentenceList;

import java.util.ArrayList;

import javax.swing.JOptionPane;

import org.jdesktop.application.Application;
import org.jdesktop.application.Task;

import obrera.Log;
import obrera.ObreRa;

import util.Directory;
import util.Util;

import weka.classifiers.Classifier;
import weka.core.SerializationHelper;

/**
 * ControllerObreRaTask é a classe que controla o processo de classificação com o modelo via thread.
 *
 */
public class ControllerObreRaTask extends Task<Void, Void> {
    private Directory directory;
    private ObreRa obreRa;
    private String attributeStructureFileDir;
    private String modelFileDir;
    /**
     * Filled by doInBackground: XML results first, then TXT results appended; finished() writes a
     * log only when it is non-empty.
     */
    private ArrayList<SentenceList> sentencesList = new ArrayList<>();

    /**
     * Milliseconds slept between status updates, so each pause adds 2.5 s.
     */
    private final long waitedTime = 2500;
    private AbaModel.PaperType paperType;
    private boolean isAllSection;
    private AbaModel abaModel;
    /**
     * Set by doInBackground; finished() writes the log and reports success only when it is true.
     */
    private boolean isClassified;

    /**
     * Each task builds its own ObreRa, and that same instance creates the unlabeled files, lists
     * them in classifyInstances and is handed to the log.
     */
    public ControllerObreRaTask(AbaModel aba, Application app, Directory directory, String attributeStructureFileDir, String modelFileDir, AbaModel.PaperType paperType, boolean isAllSection) {
        super(app, "ControllerObreRaTask");
        this.directory = directory;
        this.obreRa = new ObreRa();
        this.attributeStructureFileDir = attributeStructureFileDir;
        this.modelFileDir = modelFileDir;
        this.paperType = paperType;
        this.isAllSection = isAllSection;
        abaModel = aba;
    }

    @Override
    protected Void doInBackground() throws Exception  {
        setMessage("Starting the classification process...");
        // Progress is given as a step out of a maximum, here step 1 of 4.
        setProgress(1,0,4);
        Thread.sleep(waitedTime);
        String text = "";
        ArrayList<String> xmlList = new ArrayList<>();
        ArrayList<String> txtList = new ArrayList<>();

        // Only extensions matching the chosen paper type are listed; TXTXML gathers both.
        if(paperType == AbaModel.PaperType.TXTXML){
            xmlList = Util.getFiles(directory.getFilePlus(),"xml");
            txtList = Util.getFiles(directory.getFilePlus(),"txt");
        }else if(paperType == AbaModel.PaperType.TXT)
            txtList = Util.getFiles(directory.getFilePlus(),"txt");
        else if(paperType == AbaModel.PaperType.XML)
            xmlList = Util.getFiles(directory.getFilePlus(),"xml");
        

        // With no matching file, the task only runs the progress to the end and warns.
        // sentencesList stays empty and isClassified stays false, so finished() writes no log.
        if(xmlList.isEmpty() && txtList.isEmpty()){
            text = "None file ("+paperType.toString()+") was identified in the directory: ...DefaultFolder/"+directory.getFile();
            System.out.println(text);
            setMessage(text);
            Thread.sleep(waitedTime);
            setProgress(2,0,4);
            Thread.sleep(waitedTime);
            setProgress(3,0,4);
            setProgress(4,0,4);
            Thread.sleep(waitedTime);

            JOptionPane.showMessageDialog(null,"None file ("+paperType.toString()+") was identified in the directory!!!\n\n"+
                        "File Directory: "+"...DefaultFolder/"+directory.getFile(),"Warning",JOptionPane.WARNING_MESSAGE);
        }else{
            //******************* Preparing instances to be classified *******************
            if(!xmlList.isEmpty()){
                text = "Step 1: Creating unlabeled ARFF files from XML document. Please, wait...";
                setMessage(text);
                setProgress(2,0,3);
                // Replaces the initial empty list; TXT results are appended afterwards, so XML
                // sentences come first.
                sentencesList = createUnlabeledXML(xmlList,directory.getUnlabeledPlus());
            }if(!txtList.isEmpty()){
                text = "Step 1: Creating unlabeled ARFF files from TXT file. Please, wait...";
                setMessage(text);
                setProgress(3,0,4);
                ArrayList<SentenceList> sentencesTXTList = createUnlabeledTXT(txtList,directory.getUnlabeledPlus());
                for(int i = 0; i < sentencesTXTList.size();i++)
                    sentencesList.add(sentencesTXTList.get(i));
            }
            
            setMessage("Unlabeled ARFF files done!!!");
            Thread.sleep(waitedTime);
            //******************* End of preparing instances *******************

            //******************* Classify process *******************
            setMessage("Step 2: Selecting the Model and Cassifying the instances. Please, wait...");
            setProgress(4,0,4);
            // The result picks the closing message and decides whether finished() writes the log.
            isClassified = classifyInstances(directory.getLabeledPlus());
            //******************* End of classify process *******************
            Thread.sleep(waitedTime);

            if(isClassified)
                text = "The classification process is done!!! Directory: ...DefaultFolder/"+directory.getLog();
            else
                text = "None file was classified in the directory: ...DefaultFolder/"+directory.getUnlabeled();
            System.out.println(text);
            setMessage(text);
            Thread.sleep(waitedTime);
        }
        return null;
    }

    @Override
    protected void finished() {
        // The log is written only when not cancelled, at least one file produced a SentenceList
        // and the unlabeled files were classified.
        if (!isCancelled() && !sentencesList.isEmpty() && isClassified){
            Log log = new Log(directory);
            log.createGeneralLog(obreRa, sentencesList, isAllSection, paperType);

            JOptionPane.showMessageDialog(abaModel,"The classification process is done!!!\n\n"+
                    "The instances which were classified in the respective class may be seen in the Log directory:\n"+
                    "...DefaultFolder/"+directory.getLog(),"Information",JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * For each XML path in order, ObreRa writes unlabeled ARFF data into unlabeledDir using the
     * attribute structure file and returns its sections. Their sentences are flattened into one
     * SentenceList, so result positions match xmlList positions.
     */
    public ArrayList<SentenceList> createUnlabeledXML(ArrayList<String> xmlList, String unlabeledDir){
        ArrayList<SentenceList> sentenceList = new ArrayList<>();
        for(int i=0; i < xmlList.size(); i++){
            ArrayList<Section> someSectionList = obreRa.createUnlabeledArffFromXML(xmlList.get(i), unlabeledDir, attributeStructureFileDir,isAllSection);
            ArrayList<String> sentences = this.getSentenceList(someSectionList);
            sentenceList.add(new SentenceList(sentences));
        }
        return sentenceList;
    }

    /**
     * Same per-file pairing as the XML path, but ObreRa returns the sentence texts directly.
     */
    public ArrayList<SentenceList> createUnlabeledTXT(ArrayList<String> txtList, String unlabeledDir){
        ArrayList<SentenceList> sentenceList = new ArrayList<>();
        for(int i=0; i < txtList.size(); i++){
            ArrayList<String> sentences = obreRa.createUnlabeledArffFromTXT(txtList.get(i), unlabeledDir, attributeStructureFileDir,isAllSection);
            sentenceList.add(new SentenceList(sentences));
        }
        return sentenceList;
    }

    /**
     * Returns true only when the model loads, ObreRa lists at least one unlabeled file and no
     * exception occurs. Any exception is shown in a dialog and yields false.
     */
    public boolean classifyInstances(String labeledDir){
        try{
            System.out.print("Step 3: Importing the model...");
            // SerializationHelper.read returns Object, so a file holding something other than a
            // Classifier fails here with ClassCastException, which is caught below.
            Classifier model = (Classifier)SerializationHelper.read(modelFileDir);
            System.out.println(" and classifying the unlabeled instances now...");

            ArrayList<String> unlabeledList = obreRa.getUnlabeledFiles();
            for(int i = 0; i < unlabeledList.size(); i++){
                obreRa.classifyInstances(model, unlabeledList.get(i), labeledDir);
            }

            // With an empty list the loop above does nothing, and the method reports nothing
            // classified.
            if(unlabeledList.isEmpty())
                return false;
            return true;
        }catch(Exception e){
            JOptionPane.showMessageDialog(null,e.getMessage());
        }
        return false;
    }

    /**
     * Flattens sections in order into their whole-sentence strings: sections with 2 and 3
     * sentences give a list of 5.
     */
    private ArrayList<String> getSentenceList(ArrayList<Section> someSectionList){
        ArrayList<String> sentences = new ArrayList<>();
        for(int i = 0; i < someSectionList.size(); i++){
            ArrayList<Sentence> sentenceList = someSectionList.get(i).getSentenceList();
            for(int j=0; j < sentenceList.size(); j++)
                sentences.add(sentenceList.get(j).getWholeSentence());
        }
        return sentences;
    }
}
