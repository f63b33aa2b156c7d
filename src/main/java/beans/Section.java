package beans;

import java.util.ArrayList;

/**
 * A classe Section guarda as sentenças de uma seção do artigo.
 *
 */
public class Section {
    private String section;
    private ArrayList<Sentence> sentenceList;

    public Section(String section, ArrayList<Sentence> sentenceList){
        this.section = section;
        this.sentenceList = sentenceList;
    }

    public String getSection() {
        return section;
    }

    public ArrayList<Sentence> getSentenceList() {
        return sentenceList;
    }
}
