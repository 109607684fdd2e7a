/*
 * Builds the category overview screen for one analysis. A FormLayout grid pairs each of eight
 * category buttons with a help button, and a read-only guide area to their right shows the guide
 * text that PreffiConnection returns for the last help button clicked. After the grid is built,
 * the constructor asks PreffiConnection for the analysis's categories and places a green tick
 * beside each category that has a note set. The category buttons, the back button and the
 * project-notation button each swap this panel out of the MainFrame's content container for
 * another panel and revalidate the frame. The sub-category and notation panels receive the stored
 * AnalyseBean.
 */
package com.lorvivio.preffi;

import com.lorvivio.preffi.beans.AnalyseBean;
import com.lorvivio.preffi.beans.CategoryBean;
import com.lorvivio.preffi.connection.PreffiConnection;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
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

/**
 * Displays every category and guideline.<br/>
 * Every panel can be accessed by clicking on a button.<br/>
 * The analyse associated with the displayed category is represented by an
 * AnalyseBean.
 * 
 */
public class CategoryPanel extends JPanel {
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JPanel panel1;
	/**
	 * The number in each buttonN and helpN name matches the category id that its handler passes to
	 * displaySubCategoriesPanel or to getGuideForCategory.
	 */
	private JButton button2;
	private JButton help2;
	private JPanel panel2;
	private JScrollPane scrollPane2;
	/**
	 * Only the help handlers write to tpGuide and lblGuideTitle, so both stay empty until a help
	 * button is clicked.
	 */
	private JTextPane tpGuide;
	private JLabel lblGuideTitle;
	private JButton button3;
	private JButton help3;
	private JButton button4;
	private JButton help4;
	private JButton button5;
	private JButton help5;
	private JButton button6;
	private JButton help6;
	private JButton button7;
	private JButton help7;
	private JButton button8;
	private JButton help8;
	private JButton button1;
	private JButton help1;
	/**
	 * panel4 holds the notation and back buttons in a one-row sub-grid under the guide area.
	 */
	private JPanel panel4;
	private JButton btnNoteProject;
	private JButton btnBack;

	// JFormDesigner - End of variables declaration//GEN-END:variables
	/**
	 * An AnalyseBean containing data about the associated analyse.
	 */
	private AnalyseBean analyseBean;

	/**
	 * Creates a new CategoryPanel to display in CENTER position of
	 * MainFrame's BorderLayout.
	 * 
	 * @param analyse
	 *            The AnalyseBean of the displayed analyse.
	 */
	public CategoryPanel(AnalyseBean analyse) {
		// Builds the graphical part.
		initComponents();

		// Stores the AnalyseBean.
		analyseBean = analyse;

		// The tick labels go into panel1's existing FormLayout grid, so initComponents must have
		// run first; before it runs, panel1 is still null.
		CellConstraints cc = new CellConstraints();

		/**
		 * Displays a green tick next to every category whose category bean's
		 * note field is not null.
		 */
		ArrayList<CategoryBean> categoriesList = PreffiConnection.getInstance()
				.getCategories(analyse.getId());

		// Each returned CategoryBean is visited once, and an empty list leaves every tick cell
		// blank.
		ListIterator<CategoryBean> iterator = categoriesList.listIterator();

		while (iterator.hasNext()) {

			CategoryBean categoryBean = iterator.next();

			// Only ids 1 to 8 match a case, and any other id is ignored. A tick goes in column 1,
			// the narrow 20dlu column left of the buttons, on the same row as that category's
			// button. If two beans carry the same id and both have notes, both labels are placed
			// in that one cell.
			switch (categoryBean.getCategoryId()) {
			// Category 1's tick goes to row 17 because that is where initComponents puts button1.
			case 1:
				// A tick needs only a non-null note; the note's value itself is never examined.
				if (categoryBean.getNote() != null) {
					JLabel label1 = new JLabel();
					label1.setHorizontalAlignment(SwingConstants.CENTER);
					// The leading slash makes getResource look up the image from the classpath
					// root, so tick_green.png must be packaged under resources.
					label1.setIcon(new ImageIcon(getClass().getResource(
							"/resources/tick_green.png")));
					panel1.add(label1, cc.xy(1, 17));
				}
				break;
			// For ids 2 to 8 the row is 2 × id − 1. For example, id 2 gives row 3 and id 8 gives
			// row 15, matching each button's cc.xy(3, row) in initComponents.
			case 2:
				if (categoryBean.getNote() != null) {
					JLabel label1 = new JLabel();
					label1.setHorizontalAlignment(SwingConstants.CENTER);
					label1.setIcon(new ImageIcon(getClass().getResource(
							"/resources/tick_green.png")));
					panel1.add(label1, cc.xy(1, 3));
				}
				break;
			case 3:
				if (categoryBean.getNote() != null) {
					JLabel label1 = new JLabel();
					label1.setHorizontalAlignment(SwingConstants.CENTER);
					label1.setIcon(new ImageIcon(getClass().getResource(
							"/resources/tick_green.png")));
					panel1.add(label1, cc.xy(1, 5));
				}
				break;
			case 4:
				if (categoryBean.getNote() != null) {
					JLabel label1 = new JLabel();
					label1.setHorizontalAlignment(SwingConstants.CENTER);
					label1.setIcon(new ImageIcon(getClass().getResource(
							"/resources/tick_green.png")));
					panel1.add(label1, cc.xy(1, 7));
				}
				break;
			case 5:
				if (categoryBean.getNote() != null) {
					JLabel label1 = new JLabel();
					label1.setHorizontalAlignment(SwingConstants.CENTER);
					label1.setIcon(new ImageIcon(getClass().getResource(
							"/resources/tick_green.png")));
					panel1.add(label1, cc.xy(1, 9));
				}
				break;
			case 6:
				if (categoryBean.getNote() != null) {
					JLabel label1 = new JLabel();
					label1.setHorizontalAlignment(SwingConstants.CENTER);
					label1.setIcon(new ImageIcon(getClass().getResource(
							"/resources/tick_green.png")));
					panel1.add(label1, cc.xy(1, 11));
				}
				break;
			case 7:
				if (categoryBean.getNote() != null) {
					JLabel label1 = new JLabel();
					label1.setHorizontalAlignment(SwingConstants.CENTER);
					label1.setIcon(new ImageIcon(getClass().getResource(
							"/resources/tick_green.png")));
					panel1.add(label1, cc.xy(1, 13));
				}
				break;
			case 8:
				if (categoryBean.getNote() != null) {
					JLabel label1 = new JLabel();
					label1.setHorizontalAlignment(SwingConstants.CENTER);
					label1.setIcon(new ImageIcon(getClass().getResource(
							"/resources/tick_green.png")));
					panel1.add(label1, cc.xy(1, 15));
				}
				break;
			}
		}
	}

	/**
	 * Displays the panel which contains the subcategories associated with the
	 * clicked button.
	 * 
	 * @param categoryId
	 *            The id of the category associated with the button which has
	 *            just been clicked.
	 */
	private void displaySubCategoriesPanel(int categoryId) {
		// Retrieves the main frame, removes this panel and adds the
		// SubCategoryPanel instead.
		MainFrame frame = (MainFrame) SwingUtilities.windowForComponent(this);
		// windowForComponent returns the window that currently holds this panel, and the cast
		// assumes it is a MainFrame. This method therefore works only while the panel is shown
		// inside one. This panel is removed from the frame's container before its replacement is
		// added.
		frame.getPanel1().remove(this);
		// The sub-category panel receives the same analyseBean this panel was built with, so the
		// selected analysis carries down one level.
		frame.getPanel1().add(new SubCategoryPanel(categoryId, analyseBean));
		// validate makes the container lay out again after the remove and add; without it the new
		// panel may not show until some other layout pass.
		frame.validate();
	}

	/**
	 * Called when clicking the first help-button
	 * 
	 * @param e
	 *            The ActionEvent
	 */
	private void help1ActionPerformed(ActionEvent e) {
		// Gets the guide and displays it in guide's textpane
		tpGuide.setText(PreffiConnection.getInstance().getGuideForCategory(1));

		// This title and button1's label are separate string literals, so renaming a category
		// means editing both this handler and initComponents. The same holds for the other seven
		// help handlers.
		lblGuideTitle.setText("Catégorie 1 : Ressources et faisabilité");
	}

	/**
	 * Called when clicking the second help-button.
	 * 
	 * @param e
	 *            The ActionEvent.
	 * 
	 */
	private void help2ActionPerformed(ActionEvent e) {
		// Gets the guide and displays it in guide's textpane
		tpGuide.setText(PreffiConnection.getInstance().getGuideForCategory(2));

		lblGuideTitle.setText("Catégorie 2 : Analyse du problème");
	}

	/**
	 * Called when clicking the third help-button.
	 * 
	 * @param e
	 *            The ActionEvent.
	 * 
	 */
	private void help3ActionPerformed(ActionEvent e) {
		// Gets the guide and displays it in guide's textpane
		tpGuide.setText(PreffiConnection.getInstance().getGuideForCategory(3));

		lblGuideTitle.setText("Catégorie 3 : Déterminants");
	}

	/**
	 * Called when clicking the fourth help-button.
	 * 
	 * @param e
	 *            The ActionEvent.
	 * 
	 */
	private void help4ActionPerformed(ActionEvent e) {
		// Gets the guide and displays it in guide's textpane
		tpGuide.setText(PreffiConnection.getInstance().getGuideForCategory(4));

		lblGuideTitle.setText("Catégorie 4 : Population concernée");
	}

	/**
	 * Called when clicking the fifth help-button.
	 * 
	 * @param e
	 *            The ActionEvent.
	 * 
	 */
	private void help5ActionPerformed(ActionEvent e) {
		// Gets the guide and displays it in guide's textpane
		tpGuide.setText(PreffiConnection.getInstance().getGuideForCategory(5));

		lblGuideTitle.setText("Catégorie 5 : Objectifs");
	}

	/**
	 * Called when clicking the sixth help-button.
	 * 
	 * @param e
	 *            The ActionEvent.
	 * 
	 */
	private void help6ActionPerformed(ActionEvent e) {
		// Gets the guide and displays it in guide's textpane
		tpGuide.setText(PreffiConnection.getInstance().getGuideForCategory(6));

		lblGuideTitle.setText("Catégorie 6 : Conception de l'intervention");
	}

	/**
	 * Called when clicking the seventh help-button.
	 * 
	 * @param e
	 *            The ActionEvent.
	 * 
	 */
	private void help7ActionPerformed(ActionEvent e) {
		// Gets the guide and displays it in guide's textpane
		tpGuide.setText(PreffiConnection.getInstance().getGuideForCategory(7));

		lblGuideTitle.setText("Catégorie 7 : Mise en oeuvre");
	}

	/**
	 * Called when clicking the eighth help-button.
	 * 
	 * @param e
	 *            The ActionEvent.
	 * 
	 */
	private void help8ActionPerformed(ActionEvent e) {
		// Gets the guide and displays it in guide's textpane
		tpGuide.setText(PreffiConnection.getInstance().getGuideForCategory(8));

		lblGuideTitle.setText("Catégorie 8 : Évaluation");
	}

	/**
	 * Called when clicking the first button
	 * 
	 * @param e
	 *            The ActionEvent
	 */
	private void button1ActionPerformed(ActionEvent e) {
		// Each buttonN handler passes the id N that appears in its label; for example, button5
		// opens category 5.
		displaySubCategoriesPanel(1);
	}

	/**
	 * Called when clicking the second button.
	 * 
	 * @param e
	 *            The ActionEvent
	 */
	private void button2ActionPerformed(ActionEvent e) {
		displaySubCategoriesPanel(2);
	}

	/**
	 * Called when clicking the third button.
	 * 
	 * @param e
	 *            The ActionEvent
	 */
	private void button3ActionPerformed(ActionEvent e) {
		displaySubCategoriesPanel(3);
	}

	/**
	 * Called when clicking the fourth button.
	 * 
	 * @param e
	 *            The ActionEvent
	 */
	private void button4ActionPerformed(ActionEvent e) {
		displaySubCategoriesPanel(4);
	}

	/**
	 * Called when clicking the fifth button.
	 * 
	 * @param e
	 *            The ActionEvent
	 */
	private void button5ActionPerformed(ActionEvent e) {
		displaySubCategoriesPanel(5);
	}

	/**
	 * Called when clicking the sixth button.
	 * 
	 * @param e
	 *            The ActionEvent
	 */
	private void button6ActionPerformed(ActionEvent e) {
		displaySubCategoriesPanel(6);
	}

	/**
	 * Called when clicking the seventh button.
	 * 
	 * @param e
	 *            The ActionEvent
	 */
	private void button7ActionPerformed(ActionEvent e) {
		displaySubCategoriesPanel(7);
	}

	/**
	 * Called when clicking the eighth button.
	 * 
	 * @param e
	 *            The ActionEvent
	 */
	private void button8ActionPerformed(ActionEvent e) {
		displaySubCategoriesPanel(8);
	}

	/**
	 * Called when clicking the back button.
	 * 
	 * @param e
	 *            The ActionEvent.
	 */
	private void btnBackActionPerformed(ActionEvent e) {
		// Retrieves the main frame, removes this panel and goes back to the
		// list of analyses.
		MainFrame frame = (MainFrame) SwingUtilities.windowForComponent(this);
		// The swap works the same way as in displaySubCategoriesPanel.
		frame.getPanel1().remove(this);
		// A new AnalysesPanel is built on each return, and it is given no AnalyseBean.
		frame.getPanel1().add(new AnalysesPanel());
		// Only this transition also calls hideAnalyseInfo on the frame.
		frame.hideAnalyseInfo();
		frame.validate();
	}

	/**
	 * Called when clicking the notes project button.
	 * 
	 * @param e
	 *            The ActionEvent.
	 */
	private void btnNoteProjectActionPerformed(ActionEvent e) {
		// This is the same swap as displaySubCategoriesPanel, except that the replacement is a
		// ProjectNotationPanel built from analyseBean.
		MainFrame frame = (MainFrame) SwingUtilities.windowForComponent(this);
		frame.getPanel1().remove(this);
		frame.getPanel1().add(new ProjectNotationPanel(analyseBean));
		frame.validate();
	}

	/**
	 * Initializes the graphical part.
	 */
	private void initComponents() {
		// JFormDesigner - Component initialization - DO NOT MODIFY
		// //GEN-BEGIN:initComponents
		panel1 = new JPanel();
		button2 = new JButton();
		help2 = new JButton();
		panel2 = new JPanel();
		scrollPane2 = new JScrollPane();
		tpGuide = new JTextPane();
		lblGuideTitle = new JLabel();
		button3 = new JButton();
		help3 = new JButton();
		button4 = new JButton();
		help4 = new JButton();
		button5 = new JButton();
		help5 = new JButton();
		button6 = new JButton();
		help6 = new JButton();
		button7 = new JButton();
		help7 = new JButton();
		button8 = new JButton();
		help8 = new JButton();
		button1 = new JButton();
		help1 = new JButton();
		panel4 = new JPanel();
		btnNoteProject = new JButton();
		btnBack = new JButton();
		// The constructor overwrites this empty placeholder bean right after initComponents
		// returns. If the constructor's assignment were moved before the initComponents call, the
		// caller's bean would be lost.
		analyseBean = new AnalyseBean();
		CellConstraints cc = new CellConstraints();

		// ======== this ========
		setLayout(new BorderLayout());

		// ======== panel1 ========
		{
			// Odd-numbered columns hold content and even-numbered columns are gaps: 1 holds the
			// ticks, 3 the category buttons, 5 the 30px help buttons and 7 the guide. Odd rows
			// hold content and even rows are gaps: row 1 is a top strip, rows 3 to 13 are six
			// growable button rows, 15 and 17 are the last two button rows, 19 is a growable
			// filler, and 21 is the 39px row for panel4.
			panel1
					.setLayout(new FormLayout(
							"20dlu, $lcgap, [300px,default]:grow, $ugap, 30px, $lcgap, [300px,min]:grow, $lcgap, default",
							"fill:[11px,pref], 6*($lgap, fill:pref:grow), $lgap, fill:[31px,pref]:grow, $lgap, fill:[29px,pref]:grow, $lgap, default:grow, $lgap, [39px,pref], $rgap"));

			// ---- button2 ----
			button2.setText("Catégorie 2 : Analyse du problème");
			button2.setHorizontalAlignment(SwingConstants.LEFT);
			button2.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					button2ActionPerformed(e);
				}
			});
			// Each category button goes in column 3 and its help button in column 5 of the same
			// row, so a category's button, help button and tick always share one row.
			panel1.add(button2, cc.xy(3, 3));

			// ---- help2 ----
			help2.setIcon(new ImageIcon(getClass().getResource(
					"/resources/question.png")));
			// help2 is the only help button given the panel background colour; help1 gets null and
			// the others get the button colour.
			help2.setBackground(UIManager.getColor("Panel.background"));
			help2.setToolTipText("Afficher le guide");
			help2.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					help2ActionPerformed(e);
				}
			});
			panel1.add(help2, cc.xy(5, 3));

			// ======== panel2 ========
			{
				// The title label sits at NORTH and the scrolling guide text below it, separated
				// by a 10px vertical gap.
				panel2.setLayout(new BorderLayout(0, 10));

				// ======== scrollPane2 ========
				{

					// ---- tpGuide ----
					tpGuide.setEditable(false);
					// The text pane is not editable, so its content changes only through setText
					// in the help handlers.
					tpGuide.setBackground(UIManager
							.getColor("Button.background"));
					scrollPane2.setViewportView(tpGuide);
				}
				panel2.add(scrollPane2, BorderLayout.CENTER);

				// ---- lblGuideTitle ----
				lblGuideTitle.setFont(new Font("Tahoma", Font.BOLD, 12));
				panel2.add(lblGuideTitle, BorderLayout.NORTH);
			}
			// xywh(7, 3, 1, 15) spans rows 3 through 17, so the guide area runs from the category
			// 2 row down to the category 1 row.
			panel1.add(panel2, cc.xywh(7, 3, 1, 15));

			// ---- button3 ----
			button3.setText("Catégorie 3 : Déterminants");
			button3.setHorizontalAlignment(SwingConstants.LEFT);
			button3.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					button3ActionPerformed(e);
				}
			});
			panel1.add(button3, cc.xy(3, 5));

			// ---- help3 ----
			help3.setIcon(new ImageIcon(getClass().getResource(
					"/resources/question.png")));
			help3.setBackground(UIManager.getColor("Button.background"));
			help3.setToolTipText("Afficher le guide");
			help3.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					help3ActionPerformed(e);
				}
			});
			panel1.add(help3, cc.xy(5, 5));

			// ---- button4 ----
			button4.setText("Catégorie 4 : Population concernée");
			button4.setHorizontalAlignment(SwingConstants.LEFT);
			button4.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					button4ActionPerformed(e);
				}
			});
			panel1.add(button4, cc.xy(3, 7));

			// ---- help4 ----
			help4.setIcon(new ImageIcon(getClass().getResource(
					"/resources/question.png")));
			help4.setBackground(UIManager.getColor("Button.background"));
			help4.setToolTipText("Afficher le guide");
			help4.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					help4ActionPerformed(e);
				}
			});
			panel1.add(help4, cc.xy(5, 7));

			// ---- button5 ----
			button5.setText("Catégorie 5 : Objectifs");
			button5.setHorizontalAlignment(SwingConstants.LEFT);
			button5.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					button5ActionPerformed(e);
				}
			});
			panel1.add(button5, cc.xy(3, 9));

			// ---- help5 ----
			help5.setIcon(new ImageIcon(getClass().getResource(
					"/resources/question.png")));
			help5.setBackground(UIManager.getColor("Button.background"));
			help5.setToolTipText("Afficher le guide");
			help5.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					help5ActionPerformed(e);
				}
			});
			panel1.add(help5, cc.xy(5, 9));

			// ---- button6 ----
			button6.setText("Catégorie 6 : Conception de l'intervention");
			button6.setHorizontalAlignment(SwingConstants.LEFT);
			button6.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					button6ActionPerformed(e);
				}
			});
			panel1.add(button6, cc.xy(3, 11));

			// ---- help6 ----
			help6.setIcon(new ImageIcon(getClass().getResource(
					"/resources/question.png")));
			help6.setBackground(UIManager.getColor("Button.background"));
			help6.setToolTipText("Afficher le guide");
			help6.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					help6ActionPerformed(e);
				}
			});
			panel1.add(help6, cc.xy(5, 11));

			// ---- button7 ----
			button7.setText("Catégorie 7 : Mise en oeuvre");
			button7.setHorizontalAlignment(SwingConstants.LEFT);
			button7.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					button7ActionPerformed(e);
				}
			});
			panel1.add(button7, cc.xy(3, 13));

			// ---- help7 ----
			help7.setIcon(new ImageIcon(getClass().getResource(
					"/resources/question.png")));
			help7.setBackground(UIManager.getColor("Button.background"));
			help7.setToolTipText("Afficher le guide");
			help7.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					help7ActionPerformed(e);
				}
			});
			panel1.add(help7, cc.xy(5, 13));

			// ---- button8 ----
			button8.setText("Catégorie 8 : Évaluation");
			button8.setHorizontalAlignment(SwingConstants.LEFT);
			button8.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					button8ActionPerformed(e);
				}
			});
			panel1.add(button8, cc.xy(3, 15));

			// ---- help8 ----
			help8.setIcon(new ImageIcon(getClass().getResource(
					"/resources/question.png")));
			help8.setBackground(UIManager.getColor("Button.background"));
			help8.setToolTipText("Afficher le guide");
			help8.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					help8ActionPerformed(e);
				}
			});
			panel1.add(help8, cc.xy(5, 15));

			// ---- button1 ----
			button1.setText("Catégorie 1 : Ressources et faisabilité");
			button1.setHorizontalAlignment(SwingConstants.LEFT);
			button1.setIcon(null);
			button1.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					button1ActionPerformed(e);
				}
			});
			// Row 17 is the last button row, so category 1 is listed below category 8.
			panel1.add(button1, cc.xy(3, 17));

			// ---- help1 ----
			help1.setIcon(new ImageIcon(getClass().getResource(
					"/resources/question.png")));
			help1.setBackground(null);
			help1.setToolTipText("Afficher le guide");
			help1.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					help1ActionPerformed(e);
				}
			});
			panel1.add(help1, cc.xy(5, 17));

			// ======== panel4 ========
			{
				// The two 70dlu columns hold the buttons and the growing middle column pushes them
				// apart, putting notation on the left and back on the right.
				panel4.setLayout(new FormLayout(
						"70dlu, 22dlu:grow, 70dlu",
						"fill:21dlu"));

				// ---- btnNoteProject ----
				btnNoteProject.setText("<html>Notation du projet</html>");
				btnNoteProject.setToolTipText("Noter l'ensemble du projet");
				btnNoteProject.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						btnNoteProjectActionPerformed(e);
					}
				});
				panel4.add(btnNoteProject, cc.xy(1, 1));

				// ---- btnBack ----
				btnBack.setText("Retour");
				btnBack.setToolTipText("Revenir à la liste des analyses");
				btnBack.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						btnBackActionPerformed(e);
					}
				});
				panel4.add(btnBack, cc.xy(3, 1));
			}
			// panel4 takes row 21 in column 7, directly under the guide area.
			panel1.add(panel4, cc.xy(7, 21));
		}
		// panel1 fills the whole CENTER region of this panel's BorderLayout.
		add(panel1, BorderLayout.CENTER);
		// JFormDesigner - End of component initialization
		// //GEN-END:initComponents
	}
}
