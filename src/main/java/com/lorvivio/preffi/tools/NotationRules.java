/*
 * Suggests a note for a subcategory from the yes/no responses to its questions, using one instance
 * that is created lazily. getSuggestion loads the questions through PreffiConnection by
 * subcategory id and analysis id. Only subcategory id 1 has a rule; every other id gets null.
 */
package com.lorvivio.preffi.tools;

import com.lorvivio.enums.IndicatorNote;
import com.lorvivio.preffi.beans.QuestionBean;
import com.lorvivio.preffi.beans.SubCategoryBean;
import com.lorvivio.preffi.connection.PreffiConnection;

import java.util.ArrayList;

public class NotationRules {

	private static NotationRules	instance	= null;

	private NotationRules() {
	}

	public static NotationRules getInstance() {
		if (instance == null) {
			instance = new NotationRules();
		}

		return instance;
	}

	public IndicatorNote getSuggestion(SubCategoryBean subCategoryBean) {
		ArrayList<QuestionBean> questionsList = PreffiConnection.getInstance().getQuestionsOfSubCategory(subCategoryBean.getSubCategoryId(), subCategoryBean.getAnalyseId());

		QuestionBean[] questions = new QuestionBean[questionsList.size()];
		questionsList.toArray(questions);

		switch (subCategoryBean.getSubCategoryId()) {

			case 1:
				// Indexes 0 to 2 are read, so the list must hold at least three questions. A
				// combination that no branch matches falls through to null: for example, question
				// 0 false with question 1 true.
				if (!questions[1].isResponse() && !questions[2].isResponse()) {
					return IndicatorNote.FAIBLE;
				}

				if (questions[0].isResponse() && questions[1].isResponse() && !questions[2].isResponse()) {
					return IndicatorNote.MOYEN;
				}

				if (questions[0].isResponse() && questions[1].isResponse() && questions[2].isResponse()) {
					return IndicatorNote.FORT;
				}
				break;

			default:
				break;
		}
		return null;
	}
}
