package classification;

import javax.swing.JOptionPane;

import org.jdesktop.application.Application;

import util.Directory;

/**
 * Main permite rodar o sistema sem usar a interface gráfica, com os algoritmos
 * e filtros escolhidos no Controller.
 *
 */
public class Main {
    private static Controller controller = Controller.getInstance();
    private static Directory directory = Directory.getInstance();

    public static void main(String args[]) throws Exception{
        // Paths must be loaded before any Directory getter is used.
        directory.loadPath();
        
        //***************************************** Training *****************************************
        boolean bStopword = false;
        boolean bStemmer = false;

        // Set to true to run the training task on this thread with the filters and algorithms from
        // Controller; createModel false selects the training directory.
        boolean training = false;//Change this to do training process
        if(training){
            boolean createModel = false;//false means to do trainning a model.
            new ControllerTrainingTask(null, Application.getInstance(), createModel, directory, controller.getFilters() ,controller.getAlgorithms(), null, bStopword, bStemmer).run();
            JOptionPane.showMessageDialog(null,"The training with 10-fold cross-validation already finished!!!","Information",JOptionPane.INFORMATION_MESSAGE);
        }
    }
}
