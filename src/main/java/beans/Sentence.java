/*
 * Records one sentence's text with its page, paragraph and sentence number; the fields are set
 * once in the constructor and only read afterwards.
 */
package beans;

/**
 * A classe Sentence guarda as informações da sentença.
 *
 */
public class Sentence {
    private int page;
    private int paragraph;
    private int numberSentence;
    private String wholeSentence;

    public Sentence(int page, int paragraph, int numberSentence, String wholeSentence) {
        this.page = page;
        this.paragraph = paragraph;
        this.numberSentence = numberSentence;
        this.wholeSentence = wholeSentence;
    }

    public int getPage() {
        return page;
    }

    public int getParagraph() {
        return paragraph;
    }
    
    public int getNumberSentence() {
        return numberSentence;
    }

    public String getWholeSentence() {
        return wholeSentence;
    }

}
