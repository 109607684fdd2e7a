/*
 * Answers the questions of sub-category 1 through its forms, then reads them back from the
 * connection and rebuilds panels to check both what was stored and how the forms show it. A
 * response is a Boolean with three states: TRUE, FALSE, and null for a question never answered.
 */
package com.lorvivio.preffi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.JRadioButton;
import javax.swing.JTextPane;

import org.junit.Test;

import com.lorvivio.preffi.beans.AnalyseBean;
import com.lorvivio.preffi.beans.QuestionBean;
import com.lorvivio.preffi.connection.PreffiConnection;

/** Job 4: answers and observations are saved and read back, an unanswered question apart from "Non". */
public class QuestionsTest extends Ui {

	@Test
	public void answersAreSavedAndUnansweredStaysApartFromNo() throws Exception {
		AnalyseBean analyse = newAnalyse("Questions " + System.nanoTime());
		MainFrame[] frame = new MainFrame[1];
		edt(() -> {
			frame[0] = frame(new QuestionsPanel(1, analyse));
			List<QuestionForm> forms = find(frame[0], QuestionForm.class);
			// Sub-category 1 must show exactly three forms, which the clicks below index 0 to 2.
			assertEquals(3, forms.size());
			((JRadioButton) field(forms.get(0), "rbNo")).doClick();
			((JTextPane) field(forms.get(0), "tpObservation")).setText("Observation 1");
			// The first question gets "Non" plus an observation, and the second and third get
			// "Oui". Next on the last form leads to the indicator notation screen.
			forms.get(0).getBtnNext().doClick();
			((JRadioButton) field(forms.get(1), "rbYes")).doClick();
			forms.get(1).getBtnNext().doClick();
			((JRadioButton) field(forms.get(2), "rbYes")).doClick();
			forms.get(2).getBtnNext().doClick();
		});
		assertTrue(screen(frame[0]) instanceof IndicatorNotationPanel);

		List<QuestionBean> saved = PreffiConnection.getInstance().getQuestionsOfSubCategory(1, analyse.getId());
		assertEquals(Boolean.FALSE, saved.get(0).isResponse());
		assertEquals("Observation 1", saved.get(0).getObservation());
		assertEquals(Boolean.TRUE, saved.get(2).isResponse());
		// Sub-category 2 was never touched, so its first question must still hold null rather than
		// FALSE.
		assertNull(PreffiConnection.getInstance().getQuestionsOfSubCategory(2, analyse.getId()).get(0).isResponse());

		edt(() -> {
			QuestionForm answered = find(new QuestionsPanel(1, analyse), QuestionForm.class).get(0);
			assertTrue(((JRadioButton) field(answered, "rbNo")).isSelected());
			// An answered question enables Next at once. An unanswered one shows neither radio
			// selected and keeps Next disabled.
			assertTrue(answered.getBtnNext().isEnabled());
			QuestionForm open = find(new QuestionsPanel(2, analyse), QuestionForm.class).get(0);
			assertFalse(((JRadioButton) field(open, "rbNo")).isSelected());
			assertFalse(((JRadioButton) field(open, "rbYes")).isSelected());
			assertFalse(open.getBtnNext().isEnabled());
		});
	}
}
