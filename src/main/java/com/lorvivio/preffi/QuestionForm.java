/*
 * Shows one yes/no question as a card. It has a header with the sub-category number and title, the
 * question text, Oui/Non radio buttons, an observations box, and Previous/Non Analysable/Next
 * buttons. User input goes straight into the QuestionBean passed to the constructor: choosing an
 * answer sets its response and unlocks Next, and each caret event in the observations box copies
 * the whole text into it. Navigation expects the form's parent to use a CardLayout and moves to a
 * sibling card. The header texts, the question counter and extra button behaviour are set by the
 * creating code through the public getters.
 */
package com.lorvivio.preffi;

import com.lorvivio.preffi.beans.QuestionBean;
import com.lorvivio.preffi.beans.SubCategoryBean;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class QuestionForm extends JPanel {	
	
    public QuestionForm(QuestionBean qb, SubCategoryBean subCategoryBean) {
		// initComponents must run first because it builds every widget and also assigns fresh
		// empty beans. The assignments after it replace those beans with the caller's, so swapping
		// the order would leave the form bound to empty beans.
		this.initComponents();
		this.questionBean = qb;
		this.subCategoryBean = subCategoryBean;
		this.lblQuestionNumber.setText(this.questionBean.getNumber());
		this.tpQuestion.setText(this.questionBean.getText());
		// Moves the caret to offset 0 after setText, so the start of the question is the part the
		// scroll pane brings into view.
		this.tpQuestion.setCaretPosition(0);
		this.tpObservation.setText(this.questionBean.getObservation());
		// A null response means the question is still unanswered: no radio button is selected and
		// Next stays disabled as initComponents left it. A stored true or false preselects the
		// matching button and enables Next, so a reopened form can move on at once. setSelected
		// fires no action event, so the bean is not rewritten here.
		if(this.questionBean.isResponse() != null){
			if(this.questionBean.isResponse())			
				this.rbYes.setSelected(true);
			else				
				this.rbNo.setSelected(true);
			this.btnNext.setEnabled(true);
		}
	}

	/**
	 * Records a Oui answer and unlocks Next. The ButtonGroup built in initComponents deselects
	 * Non, so the two answers stay mutually exclusive.
	 */
	private void rbYesActionPerformed(ActionEvent e) {
		this.questionBean.setResponse(true);
		this.btnNext.setEnabled(true);
	}

	/**
	 * Same as rbYesActionPerformed, but for Non. The bean stores false, not null, so the question
	 * still counts as answered.
	 */
	private void rbNoActionPerformed(ActionEvent e) {
		this.questionBean.setResponse(false);
		this.btnNext.setEnabled(true);
	}

	/**
	 * Casts the parent's layout to CardLayout, so the form must sit directly in a container using
	 * CardLayout or a ClassCastException follows. CardLayout.previous wraps from the first card to
	 * the last, which is why QuestionsPanel disables this button on the first form.
	 */
	private void btnPreviousActionPerformed(ActionEvent e) {
		CardLayout cl = (CardLayout)this.getParent().getLayout();
		cl.previous(this.getParent());		
	}

	/**
	 * Public so other code can advance the card, as QuestionsPanel does after a Non Analysable
	 * click. CardLayout.next wraps from the last card to the first, which is why QuestionsPanel
	 * replaces this listener on the final form.
	 */
	public void btnNextActionPerformed(ActionEvent e) {
		CardLayout cl = (CardLayout)this.getParent().getLayout();
		cl.next(this.getParent());
	}

	/**
	 * Runs on every caret event, including plain cursor moves, and copies the full text each time,
	 * so the bean mirrors the box without a separate save step.
	 */
	private void tpObservationCaretUpdate(CaretEvent e) {
		this.questionBean.setObservation(((JTextPane)e.getSource()).getText());
	}	

	public QuestionBean getQuestionBean() {
		return questionBean;
	}
	
	public JLabel getLblSubCategoryNumber() {
		return lblSubCategoryNumber;
	}

	public JTextPane getTpSubCategory() {
		return tpSubCategory;
	}

	public JButton getBtnGuide() {
		return btnGuide;
	}

	public JLabel getLblQuestionNumber() {
		return lblQuestionNumber;
	}

	public JTextPane getTpQuestion() {
		return tpQuestion;
	}

	public JButton getBtnPrevious() {
		return btnPrevious;
	}
	
	public JButton getBtnNonAnalysable() {
		return btnNonAnalysable;
	}

	public JButton getBtnNext() {
		return btnNext;
	}

	public JLabel getLblQuestionsCount() {
		return lblQuestionsCount;
	}

	/**
	 * Builds the widgets in an eleven-row grid: header at row 1, question at 3, answer buttons and
	 * counter at 5, observations label at 7, observations box at 9 and navigation buttons at 11.
	 * Even rows are spacing. It also assigns new empty beans, which the constructor then replaces.
	 */
	private void initComponents() {
		this.lblSubCategoryNumber = new JLabel();
		this.tpSubCategory = new JTextPane();
		this.panel10 = new JPanel();
		this.btnGuide = new JButton();
		this.lblQuestionNumber = new JLabel();
		this.scrollPane2 = new JScrollPane();
		this.tpQuestion = new JTextPane();
		this.panel1 = new JPanel();
		this.rbYes = new JRadioButton();
		this.rbNo = new JRadioButton();
		this.lblQuestionsCount = new JLabel();
		this.label1 = new JLabel();
		this.scrollPane1 = new JScrollPane();
		this.tpObservation = new JTextPane();
		this.panel13 = new JPanel();
		this.btnPrevious = new JButton();
		this.btnNonAnalysable = new JButton();
		this.btnNext = new JButton();
		this.questionBean = new QuestionBean();
		this.subCategoryBean = new SubCategoryBean();

		CellConstraints cc = new CellConstraints();

		//======== this ========
		this.setLayout(new FormLayout(
			"right:20dlu, $lcgap, 157dlu:grow, $lcgap, right:55dlu:grow",
			"fill:50dlu, $lgap, fill:97dlu:grow, $lgap, fill:default, $lgap, default, $lgap, fill:47dlu:grow, $lgap, fill:21dlu"));

		//---- lblSubCategoryNumber ----
		this.lblSubCategoryNumber.setText("2.1.");
		// The literal number and title given to the header widgets are overwritten by
		// QuestionsPanel through the getters.
		this.lblSubCategoryNumber.setVerticalAlignment(SwingConstants.TOP);
		this.lblSubCategoryNumber.setFont(new Font("Tahoma", Font.BOLD, 16));
		this.lblSubCategoryNumber.setHorizontalAlignment(SwingConstants.TRAILING);
		this.add(this.lblSubCategoryNumber, new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(3, 0, 0, 0)));

		//---- tpSubCategory ----
		this.tpSubCategory.setBackground(UIManager.getColor("Panel.background"));
		this.tpSubCategory.setFont(new Font("Tahoma", Font.BOLD, 14));
		this.tpSubCategory.setText("Nature, gravit\u00e9 et \u00e9tendue du probl\u00e8me");
		this.tpSubCategory.setEditable(false);
		this.add(this.tpSubCategory, cc.xy(3, 1));

		//======== panel10 ========
		{
			this.panel10.setLayout(new BorderLayout());

			//---- btnGuide ----
			this.btnGuide.setIcon(new ImageIcon(getClass().getResource("/resources/question-mark_tiny.jpg")));
			this.btnGuide.setVerticalAlignment(SwingConstants.TOP);
			this.panel10.add(this.btnGuide, BorderLayout.CENTER);
		}
		this.add(this.panel10, new CellConstraints(5, 1, 1, 1, CellConstraints.CENTER, CellConstraints.TOP, new Insets(3, 0, 0, 0)));

		//---- lblQuestionNumber ----
		this.lblQuestionNumber.setText("1.");
		this.lblQuestionNumber.setVerticalAlignment(SwingConstants.TOP);
		this.lblQuestionNumber.setFont(new Font("Tahoma", Font.BOLD, 14));
		this.lblQuestionNumber.setHorizontalAlignment(SwingConstants.TRAILING);
		this.add(this.lblQuestionNumber, new CellConstraints(1, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(3, 0, 0, 0)));

		//======== scrollPane2 ========
		{

			//---- tpQuestion ----
			this.tpQuestion.setBackground(new Color(240, 240, 240));
			this.tpQuestion.setFont(new Font("Tahoma", Font.PLAIN, 14));
			this.tpQuestion.setEditable(false);
			this.scrollPane2.getVerticalScrollBar().setValue(this.scrollPane2.getVerticalScrollBar().getMinimum());
			this.scrollPane2.setViewportView(this.tpQuestion);
		}
		// The question spans columns 3 to 5, so it also stretches under the guide button column.
		this.add(this.scrollPane2, cc.xywh(3, 3, 3, 1));

		//======== panel1 ========
		{
			this.panel1.setLayout(new GridLayout(1, 2));

			//---- rbYes ----
			this.rbYes.setText("Oui");
			this.rbYes.setHorizontalAlignment(SwingConstants.CENTER);
			this.rbYes.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					rbYesActionPerformed(e);
				}
			});
			this.panel1.add(this.rbYes);

			//---- rbNo ----
			this.rbNo.setText("Non");
			this.rbNo.setHorizontalAlignment(SwingConstants.CENTER);
			this.rbNo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					rbNoActionPerformed(e);
				}
			});
			this.panel1.add(this.rbNo);
		}
		this.add(this.panel1, cc.xy(3, 5));

		//---- lblQuestionsCount ----
		this.lblQuestionsCount.setFont(new Font("Tahoma", Font.BOLD, 11));
		// Left empty here; QuestionsPanel fills it with text such as "question 2/5".
		this.add(this.lblQuestionsCount, cc.xy(5, 5));

		//---- label1 ----
		this.label1.setText("Observations :");
		this.label1.setFont(new Font("Tahoma", Font.BOLD, 11));
		this.add(this.label1, cc.xywh(1, 7, 3, 1));

		//======== scrollPane1 ========
		{

			//---- tpObservation ----
			this.tpObservation.addCaretListener(new CaretListener() {
				public void caretUpdate(CaretEvent e) {
					tpObservationCaretUpdate(e);
				}
			});
			this.scrollPane1.setViewportView(this.tpObservation);
		}
		// The observations box spans all five columns, under both the number column and the guide
		// column.
		this.add(this.scrollPane1, cc.xywh(1, 9, 5, 1));

		//======== panel13 ========
		{
			this.panel13.setLayout(new GridLayout(1, 3, 20, 10));

			//---- btnPrevious ----
			this.btnPrevious.setText("<html>Question<br /> \npr\u00e9c\u00e9dente</html>");
			this.btnPrevious.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					btnPreviousActionPerformed(e);
				}
			});
			this.panel13.add(this.btnPrevious);

			//---- btnNonAnalysable ----
			this.btnNonAnalysable.setText("Non Analysable");
			// Disabled by default; QuestionsPanel enables it only when the sub-category allows a
			// non-analysable note, and attaches its click handler.
			this.btnNonAnalysable.setEnabled(false);
			this.panel13.add(this.btnNonAnalysable);

			//---- btnNext ----
			this.btnNext.setText("<html>\nQuestion<br />suivante\n</html>");
			// Next starts disabled and is unlocked only by an answer, either preselected in the
			// constructor or chosen with a radio button.
			this.btnNext.setEnabled(false);
			// This is the first listener registered on Next. QuestionsPanel removes index 0 of the
			// listener array on the last form, and relies on this order.
			this.btnNext.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					btnNextActionPerformed(e);
				}
			});
			this.panel13.add(this.btnNext);
		}
		this.add(this.panel13, cc.xywh(1, 11, 5, 1));
		// Grouping Oui and Non makes selecting one clear the other. A local variable is enough
		// because the buttons' models refer to the group.
		ButtonGroup buttonGroup1 = new ButtonGroup();
		buttonGroup1.add(this.rbYes);
		buttonGroup1.add(this.rbNo);
	}

	private JLabel lblSubCategoryNumber;
	private JTextPane tpSubCategory;
	private JPanel panel10;
	private JButton btnGuide;
	private JLabel lblQuestionNumber;
	private JScrollPane scrollPane2;
	private JTextPane tpQuestion;
	private JPanel panel1;
	private JRadioButton rbYes;
	private JRadioButton rbNo;
	private JLabel lblQuestionsCount;
	private JLabel label1;
	private JScrollPane scrollPane1;
	private JTextPane tpObservation;
	private JPanel panel13;
	private JButton btnPrevious;
	private JButton btnNonAnalysable;
	private JButton btnNext;
	
	/**
	 * Edited in place by the answer buttons and the observations box; getQuestionBean returns this
	 * same instance.
	 */
	private QuestionBean questionBean;
	private SubCategoryBean subCategoryBean;
}
