/*
 * Checks that the project notation panel stores the chosen note and its text panes through the
 * connection, and that a new panel shows the note again. It also checks that the panel and its
 * printable form can be built from an analysis that holds nothing.
 */
package com.lorvivio.preffi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JComboBox;
import javax.swing.JTextPane;

import org.junit.Test;

import com.lorvivio.preffi.beans.AnalyseBean;
import com.lorvivio.preffi.beans.CategoryBean;
import com.lorvivio.preffi.connection.PreffiConnection;
import com.lorvivio.print.PrintProjectNotation;

/** Job 7: the project's note, points to improve and actions are saved by updateAnalyse. */
public class ProjectNotationTest extends Ui {

	@Test
	public void noteAndTextsAreSavedAndShownAgain() throws Exception {
		AnalyseBean analyse = newAnalyse("Projet noté " + System.nanoTime());
		CategoryBean category = PreffiConnection.getInstance().getCategoryById(1, analyse.getId());
		// Category 1 is given a stored note before the panel is built, so the panel opens on an
		// analysis with one noted category.
		category.setNote(6);
		PreffiConnection.getInstance().updateCategory(category);
		MainFrame[] frame = new MainFrame[1];
		edt(() -> {
			ProjectNotationPanel panel = new ProjectNotationPanel(analyse);
			frame[0] = frame(panel);
			((JComboBox<?>) field(panel, "cbNote")).setSelectedItem("8");
			((JTextPane) field(panel, "tpPointsToImprove4")).setText("Point 4");
			((JTextPane) field(panel, "tpAction3")).setText("Action 3");
			// Validating saves through the connection and replaces the screen with the analyses
			// list, as checked below.
			panel.getBtnValidate().doClick();
		});
		AnalyseBean saved = PreffiConnection.getInstance().getAnalyseById(analyse.getId());
		assertEquals(Integer.valueOf(8), saved.getNote());
		assertEquals("Point 4", saved.getPointToImprove4());
		assertEquals("Action 3", saved.getAction3());
		assertTrue(screen(frame[0]) instanceof AnalysesPanel);
		// A second panel built for the same analysis must select "8" again.
		edt(() -> assertEquals("8", ((JComboBox<?>) field(new ProjectNotationPanel(analyse), "cbNote")).getSelectedItem()));
	}

	/** The chart leaves category 1 out when the analysis's categories hold none, as when they cannot be read. */
	@Test
	public void analyseWithoutCategoriesStillOpens() throws Exception {
		// A bare bean with no title or id. The test passes as long as neither constructor throws.
		AnalyseBean analyse = new AnalyseBean();
		edt(() -> {
			new ProjectNotationPanel(analyse);
			new PrintProjectNotation(analyse);
		});
	}
}
