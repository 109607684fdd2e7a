/*
 * Shows the stored analyses as a grid. Each row has open, edit and delete buttons, and the panel
 * also has a button to create an analysis and a back button. The constructor builds the fixed
 * components, then initTablePanel fills tablePanel from the list PreffiConnection returns, and
 * refresh repeats that fill. Each row's buttons capture that row's bean and pass it to a dialog,
 * to a confirm-then-delete step, or to displayCategories, which swaps this panel for a
 * CategoryPanel inside the enclosing window. Every navigation casts the window ancestor to
 * MainFrame, so the panel must be shown inside one.
 */
package com.lorvivio.preffi;

import com.lorvivio.preffi.beans.AnalyseBean;
import com.lorvivio.preffi.connection.PreffiConnection;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ListIterator;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class AnalysesPanel extends JPanel {
	
	/**
	 * constructor of the panel
	 * displays the analyses table
	 * @see initTablePanel
	 */
	public AnalysesPanel() {
		super();
		// initComponents must run first because it creates tablePanel and its TableLayout, which
		// initTablePanel fills and casts.
		initComponents();
		// display projects
		initTablePanel();
	}
	
	/**
	 * new analyse button click event
	 * @param e
	 */
	private void button4ActionPerformed(final ActionEvent e) {
		// Passing null as the bean opens the dialog without an existing analysis, while
		// editAnalayse passes the selected one; the dialog also receives this panel.
		NewAnalyseDialog newAnalyse = new NewAnalyseDialog((MainFrame) SwingUtilities.windowForComponent(this), this, null);
		newAnalyse.setLocationRelativeTo(this);
		// Modality is set before setVisible, so setVisible blocks here until the dialog closes.
		newAnalyse.setModal(true);
		newAnalyse.setVisible(true);
	}
	
	/**
	 * Edited the information of the selected analyse
	 * @param analyseBean
	 */
	private void editAnalayse(AnalyseBean analyseBean) {
		NewAnalyseDialog newAnalyse = new NewAnalyseDialog((MainFrame) SwingUtilities.windowForComponent(this), this, analyseBean);
		newAnalyse.setLocationRelativeTo(this);
		newAnalyse.setModal(true);
		newAnalyse.setVisible(true);
	}
	
	/**
	 * delete the selected analyse
	 * @param analyseBean
	 */
	private void deleteAnalyse(AnalyseBean analyseBean) {
		int delete = JOptionPane.showConfirmDialog(this, "Êtes-vous sûr de vouloir supprimer cette analyse ?", "Suppression de l'analyse", JOptionPane.YES_NO_OPTION);
		if (delete == JOptionPane.YES_OPTION) {
			PreffiConnection.getInstance().deleteAnalyse(analyseBean);
		}
		// The table is rebuilt whether or not the user confirmed, so answering no also reloads the
		// list from PreffiConnection.
		refresh();
	}
	
	/**
	 * displays the table of analyses
	 * 
	 */
	private void initTablePanel() {
		// Clears every component, including the new-analysis button and the headers re-added
		// below; rows already inserted into the TableLayout stay and are reused by the row loop.
		tablePanel.removeAll();
		remove(tablePanel);
		// new analyse button
		JButton button4 = new JButton();
		button4.setText("<html>   Nouvelle<br /> \n   Analyse</html>");
		button4.setIcon(new ImageIcon(getClass().getResource("/resources/add.png")));
		button4.setToolTipText("Créer une nouvelle analyse");
		button4.addActionListener(new ActionListener() {
			
			public void actionPerformed(final ActionEvent e) {
				button4ActionPerformed(e);
			}
		});
		// Column 8 of row 0 places the button above the analyst-name column, in the 61-pixel top
		// row.
		tablePanel.add(button4, new TableLayoutConstraints(8, 0, 8, 0, TableLayoutConstraints.LEFT, TableLayoutConstraints.CENTER));
		
		// table's headers
		JLabel label4 = new JLabel();
		label4.setText("Nom du projet");
		label4.setFont(new Font("Tahoma", Font.BOLD, 11));
		// Headers occupy row 1, columns 4 to 8, matching the data cells placed in each row below.
		tablePanel.add(label4, new TableLayoutConstraints(4, 1, 4, 1, TableLayoutConstraints.LEFT, TableLayoutConstraints.FULL));
		
		JLabel label5 = new JLabel();
		label5.setText("Structure");
		label5.setFont(new Font("Tahoma", Font.BOLD, 11));
		tablePanel.add(label5, new TableLayoutConstraints(5, 1, 5, 1, TableLayoutConstraints.LEFT, TableLayoutConstraints.FULL));

		JLabel label6 = new JLabel();
		label6.setText("Type de projet");
		label6.setFont(new Font("Tahoma", Font.BOLD, 11));
		tablePanel.add(label6, new TableLayoutConstraints(6, 1, 6, 1, TableLayoutConstraints.LEFT, TableLayoutConstraints.FULL));
		
		JLabel label7 = new JLabel();
		label7.setText("Date");
		label7.setFont(new Font("Tahoma", Font.BOLD, 11));
		tablePanel.add(label7, new TableLayoutConstraints(7, 1, 7, 1, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

		JLabel label9 = new JLabel();
		label9.setText("Nom de l'analyste");
		label9.setFont(new Font("Tahoma", Font.BOLD, 11));
		tablePanel.add(label9, new TableLayoutConstraints(8, 1, 8, 1, TableLayoutConstraints.LEFT, TableLayoutConstraints.FULL));

		// The list order returned here sets the row order of the grid.
		ListIterator<AnalyseBean> iter = PreffiConnection.getInstance().getAnalyses().listIterator();
		while (iter.hasNext()) {
			// Declared final so the three anonymous listeners below can capture this row's bean.
			final AnalyseBean analyse = iter.next();
			// After next(), nextIndex is the element's index plus one, so data starts at row 2,
			// under the button and header rows: index 0 goes to row 2 and index 1 to row 3.
			int row = iter.nextIndex() + 1;
			// An existing row at this index is deleted and replaced by a 33-pixel row, so a
			// rebuild reuses positions instead of adding rows. On the first build the layout has 3
			// rows: row 2 is replaced, leaving 3, and row 3 is then appended, giving 4.
			if (((TableLayout) tablePanel.getLayout()).getNumRow() > row) {
				((TableLayout) tablePanel.getLayout()).deleteRow(row);
			}
			((TableLayout) tablePanel.getLayout()).insertRow(row, 33.0);
			
			// open analyse button
			JButton openButton = new JButton();
			openButton.setIcon(UIManager.getIcon("FileChooser.upFolderIcon"));
			openButton.setToolTipText("Ouvrir");
			openButton.addActionListener(new ActionListener() {
				
				public void actionPerformed(final ActionEvent arg0) {
					// call method to open project
					displayCategories(analyse);
				}
			});
			// Columns 1 to 3 are the 27-pixel button columns, used for open, edit and delete.
			tablePanel.add(openButton, new TableLayoutConstraints(1, row, 1, row, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));
			
			// edit analyse button
			JButton editButton = new JButton();
			editButton.setIcon(new ImageIcon(getClass().getResource("/resources/modify.gif")));
			editButton.setToolTipText("Modifier les informations");
			editButton.addActionListener(new ActionListener() {
				
				public void actionPerformed(final ActionEvent arg0) {
					// call method to edit information
					editAnalayse(analyse);
				}
			});
			tablePanel.add(editButton, new TableLayoutConstraints(2, row, 2, row, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));
			
			// delete analyse button
			JButton deleteButton = new JButton();
			deleteButton.setIcon(new ImageIcon(getClass().getResource("/resources/delete.png")));
			deleteButton.setToolTipText("Supprimer l'analyse");
			deleteButton.addActionListener(new ActionListener() {
				
				public void actionPerformed(final ActionEvent arg0) {
					// call method to delete the analyse
					deleteAnalyse(analyse);
				}
			});
			tablePanel.add(deleteButton, new TableLayoutConstraints(3, row, 3, row, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));
			
			// display the analyse's information in the table
			JTextPane tpTitle = new JTextPane();
			// The text panes are read-only and use the panel background.
			tpTitle.setBackground(UIManager.getColor("Panel.background"));
			tpTitle.setText(analyse.getTitle());
			tpTitle.setEditable(false);
			tablePanel.add(tpTitle, new TableLayoutConstraints(4, row, 4, row, TableLayoutConstraints.FULL, TableLayoutConstraints.CENTER));

			JTextPane tpOrganisation = new JTextPane();
			tpOrganisation.setBackground(UIManager.getColor("Panel.background"));
			tpOrganisation.setText(analyse.getOrganisation());
			tpOrganisation.setEditable(false);
			tablePanel.add(tpOrganisation, new TableLayoutConstraints(5, row, 5, row, TableLayoutConstraints.FULL, TableLayoutConstraints.CENTER));
			
            JTextPane tpType = new JTextPane();
            tpType.setBackground(UIManager.getColor("Panel.background"));
			tpType.setText(analyse.getType());
			tpType.setEditable(false);
			tablePanel.add(tpType, new TableLayoutConstraints(6, row, 6, row, TableLayoutConstraints.FULL, TableLayoutConstraints.CENTER));

			JLabel lblDate = new JLabel();
			// A new formatter is created for each row; format needs a non-null date from the bean.
			DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
			lblDate.setText(df.format(analyse.getDate()));
			lblDate.setHorizontalAlignment(JLabel.LEFT);
			tablePanel.add(lblDate, new TableLayoutConstraints(7, row, 7, row, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

			JTextPane tpAnalystName = new JTextPane();
			tpAnalystName.setBackground(UIManager.getColor("Panel.background"));
			tpAnalystName.setText(analyse.getAnalystName());
			tpAnalystName.setEditable(false);
			tablePanel.add(tpAnalystName, new TableLayoutConstraints(8, row, 8, row, TableLayoutConstraints.FULL, TableLayoutConstraints.CENTER));

		}
	}
	
	/**
	 * calls the categories panel
	 * @param analyse
	 */
	private void displayCategories(AnalyseBean analyse) {
		// The cast only works when this panel sits inside a MainFrame window.
		MainFrame frame = (MainFrame) SwingUtilities.windowForComponent(this);
		frame.getPanel1().remove(this);
		// Inside the frame's panel1, this panel is replaced by a CategoryPanel for the chosen
		// analysis.
		frame.getPanel1().add(new CategoryPanel(analyse));
		// set analyse informations in the indicator panel
		frame.getTpProjectTitle().setText(analyse.getTitle());
		frame.getTpAnalyst().setText(analyse.getAnalystName());
		DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		frame.getLblDate().setText(df.format(analyse.getDate()));
		// Header fields are filled before showAnalyseInfo, so they already hold this analysis's
		// values when shown.
		frame.showAnalyseInfo();
		// validate lays out the swapped content so the new panel appears.
		frame.validate();
	}
	
	/**
	 * refreshes the table of analyses
	 * @see initTablePanel
	 */
	public void refresh() {
		initTablePanel();
		// Components were removed and added, so the layout is recomputed before repainting the
		// rebuilt grid.
		revalidate();
		repaint();
	}
	
	public JPanel getTablePanel() {
		return tablePanel;
	}
	
	private void btnBackActionPerformed(ActionEvent e) {
		MainFrame frame = ((MainFrame) SwingUtilities.windowForComponent(this));
		// Uses the same swap as displayCategories, but returns to a FirstPagePanel.
		frame.getPanel1().remove(this);
		frame.getPanel1().add(new FirstPagePanel());
		frame.validate();
	}

	// components
	private JScrollPane scrollPanel;
	/**
	 * Grid of header and analysis rows, rebuilt by each initTablePanel call and exposed through
	 * getTablePanel.
	 */
	private JPanel tablePanel;
	private JPanel panel1;
	private JButton btnBack;	

	private void initComponents(){
		scrollPanel = new JScrollPane();
		tablePanel = new JPanel();
		panel1 = new JPanel();
		btnBack = new JButton();

		setLayout(new BorderLayout());

		// Column 0 is a 5-pixel margin and columns 1 to 3 are 27 pixels for buttons. Columns 4 to
		// 6 and 8 share the remaining width, column 7 is 77 pixels for the date, and column 9 is 1
		// pixel. The rows are 61 pixels for the new button, 38 for the headers, and a PREFERRED
		// row that the loop replaces.
		tablePanel.setLayout(new TableLayout(new double[][]{
			{5,27,27,27,TableLayout.FILL,TableLayout.FILL,TableLayout.FILL,77,TableLayout.FILL,1},
			{61,38,TableLayout.PREFERRED}}));
		((TableLayout)tablePanel.getLayout()).setHGap(5);
		((TableLayout)tablePanel.getLayout()).setVGap(5);

		// The grid is the scroll pane's view, so a long list scrolls instead of enlarging the
		// panel.
		scrollPanel.setViewportView(tablePanel);

		add(scrollPanel, BorderLayout.CENTER);

		// The fixed 848 and 42 pixel columns leave btnBack the remaining width in column 1, within
		// the 31-pixel middle row.
		panel1.setLayout(new TableLayout(new double[][]{
			{848,TableLayout.FILL,42},
			{18,31,23}}));

		//---- btnBack ----
		btnBack.setText("Retour");
		btnBack.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				btnBackActionPerformed(e);
			}
		});
		panel1.add(btnBack, new TableLayoutConstraints(1, 1, 1, 1, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

		add(panel1, BorderLayout.SOUTH);
	}
}
