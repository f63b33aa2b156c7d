package training;

import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import util.Directory;
import util.FilterParameter;
import util.Timing;
import util.Util;
import util.WriteFile;

/**
 * This class has methods that provides to create some information from
 * the output of the classification process presented in OutputClassification class
 * 
 * @see OutputClassification
 */
public class Log {

    // Declare class variables
    private Directory directory;
    /**
     * Filled by the classification step; its per-step lists are read by the same index as
     * alFilter, and its per-algorithm lists by the same index as alAlgorithm.
     */
    private OutputClassification output;
    private ArrayList<FilterParameter> alFilter;
    private ArrayList<Algorithm> alAlgorithm;
    private WriteFile wf = WriteFile.getInstance();
    private String logExtension = ".log";
    /**
     * Two decimals using the default locale's separator, so 75 becomes "75.00" or "75,00"
     * depending on the machine.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    
    /**
     * Creates a new instance of Log
     * @param directory
     * @param output
     * @param alFilter
     * @param alAlgorithm
     */
    public Log(Directory directory, OutputClassification output, 
            ArrayList<FilterParameter> alFilter, ArrayList<Algorithm> alAlgorithm){
        
        // The lists are kept by reference, so entries the caller adds later still appear in the
        // logs.
        this.directory = directory;
        this.output = output;
        this.alFilter = alFilter;
        this.alAlgorithm = alAlgorithm;
    }
    
    /**
     * Creates a general log with information about validation type, filters
     * and algorithms
     * @param bConfusionMatrix {@code true} if the user selected the Confusion
     * Matrix field in properties file, or {@code false} otherwise
     * @param metaAttributeSelection object with a filter parameter
     * @param bFilter {@code true} if the user selected the Filter field in
     * properties file, or {@code false} otherwise
     * @param bStopword {@code true} if the user selected the Stopword field in
     * properties file, or {@code false} otherwise
     * @param bStemmer {@code true} if the user selected the Stemmer field in
     * properties file, or {@code false} otherwise
     */
    public void createGeneralLog(boolean bConfusionMatrix,
            FilterParameter metaAttributeSelection, boolean bFilter, boolean bStopword,
            boolean bStemmer){
        
        // In order to verify if there exists a filter parameter to append, first
        // is necessary to check if the corresponding object exists
        boolean bMeta = false;
        // Stays null when there is no meta selection; it is only read on the branches where bMeta
        // is true.
        FilterParameter.Parameter parameter = null;
        if(metaAttributeSelection != null){
            
            bMeta = true;
            parameter = metaAttributeSelection.getParameter();
        }
        
        String sAttributeSelection = "";
        // The suffix goes into the file name: "(FilterMeta.P)" for both, "(Filter.P)" for filter
        // only, "(Meta.P)" for meta only, and nothing when neither is selected.
        if(bFilter && bMeta){
        
            sAttributeSelection = "(FilterMeta." + parameter + ")";
        
        }else if(bFilter && !bMeta){
            
            // If several AttributeSelection filters are present, the last one sets the suffix; if
            // there are none, the suffix stays empty.
            for(int i = 0; i < alFilter.size(); i++){
                
                switch (alFilter.get(i).getFiltername()) {

                    case AttributeSelection:
                        sAttributeSelection = "(Filter." + alFilter.get(i).getParameter() + ")";
                        break;
                    default:
                        break;
                }
            }
            
        }else if(!bFilter && bMeta){
            
            sAttributeSelection = "(Meta." + parameter + ")";
        }
    
        String info = "=================================\n";
        info += "Information about Validation Type\n";
        info += "=================================\n";
        info += "10-Fold Cross-Validation\n\n";

        info += "==============================\n";
        info += "Information about Filters Used\n";
        info += "==============================\n";
        info += "Step\tInstances\tAttributes\tStatistics\t\t\t\tFilter name\n";
        info += "------------------------------------------------------------------\n";
        String infoHeader, infoClass, filtername, sStopwordStemmer;

        // Every output list read here needs at least alFilter.size() entries, in the same order as
        // the filters.
        for(int i = 0; i < alFilter.size(); i++){
            
            // Each stats entry must hold a ";" or the [1] below throws
            // ArrayIndexOutOfBoundsException; text after a second ";" is dropped.
            infoHeader = output.getAttributeStats().get(i).split(";")[0];
            infoClass = output.getAttributeStats().get(i).split(";")[1];           
            filtername = alFilter.get(i).getFiltername().toString();
            sStopwordStemmer = "";
            
            // Check the Stopwords and Stemmer string addition
            if(alFilter.get(i).getFiltername() == FilterParameter.Filters.StringToWordVector){
                
                // The Stopword/Stemmer tag applies only to StringToWordVector; with both flags off
                // no tag is added.
                if(bStopword && bStemmer){
                    
                    sStopwordStemmer = "(Stopword&Stemmer)";
                    
                }else if(bStopword && !bStemmer){
                    
                    sStopwordStemmer = "(Stopword)";
                
                }else if(!bStopword && bStemmer){
                    
                    sStopwordStemmer = "(Stemmer)";
                }
            }
            
            // Add parameter only if there exists one
            if(alFilter.get(i).getParameter() != null){
                
                filtername += "(" + alFilter.get(i).getParameter().toString() + ")"; 
            }
            
            // Step numbers start at 1, and the class statistics go on a second line indented under
            // the header statistics.
            info += (i + 1) + "\t\t" + output.getNumInstances().get(i) + 
                    "\t\t\t" + output.getNumAttributes().get(i) + "\t\t" + 
                    infoHeader + "\t* " + filtername + sStopwordStemmer + "\n\t\t\t\t\t\t\t\t" + infoClass + "\n";
        }
        
        info += "\n=================================\n";
        info += "Information about Algorithms Used\n";
        info += "=================================\n";
        info += "Instances\tCorrect Instances (Percentage)\tKappa\tAlgorithm name\n";
        info += "------------------------------------------------------------------\n";
        double correct, numInstances;
        String correctPercentual;

        // The kappa, correct-instance and instance lists need one entry per algorithm, in the
        // order of alAlgorithm.
        for(int i = 0; i < alAlgorithm.size(); i++){
            
            correct = output.getCorrectInstances().get(i).doubleValue();
            numInstances = output.getNumInstancesClassify().get(i).doubleValue();
            // For example, 90 correct out of 120 gives "75.00". Double division never throws, so 0
            // instances prints NaN instead of failing.
            correctPercentual = df.format((correct/numInstances) * 100);

            // The counts are stored as Double and rounded for display. Kappa is stored as a
            // fraction, so 0.8123 prints as "81.23%".
            info += Math.round(numInstances) + "\t\t\t" + 
                    Math.round(correct) + "\t\t\t\t  (" +
                    correctPercentual + "%)\t\t" +
                    df.format(output.getKappa().get(i) * 100) + "%\t" + 
                    "* " + alAlgorithm.get(i).getAlgorithm().toString() + "\n";
            
            // The confusion matrix list is read only when this flag is set. Each matrix should end
            // with its own newline, or the dashed separator joins its last line.
            if(bConfusionMatrix)
                info += "\n" + output.getConfusionMatrix().get(i);
            
            info += "------------------------------------------------------------------\n";
        }
    
        // Format date in order to include it in the result name
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date now = new Date();
        // Hours, minutes and seconds are not zero-padded, giving names like "<yyyy-MM-dd>_9h5m3s".
        String date = format.format(now) + "_" + now.getHours() + "h" + 
                now.getMinutes() + "m" + now.getSeconds() + "s";
        
        try {
            
            // Write the general log file
            wf.writeData(directory.getTrainingPlus(), info,
                    "log." + date + ".classification" + sAttributeSelection + logExtension, true);
            
        } catch (IOException ex) {
            // Write failures are logged and not rethrown, so the caller is not told the file is
            // missing.
            Logger.getLogger(Log.class.getName()).log(Level.SEVERE, null, ex);
        }   
    }
    
    /**
     * Creates a log containing the time processing
     * of each algorithm applied in classification step
     * @param algorithmTimeList list of elapsed times of each algorithm 
     * so we can set these informations in log
     */
    public void createTimeLog(ArrayList<AlgorithmElapsedTime> algorithmTimeList){

        // Variables to store total time
        long totalTimeMilliseconds = 0;

        /** Summing the processing time of each algorithm
         *  in order to calculate the total time. We need this
         *  to create segregated information in log file */
        for(int i = 0; i < algorithmTimeList.size(); i++)        
            totalTimeMilliseconds += algorithmTimeList.get(i).getOverallElapsedTime(); // In milliseconds

        // format1 feeds the first two sections and format2 the detailed section, each next to its
        // own per-algorithm time string.
        Timing t = new Timing();
        String totalTimeFormat1 = t.format1(totalTimeMilliseconds);
        String totalTimeFormat2 = t.format2(totalTimeMilliseconds);

        String info = "================================================\n";
        info += "Information about Elapsed Time of each algorithm\n";
        info += "================================================\n";

        // Create a variable with algorithm names and elapsed times
        info += "Algorithm name\t\tElapsed Time (hh:mm:ss)\n";
        info += "-------------------------------------------\n";

        Algorithm.Algorithms algorithmName;
        String elapsedTime1, tab;

        for(int i = 0; i < algorithmTimeList.size(); i++){

            algorithmName = algorithmTimeList.get(i).getAlgorithmName();
            elapsedTime1 = algorithmTimeList.get(i).getElapsedTime1();

            // Any algorithm not listed below gets no extra tab.
            tab = "";

            // It controls the tabulation in order to align the information
            if(algorithmName == Algorithm.Algorithms.OneR||
                    algorithmName == Algorithm.Algorithms.Prism)

                tab = "\t"; // Only one tab

            else if(algorithmName == Algorithm.Algorithms.ID3||
                    algorithmName == Algorithm.Algorithms.J48||
                    algorithmName == Algorithm.Algorithms.SVM)

                tab = "\t\t"; // Two tabs

            info += algorithmName + "\t\t\t" + tab + elapsedTime1 + "\n";
        }

        info += "\nTotal Time: \t\t" + totalTimeFormat1 + "\n";

        info += "\n====================================================================\n";
        info += "Information about Elapsed Time of each algorithm in DECREASING order\n";
        info += "====================================================================\n";

        // Header to time information in DECREASING order
        info += "Algorithm name\t\tElapsed Time (hh:mm:ss)\t\tElapsed Time (%)\n";
        info += "----------------------------------------------------------------\n";

        // The sections after this point list algorithms in the sorted order, not in input order.
        Util.sortArrayByTime(algorithmTimeList);

        for(int i = 0; i < algorithmTimeList.size(); i++){

            algorithmName = algorithmTimeList.get(i).getAlgorithmName();
            elapsedTime1 = algorithmTimeList.get(i).getElapsedTime1();

            tab = "";

            // It controls the tabulation in order to align the information
            if(algorithmName == Algorithm.Algorithms.OneR||
                    algorithmName == Algorithm.Algorithms.Prism)

                tab = "\t"; // Only one tab

            else if(algorithmName == Algorithm.Algorithms.ID3||
                    algorithmName == Algorithm.Algorithms.J48||
                    algorithmName == Algorithm.Algorithms.SVM)

                tab = "\t\t"; // Two tabs

            // Each row's share is its time over the total; for example, 30000 of 120000 ms gives
            // "25.00%". If every time is 0, the shares print as NaN.
            info += algorithmName + "\t\t\t" + tab + elapsedTime1 +
                    "\t\t\t\t\t" + df.format(((double)algorithmTimeList.get(i).
                    getOverallElapsedTime()/totalTimeMilliseconds) * 100) + "%\n";
        }

        // The total row shows a fixed "100,00%"; the rounded row shares may not add up to exactly
        // that.
        info += "\nTotal Time: \t\t" + totalTimeFormat1 + "\t\t\t\t\t100,00%\n";

        info += "\n=======================================\n";
        info += "Detailed Information about Elapsed Time\n";
        info += "=======================================\n";

        // Header of detailed information about elapsed time
        info += "Algorithm name\t\tElapsed Time\t\t\t\tTime in Milliseconds" +
                "\t\tElapsed Time (%)\n";
        info += "--------------------------------------------------------------------------------------------\n";

        String elapsedTime2;

        for(int i = 0; i < algorithmTimeList.size(); i++){

            algorithmName = algorithmTimeList.get(i).getAlgorithmName();
            elapsedTime2 = algorithmTimeList.get(i).getElapsedTime2();

            tab = "";

            // It controls the tabulation in order to align the information
            if(algorithmName == Algorithm.Algorithms.OneR||
                    algorithmName == Algorithm.Algorithms.Prism)

                tab = "\t"; // Only one tab

            else if(algorithmName == Algorithm.Algorithms.ID3||
                    algorithmName == Algorithm.Algorithms.J48||
                    algorithmName == Algorithm.Algorithms.SVM)

                tab = "\t\t"; // Two tabs

            info += algorithmName + "\t\t\t" + tab + elapsedTime2 + "\t\t" +
                    algorithmTimeList.get(i).getOverallElapsedTime() + "\t\t\t\t\t\t" +
                    df.format(((double)algorithmTimeList.get(i).getOverallElapsedTime()/totalTimeMilliseconds) * 100) + "%\n";
        }

        info += "\nTotal Time: \t\t" + totalTimeFormat2 + "\t\t" + 
                totalTimeMilliseconds + "\t\t\t\t\t\t100,00%\n";

        // Same name pattern as the general log; only ".elapsedTime" versus ".classification" tells
        // the two files apart.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date now = new Date();
        String date = format.format(now) + "_" + now.getHours() + "h" + 
                now.getMinutes() + "m" + now.getSeconds() + "s";

        try {
            // Writes the log with elapsed times
            wf.writeData(directory.getTrainingPlus(), info,
                    "log." + date + ".elapsedTime" + logExtension, true);

        } catch (IOException ex) {
            Logger.getLogger(Log.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
}
