package beans;

import java.util.ArrayList;

/**
 * A classe SentenceList guarda as sentenças de um artigo, na ordem das instâncias.
 *
 */
public class SentenceList {
    private ArrayList<String> sentenceList;

    public SentenceList(ArrayList<String> sentenceList){
        this.sentenceList = sentenceList;
    }

    public ArrayList<String> getSentenceList() {
        return sentenceList;
    }
}
