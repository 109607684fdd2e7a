/*
 * Shows one category of an analysis so it can be rated, and writes the ratings back through
 * PreffiConnection. The constructor loads the category and its sub-categories for the analysis,
 * fills the header and the four free-text panes, and builds one table row per sub-category, with
 * radio buttons that write each note straight into the matching SubCategoryBean. The text panes
 * and the note combo box also copy their values into the shared categoryBean as the user edits.
 * Valider asks before saving question and sub-category changes, then always saves the category and
 * swaps this panel for a CategoryPanel in the MainFrame. Annuler swaps the panel back without any
 * database call.
 */
package com.lorvivio.preffi;

import com.lorvivio.enums.IndicatorNote;
import com.lorvivio.preffi.beans.AnalyseBean;
import com.lorvivio.preffi.beans.CategoryBean;
import com.lorvivio.preffi.beans.SubCategoryBean;
import com.lorvivio.preffi.connection.PreffiConnection;
import com.lorvivio.preffi.tools.VerticalLabelUI;
import com.lorvivio.print.PrintCategoryNotation;
import com.lorvivio.print.PrintUtilities;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.ListIterator;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

@SuppressWarnings("serial")
public class CategoryNotationPanel extends JPanel {

	
	
	
	/**
	 * Summary of questions for the sub-category whose magnifier button was clicked last. It stays
	 * null until the first click, and both showQuesitonsSummary and btnValidateActionPerformed
	 * check it before asking to save its changes.
	 */
	QuestionsSummaryPanel qsp = null;
	
	/**
	 * Set to true by any radio-button click in the table. It only tracks sub-category notes, not
	 * the category text or note, and it decides whether Valider offers to save the sub-categories.
	 */
	private boolean hasChanged;
	
	
	
	/**
	 * Top-level sub-categories as loaded, each possibly holding level-3 children. The same bean
	 * objects are bound to the radio buttons, so clicks change this list in place, and Valider
	 * saves from it.
	 */
	ArrayList<SubCategoryBean> subCategoriesList;
	
	/**
	 * Counts of sub-categories whose loaded note is FAIBLE, MOYEN or FORT. insertTableLine adds to
	 * them only while building rows, so they show the notes as loaded, and the radio-button
	 * listeners leave them unchanged.
	 */
	private int nbFaibles = 0;
	private int nbMoyens = 0;
	private int nbForts = 0;
	
	/**
	 * initComponents must run first: it creates the widgets filled below and also assigns fresh
	 * analyseBean and categoryBean objects, which the next lines then replace with the loaded
	 * ones.
	 */
	public CategoryNotationPanel(int categoryId, final AnalyseBean analyseBean) {
		initComponents();
		lblFort.setUI(new VerticalLabelUI(true));
		lblMoyen.setUI(new VerticalLabelUI(true));
		lblFaible.setUI(new VerticalLabelUI(true));
		// Loads the category for this analysis id. Its text fields and note are then shown, and
		// the same bean is later passed to updateCategory.
		categoryBean = PreffiConnection.getInstance().getCategoryById(categoryId, analyseBean.getId());
		this.analyseBean = analyseBean;
		
		lblSubCategoryNumber.setText(categoryBean.getNumber() + ".");
		tpSubCategory.setText(categoryBean.getText());
		tpPointsToImprove1.setText(categoryBean.getPointToImprove1());
		tpPointsToImprove2.setText(categoryBean.getPointToImprove2());
		tpAction1.setText(categoryBean.getAction1());
		tpAction2.setText(categoryBean.getAction2());
		// Entry 0 of cbNote is the blank " ", so a note n is at index n+1: a note of 7 selects
		// index 8, the string "7". Changing the selection fires cbNote's action listener, which
		// stores the note and enables Valider. A note outside 0..10 gives an index outside the 12
		// entries, which JComboBox rejects with IllegalArgumentException.
		if(categoryBean.getNote() != null){
			cbNote.setSelectedIndex(categoryBean.getNote()+1);
		}
		
		
		//get subCategories
		subCategoriesList = PreffiConnection.getInstance().getSubCategoriesOfCategory(categoryBean.getCategoryId(), analyseBean.getId());
		ListIterator<SubCategoryBean> iter = subCategoriesList.listIterator();
		// Starts at -1 because each branch increments before inserting, so the first row is 0 and
		// every row index matches the next row that TableLayout inserts.
		int row = -1;
		while (iter.hasNext()) {
			final SubCategoryBean subCategoryBean = iter.next();
			// A sub-category with no level-3 children is rated directly, so its row gets radio
			// buttons (notable = true).
			if(subCategoryBean.getSubCategoriesLevel3().size() == 0){
				row++;
				insertTableLine(subCategoryBean, row, false, true, subCategoryBean.isNonAnalysable());
			}else {
				row++;
				// A parent with children gets only a number and text row (notable = false), and
				// each child below it gets its own rated row. Example: one leaf, then a parent
				// with two children, gives the leaf row 0, the parent row 1, the children rows 2
				// and 3, and a 30-pixel spacer row 4.
				insertTableLine(subCategoryBean, row, false, false, subCategoryBean.isNonAnalysable());
				ListIterator<SubCategoryBean> iter2 = subCategoryBean.getSubCategoriesLevel3().listIterator();
				while(iter2.hasNext()){
					final SubCategoryBean subCategoryLevel3 = iter2.next();					
					row++;
					insertTableLine(subCategoryLevel3, row, true, true, subCategoryLevel3.isNonAnalysable());
				}
				// The empty spacer row follows only groups that have children, which separates
				// them from the next entry.
				row++;
				((TableLayout)tablePanel.getLayout()).insertRow(row, 30);
			}			
		}  
		
		// Shows the counts gathered by insertTableLine while the rows were built.
		lblNbFaibles.setText(String.valueOf(nbFaibles));
		lblNbMoyens.setText(String.valueOf(nbMoyens));
		lblNbForts.setText(String.valueOf(nbForts));
		// Moves the table back to its top once every row has been added.
		scrollPane2.getVerticalScrollBar().setValue(0);
	}

	// Adds one sub-category row to the table, with note radio buttons when it can be rated
	private void insertTableLine(final SubCategoryBean subCategoryBean, int row, boolean level3, boolean notable, boolean nonAnalysable) {
		((TableLayout)tablePanel.getLayout()).insertRow(row, TableLayout.MINIMUM);
		
		// Column 0 holds the number. It is a read-only pane painted with the panel background, so
		// it reads like a label.
		JTextPane tpNumber = new JTextPane();
		tpNumber.setText(subCategoryBean.getNumber());
		tpNumber.setEditable(false);
		tpNumber.setBackground(UIManager.getColor("Panel.background"));
		tablePanel.add(tpNumber, new TableLayoutConstraints(0, row, 0, row, level3 ? TableLayout.RIGHT : TableLayout.LEFT, TableLayout.TOP));
		
		JTextArea tpText = new JTextArea();
		tpText.setText(subCategoryBean.getText());
		tpText.setWrapStyleWord(true);
		tpText.setLineWrap(true);
		tpText.setEditable(false);
		tpText.setBackground(UIManager.getColor("Panel.background"));
		// Level-3 text spans only column 2, while other text spans columns 1 to 2. The 13-pixel
		// column 1 thus indents children, and their numbers are also aligned right in column 0.
		tablePanel.add(tpText, new TableLayoutConstraints(level3 ? 2 : 1, row, 2, row, TableLayout.FULL, TableLayout.CENTER));
		
		if(notable){
			// One group per row makes the note buttons of a row exclusive. Rows built with notable
			// = false get neither a group nor buttons.
			ButtonGroup bg = new ButtonGroup();
			
			// The "Non analysable" button in column 3 exists only when the sub-category allows it.
			// Otherwise that cell stays empty, and the row offers only Fort, Moyen and Faible.
			if(nonAnalysable){
				JRadioButton rbNonAnalysable = new JRadioButton();
				if(subCategoryBean.getNote() == IndicatorNote.NON_ANALYSABLE){
					rbNonAnalysable.setSelected(true);
				}
				rbNonAnalysable.setHorizontalAlignment(JRadioButton.CENTER);
				rbNonAnalysable.addActionListener(new ActionListener() {					
					@Override
					public void actionPerformed(ActionEvent e) {
						// Each listener writes the note into the bean the row was built from. The
						// change stays in memory until Valider saves it after a YES answer.
						subCategoryBean.setNote(IndicatorNote.NON_ANALYSABLE);
						hasChanged = true;
					}
				});
				tablePanel.add(rbNonAnalysable, new TableLayoutConstraints(3,row,3,row,TableLayout.CENTER,TableLayout.CENTER));
				bg.add(rbNonAnalysable);
			}
			
			JRadioButton rbFort = new JRadioButton();
			if(subCategoryBean.getNote() == IndicatorNote.FORT){
				rbFort.setSelected(true);
				// Counts only the note the row starts with. Later clicks do not change these
				// counts.
				nbForts++;
			}
			rbFort.setHorizontalAlignment(JRadioButton.CENTER);
			rbFort.addActionListener(new ActionListener() {					
				@Override
				public void actionPerformed(ActionEvent e) {
					subCategoryBean.setNote(IndicatorNote.FORT);
					hasChanged = true;
				}
			});
			tablePanel.add(rbFort, new TableLayoutConstraints(4,row,4,row,TableLayout.CENTER,TableLayout.CENTER));
			bg.add(rbFort);
			
			JRadioButton rbMoyen = new JRadioButton();
			if(subCategoryBean.getNote() == IndicatorNote.MOYEN){
				rbMoyen.setSelected(true);
				nbMoyens++;
			}
			rbMoyen.setHorizontalAlignment(JRadioButton.CENTER);
			rbMoyen.addActionListener(new ActionListener() {					
				@Override
				public void actionPerformed(ActionEvent e) {
					subCategoryBean.setNote(IndicatorNote.MOYEN);
					hasChanged = true;
				}
			});
			tablePanel.add(rbMoyen, new TableLayoutConstraints(5,row,5,row,TableLayout.CENTER,TableLayout.CENTER));
			bg.add(rbMoyen);
			
			JRadioButton rbFaible = new JRadioButton();
			if(subCategoryBean.getNote() == IndicatorNote.FAIBLE){
				rbFaible.setSelected(true);
				nbFaibles++;
			}
			rbFaible.setHorizontalAlignment(JRadioButton.CENTER);
			rbFaible.addActionListener(new ActionListener() {					
				@Override
				public void actionPerformed(ActionEvent e) {
					subCategoryBean.setNote(IndicatorNote.FAIBLE);
					hasChanged = true;
				}
			});
			tablePanel.add(rbFaible, new TableLayoutConstraints(6,row,6,row,TableLayout.CENTER,TableLayout.CENTER));
			bg.add(rbFaible);
			
			// Column 8, past the 5-pixel gap in column 7, holds a button that loads this
			// sub-category's questions into the summary pane on the right.
			JButton btnQuestionsSummary = new JButton();
			btnQuestionsSummary.setIcon(new ImageIcon(getClass().getResource("/resources/loupe_2.png")));
			btnQuestionsSummary.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					showQuesitonsSummary(subCategoryBean.getSubCategoryId());
				}
			});
			tablePanel.add(btnQuestionsSummary,new TableLayoutConstraints(8,row,8,row,TableLayout.CENTER,TableLayout.CENTER));
			
		}
	}

	/**
	 * Runs in three steps: question changes, then sub-category notes, each saved only after a YES
	 * answer; then the category is always saved, even if both answers are NO. Valider is enabled
	 * only while cbNote shows a number, so categoryBean has a note by the time it is saved.
	 */
	private void btnValidateActionPerformed(ActionEvent e) {
		//Sauvegarde questionsList
		if(qsp != null && qsp.getHasChanged()){
			// Same prompt as in showQuesitonsSummary, for the summary panel that is still open
			// when the user validates.
			int save = JOptionPane.showConfirmDialog(this, "Voulez-vous sauvegarder les modifications faites sur les questions de cet indicateur ?", "Sauvegarde des modifications", JOptionPane.YES_NO_OPTION);
			if(save == JOptionPane.YES_OPTION){
				PreffiConnection.getInstance().updateQuestionsList(qsp.getQuestionsList()); 					
			}
		}
		//sauvegarde subcategoriesList
		if(hasChanged){
			int save = JOptionPane.showConfirmDialog(this, "Voulez-vous sauvegarder les modifications faites sur les indicateurs de cette catégorie ?", "Sauvegarde des modifications", JOptionPane.YES_NO_OPTION);
			if(save == JOptionPane.YES_OPTION){
				// Only beans that carry radio buttons are saved: leaves directly, and for each
				// parent only its level-3 children. A parent bean is never passed to
				// updateSubCategory here.
				ListIterator<SubCategoryBean> iter = subCategoriesList.listIterator();
				while (iter.hasNext()) {
					SubCategoryBean subCategoryBean = iter.next();
					if(subCategoryBean.getSubCategoriesLevel3().size() == 0){
						PreffiConnection.getInstance().updateSubCategory(subCategoryBean);
					}else {
						ListIterator<SubCategoryBean> subCategoriesLevel3 = subCategoryBean.getSubCategoriesLevel3().listIterator();
						while (subCategoriesLevel3.hasNext()) {
							SubCategoryBean subCategoryBean2 = subCategoriesLevel3.next();
							PreffiConnection.getInstance().updateSubCategory(subCategoryBean2);
						}
					}
				}  
			}
		}  
		
		//save in db
		PreffiConnection.getInstance().updateCategory(categoryBean);
		// Assumes the window holding this panel is a MainFrame. The panel removes itself and puts
		// a fresh CategoryPanel in its place, and validate lays out the new content.
		MainFrame frame = (MainFrame) SwingUtilities.windowForComponent(this);
		frame.getPanel1().remove(CategoryNotationPanel.this);
		frame.getPanel1().add(new CategoryPanel(analyseBean));
		frame.validate();
	}

	/**
	 * Leaves without any PreffiConnection call. Notes clicked and text typed remain only in the
	 * beans of this discarded panel.
	 */
	private void btnCancelActionPerformed(ActionEvent e) {
		MainFrame frame = (MainFrame) SwingUtilities.windowForComponent(this);
		frame.getPanel1().remove(this);
		frame.getPanel1().add(new CategoryPanel(analyseBean));
		frame.validate();
	}

	public JTextPane getLblSubCategoryNumber() {
		return lblSubCategoryNumber;
	}

	public JTextPane getTpSubCategory() {
		return tpSubCategory;
	}

	public JButton getBtnValidate() {
		return btnValidate;
	}

	/**
	 * Before replacing the summary, offers to save unsaved question changes of the previous
	 * sub-category, because the old panel and its edits are dropped once qsp is reassigned.
	 */
	private void showQuesitonsSummary(int subCategoryId) {
		if(qsp != null && qsp.getHasChanged()){
			int save = JOptionPane.showConfirmDialog(this, "Voulez-vous sauvegarder les modifications faites sur les questions de cet indicateur ?", "Sauvegarde des modifications", JOptionPane.YES_NO_OPTION);
			if(save == JOptionPane.YES_OPTION){
				PreffiConnection.getInstance().updateQuestionsList(qsp.getQuestionsList()); 					
			}
		}
		// Loads the questions of this sub-category for this analysis and shows them in the
		// right-hand scroll pane, in place of the earlier summary.
		qsp = new QuestionsSummaryPanel(PreffiConnection.getInstance().getQuestionsOfSubCategory(subCategoryId, analyseBean.getId()));
		spQuestionsSummary.setViewportView(qsp);
	}

	/**
	 * Runs on every caret move, so categoryBean always mirrors the pane's full text, and Valider
	 * can save the bean without reading the panes. The constructor's setText calls also pass
	 * through here, because the listeners are added in initComponents.
	 */
	private void tpPointsToImprove1CaretUpdate(CaretEvent e) {
		categoryBean.setPointToImprove1(((JTextPane)e.getSource()).getText());
	}

	private void tpAction1CaretUpdate(CaretEvent e) {
		categoryBean.setAction1(((JTextPane)e.getSource()).getText());
	}

	private void tpPointsToImprove2CaretUpdate(CaretEvent e) {
		categoryBean.setPointToImprove2(((JTextPane)e.getSource()).getText());
	}

	private void tpAction2CaretUpdate(CaretEvent e) {
		categoryBean.setAction2(((JTextPane)e.getSource()).getText());
	}

	/**
	 * The combo box entries are strings. A blank entry means no note.
	 */
	private void cbNoteActionPerformed(ActionEvent e) {
		String note = (String) cbNote.getSelectedItem();
		// The blank " " trims to empty and disables Valider. Any other entry is one of "0" to
		// "10", so parseInt succeeds: selecting "7" stores 7 in categoryBean and enables Valider.
		// Going back to blank leaves the last note in the bean but disables Valider again.
		if(!note.trim().isEmpty()){
			categoryBean.setNote(Integer.parseInt(note));   
			btnValidate.setEnabled(true);
		}else {
			btnValidate.setEnabled(false);
		}
	}

	/**
	 * Prints from a separate MainFrame holding a PrintCategoryNotation built from the current
	 * categoryBean, so unsaved text and note edits appear on paper.
	 */
	private void btnPrintActionPerformed(ActionEvent e) {
		final MainFrame printedFrame = new MainFrame();
		printedFrame.makePrintable(analyseBean,true);
		printedFrame.getPanel1().add(new PrintCategoryNotation(categoryBean,analyseBean));
		printedFrame.validate();
		// addNotify makes the frame displayable without showing it, so its content pane has a
		// laid-out, paintable tree for PrintUtilities.
		printedFrame.addNotify();
		PrintUtilities.printComponent(printedFrame.getContentPane(), analyseBean, true);
		// The temporary frame is released once printing returns.
		printedFrame.dispose();
	}

	private JPanel formPanel;
	private JPanel panel15;
	private JPanel panel16;
	private JTextPane lblSubCategoryNumber;
	private JTextPane tpSubCategory;
	private JPanel panel10;
	private JPanel tablePanel2;
	private JLabel lblNonAnalysable;
	private JLabel lblFort;
	private JLabel lblMoyen;
	private JLabel lblFaible;
	private JScrollPane scrollPane2;
	private JPanel tablePanel;
	private JPanel panel1;
	private JLabel label4;
	private JLabel lblNbFaibles;
	private JLabel label5;
	private JLabel lblNbMoyens;
	private JLabel label6;
	private JLabel lblNbForts;
	private JPanel panel9;
	private JLabel label3;
	private JComboBox cbNote;
	private JPanel panel13;
	private JButton btnValidate;
	private JPanel panel2;
	private JScrollPane spQuestionsSummary;
	private JPanel panel3;
	private JPanel panel4;
	private JLabel label1;
	private JPanel panel5;
	private JLabel label2;
	private JPanel panel11;
	private JTextPane tpPointsToImprove1;
	private JPanel panel8;
	private JTextPane tpAction1;
	private JPanel panel12;
	private JTextPane tpPointsToImprove2;
	private JPanel panel14;
	private JTextPane tpAction2;
	private JPanel panel6;
	private JButton btnPrint;
	private JButton btnCancel;
	/**
	 * Both bean fields are replaced in the constructor after initComponents has given them empty
	 * placeholder beans.
	 */
	private AnalyseBean analyseBean;
	private CategoryBean categoryBean;

	/**
	 * Builds the fixed widget tree: the rating form on the left (title, column headers, scrolling
	 * table, counts, note and Valider) and on the right the question summary, the two-by-two grid
	 * of text panes, and Imprimer and Annuler. Table rows are added later by the constructor.
	 */
	private void initComponents() {
		formPanel = new JPanel();
		panel15 = new JPanel();
		panel16 = new JPanel();
		lblSubCategoryNumber = new JTextPane();
		tpSubCategory = new JTextPane();
		panel10 = new JPanel();
		tablePanel2 = new JPanel();
		lblNonAnalysable = new JLabel();
		lblFort = new JLabel();
		lblMoyen = new JLabel();
		lblFaible = new JLabel();
		scrollPane2 = new JScrollPane();
		// A no-op scrollRectToVisible stops requests coming up from child components, such as
		// focused text areas, at this panel, so they never scroll the outer scroll pane.
		tablePanel = new JPanel() { @Override
		public void scrollRectToVisible(
			Rectangle aRect) { }};
			panel1 = new JPanel();
			label4 = new JLabel();
			lblNbFaibles = new JLabel();
			label5 = new JLabel();
			lblNbMoyens = new JLabel();
			label6 = new JLabel();
			lblNbForts = new JLabel();
			panel9 = new JPanel();
			label3 = new JLabel();
			cbNote = new JComboBox<>();
			panel13 = new JPanel();
			btnValidate = new JButton();
			panel2 = new JPanel();
			spQuestionsSummary = new JScrollPane();
			panel3 = new JPanel();
			panel4 = new JPanel();
			label1 = new JLabel();
			panel5 = new JPanel();
			label2 = new JLabel();
			panel11 = new JPanel();
			tpPointsToImprove1 = new JTextPane();
			panel8 = new JPanel();
			tpAction1 = new JTextPane();
			panel12 = new JPanel();
			tpPointsToImprove2 = new JTextPane();
			panel14 = new JPanel();
			tpAction2 = new JTextPane();
			panel6 = new JPanel();
			btnPrint = new JButton();
			btnCancel = new JButton();
			// Placeholder beans only, replaced by the constructor right after this method returns.
			analyseBean = new AnalyseBean();
			categoryBean = new CategoryBean();

			//======== this ========
			setLayout(new FormLayout(
				"3dlu, $lcgap, 470px:grow, $rgap, 4dlu, $lcgap, [330px,min]:grow, $lcgap, default",
				"13dlu, $lgap, default, $lgap, fill:149dlu:grow, $lgap, fill:6dlu"));
			// One CellConstraints is reused for every FormLayout placement below, since each cc.xy
			// or cc.xywh call returns the same object set to new values.
			CellConstraints cc = new CellConstraints();

			//======== formPanel ========
			{
				formPanel.setLayout(new FormLayout(
					"left:71dlu, $lcgap, 139dlu:grow, $lcgap, center:20dlu",
					"19dlu, $lgap, 31dlu, $nlgap, fill:59dlu:grow, $ugap, fill:34dlu, $lgap, fill:20dlu"));

				//======== panel15 ========
				{
					panel15.setLayout(new BorderLayout(15, 15));

					//======== panel16 ========
					{
						panel16.setLayout(new BorderLayout());

						//---- lblSubCategoryNumber ----
						lblSubCategoryNumber.setText("2.");
						lblSubCategoryNumber.setFont(new Font("Tahoma", Font.BOLD, 16));
						lblSubCategoryNumber.setBackground(UIManager.getColor("Panel.background"));
						panel16.add(lblSubCategoryNumber, BorderLayout.CENTER);
					}
					panel15.add(panel16, BorderLayout.WEST);

					//---- tpSubCategory ----
					tpSubCategory.setBackground(UIManager.getColor("Panel.background"));
					tpSubCategory.setFont(new Font("Tahoma", Font.BOLD, 16));
					// Design-time text, replaced in the constructor by the category's own number
					// and text.
					tpSubCategory.setText("Analyse du probl\u00e8me");
					tpSubCategory.setEditable(false);
					panel15.add(tpSubCategory, BorderLayout.CENTER);
				}
				formPanel.add(panel15, cc.xywh(1, 1, 3, 1));

				//======== panel10 ========
				{
					panel10.setLayout(new BorderLayout());
				}
				formPanel.add(panel10, new CellConstraints(5, 1, 1, 1, CellConstraints.CENTER, CellConstraints.TOP, new Insets(3, 0, 0, 0)));

				//======== tablePanel2 ========
				{
					// The header row holds the column titles over the rating columns. Its widths
					// are set on their own, not taken from tablePanel's columns.
					tablePanel2.setLayout(new TableLayout(new double[][] {
							{194.0, 72.0, 21.0, 21.0, 21.0},
							{41.0}}));
					((TableLayout)tablePanel2.getLayout()).setVGap(5);

					//---- lblNonAnalysable ----
					lblNonAnalysable.setText("<html><center>Non\nanalysable</center></html>");
					tablePanel2.add(lblNonAnalysable, new TableLayoutConstraints(1, 0, 1, 0, TableLayoutConstraints.CENTER, TableLayoutConstraints.TOP));

					//---- lblFort ----
					lblFort.setText("Fort");
					tablePanel2.add(lblFort, new TableLayoutConstraints(2, 0, 2, 0, TableLayoutConstraints.CENTER, TableLayoutConstraints.TOP));

					//---- lblMoyen ----
					lblMoyen.setText("Moyen");
					tablePanel2.add(lblMoyen, new TableLayoutConstraints(3, 0, 3, 0, TableLayoutConstraints.CENTER, TableLayoutConstraints.TOP));

					//---- lblFaible ----
					lblFaible.setText("Faible");
					tablePanel2.add(lblFaible, new TableLayoutConstraints(4, 0, 4, 0, TableLayoutConstraints.CENTER, TableLayoutConstraints.TOP));
				}
				formPanel.add(tablePanel2, cc.xywh(3, 3, 3, 1));

				//======== scrollPane2 ========
				{
					scrollPane2.setViewportBorder(null);

					//======== tablePanel ========
					{
						tablePanel.setBorder(null);
						// Body columns: 0 number, 1 indent, 2 text, 3 non-analysable, 4 Fort, 5
						// Moyen, 6 Faible, 7 gap, 8 magnifier button. There are no rows until the
						// constructor inserts them through insertRow.
						tablePanel.setLayout(new TableLayout(new double[][] {
								{42.0, 13.0, 295.0, 60.0, 21.0, 21.0, 21.0, 5.0, 21.0},
								{}}));
						((TableLayout)tablePanel.getLayout()).setVGap(5);
					}
					scrollPane2.setViewportView(tablePanel);
				}
				formPanel.add(scrollPane2, cc.xywh(1, 5, 5, 1));

				//======== panel1 ========
				{
					panel1.setLayout(new TableLayout(new double[][] {
							{TableLayout.FILL, TableLayout.PREFERRED},
							{TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED}}));
					((TableLayout)panel1.getLayout()).setHGap(10);

					//---- label4 ----
					label4.setText("Faibles :");
					panel1.add(label4, new TableLayoutConstraints(0, 0, 0, 0, TableLayoutConstraints.RIGHT, TableLayoutConstraints.FULL));

					//---- lblNbFaibles ----
					panel1.add(lblNbFaibles, new TableLayoutConstraints(1, 0, 1, 0, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

					//---- label5 ----
					label5.setText("Moyens :");
					panel1.add(label5, new TableLayoutConstraints(0, 1, 0, 1, TableLayoutConstraints.RIGHT, TableLayoutConstraints.FULL));

					//---- lblNbMoyens ----
					panel1.add(lblNbMoyens, new TableLayoutConstraints(1, 1, 1, 1, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

					//---- label6 ----
					label6.setText("Forts :");
					panel1.add(label6, new TableLayoutConstraints(0, 2, 0, 2, TableLayoutConstraints.RIGHT, TableLayoutConstraints.FULL));

					//---- lblNbForts ----
					panel1.add(lblNbForts, new TableLayoutConstraints(1, 2, 1, 2, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));
				}
				formPanel.add(panel1, cc.xy(1, 7));

				//======== panel9 ========
				{
					panel9.setLayout(new TableLayout(new double[][] {
							{138.0, 11.0, 74.0},
							{TableLayout.FILL}}));

					//---- label3 ----
					label3.setText("Note : ");
					label3.setFont(new Font("Tahoma", Font.BOLD, 14));
					label3.setHorizontalAlignment(SwingConstants.RIGHT);
					panel9.add(label3, new TableLayoutConstraints(0, 0, 0, 0, TableLayoutConstraints.FULL, TableLayoutConstraints.CENTER));

					//---- cbNote ----
					cbNote.setModel(new DefaultComboBoxModel<>(new String[] {
							" ",
							"0",
							"1",
							"2",
							"3",
							"4",
							"5",
							"6",
							"7",
							"8",
							"9",
							"10"
					}));
					// Index 0 is the blank entry, and indices 1 to 11 hold notes 0 to 10, which is
					// why the constructor adds 1 to the stored note.
					cbNote.addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent e) {
							cbNoteActionPerformed(e);
						}
					});
					panel9.add(cbNote, new TableLayoutConstraints(2, 0, 2, 0, TableLayout.CENTER, TableLayout.CENTER));
				}
				formPanel.add(panel9, cc.xy(3, 7));

				//======== panel13 ========
				{
					panel13.setLayout(new GridLayout(1, 3, 20, 10));

					//---- btnValidate ----
					btnValidate.setText("Valider");
					// Starts disabled and is enabled only by cbNoteActionPerformed when a numeric
					// note is selected.
					btnValidate.setEnabled(false);
					btnValidate.addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent e) {
							btnValidateActionPerformed(e);
						}
					});
					panel13.add(btnValidate);
				}
				formPanel.add(panel13, cc.xywh(1, 9, 5, 1));
			}
			add(formPanel, cc.xy(3, 5));

			//======== panel2 ========
			{
				panel2.setLayout(new TableLayout(new double[][] {
						{TableLayout.FILL},
						{TableLayout.FILL, 135.0, TableLayout.PREFERRED}}));
				((TableLayout)panel2.getLayout()).setHGap(5);
				((TableLayout)panel2.getLayout()).setVGap(5);

				//======== spQuestionsSummary ========
				{
					spQuestionsSummary.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
				}
				panel2.add(spQuestionsSummary, new TableLayoutConstraints(0, 0, 0, 0, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

				//======== panel3 ========
				{
					panel3.setLayout(new TableLayout(new double[][] {
							{TableLayout.FILL, TableLayout.FILL},
							{TableLayout.PREFERRED, TableLayout.FILL, TableLayout.FILL}}));

					//======== panel4 ========
					{
						panel4.setBorder(LineBorder.createBlackLineBorder());
						panel4.setLayout(new BorderLayout());

						//---- label1 ----
						label1.setText("Points \u00e0 am\u00e9liorer");
						label1.setHorizontalAlignment(SwingConstants.CENTER);
						panel4.add(label1, BorderLayout.CENTER);
					}
					panel3.add(panel4, new TableLayoutConstraints(0, 0, 0, 0, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

					//======== panel5 ========
					{
						panel5.setBorder(LineBorder.createBlackLineBorder());
						panel5.setLayout(new BorderLayout());

						//---- label2 ----
						label2.setText("Actions");
						label2.setHorizontalAlignment(SwingConstants.CENTER);
						panel5.add(label2, BorderLayout.CENTER);
					}
					panel3.add(panel5, new TableLayoutConstraints(1, 0, 1, 0, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

					//======== panel11 ========
					{
						// Each of the four text panes gets a caret listener that writes its text
						// to the matching categoryBean field: points to improve on the left,
						// actions on the right.
						panel11.setBorder(LineBorder.createBlackLineBorder());
						panel11.setLayout(new BorderLayout());

						//---- tpPointsToImprove1 ----
						tpPointsToImprove1.addCaretListener(new CaretListener() {
							@Override
							public void caretUpdate(CaretEvent e) {
								tpPointsToImprove1CaretUpdate(e);
							}
						});
						panel11.add(tpPointsToImprove1, BorderLayout.CENTER);
					}
					panel3.add(panel11, new TableLayoutConstraints(0, 1, 0, 1, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

					//======== panel8 ========
					{
						panel8.setBorder(LineBorder.createBlackLineBorder());
						panel8.setLayout(new BorderLayout());

						//---- tpAction1 ----
						tpAction1.addCaretListener(new CaretListener() {
							@Override
							public void caretUpdate(CaretEvent e) {
								tpAction1CaretUpdate(e);
							}
						});
						panel8.add(tpAction1, BorderLayout.CENTER);
					}
					panel3.add(panel8, new TableLayoutConstraints(1, 1, 1, 1, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

					//======== panel12 ========
					{
						panel12.setBorder(LineBorder.createBlackLineBorder());
						panel12.setLayout(new BorderLayout());

						//---- tpPointsToImprove2 ----
						tpPointsToImprove2.addCaretListener(new CaretListener() {
							@Override
							public void caretUpdate(CaretEvent e) {
								tpPointsToImprove2CaretUpdate(e);
							}
						});
						panel12.add(tpPointsToImprove2, BorderLayout.CENTER);
					}
					panel3.add(panel12, new TableLayoutConstraints(0, 2, 0, 2, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

					//======== panel14 ========
					{
						panel14.setBorder(LineBorder.createBlackLineBorder());
						panel14.setLayout(new BorderLayout());

						//---- tpAction2 ----
						tpAction2.addCaretListener(new CaretListener() {
							@Override
							public void caretUpdate(CaretEvent e) {
								tpAction2CaretUpdate(e);
							}
						});
						panel14.add(tpAction2, BorderLayout.CENTER);
					}
					panel3.add(panel14, new TableLayoutConstraints(1, 2, 1, 2, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));
				}
				panel2.add(panel3, new TableLayoutConstraints(0, 1, 0, 1, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

				//======== panel6 ========
				{
					// Imprimer in the first column and Annuler in the last, with a growing column
					// between them that pushes the two buttons apart.
					panel6.setLayout(new FormLayout(
						"70dlu, $lcgap, 35dlu:grow, $lcgap, 70dlu",
						"fill:21dlu"));

					//---- btnPrint ----
					btnPrint.setText("Imprimer");
					btnPrint.addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent e) {
							btnPrintActionPerformed(e);
						}
					});
					panel6.add(btnPrint, cc.xy(1, 1));

					//---- btnCancel ----
					btnCancel.setText("Annuler");
					btnCancel.addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent e) {
							btnCancelActionPerformed(e);
						}
					});
					panel6.add(btnCancel, cc.xy(5, 1));
				}
				panel2.add(panel6, new TableLayoutConstraints(0, 2, 0, 2, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));
			}
			// The right side goes in column 7 of the outer layout, next to the form in column 3.
			// Both share the growing row 5.
			add(panel2, cc.xy(7, 5));
	}
}
