/*
 * Builds the screen listing the level-3 sub categories under one sub category for one analysis,
 * each on its own row with a tick when it has a note, a button that opens the next screen and a
 * help button. The constructor fetches the parent sub category for the heading and its children
 * from the PreffiConnection singleton, then fills panel6, whose grid comes from initComponents.
 * Navigation handlers swap this panel in the MainFrame's panel1 for another screen and revalidate
 * the frame. The questions and notation screens get an extra true argument that SubCategoryPanel
 * does not pass.
 */
package com.lorvivio.preffi;

import com.lorvivio.preffi.beans.AnalyseBean;
import com.lorvivio.preffi.beans.SubCategoryBean;
import com.lorvivio.preffi.connection.PreffiConnection;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ListIterator;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class UnderSubCategoryPanel extends JPanel {

	private int subCategoryId;
	/**
	 * Kept so the return button can rebuild the SubCategoryPanel list of this category.
	 */
	private int categoryId;
	private JPanel panel3;
	private JScrollPane scrollPane2;
	private JTextPane tpGuide;
	private JLabel lblGuideTitle;
	private JPanel panel4;
	private JButton btnNoteCategory;
	private JButton returnButton;
	private JPanel panel6;
	private JLabel subCategoryLabel;
	private AnalyseBean analyseBean;
	private JScrollPane scroll;

	public UnderSubCategoryPanel(int subCategoryId, int categoryId, final AnalyseBean analyse) {		
		// Components must exist before the loop fills them, and this call sets analyseBean to a
		// new bean, so the passed analyse is stored only afterwards.
		this.initComponents();
		this.analyseBean = analyse;	
		this.subCategoryId = subCategoryId;
		this.categoryId = categoryId;
		SubCategoryBean subCategoryBean = PreffiConnection.getInstance().getSubCategoryById(subCategoryId, analyse.getId());
		this.subCategoryLabel.setText(subCategoryBean.getText());

		CellConstraints cc = new CellConstraints();
		// Row 3 holds the heading; because yPos is raised before each row is filled, the first
		// child lands on row 7 and row 5 stays empty, leaving odd rows 7 to 35 for 15 children.
		int yPos = 5;

		for (ListIterator<SubCategoryBean> iter = 
			PreffiConnection.getInstance().getSubCategoriesLevel3OfSubCategory(subCategoryId, analyse.getId())
			.listIterator(); 
			iter.hasNext(); ) {

			final SubCategoryBean subCategoryLevel3 = iter.next();
			yPos+=2;

			// Show a tick if the sub category of level 3 has been noted
			if (subCategoryLevel3.getNote() != null) {
				JLabel tick = new JLabel();
				tick.setIcon(new ImageIcon(getClass().getResource(
						"/resources/tick_green.png")));
				tick.setHorizontalAlignment(JLabel.CENTER);
				this.panel6.add(tick, cc.xy(1, yPos));
			}
			
			// Add the button for this subcategory
			JButton buttonLevel3 = new JButton();
			buttonLevel3.setText(this.getSubCategoryTextFormatted(subCategoryLevel3, yPos));
			buttonLevel3.setHorizontalAlignment(SwingConstants.LEFT);

			// Until the child has a note its button opens the questions screen; once it has one,
			// the indicator notation screen instead.
			if (subCategoryLevel3.getNote() == null) {
				buttonLevel3.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						displayQuestionsPanel(subCategoryLevel3.getSubCategoryId());
					}
				});
			} else {	
				buttonLevel3.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						displayNotationPanel(subCategoryLevel3);
					}
				});
			}
			// The left inset of 10 pixels sets the button off from the tick column.
			this.panel6.add(buttonLevel3, new CellConstraints(3, yPos, 
					1, 1, CellConstraints.DEFAULT, 
					CellConstraints.DEFAULT, new Insets(0, 10, 0, 0)));			

			// Add the button for display the guide
			JButton helpButton = new JButton();
			helpButton.setIcon(new ImageIcon(getClass()
					.getResource("/resources/question-mark_tiny.jpg")));
			helpButton.setToolTipText("Afficher le guide");
			helpButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					tpGuide.setText(subCategoryLevel3.getGuide() != null 
							? subCategoryBean.getGuide() + "\n\n" 
							+ subCategoryLevel3.getGuide() : subCategoryBean.getGuide());
					// The title shows the number and text of the child whose help button was
					// clicked, replacing the previous one.
					lblGuideTitle.setText("<html>" + subCategoryLevel3.getNumber() + " "
							+ subCategoryLevel3.getText() + "</html>");
				}
			});
			this.panel6.add(helpButton, cc.xy(5, yPos));
		}
	}

	/**
	 * Goes back one level by building a fresh SubCategoryPanel for categoryId, which loads its sub
	 * categories and ticks again from the connection.
	 */
	private void returnButtonActionPerformed(ActionEvent e) {
		MainFrame frame = (MainFrame) SwingUtilities.windowForComponent(this);
		frame.getPanel1().remove(this);
		frame.getPanel1()
		.add(new SubCategoryPanel(this.categoryId, this.analyseBean));	
		frame.validate();	
	}

	/**
	 * Passes true as a third argument, unlike the two-argument call made from SubCategoryPanel.
	 */
	private void displayQuestionsPanel(int subCategoryId) {
		MainFrame frame = (MainFrame) SwingUtilities.windowForComponent(this);
		frame.getPanel1().remove(this);
		frame.getPanel1().add(
				new QuestionsPanel(subCategoryId, this.analyseBean, true));	
		frame.validate();	
	}

	/**
	 * Return a text formatted to fit on 2 lines.
	 */
	private String getSubCategoryTextFormatted(SubCategoryBean subCategoryLevel3, int yPos) {
		String text = subCategoryLevel3.getNumber() 
		+ "    " + subCategoryLevel3.getText();
		// Same rule as in SubCategoryPanel: a 95-character text sets its row to fill:32dlu and
		// comes back as HTML, while a 40-character one comes back plain as number, four spaces,
		// text.
		if (subCategoryLevel3.getText().length() > 48) {
			if (subCategoryLevel3.getText().length() > 90) {
				((FormLayout)this.panel6.getLayout()).
				setRowSpec(yPos, RowSpec.decode("fill:32dlu"));
			} else {
				((FormLayout)this.panel6.getLayout()).
				setRowSpec(yPos, RowSpec.decode("fill:20dlu"));
			}
			String splittedString[] = subCategoryLevel3.getText().split(" ");
			String firstLine = "";
			String secondLine = "";
			int i = 0;
			// The first part takes words until it reaches 52 characters; the remaining words form
			// the second part, and both parts are joined into one HTML string.
			while (firstLine.length() < 52 && i<splittedString.length) {
				firstLine += splittedString[i] + " ";
				i++;
			}
			for (int j = i; j < splittedString.length; j++) {
				secondLine += splittedString[j] + " ";	
			}
			text = "<html>" + subCategoryLevel3.getNumber() + "&nbsp;&nbsp;&nbsp;&nbsp;" 
			+ firstLine + secondLine + "</html>";
		} 
		return text;
	}

	protected void displayNotationPanel(SubCategoryBean subCategoryBean) {
		MainFrame frame = (MainFrame) SwingUtilities.windowForComponent(this);
		frame.getPanel1().remove(this);
		// Opens the notation screen for the noted child, again with the extra true argument.
		frame.getPanel1().add(new IndicatorNotationPanel(subCategoryBean, 
				this.analyseBean, true));
		frame.validate();
	}

	private void initComponents() {
		this.panel3 = new JPanel();
		this.scrollPane2 = new JScrollPane();
		this.tpGuide = new JTextPane();
		this.lblGuideTitle = new JLabel();
		this.panel4 = new JPanel();
		this.btnNoteCategory = new JButton();
		this.returnButton = new JButton();
		this.panel6 = new JPanel();
		this.subCategoryLabel = new JLabel();
		this.analyseBean = new AnalyseBean();
		this.scroll = new JScrollPane();

		CellConstraints cc = new CellConstraints();

		setLayout(new BorderLayout());

		//======== panel3 ========
		{
			this.panel3.setLayout(new FormLayout(
					"300px:grow, 4dlu",
			"fill:19dlu, $lgap, fill:default:grow, $lgap, fill:default, $lgap, 4dlu"));

			//---- tpGuide ----
			this.tpGuide.setEditable(false);
			this.tpGuide.setBackground(UIManager.getColor("Button.background"));
			this.scrollPane2.setViewportView(this.tpGuide);
			this.panel3.add(this.scrollPane2, cc.xy(1, 3));

			//---- lblGuideTitle ----
			this.lblGuideTitle.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.panel3.add(this.lblGuideTitle, cc.xy(1, 1));

			//======== panel4 ========
			{
				// Only the return button is placed in this bar; column 1 stays empty on this
				// screen.
				this.panel4.setLayout(new FormLayout(
						"70dlu, 22dlu:grow, 70dlu",
				"fill:21dlu:grow"));

				//---- returnButton ----
				this.returnButton.setText("Retour");
				this.returnButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						returnButtonActionPerformed(e);
					}
				});
				this.panel4.add(this.returnButton, cc.xy(3, 1));
			}
			this.panel3.add(this.panel4, cc.xy(1, 5));
		}
		this.add(this.panel3, BorderLayout.CENTER);

		//======== panel6 ========
		{
			// Same grid as SubCategoryPanel: content on odd rows 3 to 35 with gap rows between,
			// and rows widened later by getSubCategoryTextFormatted for long texts.
			this.panel6.setLayout(new FormLayout(
					"11dlu, $lcgap, 413px, $ugap, default, $lcgap, 11px",
					"0dlu, 12dlu, " +
					"10*(fill:12dlu, $rgap), "+
					"4*(12dlu, $rgap), default, $lgap, 12dlu, $rgap, " +
			"default, 2dlu"));

			//---- subCategoryLabel ----
			this.subCategoryLabel.setFont(new Font("Tahoma", Font.BOLD, 14));
			this.panel6.add(this.subCategoryLabel, cc.xy(3, 3));		
		}
		this.add(this.panel6, BorderLayout.WEST);
	}

}
