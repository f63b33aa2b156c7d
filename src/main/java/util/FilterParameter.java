/*
 * Describes one filtering step as a filter kind plus an optional setting. Filters names the kind
 * of step, and Parameter holds the possible settings. Each Parameter overrides toString to give
 * its own text: two bias labels, the package-qualified names of three classifiers used with
 * RemoveMisclassified, and the names of three attribute rankers. The fields are private and have
 * no setters, so an instance keeps the values it was built with.
 */
package util;

public class FilterParameter {
    public static enum Filters{
        StringToWordVector,
        Reorder,
        NumericToNominal,
        RemoveMisclassified,
        Randomize,
        Resample,
        AttributeSelection
    }
    
    public enum Parameter {
        Bias0 {
            @Override
            public String toString() {
                return "Bias 0";
            }
        },
        Bias1 {
            @Override
            public String toString() {
                return "Bias 1";
            }
        },
        /**
         * These strings are class names relative to a classifier package, such as trees.J48, not
         * display labels.
         */
        RemoveMisclassifiedNB {
            @Override
            public String toString() {
                return "bayes.NaiveBayes";
            }
        },
        RemoveMisclassifiedOneR {
            @Override
            public String toString() {
                return "rules.OneR";
            }
        },
        RemoveMisclassifiedJ48 {
            @Override
            public String toString() {
                return "trees.J48";
            }
        },
        ChiSquaredRanker{
            @Override
            public String toString(){
                return "ChiSquared";
            }
        },
        InfoGainRanker{
            @Override
            public String toString(){
                return "InfoGain";
            }
        },
        GainRatioRanker {
            @Override
            public String toString() {
                return "GainRatio";
            }
        }
    }    
    
    private Parameter parameter;
    private Filters filtername;
    
    /**
     * Leaves parameter null, so callers of getParameter must handle filters built without a
     * setting.
     */
    public FilterParameter(Filters filtername){
        this.filtername = filtername;
    }
    
    public FilterParameter(Filters filtername, Parameter parameter){
        this.filtername = filtername;
        this.parameter = parameter;
    }
    
    public Filters getFiltername(){
        return filtername;
    }
    
    public Parameter getParameter(){
        return parameter;
    }

}
