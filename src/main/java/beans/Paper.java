/*
 * Holds either a paper's metadata or its title with a list of sections, depending on the
 * constructor used; each constructor fills only its own fields and leaves the rest at defaults.
 */
package beans;

import java.util.ArrayList;

/**
 * A classe Paper guarda as informações do artigo.
 *
 */
public class Paper {
    private int paperID;
    private String title;
    private String journal;
    private String year;
    private String authors;
    private int html;
    private int pdf;
    private int xml;
    /**
     * Null when the metadata constructor is used, so getSectionList can return null.
     */
    private ArrayList<Section> sectionList;

    public Paper(int paperID, String title, String journal, String year, String authors, int html, int pdf, int xml){
        this.paperID = paperID;
        this.title = title;
        this.journal = journal;
        this.year = year;
        this.authors = authors;
        this.html = html;
        this.pdf = pdf;
        this.xml = xml;
    }

    /**
     * Leaves journal, year and authors null and html, pdf and xml at zero.
     */
    public Paper(int paperID, String title, ArrayList<Section> sectionList){
        this.paperID = paperID;
        this.title = title;
        this.sectionList = sectionList;
    }

    public String getAuthors() {
        return authors;
    }

    public int getHtml() {
        return html;
    }

    public String getJournal() {
        return journal;
    }

    public int getID() {
        return paperID;
    }

    public int getPdf() {
        return pdf;
    }

    public String getTitle() {
        return title;
    }

    public int getXml() {
        return xml;
    }

    public String getYear() {
        return year;
    }

    public ArrayList<Section> getSectionList() {
        return sectionList;
    }
}
