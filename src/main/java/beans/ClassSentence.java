/*
 * Pairs a class name with the list of sentence numbers assigned to it. The list is stored and
 * returned by reference, so callers that add to it change this object.
 */
package beans;

import java.util.ArrayList;

/**
 * A classe ClassSentence guarda as informações sobre as articulações no texto.
 *
 */
public class ClassSentence {
    private String className;
    private ArrayList<Integer> numberSentence;

    public ClassSentence(String className, ArrayList<Integer> numberSentence){
        this.className = className;
        this.numberSentence = numberSentence;
    }

    public String getClassName() {
        return className;
    }

    public ArrayList<Integer> getNumberSentence() {
        return numberSentence;
    }

    public int getTotalNumberSentence() {
        return numberSentence.size();
    }
}
