/*
 * Opens the main window on its first page and walks from it to the credits, the introduction and
 * the analyses list, checking the title and the screen shown after each step.
 */
package com.lorvivio.preffi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JMenuItem;

import org.junit.Test;

/** Job 1: the main window, its first page, the credits and the introduction. */
public class StartTest extends Ui {

	@Test
	public void firstPageOpensCreditsIntroductionAndAnalyses() throws Exception {
		MainFrame[] frame = new MainFrame[1];
		edt(() -> frame[0] = frame(new FirstPagePanel()));
		assertEquals("Preffi 2.0", frame[0].getTitle());

		// The credits dialog is opened and closed twice, so it must show again after Fermer has
		// closed it.
		for (int i = 0; i < 2; i++) {
			edt(() -> button(frame[0], "Crédits").doClick());
			// showing polls from the test thread until the dialog appears, for up to about ten
			// seconds.
			CreditsDialog credits = showing(CreditsDialog.class);
			edt(() -> button(credits, "Fermer").doClick());
			assertFalse(credits.isShowing());
		}
		// The about item is the first item of the second menu.
		JMenuItem about = frame[0].getJMenuBar().getMenu(1).getItem(0);
		assertEquals("À propos de Preffi 2.0", about.getText());
		edt(about::doClick);
		assertTrue(showing(CreditsDialog.class).isShowing());

		edt(() -> button(frame[0], "Introduction à Preffi2.0").doClick());
		assertTrue(screen(frame[0]) instanceof PresentationPanel);
		edt(() -> button(frame[0], "Retour").doClick());
		assertTrue(screen(frame[0]) instanceof FirstPagePanel);
		edt(() -> button(frame[0], "liste des analyses").doClick());
		assertTrue(screen(frame[0]) instanceof AnalysesPanel);
		// Each change of screen must replace the panel's child, leaving exactly one.
		assertEquals(1, frame[0].getPanel1().getComponentCount());
	}
}
