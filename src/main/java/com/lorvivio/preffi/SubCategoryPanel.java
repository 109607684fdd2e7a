/*
 * Builds the screen listing the sub categories of one category for one analysis. Each sub category
 * gets its own row with a tick when it counts as noted and a button that opens the next screen.
 * The constructor loads the category and its sub categories from the PreffiConnection singleton
 * and places each one in a row of panel6, whose grid comes from initComponents. Every navigation
 * handler swaps this panel out of the MainFrame's panel1 for another screen and revalidates the
 * frame. The help buttons share the guide pane and title label on the right, which show the guide
 * of the last sub category whose help was clicked.
 */
package com.lorvivio.preffi;

import com.lorvivio.preffi.beans.AnalyseBean;
import com.lorvivio.preffi.beans.CategoryBean;
import com.lorvivio.preffi.beans.SubCategoryBean;
import com.lorvivio.preffi.connection.PreffiConnection;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.BorderLayout;
import java.awt.Font;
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

public class SubCategoryPanel extends JPanel {
	
	/**
	 * Kept so the category notation screen can be opened, and passed on so UnderSubCategoryPanel
	 * can rebuild this screen from its return button.
	 */
	private int categoryId;
	private JPanel panel3;
	private JScrollPane scrollPane2;
	private JTextPane tpGuide;
	private JLabel lblGuideTitle;
	private JPanel panel4;
	private JButton btnNoteCategory;
	private JButton returnButton;
	/**
	 * Grid on the west side: column 1 holds ticks, column 3 the category label and sub category
	 * buttons, column 5 help buttons; content sits on odd rows with gap rows between.
	 */
	private JPanel panel6;
	private JLabel categoryLabel;
	private AnalyseBean analyseBean;
	private JScrollPane scroll;

	public SubCategoryPanel(int categoryId, final AnalyseBean analyse) {		
		// Components must exist before the loop fills them, and this call also sets analyseBean to
		// a new bean, so the passed analyse must be stored only afterwards or it would be
		// replaced.
		this.initComponents();
		this.analyseBean = analyse;	
		this.categoryId = categoryId;
		CategoryBean cb = PreffiConnection.getInstance()
		.getCategoryById(categoryId, analyse.getId());
		this.categoryLabel.setText(cb.getText());
		
		CellConstraints cc = new CellConstraints();
		// Row 3 holds the category label, so sub categories start at row 5 and take every second
		// row (5, 7, 9, ...); the grid defines rows up to 36, giving content rows 5 to 35 for 16
		// sub categories.
		int yPos = 5;
		// Recomputed for each sub category: whether that one counts as noted, which decides its
		// tick.
		boolean subCategoryNoted = true;
		// True while every sub category seen so far has been noted
		boolean categoryFullyNoted = true;
		
		for (ListIterator<SubCategoryBean> iter = 
			PreffiConnection.getInstance()
			.getSubCategoriesOfCategory(categoryId, this.analyseBean.getId())
			.listIterator(); 
			iter.hasNext(); ) {

			final SubCategoryBean subCategory = iter.next();

			// A sub category with level-3 children counts as noted only when each child has a
			// note, and its own note is not looked at; without children it counts as noted when
			// its own note is non-null.
			if (subCategory.getSubCategoriesLevel3().size() > 0) {
				subCategoryNoted = true;
				for (SubCategoryBean subL3 : subCategory.getSubCategoriesLevel3()) {
					if (subL3.getNote() == null) {
						subCategoryNoted = false;	
						break;
					}
				}
			} else {
				subCategoryNoted = subCategory.getNote() != null;	
			}
			// A single sub category that is not noted is enough to hide the category notation
			// button after the loop.
			if (!subCategoryNoted) {
				categoryFullyNoted = false;
			}
			
			if (subCategoryNoted) {
				JLabel tick = new JLabel();
				tick.setIcon(new ImageIcon(getClass().getResource(
						"/resources/tick_green.png")));
				tick.setHorizontalAlignment(JLabel.CENTER);
				this.panel6.add(tick, cc.xy(1, yPos));
			}
			final JButton button = new JButton();
			button.setText(this.getSubCategoryTextFormatted(subCategory, yPos));
			button.setHorizontalAlignment(SwingConstants.LEFT);
			// Leaf sub categories open the questions screen until they have a note, then the
			// indicator notation screen, and also get a help button; sub categories with children
			// open UnderSubCategoryPanel.
			if (subCategory.getSubCategoriesLevel3().size() == 0) {
				if (subCategory.getNote() == null) {
					button.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							displayQuestionsPanel(subCategory.getSubCategoryId());
						}
					});
				} else {	
					button.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							displayNotationPanel(subCategory);
						}
					});
				}
				
				final JButton helpButton = new JButton();
				helpButton.setIcon(new ImageIcon(getClass().getResource(
						"/resources/question-mark_tiny.jpg")));
				helpButton.setToolTipText("Afficher le guide");
				// Replaces whatever guide was shown before with this sub category's guide, and
				// titles it with its number and text.
				helpButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent arg0) {
						tpGuide.setText(subCategory.getGuide());
						lblGuideTitle.setText("<html>" + subCategory.getNumber() + " " 
								+ subCategory.getText() + "</html>");
					}
				});
				this.panel6.add(helpButton, cc.xy(5, yPos));
			} else {
				if (subCategory.getNote() == null) {
					button.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent arg0) {
							displayUnderSubCategoryPanel(subCategory);
						}
					});
				} else {	
					button.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							displayUnderSubCategoryPanel(subCategory);
						}
					});
				}
			}
			this.panel6.add(button, cc.xy(3, yPos));
			// Skips the gap row so the next sub category lands on the next content row.
			yPos+=2;
		}
		// With no sub categories at all the flag stays true and the button remains visible.
		if (!categoryFullyNoted) {
			this.btnNoteCategory.setVisible(false);	
		}
	}

	protected void displayUnderSubCategoryPanel(SubCategoryBean subCategoryBean) {
		// Needs this panel to sit inside a MainFrame window; the new panel receives categoryId so
		// its return button can rebuild this screen.
		MainFrame frame = (MainFrame) SwingUtilities.windowForComponent(this);
		frame.getPanel1().remove(this);
		frame.getPanel1().add(new UnderSubCategoryPanel(
				subCategoryBean.getSubCategoryId(), categoryId, analyseBean));	
		frame.validate();
	}

	protected void displayNotationPanel(SubCategoryBean subCategoryBean) {
		MainFrame frame = (MainFrame) SwingUtilities.windowForComponent(this);
		frame.getPanel1().remove(this);
		frame.getPanel1().add(new IndicatorNotationPanel(subCategoryBean, analyseBean));
		frame.validate();
	}

	/**
	 * Return a text formatted to fit on 2 lines.
	 */
	private String getSubCategoryTextFormatted(SubCategoryBean subCategory, int yPos) {
		String text = subCategory.getNumber() 
		+ "    " + subCategory.getText();
		// Texts up to 48 characters stay plain: number, four spaces, text. Longer ones make this
		// grid row taller (fill:20dlu up to 90 characters, fill:32dlu beyond) and are returned as
		// HTML with non-breaking spaces after the number.
		if (subCategory.getText().length() > 48) {
			if (subCategory.getText().length() > 90) {
				((FormLayout)this.panel6.getLayout()).
				setRowSpec(yPos, RowSpec.decode("fill:32dlu"));
			} else {
				((FormLayout)this.panel6.getLayout()).
				setRowSpec(yPos, RowSpec.decode("fill:20dlu"));
			}
			// Words go into the first part until it reaches 52 characters or the words run out,
			// and the rest go into the second; each word is followed by one space, so a text of 60
			// characters whose first eight words come to 54 puts those eight in the first part.
			String splittedString[] = subCategory.getText().split(" ");
			String firstLine = "";
			String secondLine = "";
			int i = 0;
			while (firstLine.length() < 52 && i<splittedString.length) {
				firstLine += splittedString[i] + " ";
				i++;
			}
			for (int j = i; j < splittedString.length; j++) {
				secondLine += splittedString[j] + " ";	
			}
			text = "<html>" + subCategory.getNumber() + "&nbsp;&nbsp;&nbsp;&nbsp;" 
			+ firstLine + secondLine + "</html>";
		} 
		return text;
	}
	
	
	/**
	 * Return to the categories panel.
	 * 
	 * @param e
	 */
	private void returnButtonActionPerformed(ActionEvent e) {
		// Rebuilds the categories screen for the same analysis in place of this one.
		MainFrame frame = (MainFrame) SwingUtilities.windowForComponent(this);
		frame.getPanel1().remove(this);
		frame.getPanel1().add(new CategoryPanel(this.analyseBean));	
		frame.validate();	
	}

	/**
	 * Display the panel containing the questions.
	 * 
	 * @param subCategoryId Id of the sub category selected.
	 */
	private void displayQuestionsPanel(int subCategoryId) {
		// Reached from a leaf sub category that has no note yet.
		MainFrame frame = (MainFrame) SwingUtilities.windowForComponent(this);
		frame.getPanel1().remove(this);
		frame.getPanel1().add(
				new QuestionsPanel(subCategoryId, this.analyseBean));	
		frame.validate();	
	}
	
	private void btnNoteCategoryActionPerformed(ActionEvent e) {
		// Reachable only when every sub category counted as noted, since the constructor hides
		// this button otherwise.
		MainFrame frame = (MainFrame) SwingUtilities.windowForComponent(this);
		frame.getPanel1().remove(this);
		frame.getPanel1().add(new CategoryNotationPanel(categoryId, this.analyseBean));	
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
		this.categoryLabel = new JLabel();
		this.analyseBean = new AnalyseBean();
		this.scroll = new JScrollPane();

		CellConstraints cc = new CellConstraints();

		setLayout(new BorderLayout());

		//======== panel3 ========
		{
			// Right side: guide title on row 1, scrolling guide pane on the growing row 3, and the
			// button bar on row 5.
			this.panel3.setLayout(new FormLayout(
					"300px:grow, 4dlu",
			"fill:19dlu, $lgap, fill:default:grow, $lgap, fill:default, $lgap, 4dlu"));

			//---- tpGuide ----
			this.tpGuide.setEditable(false);
			// The read-only guide takes the button background colour rather than the usual text
			// background.
			this.tpGuide.setBackground(UIManager.getColor("Button.background"));
			this.scrollPane2.setViewportView(this.tpGuide);
			this.panel3.add(this.scrollPane2, cc.xy(1, 3));

			//---- lblGuideTitle ----
			this.lblGuideTitle.setFont(new Font("Tahoma", Font.BOLD, 12));
			this.panel3.add(this.lblGuideTitle, cc.xy(1, 1));

			//======== panel4 ========
			{
				// Button bar: category notation button on the left, return button on the right,
				// with a growing gap between them.
				this.panel4.setLayout(new FormLayout(
						"70dlu, 22dlu:grow, 70dlu",
				"fill:21dlu:grow"));

				//---- btnNoteCategory ----
				this.btnNoteCategory.setText("<html>Noter la cat\u00e9gorie</html>");
				this.btnNoteCategory.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						btnNoteCategoryActionPerformed(e);
					}
				});
				this.panel4.add(this.btnNoteCategory, cc.xy(1, 1));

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
			// Rows: an empty row, a spacer, ten pairs of fill:12dlu content row and gap, four more
			// pairs, then final rows, so content falls on odd rows 3 to 35;
			// getSubCategoryTextFormatted later replaces a row's spec to make it taller.
			this.panel6.setLayout(new FormLayout(
					"11dlu, $lcgap, 413px, $ugap, default, $lcgap, 11px",
					"0dlu, 12dlu, " +
					"10*(fill:12dlu, $rgap), "+
					"4*(12dlu, $rgap), default, $lgap, 12dlu, $rgap, " +
			"default, 2dlu"));

			//---- categoryLabel ----
			this.categoryLabel.setFont(new Font("Tahoma", Font.BOLD, 14));
			this.panel6.add(this.categoryLabel, cc.xy(3, 3));		

		}
		this.add(this.panel6, BorderLayout.WEST);
	}

}
