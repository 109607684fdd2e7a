/*
 * Shows the start screen: a three-line title, an introduction button and an analyses-list button
 * side by side, and a credits button, all arranged with TableLayout. The two navigation buttons
 * replace this panel in the MainFrame's content container with a new PresentationPanel or
 * AnalysesPanel and revalidate the frame. The credits button shows a CreditsDialog that the
 * first click creates and every later click reuses.
 */
package com.lorvivio.preffi;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Displays the first page with 3 choices:<br/>
 * - Introduction<br/>
 * - List of analyses / new analyse<br/>
 * - Credits
 * 
 * 
 */
public class FirstPagePanel extends JPanel {
	/**
	 * An instance of the credits dialog.
	 */
	private CreditsDialog cd;
	private JPanel panel4;
	private JLabel label3;
	private JLabel label5;
	private JLabel label4;
	private JPanel panel5;
	private JButton btnIntro;
	private JButton btnAnalysesList;
	private JPanel panel6;
	private JButton btnCredits;

	/**
	 * Creates a new FirstPagePanel to display in the CENTER position of
	 * MainFrame's BorderLayout.
	 */
	public FirstPagePanel() {
		// Builds the graphical part.
		initComponents();
	}

	/**
	 * Called when clicking the credits button.
	 * 
	 * @param e
	 *            The ActionEvent.
	 */
	private void btnCreditsActionPerformed(ActionEvent e) {
		// Retrieves parent frame, which this panel only has once shown, and creates the credits
		// dialog on the first click.
		if (cd == null)
			cd = new CreditsDialog((MainFrame) SwingUtilities.windowForComponent(this));
		// Displays the credits dialog relative to this panel.
		cd.setLocationRelativeTo(FirstPagePanel.this);
		// The dialog is re-centred on this panel before each showing, so it appears over the panel
		// wherever the frame currently is.
		cd.setVisible(true);
	}

	/**
	 * Called when clicking the analyses list button.
	 * 
	 * @param e
	 *            The ActionEvent.
	 */
	private void btnAnalysesListActionPerformed(ActionEvent e) {
		// Retrieves parent frame, removes this panel and adds the AnalysesPanel instead.
		MainFrame frame = (MainFrame) SwingUtilities
				.windowForComponent(FirstPagePanel.this);
		// windowForComponent must return a MainFrame, so this works only while the panel is on
		// screen inside one. This panel is removed before the new AnalysesPanel is added, and
		// validate then lays the container out again.
		frame.getPanel1().remove(FirstPagePanel.this);
		frame.getPanel1().add(new AnalysesPanel());
		frame.validate();
	}

	/**
	 * Called when clicking the introduction button.
	 * 
	 * @param e
	 *            The ActionEvent.
	 */
	private void btnIntroActionPerformed(ActionEvent e) {
		// Retrieves parent frame, removes this panel and adds the
		// PresentationPanel instead.
		MainFrame frame = (MainFrame) SwingUtilities
				.windowForComponent(FirstPagePanel.this);
		// This is the same swap as for the analyses list, except that the replacement is a new
		// PresentationPanel and nothing from this panel is passed to it.
		frame.getPanel1().remove(FirstPagePanel.this);
		frame.getPanel1().add(new PresentationPanel());
		frame.validate();
	}

	/**
	 * Initializes the graphical part.
	 */
	private void initComponents() {
		// JFormDesigner - Component initialization - DO NOT MODIFY
		// //GEN-BEGIN:initComponents
		panel4 = new JPanel();
		label3 = new JLabel();
		label5 = new JLabel();
		label4 = new JLabel();
		panel5 = new JPanel();
		btnIntro = new JButton();
		btnAnalysesList = new JButton();
		panel6 = new JPanel();
		btnCredits = new JButton();

		// ======== this ========
		setLayout(new TableLayout(new double[][] { { 0.15, TableLayout.FILL,
				0.15 }, { 76, 97, TableLayout.FILL, 47, 102, 24,
				TableLayout.FILL } }));
		((TableLayout) getLayout()).setHGap(5);
		((TableLayout) getLayout()).setVGap(5);

		// ======== panel4 ========
		{
			panel4.setLayout(new BorderLayout());

			// ---- label3 ----
			label3.setText("Outil de pilotage et d\u2019analyse de l\u2019efficacit\u00e9 attendue");
			label3.setHorizontalAlignment(SwingConstants.CENTER);
			label3.setFont(new Font("Tahoma", Font.BOLD, 18));
			panel4.add(label3, BorderLayout.NORTH);

			// ---- label5 ----
			label5.setText("Preffi 2.0");
			label5.setHorizontalAlignment(SwingConstants.CENTER);
			label5.setFont(new Font("Tahoma", Font.BOLD, 18));
			// label3 sits at NORTH, label4 at CENTER and label5 at SOUTH, so the title reads
			// label3, label4, label5 from top to bottom, whatever order they are declared in.
			panel4.add(label5, BorderLayout.SOUTH);

			// ---- label4 ----
			label4.setText("des interventions en promotion de la sant\u00e9");
			label4.setHorizontalAlignment(SwingConstants.CENTER);
			label4.setFont(new Font("Tahoma", Font.BOLD, 18));
			panel4.add(label4, BorderLayout.CENTER);
		}
		// The three columns are 15% of the width, the remainder, and 15%. Rows 0, 2, 4 and 6 are
		// spacers (76px, fill, 102px, fill), and panel4 takes the 97px row 1 in the middle column.
		add(panel4, new TableLayoutConstraints(1, 1, 1, 1, TableLayoutConstraints.CENTER,
				TableLayoutConstraints.FULL));

		// ======== panel5 ========
		{
			// Each button takes 35% of panel5's width at one edge, and the middle column fills the
			// rest. For a 600px-wide panel5 that gives two 210px buttons with a 180px gap between
			// them.
			panel5.setLayout(new TableLayout(new double[][] { { 0.35, TableLayout.FILL,
					0.35 }, { TableLayout.FILL } }));

			// ---- btnIntro ----
			btnIntro.setText("Introduction \u00e0 Preffi2.0");
			btnIntro.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					btnIntroActionPerformed(e);
				}
			});
			panel5.add(btnIntro, new TableLayoutConstraints(0, 0, 0, 0,
					TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

			// ---- btnAnalysesList ----
			btnAnalysesList
					.setText("<html><center> Acc\u00e9der \u00e0 la liste des analyses<br /> Cr\u00e9er une nouvelle analyse </center></html>");
			btnAnalysesList.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					btnAnalysesListActionPerformed(e);
				}
			});
			panel5.add(btnAnalysesList, new TableLayoutConstraints(2, 0, 2, 0,
					TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));
		}
		// panel5 takes the 47px row 3 and the credits panel the 24px row 5, both in the middle
		// column. Rows 2 and 6, the two FILL rows, split the leftover height equally.
		add(panel5, new TableLayoutConstraints(1, 3, 1, 3, TableLayoutConstraints.CENTER,
				TableLayoutConstraints.FULL));

		// ======== panel6 ========
		{
			panel6.setLayout(new BorderLayout());

			// ---- btnCredits ----
			btnCredits.setText("Cr\u00e9dits");
			btnCredits.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					btnCreditsActionPerformed(e);
				}
			});
			panel6.add(btnCredits, BorderLayout.CENTER);
		}
		add(panel6, new TableLayoutConstraints(1, 5, 1, 5, TableLayoutConstraints.CENTER,
				TableLayoutConstraints.FULL));
		// JFormDesigner - End of component initialization
		// //GEN-END:initComponents
	}
}
