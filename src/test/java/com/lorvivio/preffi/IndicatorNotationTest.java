/*
 * Opens IndicatorNotationPanel on a fresh analysis and checks its note buttons against the
 * database. With every question of indicator 1 answered yes, Fort is preselected, validation is
 * enabled and Non analysable is disabled. A Faible choice is then saved and selected again in a
 * newly opened panel. Indicator 6 starts with validation disabled, and a Non analysable note is
 * saved and restored.
 */
package com.lorvivio.preffi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import javax.swing.JRadioButton;

import org.junit.Test;

import com.lorvivio.enums.IndicatorNote;
import com.lorvivio.preffi.beans.AnalyseBean;
import com.lorvivio.preffi.beans.QuestionBean;
import com.lorvivio.preffi.connection.PreffiConnection;

/** Job 5: the indicator note is suggested, saved by updateSubCategory and restored. */
public class IndicatorNotationTest extends Ui {

	private final PreffiConnection db = PreffiConnection.getInstance();

	/**
	 * Each call builds a new panel from the indicator as read now, so reopening shows what was
	 * last saved.
	 */
	private IndicatorNotationPanel open(int subCategoryId, AnalyseBean analyse) {
		IndicatorNotationPanel panel = new IndicatorNotationPanel(db.getSubCategoryById(subCategoryId, analyse.getId()), analyse);
		frame(panel);
		return panel;
	}

	@Test
	public void noteIsSuggestedSavedAndRestored() throws Exception {
		AnalyseBean analyse = newAnalyse("Indicateur " + System.nanoTime());
		ArrayList<QuestionBean> questions = db.getQuestionsOfSubCategory(1, analyse.getId());
		for (QuestionBean question : questions)
			question.setResponse(true);
		// The answers are saved before the panel is built, so its suggested note is based on them.
		db.updateQuestionsList(questions);

		edt(() -> {
			IndicatorNotationPanel panel = open(1, analyse);
			assertTrue(((JRadioButton) field(panel, "rbFort")).isSelected());
			assertTrue(panel.getBtnValidate().isEnabled());
			assertFalse(((JRadioButton) field(panel, "rbNonAnalysable")).isEnabled());
			((JRadioButton) field(panel, "rbFaible")).doClick();
			panel.getBtnValidate().doClick();
			assertEquals(IndicatorNote.FAIBLE, db.getSubCategoryById(1, analyse.getId()).getNote());
			assertTrue(((JRadioButton) field(open(1, analyse), "rbFaible")).isSelected());
		});
	}

	@Test
	public void nonAnalysableOnlyWhereAllowed() throws Exception {
		AnalyseBean analyse = newAnalyse("Non analysable " + System.nanoTime());
		edt(() -> {
			IndicatorNotationPanel panel = open(6, analyse);
			// With no note chosen yet, indicator 6 cannot be validated until a button is picked.
			assertFalse(panel.getBtnValidate().isEnabled());
			((JRadioButton) field(panel, "rbNonAnalysable")).doClick();
			panel.getBtnValidate().doClick();
			assertEquals(IndicatorNote.NON_ANALYSABLE, db.getSubCategoryById(6, analyse.getId()).getNote());
			assertTrue(((JRadioButton) field(open(6, analyse), "rbNonAnalysable")).isSelected());
		});
	}
}
