/*
 * Builds a Swing panel for one subcategory. It shows the subcategory's number and text across the
 * top, a four-choice rating row under an Appreciation heading, and a summary of the subcategory's
 * questions below. The constructor first runs initComponents to create and lay out every child
 * widget. It then fills those widgets from the given SubCategoryBean and question list and selects
 * the radio button that matches the stored note. makeWhite can later be called to give a whole
 * component tree white backgrounds.
 */
package com.lorvivio.print;

import com.lorvivio.preffi.QuestionsSummaryPanel;
import com.lorvivio.preffi.beans.AnalyseBean;
import com.lorvivio.preffi.beans.QuestionBean;
import com.lorvivio.preffi.beans.SubCategoryBean;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;

public class PrintIndicatorNotation extends JPanel {
	private ArrayList<QuestionBean> questionsList;
	private JPanel wrapperPanel;
	private JPanel contentPanel;
	private JLabel lblSubCategoryNumber;
	private JTextPane tpSubCategory;
	private JPanel topRightPanel;
	private JLabel appreciationLabel;
	private JPanel ratingPanel;
	private JLabel lblNonAnalysable;
	private JLabel lblFort;
	private JLabel lblMoyen;
	private JLabel lblFaible;
	private JRadioButton rbNonAnalysable;
	private JRadioButton rbFort;
	private JRadioButton rbMoyen;
	private JRadioButton rbFaible;
	private JPanel questionsSummaryPanel;
	private SubCategoryBean subCategoryBean;
	private AnalyseBean analyseBean;
	
	/**
	 * subCategoryBean must be non-null, since it is dereferenced throughout. initComponents must
	 * run first because every statement below writes into widgets it creates. It also resets both
	 * bean fields to new beans, so the assignments from the arguments have to follow it.
	 */
	public PrintIndicatorNotation(SubCategoryBean subCategoryBean, AnalyseBean analyseBean, ArrayList<QuestionBean> questions) {
		initComponents();
		this.subCategoryBean = subCategoryBean;
		this.analyseBean = analyseBean;
		// Both non-analysable widgets start disabled in initComponents. They become enabled only
		// when the subcategory allows that rating, while the other three choices stay enabled.
		lblNonAnalysable.setEnabled(subCategoryBean.isNonAnalysable());
		rbNonAnalysable.setEnabled(subCategoryBean.isNonAnalysable());
		questionsList = questions;
		// The question list goes straight to a QuestionsSummaryPanel. add without a constraint
		// places it in the centre of questionsSummaryPanel, whose layout is BorderLayout.
		QuestionsSummaryPanel qsp = new QuestionsSummaryPanel(questionsList);
		questionsSummaryPanel.add(qsp);
		this.lblSubCategoryNumber.setText(subCategoryBean.getNumber());
		this.tpSubCategory.setText(subCategoryBean.getText());
		// Switching on a null enum throws NullPointerException, so a missing note is checked
		// first; it simply leaves every rating button unselected.
		if (subCategoryBean.getNote() != null) {
			switch (subCategoryBean.getNote()) {
			case NON_ANALYSABLE:
				this.rbNonAnalysable.setSelected(true);
				break;
			case FAIBLE:
				this.rbFaible.setSelected(true);
				break;
			case MOYEN:
				this.rbMoyen.setSelected(true);
				break;
			case FORT:
				this.rbFort.setSelected(true);
				break;
			}
		}
	}

	public JLabel getLblSubCategoryNumber() {
		return lblSubCategoryNumber;
	}

	public JTextPane getTpSubCategory() {
		return tpSubCategory;
	}

	/**
	 * Recurses depth-first: each child's descendants are whitened before the child itself, and
	 * comp comes last. One call on this panel therefore turns the whole tree white, while
	 * components that are not Containers are only recoloured themselves.
	 */
	public void makeWhite(Component comp) {
	    if(comp instanceof Container) {
	        Container co = (Container)comp;
	        for(Component c : co.getComponents())
	            makeWhite(c);
	    }
	    comp.setBackground(Color.WHITE);
	}
	
	/**
	 * Creates and arranges every child widget with JGoodies FormLayout. The number label and text
	 * pane get texts here that the constructor then replaces with the subcategory's values.
	 */
	private void initComponents() {
		wrapperPanel = new JPanel();
		contentPanel = new JPanel();
		lblSubCategoryNumber = new JLabel();
		tpSubCategory = new JTextPane();
		topRightPanel = new JPanel();
		appreciationLabel = new JLabel();
		ratingPanel = new JPanel();
		lblNonAnalysable = new JLabel();
		lblFort = new JLabel();
		lblMoyen = new JLabel();
		lblFaible = new JLabel();
		rbNonAnalysable = new JRadioButton();
		rbFort = new JRadioButton();
		rbMoyen = new JRadioButton();
		rbFaible = new JRadioButton();
		questionsSummaryPanel = new JPanel();
		subCategoryBean = new SubCategoryBean();
		analyseBean = new AnalyseBean();
		
		CellConstraints cc = new CellConstraints();
		
		setBackground(Color.white);
		// Column 3 (217px, growing) and row 3 (preferred height, growing) form the single content
		// cell that cc.xy(3, 3) uses below. Columns 1 and 5 and rows 1 and 5 are fixed margins.
		setLayout(new FormLayout(
				"3dlu, $lcgap, 217px:grow, $rgap, 7px",
				"13dlu, $lgap, fill:pref:grow, $lgap, fill:12dlu"));
		
		//======== wrapperPanel ========
		{
			wrapperPanel.setLayout(new BorderLayout());
			
			//======== contentPanel ========
			{
				contentPanel.setBackground(Color.white);
				// Column 1 holds the right-aligned number, and column 3 holds the heading, rating
				// grid and summary. Row 7 grows so the questions summary gets the leftover height.
				contentPanel.setLayout(new FormLayout(
						"right:20dlu, $lcgap, 27dlu:grow, $lcgap, center:20dlu",
						"fill:37dlu, $lgap, 31dlu, $lgap, fill:25dlu, 20dlu, fill:pref:grow, $ugap, fill:20dlu"));
				
				//---- lblSubCategoryNumber ----
				lblSubCategoryNumber.setText("2.1.");
				lblSubCategoryNumber.setVerticalAlignment(SwingConstants.TOP);
				lblSubCategoryNumber.setFont(new Font("Tahoma", Font.BOLD, 16));
				lblSubCategoryNumber.setHorizontalAlignment(SwingConstants.TRAILING);
				lblSubCategoryNumber.setBackground(Color.white);
				contentPanel.add(lblSubCategoryNumber, new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(3, 0, 0, 0)));
				
				//---- tpSubCategory ----
				tpSubCategory.setFont(new Font("Tahoma", Font.BOLD, 16));
				tpSubCategory.setText("Nature, gravit\u00e9 et \u00e9tendue du probl\u00e8me");
				tpSubCategory.setEditable(false);
				contentPanel.add(tpSubCategory, cc.xywh(3, 1, 3, 1));
				
				//======== topRightPanel ========
				{
					topRightPanel.setBackground(Color.white);
					topRightPanel.setLayout(new BorderLayout());
				}
				contentPanel.add(topRightPanel, new CellConstraints(5, 1, 1, 1, CellConstraints.CENTER, CellConstraints.TOP, new Insets(3, 0, 0, 0)));
				
				//---- appreciationLabel ----
				appreciationLabel.setText("Appreciation :");
				appreciationLabel.setFont(new Font("Tahoma", Font.BOLD, 14));
				appreciationLabel.setBackground(Color.white);
				contentPanel.add(appreciationLabel, new CellConstraints(3, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 5, 0, 0)));
				
				//======== ratingPanel ========
				{
					ratingPanel.setBackground(Color.white);
					// Two rows of four with a 10px vertical gap. The four labels are added first
					// and the four buttons next, so each button lands directly under its label in
					// the order Non Analysable, Fort, Moyen, Faible.
					ratingPanel.setLayout(new GridLayout(2, 4, 0, 10));
					
					//---- lblNonAnalysable ----
					lblNonAnalysable.setText("Non Analysable");
					lblNonAnalysable.setHorizontalAlignment(SwingConstants.CENTER);
					lblNonAnalysable.setEnabled(false);
					lblNonAnalysable.setBackground(Color.white);
					ratingPanel.add(lblNonAnalysable);
					
					//---- lblFort ----
					lblFort.setText("Fort");
					lblFort.setHorizontalAlignment(SwingConstants.CENTER);
					lblFort.setBackground(Color.white);
					ratingPanel.add(lblFort);
					
					//---- lblMoyen ----
					lblMoyen.setText("Moyen");
					lblMoyen.setHorizontalAlignment(SwingConstants.CENTER);
					lblMoyen.setBackground(Color.white);
					ratingPanel.add(lblMoyen);
					
					//---- lblFaible ----
					lblFaible.setText("Faible");
					lblFaible.setHorizontalAlignment(SwingConstants.CENTER);
					lblFaible.setBackground(Color.white);
					ratingPanel.add(lblFaible);
					
					//---- rbNonAnalysable ----
					rbNonAnalysable.setHorizontalAlignment(SwingConstants.CENTER);
					rbNonAnalysable.setEnabled(false);
					rbNonAnalysable.setBackground(Color.white);
					ratingPanel.add(rbNonAnalysable);
					
					//---- rbFort ----
					rbFort.setHorizontalAlignment(SwingConstants.CENTER);
					rbFort.setBackground(Color.white);
					ratingPanel.add(rbFort);
					
					//---- rbMoyen ----
					rbMoyen.setHorizontalAlignment(SwingConstants.CENTER);
					rbMoyen.setBackground(Color.white);
					ratingPanel.add(rbMoyen);
					
					//---- rbFaible ----
					rbFaible.setHorizontalAlignment(SwingConstants.CENTER);
					rbFaible.setBackground(Color.white);
					ratingPanel.add(rbFaible);
				}
				contentPanel.add(ratingPanel, cc.xy(3, 5));
				
				//======== questionsSummaryPanel ========
				{
					questionsSummaryPanel.setBackground(Color.white);
					questionsSummaryPanel.setLayout(new BorderLayout());
				}
				contentPanel.add(questionsSummaryPanel, cc.xy(3, 7));
			}
			wrapperPanel.add(contentPanel, BorderLayout.CENTER);
		}
		add(wrapperPanel, cc.xy(3, 3));
		
		// Grouping makes selecting one rating clear the others, so the single setSelected call in
		// the constructor leaves just that button on.
		ButtonGroup buttonGroup1 = new ButtonGroup();
		buttonGroup1.add(rbNonAnalysable);
		buttonGroup1.add(rbFort);
		buttonGroup1.add(rbMoyen);
		buttonGroup1.add(rbFaible);
	}
}
