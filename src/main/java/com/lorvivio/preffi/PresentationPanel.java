/*
 * Shows a short introduction to the program under its title, and a back button that swaps this
 * panel for a new FirstPagePanel in the MainFrame's content container.
 */
package com.lorvivio.preffi;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Displays the introduction to Preffi 2.0
 */
public class PresentationPanel extends JPanel {
	/**
	 * The title spans columns 1 and 2 of row 1. In TableLayout, sizes below 1 are fractions of the
	 * panel, whole numbers are pixels, and FILL takes what is left. In a 1000-pixel-wide panel,
	 * the outer columns get 150 pixels each, column 2 gets 100 and column 1 gets 600.
	 */
	private JLabel lblTitle;
	/**
	 * The introduction sits in this scroll pane, so a long text scrolls inside row 2 instead of
	 * making the panel taller.
	 */
	private JScrollPane scrollPane;
	private JTextPane tpIntroduction;
	private JButton btnBack;

	public PresentationPanel() {
		initComponents();
	}

	/**
	 * Called when clicking the back button: goes back to the first page.
	 */
	private void btnBackActionPerformed(ActionEvent e) {
		// The panel must already be inside a MainFrame when the button is clicked, because the
		// cast and the calls below rely on that window.
		MainFrame frame = (MainFrame) SwingUtilities.windowForComponent(this);
		// This panel is removed before the new first page is added, so the container holds only
		// one screen at a time.
		frame.getPanel1().remove(this);
		frame.getPanel1().add(new FirstPagePanel());
		// validate lays out the changed container again; without it the new FirstPagePanel may not
		// appear until the next layout.
		frame.validate();
	}

	private void initComponents() {
		lblTitle = new JLabel();
		scrollPane = new JScrollPane();
		tpIntroduction = new JTextPane();
		btnBack = new JButton();

		// ======== this ========
		// The middle column holds the title, the text and, on the right, the back button.
		setLayout(new TableLayout(new double[][] { { 0.15, TableLayout.FILL, 100, 0.15 },
				{ 30, 40, TableLayout.FILL, 10, 31, 23 } }));

		// ---- lblTitle ----
		lblTitle.setText("Introduction \u00e0 Preffi 2.0");
		// Java falls back to a default font on a system without Tahoma, keeping the bold style and
		// the size.
		lblTitle.setFont(new Font("Tahoma", Font.BOLD, 18));
		lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
		add(lblTitle, new TableLayoutConstraints(1, 1, 2, 1, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

		// ---- tpIntroduction ----
		tpIntroduction.setText("Preffi 2.0 aide \u00e0 analyser un projet de promotion de la sant\u00e9, "
				+ "\u00e0 en rep\u00e9rer les points forts et les points \u00e0 am\u00e9liorer.\n\n"
				+ "\u2022  Cr\u00e9ez une analyse depuis la liste des analyses : nom du projet, analyste, structure et type de projet.\n"
				+ "\u2022  Le projet est examin\u00e9 en huit cat\u00e9gories, chacune d\u00e9coup\u00e9e en indicateurs. "
				+ "Un guide est affich\u00e9 pour chaque cat\u00e9gorie et chaque indicateur.\n"
				+ "\u2022  Pour chaque indicateur, r\u00e9pondez par oui ou par non aux questions et notez vos observations.\n"
				+ "\u2022  Notez ensuite l'indicateur : fort, moyen, faible, ou non analysable quand il le permet.\n"
				+ "\u2022  Quand tous ses indicateurs sont not\u00e9s, notez la cat\u00e9gorie de 0 \u00e0 10, "
				+ "avec ses points \u00e0 am\u00e9liorer et les actions \u00e0 mener.\n"
				+ "\u2022  Enfin, notez l'ensemble du projet : un graphique reprend la note de chaque cat\u00e9gorie.\n"
				+ "\u2022  Chaque notation, d'indicateur, de cat\u00e9gorie ou de projet, peut \u00eatre imprim\u00e9e.");
		tpIntroduction.setFont(new Font("Tahoma", Font.PLAIN, 14));
		// The text cannot be edited and takes the panel's background colour, so it reads as plain
		// text rather than as an input field.
		tpIntroduction.setEditable(false);
		tpIntroduction.setBackground(UIManager.getColor("Panel.background"));
		scrollPane.setViewportView(tpIntroduction);
		// Row 2 is the FILL row, so the text's scroll pane takes all the height the fixed rows
		// leave.
		add(scrollPane, new TableLayoutConstraints(1, 2, 2, 2, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

		// ---- btnBack ----
		btnBack.setText("Retour");
		// The anonymous listener only forwards to btnBackActionPerformed, which does the page
		// swap.
		btnBack.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				btnBackActionPerformed(e);
			}
		});
		// The button fills only column 2, 100 pixels wide, on row 4, 31 pixels high. The 10-pixel
		// row 3 separates it from the text, and the 23-pixel row 5 is the bottom margin.
		add(btnBack, new TableLayoutConstraints(2, 4, 2, 4, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));
	}
}
