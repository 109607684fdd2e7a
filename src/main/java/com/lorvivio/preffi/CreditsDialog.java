/*
 * Shows the program's name and version with a short credits text, and a button that hides the
 * dialog. The owner may be null, as when FirstPagePanel builds it before being put in a window;
 * the same dialog can then be shown again.
 */
package com.lorvivio.preffi;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * The credits dialog of Preffi
 */
public class CreditsDialog extends JDialog {
	private JPanel contentPanel;
	private JLabel lblTitle;
	private JTextPane tpCredits;
	private JButton btnClose;

	public CreditsDialog(MainFrame owner) {
		super(owner);
		initComponents();
	}

	private void btnCloseActionPerformed(ActionEvent e) {
		setVisible(false);
	}

	private void initComponents() {
		contentPanel = new JPanel();
		lblTitle = new JLabel();
		tpCredits = new JTextPane();
		btnClose = new JButton();
		CellConstraints cc = new CellConstraints();

		//======== this ========
		setTitle("Cr\u00e9dits");
		setResizable(false);

		//======== contentPanel ========
		{
			// Title on row 1, credits text on row 3 and the close button on row 5.
			contentPanel.setLayout(new FormLayout(
				"10dlu, 200dlu, 10dlu",
				"10dlu, default, $lgap, fill:60dlu, $ugap, default, 10dlu"));

			//---- lblTitle ----
			lblTitle.setText("Preffi 2.0");
			lblTitle.setFont(new Font("Tahoma", Font.BOLD, 18));
			lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
			contentPanel.add(lblTitle, cc.xy(2, 2));

			//---- tpCredits ----
			tpCredits.setText("Outil de pilotage et d\u2019analyse de l\u2019efficacit\u00e9 attendue des interventions en promotion de la sant\u00e9.\n\n"
					+ "Application Java (Swing) r\u00e9alis\u00e9e avec JGoodies Forms, TableLayout, JFreeChart et SQLite.");
			tpCredits.setEditable(false);
			tpCredits.setBackground(UIManager.getColor("Panel.background"));
			contentPanel.add(tpCredits, cc.xy(2, 4));

			//---- btnClose ----
			btnClose.setText("Fermer");
			btnClose.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					btnCloseActionPerformed(e);
				}
			});
			contentPanel.add(btnClose, cc.xy(2, 6, CellConstraints.CENTER, CellConstraints.DEFAULT));
		}
		setContentPane(contentPanel);
		pack();
	}
}
