/*
 * Parses paper files into sentences. openOneXML follows the section, page, paragraph and sentence
 * nesting into Section objects, numbering paragraphs per page and sentences per paragraph.
 * openOneTXT takes each non-blank line as a sentence, strips its section tag and paper number, and
 * keeps lines from the selected sections. One lazily created instance is shared through
 * getInstance. A failure shows a dialog and returns null.
 */
package obrera;

import beans.Section;
import beans.Sentence;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

import util.Util;

public class ProcessingFile {

	private static ProcessingFile instance = null;
	
	public static ProcessingFile getInstance(){
		if(instance == null){
			instance = new ProcessingFile();
		}
		return instance;
	}
	
	public ArrayList<Section> openOneXML(String filename) {

		ArrayList<Section> sectionList = new ArrayList<Section>();
		ArrayList<Sentence> sentenceList = null;
		
		try {

			File f = new File(filename);

			SAXBuilder sb = new SAXBuilder();
			// do not resolve external entities or DTDs
			sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
			sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			sb.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document doc = sb.build(f);

			Element root = doc.getRootElement();

			List elements = root.getChildren();

			// Percorrer todas SECTION
			Iterator level1 = elements.iterator();
			while (level1.hasNext()) {

				// Pecorre elementos internos
				Element elemMain = (Element) level1.next();
				// A fresh list per top-level element keeps one section's sentences out of the
				// next.
				sentenceList = new ArrayList<Sentence>();
				// Only elements whose string form is exactly that of an empty-looking unqualified
				// "section" element are processed; other top-level elements are skipped.
				if (elemMain.toString().equals("[Element: <section/>]")) {
					// A section without a "name" attribute makes this call fail, and the whole
					// file then returns null through the catch below.
					String section = elemMain.getAttributeValue("name").toLowerCase();

					// Percorrer todas PAGE
					if (!elemMain.getChildren().isEmpty()) {

						Iterator level2 = elemMain.getChildren().listIterator(); 
						while (level2.hasNext()) {

							Element elemPage = (Element) level2.next();
							// Pecorre elementos internos
							int page = Integer.parseInt(elemPage.getAttributeValue("number"));
							// Paragraphs restart at 1 on each page and sentences restart at 1 in
							// each paragraph, e.g. the second sentence of the third paragraph on
							// page 2 is (2, 3, 2).
							int paragraph=0;

							// Percorrer todos os PARAGRAPH
							if (!elemPage.getChildren().isEmpty()) {

								Iterator level3 = elemPage.getChildren().listIterator(); 
								while (level3.hasNext()) {

									Element elemParagraph = (Element) level3.next();
									paragraph++;
									int sentence = 0;

									// Percorrer todos os SENTENCE
									if (!elemParagraph.getChildren().isEmpty()) {

										Iterator level4 = elemParagraph.getChildren().listIterator(); //getChildren pega elementos internos
										while (level4.hasNext()) {

											Element elemSentence = (Element) level4.next();
											sentence++;
											sentenceList.add(new Sentence(page, paragraph, sentence, Util.validateSentence(elemSentence.getText())));

										}

									}

								}

							}

						}

					}

					// Sections that produce no sentences are dropped.
					if(!sentenceList.isEmpty())
						sectionList.add(new Section(section, sentenceList));

				}

			}

			// A document with no usable section is reported as invalid and returns null.
			if(!sectionList.isEmpty()){
				return sectionList;
			}else{
				String out = "This file is not a valid XML document to be processed by this program!!!\n" + filename + "\n\n" 
						+ "See a acceptable structure of XML in:\nhttp://xml-format.example/download/files/xml/format3.xml\n" 
						+ "---------------------------------------------------------------";

				JOptionPane.showMessageDialog(null, out, "Error XML Invalid", JOptionPane.ERROR_MESSAGE);
			}
			
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		}

		return null;
	}

	/**
	 * With bSplitSentence true, the split pieces of the raw line are added first, in addition to
	 * the filtered line itself.
	 */
	public ArrayList<String> openOneTXT(String filename, boolean bSplitSentence, boolean isAllSection) { 
		String line = "";
		BufferedReader in = null;
		ArrayList<String> sentences = new ArrayList<String>();

		try {

			String section = "";
			in = new BufferedReader(new InputStreamReader(new FileInputStream(filename), "ISO-8859-1"));
			
			while((line = in.readLine()) != null) { 
				if(!line.trim().equals("")){

					if(bSplitSentence) sentences.addAll(Util.splitSentence(line));
					
					section = Util.getSection(line);
					line = Util.removeSection(section, line);
					line = Util.removePaperNumber(line);
					// Lines from sections outside the default set are skipped unless all sections
					// are requested.
					if(isAllSection || Util.getDefaultSection().contains(section))
						sentences.add(Util.validateSentence(line));

				}

			} 	

			in.close();

		} catch (IOException e) {
			// A read failure returns null rather than the partial list.
			JOptionPane.showMessageDialog(null, "It's not possible to open the file!" + filename + "!", "File Reading", JOptionPane.ERROR_MESSAGE);
			return null;
		} finally {
			// Closing again here covers the case where an exception skipped the close inside the
			// try block.
			try {
				if (in != null) in.close();
			} catch (IOException e) {
			}
		}

		return sentences;
	}

}
