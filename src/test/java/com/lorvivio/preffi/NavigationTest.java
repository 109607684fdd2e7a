/*
 * Drives one frame from the analyses list through the category, sub-category, level-3 and
 * questions screens by clicking buttons on the event thread. After each click it reads the frame's
 * first screen to see which panel replaced the last one.
 */
package com.lorvivio.preffi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JTextPane;

import org.junit.Test;

import com.lorvivio.preffi.beans.AnalyseBean;
import com.lorvivio.preffi.connection.PreffiConnection;

/** Job 3: an analysis opens on its eight categories, their sub-categories and level-3 ones. */
public class NavigationTest extends Ui {

	@Test
	public void openAnalyseThenCategoryThenSubCategories() throws Exception {
		AnalyseBean analyse = newAnalyse("Navigation " + System.nanoTime());
		AnalysesPanel list = new AnalysesPanel();
		// One-element array so the lambda run by edt can hand the frame back out, since a plain
		// local could not be assigned inside it.
		MainFrame[] frame = new MainFrame[1];
		edt(() -> {
			frame[0] = frame(list);
			rowButton(list, analyse.getTitle(), "Ouvrir").doClick();
		});
		CategoryPanel categories = (CategoryPanel) screen(frame[0]);
		assertEquals(analyse.getTitle(), frame[0].getTpProjectTitle().getText());
		// Categories run from 1 to 8. Each needs a button whose text starts with its number, and
		// its help button, help1 to help8, must fill tpGuide with the guide the connection returns
		// for that number.
		for (int i = 1; i <= 8; i++) {
			button(categories, "Catégorie " + i + " : ");
			JButton help = field(categories, "help" + i);
			edt(help::doClick);
			assertEquals(PreffiConnection.getInstance().getGuideForCategory(i),
					((JTextPane) field(categories, "tpGuide")).getText());
		}

		edt(() -> button(categories, "Catégorie 2 : Analyse du problème").doClick());
		SubCategoryPanel subCategories = (SubCategoryPanel) screen(frame[0]);
		edt(() -> button(subCategories, "2.2").doClick());
		UnderSubCategoryPanel level3 = (UnderSubCategoryPanel) screen(frame[0]);
		edt(() -> button(level3, "Afficher le guide").doClick());
		// The level-3 guide joins the 2.2 guide and the 2.2.1 guide with a blank line between
		// them.
		assertEquals("Guide de l'indicateur 2.2.\n\nGuide de l'indicateur 2.2.1.",
				((JTextPane) field(level3, "tpGuide")).getText());

		edt(() -> button(level3, "2.2.1").doClick());
		assertTrue(screen(frame[0]) instanceof QuestionsPanel);
		// Annuler on the questions screen returns to the level-3 screen, Retour there goes up to
		// the sub-categories, and 2.1 opens its questions directly.
		edt(() -> button(frame[0], "Annuler").doClick());
		assertTrue(screen(frame[0]) instanceof UnderSubCategoryPanel);
		edt(() -> button(frame[0], "Retour").doClick());
		assertTrue(screen(frame[0]) instanceof SubCategoryPanel);
		edt(() -> button(frame[0], "2.1").doClick());
		assertTrue(screen(frame[0]) instanceof QuestionsPanel);
	}
}
