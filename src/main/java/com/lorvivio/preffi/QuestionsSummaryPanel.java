/*
 * Lays out every question of a list on one editable page, giving each its number, text, Oui/Non
 * radio buttons and an observations box. Edits go straight into the QuestionBean objects of the
 * list passed in, which getQuestionsList hands back. Any radio click or caret event in an
 * observations box raises hasChanged. Callers read getHasChanged to learn whether the list was
 * touched and reset it with setHasChanged; nothing here saves the beans.
 */
package com.lorvivio.preffi;

import com.lorvivio.preffi.beans.QuestionBean;
import com.lorvivio.preffi.beans.SubCategoryBean;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.ListIterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Panel displaying a summary of all the questions and their Answers
 * 
 */

public class QuestionsSummaryPanel extends JPanel {

	/**
	 * Ignores every scroll request. Child components forward such requests to their parent, so
	 * caret moves or focus in an observations box do not make an enclosing scroll pane jump.
	 */
	@Override
	public void scrollRectToVisible(Rectangle aRect) {
		
	}

	public ArrayList<QuestionBean> getQuestionsList() {
		return this.questionsList;
	}
	
	/**
	 * Raised by the radio and caret listeners; it is cleared only through setHasChanged.
	 */
	private boolean hasChanged = false;
	private ArrayList<QuestionBean> questionsList;
	public boolean getHasChanged(){
		return this.hasChanged;
	}
	public void setHasChanged(boolean hasChanged){
		this.hasChanged = hasChanged;
	}

	public QuestionsSummaryPanel(ArrayList<QuestionBean> questionsList) {
		this.initComponents();
		this.questionsList = questionsList;
		ListIterator<QuestionBean> iter = questionsList.listIterator();
		CellConstraints cc = new CellConstraints();
		// Question blocks start at row 3, the growing filler row under the header, and each insert
		// pushes that filler row down.
		int row = 3;
		
		while(iter.hasNext()){

			// Each question inserts six rows at row: its text at row, spacing, its observations
			// box at row+2, then spacing and a wider gap. The first question takes rows 3 to 8,
			// and the second starts at 9.
			final QuestionBean questionBean = iter.next();
			
			((FormLayout)this.getLayout()).insertRow(row, RowSpec.decode("top:min"));
			((FormLayout)this.getLayout()).insertRow(row + 1, RowSpec.decode("$lgap"));
			((FormLayout)this.getLayout()).insertRow(row + 2, RowSpec.decode("fill:[20dlu,min]"));
			((FormLayout)this.getLayout()).insertRow(row + 3, RowSpec.decode("$lgap"));
			((FormLayout)this.getLayout()).insertRow(row + 4, RowSpec.decode("$ugap"));
			((FormLayout)this.getLayout()).insertRow(row + 5, RowSpec.decode("$lgap"));
			
			final JLabel lblNumber = new JLabel();
			lblNumber.setText(questionBean.getNumber() + ".");
			lblNumber.setVerticalAlignment(SwingConstants.TOP);
			// Top inset of 4 lines the number up with the first line of the wrapped text beside
			// it.
			this.add(lblNumber, new CellConstraints(1, row, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(4, 0, 0, 0)));
				
			JTextArea tpText = new JTextArea();
			tpText.setText(questionBean.getText());
			tpText.setWrapStyleWord(true);
			tpText.setLineWrap(true);
			tpText.setEditable(false);
			tpText.setBackground(UIManager.getColor("Panel.background"));
			this.add(tpText, cc.xy(3, row));
			
			JRadioButton rbYes = new JRadioButton();
			JRadioButton rbNo = new JRadioButton();
			
			// setSelected fires no action event, so preselecting a stored answer leaves hasChanged
			// false. A null response leaves both buttons clear.
			if(questionBean.isResponse() != null){
				if(questionBean.isResponse())
					rbYes.setSelected(true);
				else
					rbNo.setSelected(true);
			}
			
			rbYes.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					questionBean.setResponse(true);
					hasChanged = true;
				}
			});
			rbNo.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					questionBean.setResponse(false);
					hasChanged = true;
				}
			});
			
			this.add(rbYes, cc.xy(5, row));
			this.add(rbNo, cc.xy(7, row));
			
			// A new group per question keeps each Oui/Non pair exclusive without linking it to
			// other questions.
			ButtonGroup buttonGroup1 = new ButtonGroup();
			buttonGroup1.add(rbYes);
			buttonGroup1.add(rbNo);
			
			JTextArea tpObservation = new JTextArea();
			tpObservation.setBorder(BorderFactory.createLineBorder(Color.BLACK));
			tpObservation.setLineWrap(true);
			tpObservation.setWrapStyleWord(true);
			tpObservation.setText(questionBean.getObservation());
			// Added after setText, so filling the box does not count as a change. After that, even
			// a plain cursor move raises hasChanged.
			tpObservation.addCaretListener(new CaretListener() {				
				@Override
				public void caretUpdate(CaretEvent e) {
					questionBean.setObservation(((JTextArea)e.getSource()).getText());	
					hasChanged = true;
				}
			});
			this.add(tpObservation, cc.xy(3, row + 2));
			
			// Moves past the six rows just inserted, to where the filler row now sits.
			row += 6;
		}
		
		
	}
	

	// Components initialization
	private void initComponents() {
		// Builds only the header row: Questions across columns 1 to 3, with Oui in column 5 and
		// Non in column 7, matching the radio button columns used for each question.
		this.label10 = new JLabel();
		this.label7 = new JLabel();
		this.label8 = new JLabel();
		this.subCategoryBean = new SubCategoryBean();

		CellConstraints cc = new CellConstraints();

		//======== this ========
		this.setLayout(new FormLayout(
			"right:24px, $lcgap, 123px:grow, 2*($lcgap, center:20dlu), $lcgap, default",
			"fill:pref, $lgap, fill:pref:grow"));

		//---- label10 ----
		this.label10.setText("Questions");
		this.label10.setFont(new Font("Tahoma", Font.BOLD, 12));
		this.label10.setHorizontalAlignment(SwingConstants.CENTER);
		this.add(this.label10, cc.xywh(1, 1, 3, 1));

		//---- label7 ----
		this.label7.setText("Oui");
		this.label7.setFont(new Font("Tahoma", Font.BOLD, 12));
		this.label7.setHorizontalAlignment(SwingConstants.CENTER);
		this.add(this.label7, cc.xy(5, 1));

		//---- label8 ----
		this.label8.setText("Non");
		this.label8.setFont(new Font("Tahoma", Font.BOLD, 12));
		this.label8.setHorizontalAlignment(SwingConstants.CENTER);
		this.add(this.label8, cc.xy(7, 1));
	}

	private JLabel label10;
	private JLabel label7;
	private JLabel label8;
	@SuppressWarnings("unused")
	private SubCategoryBean subCategoryBean;
	
	
}
