/*
 * Checks that noting category 2 saves its note, a point to improve, an action and an indicator
 * note changed in the table, then returns to the category screen. Its three indicators are first
 * set to MOYEN in the database, so the notation can be opened. A confirmation whose message
 * mentions the indicators is answered yes before the saved values are read back.
 */
package com.lorvivio.preffi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextPane;

import org.junit.Test;

import com.lorvivio.enums.IndicatorNote;
import com.lorvivio.preffi.beans.AnalyseBean;
import com.lorvivio.preffi.beans.CategoryBean;
import com.lorvivio.preffi.beans.SubCategoryBean;
import com.lorvivio.preffi.connection.PreffiConnection;
import com.lorvivio.preffi.tools.VerticalLabelUI;

/** Job 6: the category's note, points to improve, actions and indicator notes are saved. */
public class CategoryNotationTest extends Ui {

	private CategoryNotationPanel panel;
	private MainFrame frame;

	@Test
	public void noteTextsAndConfirmedIndicatorNotesAreSaved() throws Exception {
		AnalyseBean analyse = newAnalyse("Catégorie " + System.nanoTime());
		// SubCategoryPanel offers the category notation once every indicator of it is noted.
		for (int id : new int[] { 3, 17, 18 }) {
			SubCategoryBean indicator = PreffiConnection.getInstance().getSubCategoryById(id, analyse.getId());
			indicator.setNote(IndicatorNote.MOYEN);
			PreffiConnection.getInstance().updateSubCategory(indicator);
		}
		edt(() -> {
			frame = frame(panel = new CategoryNotationPanel(2, analyse));
			// The Fort column header must be painted by VerticalLabelUI.
			assertTrue(((JLabel) field(panel, "lblFort")).getUI() instanceof VerticalLabelUI);
			((JComboBox<?>) field(panel, "cbNote")).setSelectedItem("7");
			((JTextPane) field(panel, "tpPointsToImprove2")).setText("Point 2");
			((JTextPane) field(panel, "tpAction1")).setText("Action 1");
			// The last checks expect the table's first radio button to set indicator 3 to FORT,
			// replacing MOYEN.
			find((JPanel) field(panel, "tablePanel"), JRadioButton.class).get(0).doClick();
		});
		clickLater(panel.getBtnValidate());
		// Validation first asks for confirmation; the message must mention the indicators, and the
		// answer is yes.
		assertTrue(answerOptionPane(JOptionPane.YES_OPTION).toString().contains("indicateurs"));
		edt(() -> { });

		CategoryBean saved = PreffiConnection.getInstance().getCategoryById(2, analyse.getId());
		// The combo's "7" must be saved as the boxed note 7, and Integer.valueOf matches getNote's
		// Integer type for assertEquals.
		assertEquals(Integer.valueOf(7), saved.getNote());
		assertEquals("Point 2", saved.getPointToImprove2());
		assertEquals("Action 1", saved.getAction1());
		assertEquals(IndicatorNote.FORT, PreffiConnection.getInstance().getSubCategoryById(3, analyse.getId()).getNote());
		assertTrue(screen(frame) instanceof CategoryPanel);
	}
}
