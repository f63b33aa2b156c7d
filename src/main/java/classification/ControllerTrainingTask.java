/*
 * Runs Weka training, evaluation or model creation as a background task. doInBackground loads ARFF
 * data from the used-filter or training directory and runs it through Preprocess once per
 * configured filter, in list order. It then hands the last filtered file, the filtered instances
 * and the running file counter to one Classify, which processes each algorithm in turn. The shared
 * OutputClassification and the collected algorithm timings are read by succeeded() to write the
 * logs.
 */
package classification;

import GUI.AbaTraining;

import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import org.jdesktop.application.Application;
import org.jdesktop.application.Task;

import training.Algorithm;
import training.AlgorithmElapsedTime;
import training.Classify;
import training.Log;
import training.OutputClassification;

import util.Directory;
import util.FilterParameter;
import util.Util;
import util.WriteFile;

import weka.core.Instances;

/**
 * ContollerTask é a classe que controla o processo de treinento e classificação via thread.
 *
 */
public class ControllerTrainingTask extends Task<Void, Void> {
    private Directory directory;
    private ArrayList<FilterParameter> filterList;
    private ArrayList<Algorithm> algorithmList;
    private FilterParameter metaAttributeSelection;

    /**
     * Shared WriteFile instance used to write out the imported data.
     */
    private WriteFile wf = WriteFile.getInstance();
    /**
     * The same object is passed to Preprocess, Classify and Log, so results recorded during
     * doInBackground reach the log.
     */
    private OutputClassification output = new OutputClassification();
    private ArrayList<AlgorithmElapsedTime> algorithmTimeList = new ArrayList<>();
    private Instances input;
    
    private boolean bWritePredictionsInformation;
    private boolean bConfusionMatrix;
    private boolean bCreateModel;
    private boolean bFilterAttributeSelection;
    private boolean bStopword;
    private boolean bStemmer;
    /**
     * Numbering prefix for written ARFF files. It starts at 0, so the imported data is written as
     * 1.Data.Imported.arff; Preprocess continues from that value and hands it back through
     * getCount.
     */
    private int count;

    private final long waitedTime = 1000;
    private AbaTraining abaTraining;


  
    /**
     * @throws java.lang.InterruptedException
     * @throws java.lang.Exception
     */
    public ControllerTrainingTask(AbaTraining aba, Application app, boolean createModel, Directory directory, ArrayList<FilterParameter> filterList, ArrayList<Algorithm> algorithmList, FilterParameter metaAttributeSelection, boolean bStopword, boolean bStemmer) throws InterruptedException, Exception {
        super(app, "ControllerTrainingTask");
        this.abaTraining = aba;
        this.bCreateModel = createModel;
        this.directory = directory;
        this.filterList = filterList;
        this.algorithmList = algorithmList;
        this.metaAttributeSelection = metaAttributeSelection;
        this.bStopword = bStopword;
        this.bStemmer = bStemmer;

        //*************************************************
        //********** Controlling these variables **********
        bWritePredictionsInformation = false;
        // Both output switches are fixed here rather than taken as constructor parameters.
        bConfusionMatrix = true;
        //*************************************************
    }

    @Override
    protected Void doInBackground() throws IOException, Exception  {
        setMessage("Starting the classification process...");
        setProgress(1,0,3);
        Thread.sleep(waitedTime);
        
        setMessage("Converting txt files into an ARFF format...");
        setProgress(2,0,3);

        String dir = "";
        // Model creation reads the used-filter directory, otherwise the training directory; the
        // imported copy and Preprocess output go to the same directory.
        if(bCreateModel)
            dir = directory.getUsedFilterPlus();
        else
            dir = directory.getTrainingPlus();
        
        Instances trainingData = Util.getData(dir);
        wf.writeData(dir, trainingData.toString(), ++count +".Data.Imported.arff",false);

        setMessage("Converting txt files done!!!");
        setProgress(3,0,3);
        Thread.sleep(waitedTime);
        //******************* End of importing data *******************

        Preprocess preprocess = new Preprocess(output,dir,trainingData,count);
        // Holds only the path returned by the last filter; with an empty filterList it stays
        // empty, and Classify receives that empty path.
        String trainingFile =  "";
        setMessage("Step 1: applying filters...");

        //This parameter means that intermediate ARFF files must be printed.
        boolean printout = true;
        for(int i = 0; i < filterList.size(); i++){
            // Progress uses the filter index, so with five filters it reports 0 to 4 of 5 and
            // never reaches the maximum inside this loop.
            setProgress(i,0,filterList.size());
            // One Preprocess is reused for every filter, and its instances are read after the
            // loop, so each call works on the state left by the previous one.
            trainingFile = preprocess.start(filterList.get(i).getFiltername(), filterList.get(i).getParameter(), printout, bStopword, bStemmer);
        }
        //******************* End of preprocessing data *******************

        input = preprocess.getInstances();

        // Read only after all filters have run, then passed to Classify and to the log.
        bFilterAttributeSelection = preprocess.isAttributeSelection();
        // Takes the counter back so Classify numbers its files after the ones Preprocess wrote.
        count = preprocess.getCount();

        setMessage("Step 1: applying filters done!!!");
        Thread.sleep(waitedTime);

        //******************* Classification process *******************
        if(bCreateModel){
            setMessage("Step2: Creating the classification model...");
            Thread.sleep(waitedTime);
        }

        // With no algorithms nothing is classified, and algorithmTimeList stays empty for the time
        // log.
        if(!algorithmList.isEmpty()){
            // A single Classify is shared by all algorithms, so the timings from every run end up
            // in one list.
            Classify classify = new Classify(filterList,trainingFile, bFilterAttributeSelection, metaAttributeSelection, bWritePredictionsInformation, bCreateModel, output,directory,input,count);

            for(int i = 0; i < algorithmList.size(); i++){
                Algorithm algorithm = algorithmList.get(i);
                if(bCreateModel)
                    setMessage("Step 2: Creating model for the "+algorithm.getAlgorithm().toString()+" algorithm. Please, wait...");
                else
                    setMessage("Step 2: Processing "+algorithm.getAlgorithm().toString()+" algorithm. Please, wait...");
                setProgress(i,0,algorithmList.size());
                
                // The loop index is passed along as the algorithm's position in the list.
                classify.start(algorithmList.get(i).getAlgorithm(),i);
            }
            algorithmTimeList = classify.getAlgorithmTimeList();
            //******************* End of classification process *******************
        }
        if(bCreateModel){
            setMessage("The model creation process is done!!! Directory: ...DefaultFolder/"+directory.getModel());
            Thread.sleep(waitedTime);
        }else{
            setMessage("The classification process is done!!! Directory: ...DefaultFolder/"+directory.getTraining());
            Thread.sleep(waitedTime);
        }

        return null;
    }

    /**
     * Runs only when doInBackground returned normally. Model creation only shows a dialog; the
     * general and time logs are written only when not creating a model.
     */
    @Override
    protected void succeeded(Void result) {
        if (!isCancelled()){
            if(bCreateModel){
                JOptionPane.showMessageDialog(abaTraining,"The classification with 10-fold cross-validation just finished!!!\n\n"+
                        "The Classification Model and AttributeStructure files were created in the Model directory:\n"+
                        "...DefaultFolder/"+directory.getModel()+
                        "\n\nThe filters used in the classification model may be seen in the Used Filter directory:\n"+
                        "...DefaultFolder/"+directory.getUsedFilter(),"Information",JOptionPane.INFORMATION_MESSAGE);
            }else{
                // Log reads the same filter and algorithm lists and the output filled during the
                // run.
                Log log = new Log(directory, output, filterList, algorithmList);
                log.createGeneralLog(bConfusionMatrix, metaAttributeSelection, bFilterAttributeSelection, bStopword, bStemmer);
                log.createTimeLog(algorithmTimeList);

                JOptionPane.showMessageDialog(abaTraining,"The classification with 10-fold cross-validation just finished!!!\n\n"+
                        "The classification result may be seen in the Training directory:\n"+
                        "...DefaultFolder/"+directory.getTraining(),"Information",JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }
}
