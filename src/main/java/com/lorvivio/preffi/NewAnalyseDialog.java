/*
 * Modal dialog holding the basic information of an analysis: project title, analyst name,
 * organisation and project type. Opened with no bean it creates a new analysis through
 * PreffiConnection.createAnalyse; opened with a bean it shows that analysis's values and saves
 * them through updateAnalyseBasicInfo. After saving, the analyses list it was opened from is
 * refreshed and the dialog closes. An empty project title is refused with a message.
 */
package com.lorvivio.preffi;

import com.lorvivio.preffi.beans.AnalyseBean;
import com.lorvivio.preffi.connection.PreffiConnection;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialog creating a new analyse or editing the information of an existing one
 */
public class NewAnalyseDialog extends JDialog {
	/**
	 * The list of analyses refreshed once the analyse is saved.
	 */
	private AnalysesPanel analysesPanel;
	/**
	 * The edited analyse, null when a new one is created.
	 */
	private AnalyseBean analyseBean;
	private JPanel contentPanel;
	private JLabel lblTitle;
	private JLabel label1;
	private JTextField tfTitle;
	private JLabel label2;
	private JTextField tfAnalystName;
	private JLabel label3;
	private JTextField tfOrganisation;
	private JLabel label4;
	private JTextField tfType;
	private JPanel panel1;
	private JButton btnValidate;
	private JButton btnCancel;

	public NewAnalyseDialog(MainFrame owner, AnalysesPanel analysesPanel, AnalyseBean analyse) {
		super(owner);
		initComponents();
		this.analysesPanel = analysesPanel;
		this.analyseBean = analyse;
		if (analyse != null) {
			setTitle("Modifier l'analyse");
			lblTitle.setText("Modifier les informations de l'analyse");
			tfTitle.setText(analyse.getTitle());
			tfAnalystName.setText(analyse.getAnalystName());
			tfOrganisation.setText(analyse.getOrganisation());
			tfType.setText(analyse.getType());
		}
	}

	private void btnValidateActionPerformed(ActionEvent e) {
		if (tfTitle.getText().trim().isEmpty()) {
			JOptionPane.showMessageDialog(this, "Veuillez saisir le nom du projet.", "Nom du projet",
					JOptionPane.WARNING_MESSAGE);
			return;
		}
		AnalyseBean analyse = analyseBean != null ? analyseBean : new AnalyseBean();
		analyse.setTitle(tfTitle.getText());
		analyse.setAnalystName(tfAnalystName.getText());
		analyse.setOrganisation(tfOrganisation.getText());
		analyse.setType(tfType.getText());
		if (analyseBean != null) {
			PreffiConnection.getInstance().updateAnalyseBasicInfo(analyse);
		} else {
			PreffiConnection.getInstance().createAnalyse(analyse);
		}
		analysesPanel.refresh();
		dispose();
	}

	private void btnCancelActionPerformed(ActionEvent e) {
		dispose();
	}

	private void initComponents() {
		contentPanel = new JPanel();
		lblTitle = new JLabel();
		label1 = new JLabel();
		tfTitle = new JTextField();
		label2 = new JLabel();
		tfAnalystName = new JTextField();
		label3 = new JLabel();
		tfOrganisation = new JTextField();
		label4 = new JLabel();
		tfType = new JTextField();
		panel1 = new JPanel();
		btnValidate = new JButton();
		btnCancel = new JButton();
		CellConstraints cc = new CellConstraints();

		//======== this ========
		setTitle("Nouvelle analyse");
		setResizable(false);

		//======== contentPanel ========
		{
			// Title on row 2, the four fields on rows 4 to 10 and the buttons on row 12.
			contentPanel.setLayout(new FormLayout(
				"10dlu, right:default, $lcgap, 180dlu, 10dlu",
				"10dlu, default, $ugap, 3*(default, $lgap), default, $ugap, default, 10dlu"));

			//---- lblTitle ----
			lblTitle.setText("Nouvelle analyse");
			lblTitle.setFont(new Font("Tahoma", Font.BOLD, 14));
			contentPanel.add(lblTitle, cc.xywh(2, 2, 3, 1));

			//---- label1 ----
			label1.setText("Nom du projet :");
			contentPanel.add(label1, cc.xy(2, 4));
			contentPanel.add(tfTitle, cc.xy(4, 4));

			//---- label2 ----
			label2.setText("Nom de l'analyste :");
			contentPanel.add(label2, cc.xy(2, 6));
			contentPanel.add(tfAnalystName, cc.xy(4, 6));

			//---- label3 ----
			label3.setText("Structure :");
			contentPanel.add(label3, cc.xy(2, 8));
			contentPanel.add(tfOrganisation, cc.xy(4, 8));

			//---- label4 ----
			label4.setText("Type de projet :");
			contentPanel.add(label4, cc.xy(2, 10));
			contentPanel.add(tfType, cc.xy(4, 10));

			//======== panel1 ========
			{
				panel1.setLayout(new FormLayout("default, $lcgap, default", "default"));

				//---- btnValidate ----
				btnValidate.setText("Valider");
				btnValidate.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						btnValidateActionPerformed(e);
					}
				});
				panel1.add(btnValidate, cc.xy(1, 1));

				//---- btnCancel ----
				btnCancel.setText("Annuler");
				btnCancel.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						btnCancelActionPerformed(e);
					}
				});
				panel1.add(btnCancel, cc.xy(3, 1));
			}
			contentPanel.add(panel1, cc.xy(4, 12, CellConstraints.RIGHT, CellConstraints.DEFAULT));
		}
		setContentPane(contentPanel);
		pack();
	}
}
