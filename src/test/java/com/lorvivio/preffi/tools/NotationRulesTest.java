/*
 * Stores answers for a sub-category's questions in a new analysis, reads the sub-category back and
 * asks NotationRules for its suggested note.
 */
package com.lorvivio.preffi.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import org.junit.Test;

import com.lorvivio.enums.IndicatorNote;
import com.lorvivio.preffi.Ui;
import com.lorvivio.preffi.beans.AnalyseBean;
import com.lorvivio.preffi.beans.QuestionBean;
import com.lorvivio.preffi.connection.PreffiConnection;

/** Job 9: the note suggested for indicator 1 from its three answers, and none for the others. */
public class NotationRulesTest {

	private final PreffiConnection db = PreffiConnection.getInstance();
	/**
	 * JUnit builds a new instance for each test, so each test works on its own analysis.
	 */
	private final AnalyseBean analyse = Ui.newAnalyse("Règles " + System.nanoTime());

	private IndicatorNote suggestion(int subCategoryId, boolean... responses) {
		// Only the first responses.length questions are set; any others keep what was stored
		// before.
		ArrayList<QuestionBean> questions = db.getQuestionsOfSubCategory(subCategoryId, analyse.getId());
		for (int i = 0; i < responses.length; i++)
			questions.get(i).setResponse(responses[i]);
		db.updateQuestionsList(questions);
		return NotationRules.getInstance().getSuggestion(db.getSubCategoryById(subCategoryId, analyse.getId()));
	}

	@Test
	public void suggestionForIndicatorOne() {
		// For indicator 1, yes-no-no gives FAIBLE, yes-yes-no gives MOYEN and all three yes gives
		// FORT. No-yes-yes and yes-no-yes give no suggestion.
		assertEquals(IndicatorNote.FAIBLE, suggestion(1, true, false, false));
		assertEquals(IndicatorNote.MOYEN, suggestion(1, true, true, false));
		assertEquals(IndicatorNote.FORT, suggestion(1, true, true, true));
		assertNull(suggestion(1, false, true, true));
		assertNull(suggestion(1, true, false, true));
	}

	@Test
	public void noSuggestionForOtherIndicators() {
		// Sub-category 2 gets two yes answers and still no suggestion.
		assertNull(suggestion(2, true, true));
	}
}
