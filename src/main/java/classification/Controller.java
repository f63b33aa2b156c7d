/*
 * Supplies, through a lazily created single instance, a fixed list of five filters and one
 * algorithm for runs that do not use the interface. Each call builds new lists, so changes made by
 * a caller do not affect later calls.
 */
package classification;

import java.util.ArrayList;

import training.Algorithm;

import util.FilterParameter;

/**
 * Controller é a classe responsável por guardar as informações dos algoritmos e filtros
 * que serão usados durante a classificação.
 *
 */
public class Controller {
    private static Controller instance = null;

    public static Controller getInstance(){
        if(instance == null)
            instance = new Controller();
        return instance;
    }

    public ArrayList<FilterParameter> getFilters(){
        ArrayList<FilterParameter> alFilter = new ArrayList<>();

        // ControllerTrainingTask applies these filters in list order, so text becomes word vectors
        // before reordering, type conversion, removal of misclassified instances and resampling.
        alFilter.add(new FilterParameter(FilterParameter.Filters.StringToWordVector));
        alFilter.add(new FilterParameter(FilterParameter.Filters.Reorder));
        alFilter.add(new FilterParameter(FilterParameter.Filters.NumericToNominal));
        alFilter.add(new FilterParameter(FilterParameter.Filters.RemoveMisclassified, FilterParameter.Parameter.RemoveMisclassifiedJ48));
        alFilter.add(new FilterParameter(FilterParameter.Filters.Resample, FilterParameter.Parameter.Bias1));

        return alFilter;
    }

    public ArrayList<Algorithm> getAlgorithms(){
        ArrayList<Algorithm> alAlgorithm = new ArrayList<>();

        alAlgorithm.add(new Algorithm(Algorithm.Algorithms.SVM, 3));

        return alAlgorithm;
    }
}
