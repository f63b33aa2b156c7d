/*
 * Keeps one ClassSentence per given class name, in input order, and files a sentence number under
 * the class at a classification index.
 */
package beans;

import java.util.ArrayList;

/**
 * A classe Classes guarda as classes de articulações por artigos.
 *
 */
public class Classes {
    private ArrayList<ClassSentence> classes;

    public Classes(ArrayList<String> className){
        classes = new ArrayList<>();
        for(int i = 0; i < className.size(); i++)
            classes.add(new ClassSentence(className.get(i),new ArrayList<Integer>()));
    }

    public void setValueClass(int i, double classIndex){
        // The double index is truncated to int, so 2.0 selects the third class name given to the
        // constructor; an index outside the list throws.
        ArrayList<Integer> numberSentenceList = classes.get((int)classIndex).getNumberSentence();
        numberSentenceList.add(i);
    }

    public ArrayList<ClassSentence> getClassSentence(){
        return classes;
    }
}
