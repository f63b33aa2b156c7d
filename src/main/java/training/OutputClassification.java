package training;

import java.util.ArrayList;

/**
 * This class is used as a structure to store informations from
 * classification step
 */
public class OutputClassification {
    
    // Declares class variables 
    private ArrayList<Integer> alNumInstances = new ArrayList<>();
    /**
     * These three lists hold one entry per filter step, in the order the filters were applied.
     */
    private ArrayList<Integer> alNumAttributes = new ArrayList<>();
    /**
     * Each entry is "header;class"; Log splits it on ";" and uses the first two parts.
     */
    private ArrayList<String> alAttributeStats = new ArrayList<>();
    /**
     * This list and the next three hold one entry per algorithm. A null entry makes Log's
     * doubleValue() call throw NullPointerException.
     */
    private ArrayList<Double> alNumInstancesClassify = new ArrayList<>();
    /**
     * Stored as a fraction; Log multiplies it by 100 for display.
     */
    private ArrayList<Double> alKappa = new ArrayList<>();
    private ArrayList<Double> alCorrectInstances = new ArrayList<>();
    private ArrayList<String> alConfusionMatrix = new ArrayList<>();
    private ArrayList<Double> alTotalCost = new ArrayList<>();
    
    // Methods to add information to an array
    
    public void addNumInstances(int numInstances){
        
        alNumInstances.add(numInstances);
    }
    
    public void addNumAttributes(int numAttributes){
        
        alNumAttributes.add(numAttributes);
    }
    
    public void addAttributeStats(String attributeStats){
        
        alAttributeStats.add(attributeStats);
    }
    
    /**
     * Return an array with the number of attributes of each filter applied
     * @return arrayList object with the number of attributes of each filter step
     */
    public ArrayList<Integer> getNumAttributes(){
        
        // The live list is returned, not a copy, so a caller that modifies it changes this
        // object's data.
        return alNumAttributes;
    }
    
    /**
     * Return an array with the number of instances of each filter applied
     * @return arrayList object with the number of instances of each filter step
     */
    public ArrayList<Integer> getNumInstances(){
        
        return alNumInstances;
    }
    
    /**
     * @return an array with the attribute statistics of each filter step,
     * header and class information separated by ";"
     */
    public ArrayList<String> getAttributeStats(){
        
        return alAttributeStats;
    }
    
    // Methods to add information from classification step
    
    public void addNumInstancesClassify(Double numInstances){
     
        alNumInstancesClassify.add(numInstances);
    }
    
    /**
     * Package-private, so only classes in package training can add kappa values.
     */
    void addKappa(double kappa){
        
        alKappa.add(kappa);
    }
    
    public void addCorrectInstances(Double correctInstances){
        
        alCorrectInstances.add(correctInstances);
    }
    
    /**
     * Log appends this text as it is, after a newline and only when confusion matrices are
     * selected.
     */
    void addConfusionMatrix(String confusionMatrix){
        
        alConfusionMatrix.add(confusionMatrix);
    }
    
    public void addTotalCost(Double totalCost){
        
        alTotalCost.add(totalCost);
    }
    
    // Methods to return information from classification step
    
    /**
     * @return an array with the number of instances
     * used in classification
     */
    public ArrayList<Double> getNumInstancesClassify(){
        
        return alNumInstancesClassify;
    }
    /**
     * @return an array with the value of Kappa statistic
     * of each algorithm used to classification
     */
    public ArrayList<Double> getKappa(){
        
        return alKappa;
    }
    
    /**
     * @return an array with the values of number of correct 
     * instances correctly classified
     */
    public ArrayList<Double> getCorrectInstances(){
        
        return alCorrectInstances;
    }
    /**
     * @return an array with the confusion matrix of each algorithm applied
     */
    public ArrayList<String> getConfusionMatrix(){
        
        return alConfusionMatrix;
    }
    
    /**
     * @return an array with the total cost of algorithms used
     */
    public ArrayList<Double> getTotalCost(){
        
        return alTotalCost;
    }  
    
}
