/*
 * Builds a white Swing panel showing one category of an analysis: its number and text, a table of
 * subcategories with radio buttons marking each one's note, the category note, and two pairs of
 * points-to-improve and action text panes. The constructor first calls initComponents to build the
 * fixed layout. It then fills that layout from the CategoryBean and from the subcategories loaded
 * through PreffiConnection for the category id and analysis id. Each table line is added by
 * insertTableLine into one of two TableLayout bodies. Once the row index passes a threshold, lines
 * go to the second body, whose header is hidden when it is not needed. insertTableLine also counts
 * the notes it shows as strong, medium and weak.
 */
package com.lorvivio.print;

import com.lorvivio.enums.IndicatorNote;
import com.lorvivio.preffi.QuestionsSummaryPanel;
import com.lorvivio.preffi.beans.AnalyseBean;
import com.lorvivio.preffi.beans.CategoryBean;
import com.lorvivio.preffi.beans.SubCategoryBean;
import com.lorvivio.preffi.connection.PreffiConnection;
import com.lorvivio.preffi.tools.VerticalLabelUI;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.ListIterator;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Panel displaying a category
 */
public class PrintCategoryNotation extends JPanel {

	/** Panel containing a summary of the questions */
	QuestionsSummaryPanel		qsp					= null;

	/** Array list containing the sub categories */
	ArrayList<SubCategoryBean>	subCategoriesList;

	/** Number of subcategories shown as weak */
	private int					nbFaibles			= 0;

	/** Number of subcategories shown as medium */
	private int					nbMoyens			= 0;

	/** Number of subcategories shown as strong */
	private int					nbForts				= 0;

	private JPanel				contentPanel;

	private JPanel				panel15;
	private JPanel				panel16;
	private JTextPane			lblSubCategoryNumber;

	private JTextPane			tpSubCategory;
	/**
	 * Header row above the first table body, holding the column labels.
	 */
	private JPanel				tablePanel2;
	private JLabel				lblNonAnalysable;

	private JLabel				lblFort;
	private JLabel				lblMoyen;

	private JLabel				lblFaible;
	/**
	 * First table body; it starts with no rows and insertTableLine adds them.
	 */
	private JPanel				tablePanel;

	private JPanel				panel9;
	private JLabel				label3;

	private JLabel				lblNote;

	private JPanel				panel2;
	/**
	 * Header of the second table; hidden when every line fits in the first table.
	 */
	private JPanel				tablePanel3;

	private JLabel				lblNonAnalysable2;
	private JLabel				lblFort2;
	private JLabel				lblMoyen2;
	private JLabel				lblFaible2;
	/**
	 * Second table body; it receives lines once the constructor switches tables.
	 */
	private JPanel				tablePanel4;
	private JPanel				panel3;

	private JPanel				panel4;
	private JLabel				label1;

	private JPanel				panel5;
	private JLabel				label2;
	private JPanel				panel11;

	private JTextPane			tpPointsToImprove1;
	private JPanel				panel8;

	private JTextPane			tpAction1;
	private JPanel				panel12;

	private JTextPane			tpPointsToImprove2;
	private JPanel				panel14;

	private JTextPane			tpAction2;

	private CategoryBean		categoryBean;

	private AnalyseBean			analyseBean;

	/**
	 * Creates a new form PrintCategoryNotation
	 *
	 * @param aCategoryBean CategoryBean to show
	 * @param analyseBean AnalyseBean to show
	 */
	public PrintCategoryNotation(CategoryBean aCategoryBean, AnalyseBean analyseBean) {

		// initComponents creates every component that the following lines configure, so it must
		// run before any setUI or setText call here.
		initComponents();

		// The Fort, Moyen and Faible headers of both tables are drawn vertically by
		// VerticalLabelUI; their columns are 21 wide in the header layouts.
		lblFort.setUI(new VerticalLabelUI(true));
		lblMoyen.setUI(new VerticalLabelUI(true));
		lblFaible.setUI(new VerticalLabelUI(true));

		lblFort2.setUI(new VerticalLabelUI(true));
		lblMoyen2.setUI(new VerticalLabelUI(true));
		lblFaible2.setUI(new VerticalLabelUI(true));

		categoryBean = aCategoryBean;
		this.analyseBean = analyseBean;

		// Replaces the placeholder number set in initComponents; a number 3 is shown as "3.".
		lblSubCategoryNumber.setText(aCategoryBean.getNumber() + ".");

		tpSubCategory.setText(aCategoryBean.getText());

		tpPointsToImprove1.setText(aCategoryBean.getPointToImprove1());
		tpPointsToImprove2.setText(aCategoryBean.getPointToImprove2());

		tpAction1.setText(aCategoryBean.getAction1());
		tpAction2.setText(aCategoryBean.getAction2());

		// When the category has no note, the note label keeps its empty text.
		if (aCategoryBean.getNote() != null) {
			lblNote.setText(aCategoryBean.getNote().toString());
		}

		// Subcategories of this category within this analysis; each may carry level-3 children
		// returned by getSubCategoriesLevel3.
		subCategoriesList = PreffiConnection.getInstance().getSubCategoriesOfCategory(aCategoryBean.getCategoryId(), analyseBean.getId());

		ListIterator<SubCategoryBean> iter = subCategoriesList.listIterator();

		// Starts at -1 because every insertion increments row first, so the first line lands on
		// row 0.
		int row = -1;
		boolean secondTable = false;

		while (iter.hasNext()) {

			SubCategoryBean subCategoryBean = iter.next();

			// The table switch is checked only before each top-level subcategory, so a parent and
			// all its level-3 children always stay in one table. For example, once a subcategory
			// ends on row 8, the next one resets row to -1 and starts at row 0 of tablePanel4. The
			// switch happens once: secondTable never goes back to false, and the second table has
			// no limit.
			if ((row > 7) && !secondTable) {
				row = -1;
				secondTable = true;
			}

			// A subcategory without children gets one row with radio buttons. One with children
			// gets a header row without buttons, then one indented row with buttons per child,
			// then an empty spacer row 30 high. For example, a parent with two children starting
			// from row -1 uses row 0 for the header, rows 1 and 2 for the children and row 3 for
			// the spacer.
			if (subCategoryBean.getSubCategoriesLevel3().size() == 0) {
				row++;
				insertTableLine(subCategoryBean, row, false, true, subCategoryBean.isNonAnalysable(), secondTable);
			} else {
				row++;
				insertTableLine(subCategoryBean, row, false, false, subCategoryBean.isNonAnalysable(), secondTable);
				ListIterator<SubCategoryBean> iter2 = subCategoryBean.getSubCategoriesLevel3().listIterator();
				while (iter2.hasNext()) {
					SubCategoryBean subCategoryLevel3 = iter2.next();
					row++;
					insertTableLine(subCategoryLevel3, row, true, true, subCategoryLevel3.isNonAnalysable(), secondTable);
				}
				row++;
				// The spacer goes into whichever body is current, at the index just reserved, so
				// the next line continues after it.
				if (secondTable) {
					((TableLayout) tablePanel4.getLayout()).insertRow(row, 30.0);
				} else {
					((TableLayout) tablePanel.getLayout()).insertRow(row, 30.0);
				}
			}
		}

		// Only the header is hidden; tablePanel4 stays in place with no rows.
		if (!secondTable) {
			tablePanel3.setVisible(false);
		}
	}

	/**
	 * Inserts a new line in the table
	 *
	 * @param subCategoryBean SubCategoryBean to show in the new line
	 * @param row Row of insertion
	 * @param level3 Is it a level 3 ?
	 * @param notable Does the line show the note radio buttons ?
	 * @param nonAnalysable Has the subcategory the non analysable column ?
	 * @param secondTable Is the line inserted in the second table
	 */
	private void insertTableLine(SubCategoryBean subCategoryBean, int row, boolean level3, boolean notable, boolean nonAnalysable, boolean secondTable) {

		// This local variable shadows the field and selects the body of the second or first table.
		// A row is then inserted at index row with TableLayout's minimum size, so the row's height
		// follows the panes added to it.
		JPanel tablePanel = secondTable ? tablePanel4 : this.tablePanel;

		((TableLayout) tablePanel.getLayout()).insertRow(row, TableLayout.MINIMUM);

		JTextPane tpNumber = new JTextPane();
		tpNumber.setText(subCategoryBean.getNumber());
		tpNumber.setEditable(false);
		// The number goes in column 0. It is right-aligned for level-3 lines, so child numbers sit
		// apart from their parent's left-aligned number.
		tablePanel.add(tpNumber, new TableLayoutConstraints(0, row, 0, row, level3 ? TableLayoutConstraints.RIGHT : TableLayoutConstraints.LEFT,
				TableLayoutConstraints.TOP));

		JTextPane tpText = new JTextPane();
		tpText.setText(subCategoryBean.getText());
		tpText.setEditable(false);
		// Top-level text spans columns 1 to 2, while level-3 text occupies only column 2. This
		// leaves column 1, 13 wide, empty as an indent.
		tablePanel.add(tpText, new TableLayoutConstraints(level3 ? 2 : 1, row, 2, row, TableLayoutConstraints.FULL, TableLayoutConstraints.CENTER));

		// Lines with notable false, which are parents of level-3 children, get no radio buttons,
		// so their notes are neither shown nor counted.
		if (notable) {

			// One ButtonGroup per line keeps at most one note selected in that line; the initial
			// selection mirrors the subcategory's note.
			ButtonGroup bg = new ButtonGroup();

			// The non-analysable button in column 3 appears only for flagged subcategories, and
			// its selection increments none of the three counters.
			if (nonAnalysable) {
				JRadioButton rbNonAnalysable = new JRadioButton();
				rbNonAnalysable.setBackground(Color.WHITE);
				if (subCategoryBean.getNote() == IndicatorNote.NON_ANALYSABLE) {
					rbNonAnalysable.setSelected(true);
				}
				rbNonAnalysable.setHorizontalAlignment(SwingConstants.CENTER);
				tablePanel.add(rbNonAnalysable, new TableLayoutConstraints(3, row, 3, row, TableLayoutConstraints.CENTER, TableLayoutConstraints.CENTER));
				bg.add(rbNonAnalysable);
			}

			JRadioButton rbFort = new JRadioButton();
			rbFort.setBackground(Color.WHITE);
			// Each counter increments once for every line with buttons whose note matches. Columns
			// 4, 5 and 6 follow the header order Fort, Moyen, Faible.
			if (subCategoryBean.getNote() == IndicatorNote.FORT) {
				rbFort.setSelected(true);
				nbForts++;
			}
			rbFort.setHorizontalAlignment(SwingConstants.CENTER);
			tablePanel.add(rbFort, new TableLayoutConstraints(4, row, 4, row, TableLayoutConstraints.CENTER, TableLayoutConstraints.CENTER));
			bg.add(rbFort);

			JRadioButton rbMoyen = new JRadioButton();
			rbMoyen.setBackground(Color.WHITE);
			if (subCategoryBean.getNote() == IndicatorNote.MOYEN) {
				rbMoyen.setSelected(true);
				nbMoyens++;
			}
			rbMoyen.setHorizontalAlignment(SwingConstants.CENTER);
			tablePanel.add(rbMoyen, new TableLayoutConstraints(5, row, 5, row, TableLayoutConstraints.CENTER, TableLayoutConstraints.CENTER));
			bg.add(rbMoyen);

			JRadioButton rbFaible = new JRadioButton();
			rbFaible.setBackground(Color.WHITE);
			if (subCategoryBean.getNote() == IndicatorNote.FAIBLE) {
				rbFaible.setSelected(true);
				nbFaibles++;
			}
			rbFaible.setHorizontalAlignment(SwingConstants.CENTER);
			tablePanel.add(rbFaible, new TableLayoutConstraints(6, row, 6, row, TableLayoutConstraints.CENTER, TableLayoutConstraints.CENTER));
			bg.add(rbFaible);

		}
	}

	/**
	 * Invoked by the caret listener attached to tpPointsToImprove1 in initComponents. The three
	 * handlers below are wired the same way to their own panes, and each runs on every caret move.
	 */
	private void tpPointsToImprove1CaretUpdate(CaretEvent e) {
	}

	private void tpAction1CaretUpdate(CaretEvent e) {
	}

	private void tpPointsToImprove2CaretUpdate(CaretEvent e) {
	}

	private void tpAction2CaretUpdate(CaretEvent e) {
	}

	/**
	 * Returns the pane showing the category number with its trailing dot.
	 */
	public JTextPane getLblSubCategoryNumber() {
		return lblSubCategoryNumber;
	}

	public JTextPane getTpSubCategory() {
		return tpSubCategory;
	}

	/**
	 * Creates and nests every component. This panel's FormLayout places contentPanel in column 2
	 * of row 5, holding the title, first header, first table and note. It places panel2 in column
	 * 4 of the same row, holding the second header, second table and the improvements/actions
	 * grid.
	 */
	private void initComponents() {
		contentPanel = new JPanel();
		panel15 = new JPanel();
		panel16 = new JPanel();
		lblSubCategoryNumber = new JTextPane();
		tpSubCategory = new JTextPane();
		tablePanel2 = new JPanel();
		lblNonAnalysable = new JLabel();
		lblFort = new JLabel();
		lblMoyen = new JLabel();
		lblFaible = new JLabel();
		tablePanel = new JPanel();
		panel9 = new JPanel();
		label3 = new JLabel();
		lblNote = new JLabel();
		panel2 = new JPanel();
		tablePanel3 = new JPanel();
		lblNonAnalysable2 = new JLabel();
		lblFort2 = new JLabel();
		lblMoyen2 = new JLabel();
		lblFaible2 = new JLabel();
		tablePanel4 = new JPanel();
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
		// Both beans are placeholders; the constructor overwrites them as soon as this method
		// returns.
		categoryBean = new CategoryBean();
		analyseBean = new AnalyseBean();
		CellConstraints cc = new CellConstraints();

		//======== this ========
		setBackground(Color.white);
		setLayout(new FormLayout(
				"5dlu, min:grow, 5dlu:grow, min:grow, 15dlu",
				"13dlu, $lgap, default, $lgap, fill:149dlu:grow, $lgap, fill:6dlu"));

		//======== contentPanel ========
		{
			contentPanel.setBackground(Color.white);
			contentPanel.setLayout(new FormLayout(
					"left:60dlu, $lcgap, 118dlu:grow",
					"19dlu, $lgap, default, $nlgap, fill:59dlu:grow, $ugap, fill:34dlu"));

			//======== panel15 ========
			{
				panel15.setBackground(Color.white);
				panel15.setLayout(new BorderLayout(15, 15));

				//======== panel16 ========
				{
					panel16.setBackground(Color.white);
					panel16.setLayout(new BorderLayout());

					//---- lblSubCategoryNumber ----
					lblSubCategoryNumber.setText("2.");
					// The number text and the title text below are both replaced by the
					// constructor with the category's own values.
					lblSubCategoryNumber.setFont(new Font("Tahoma", Font.BOLD, 16));
					lblSubCategoryNumber.setBackground(Color.white);
					panel16.add(lblSubCategoryNumber, BorderLayout.CENTER);
				}
				panel15.add(panel16, BorderLayout.WEST);

				//---- tpSubCategory ----
				tpSubCategory.setFont(new Font("Tahoma", Font.BOLD, 16));
				tpSubCategory.setText("Analyse du probl\u00e8me");
				tpSubCategory.setEditable(false);
				panel15.add(tpSubCategory, BorderLayout.CENTER);
			}
			// The title spans all three contentPanel columns.
			contentPanel.add(panel15, cc.xywh(1, 1, 3, 1));

			//======== tablePanel2 ========
			{
				tablePanel2.setBackground(Color.white);
				// Column 0, 180 wide, is left empty above the number and text columns of the body.
				// Columns 1 to 4 hold the Non analysable, Fort, Moyen and Faible labels.
				tablePanel2.setLayout(new TableLayout(new double[][] {
						{180.0, 72.0, 21.0, 21.0, 21.0},
						{39.0}}));
				((TableLayout)tablePanel2.getLayout()).setVGap(5);

				//---- lblNonAnalysable ----
				lblNonAnalysable.setText("<html><center>Non<br />analysable</center></html>");
				lblNonAnalysable.setBackground(Color.white);
				tablePanel2.add(lblNonAnalysable, new TableLayoutConstraints(1, 0, 1, 0, TableLayoutConstraints.CENTER, TableLayoutConstraints.TOP));

				//---- lblFort ----
				lblFort.setText("Fort");
				lblFort.setBackground(Color.white);
				tablePanel2.add(lblFort, new TableLayoutConstraints(2, 0, 2, 0, TableLayoutConstraints.CENTER, TableLayoutConstraints.FULL));

				//---- lblMoyen ----
				lblMoyen.setText("Moyen");
				lblMoyen.setBackground(Color.white);
				tablePanel2.add(lblMoyen, new TableLayoutConstraints(3, 0, 3, 0, TableLayoutConstraints.CENTER, TableLayoutConstraints.FULL));

				//---- lblFaible ----
				lblFaible.setText("Faible");
				lblFaible.setBackground(Color.white);
				tablePanel2.add(lblFaible, new TableLayoutConstraints(4, 0, 4, 0, TableLayoutConstraints.CENTER, TableLayoutConstraints.FULL));
			}
			contentPanel.add(tablePanel2, cc.xy(3, 3));

			//======== tablePanel ========
			{
				tablePanel.setBorder(null);
				tablePanel.setBackground(Color.white);
				// Body columns: 0 number, 1 indent, 2 text, 3 non-analysable, 4 to 6 Fort, Moyen
				// and Faible, 7 left empty. The row list is empty until insertTableLine fills it.
				tablePanel.setLayout(new TableLayout(new double[][] {
						{42.0, 13.0, 300.0, 21.0, 21.0, 21.0, 21.0, 5.0},
						{}}));
				((TableLayout)tablePanel.getLayout()).setVGap(5);
			}
			// The body sits in contentPanel row 5, declared fill:59dlu:grow, so it stretches as
			// rows are added.
			contentPanel.add(tablePanel, cc.xywh(1, 5, 3, 1));

			//======== panel9 ========
			{
				panel9.setBackground(Color.white);
				// A single row that fills the height. The "Note : " label sits in column 0 and
				// lblNote in column 2, with column 1 as a gap.
				panel9.setLayout(new TableLayout(new double[][] {
						{138.0, 11.0, 74.0},
						{TableLayout.FILL}}));

				//---- label3 ----
				label3.setText("Note : ");
				label3.setFont(new Font("Tahoma", Font.BOLD, 14));
				label3.setHorizontalAlignment(SwingConstants.RIGHT);
				label3.setBackground(Color.white);
				panel9.add(label3, new TableLayoutConstraints(0, 0, 0, 0, TableLayoutConstraints.FULL, TableLayoutConstraints.CENTER));

				//---- lblNote ----
				lblNote.setFont(new Font("Tahoma", Font.BOLD, 14));
				panel9.add(lblNote, new TableLayoutConstraints(2, 0, 2, 0, TableLayoutConstraints.FULL, TableLayoutConstraints.CENTER));
			}
			contentPanel.add(panel9, cc.xy(3, 7));
		}
		add(contentPanel, cc.xy(2, 5));

		//======== panel2 ========
		{
			panel2.setBackground(Color.white);
			panel2.setLayout(new FormLayout(
					"left:60dlu, $lcgap, 30dlu:grow",
					"default, $lgap, fill:81dlu:grow, $lgap, fill:135px"));

			//======== tablePanel3 ========
			{
				tablePanel3.setBackground(Color.white);
				// Same columns as tablePanel2 except column 0 is 179 wide, and the header row is
				// 60 high instead of 39.
				tablePanel3.setLayout(new TableLayout(new double[][] {
						{179.0, 72.0, 21.0, 21.0, 21.0},
						{60.0}}));
				((TableLayout)tablePanel3.getLayout()).setVGap(5);

				//---- lblNonAnalysable2 ----
				lblNonAnalysable2.setText("<html><center>Non<br />analysable</center></html>");
				lblNonAnalysable2.setBackground(Color.white);
				tablePanel3.add(lblNonAnalysable2, new TableLayoutConstraints(1, 0, 1, 0, TableLayoutConstraints.CENTER, TableLayoutConstraints.TOP));

				//---- lblFort2 ----
				lblFort2.setText("Fort");
				lblFort2.setBackground(Color.white);
				tablePanel3.add(lblFort2, new TableLayoutConstraints(2, 0, 2, 0, TableLayoutConstraints.CENTER, TableLayoutConstraints.FULL));

				//---- lblMoyen2 ----
				lblMoyen2.setText("Moyen");
				lblMoyen2.setBackground(Color.white);
				tablePanel3.add(lblMoyen2, new TableLayoutConstraints(3, 0, 3, 0, TableLayoutConstraints.CENTER, TableLayoutConstraints.FULL));

				//---- lblFaible2 ----
				lblFaible2.setText("Faible");
				lblFaible2.setBackground(Color.white);
				tablePanel3.add(lblFaible2, new TableLayoutConstraints(4, 0, 4, 0, TableLayoutConstraints.CENTER, TableLayoutConstraints.FULL));
			}
			panel2.add(tablePanel3, cc.xy(3, 1));

			//======== tablePanel4 ========
			{
				tablePanel4.setBorder(null);
				tablePanel4.setBackground(Color.white);
				// Uses the same column spec as tablePanel, so insertTableLine places components
				// identically in either body.
				tablePanel4.setLayout(new TableLayout(new double[][] {
						{42.0, 13.0, 300.0, 21.0, 21.0, 21.0, 21.0, 5.0},
						{}}));
				((TableLayout)tablePanel4.getLayout()).setVGap(5);
			}
			panel2.add(tablePanel4, cc.xywh(1, 3, 3, 1));

			//======== panel3 ========
			{
				panel3.setBackground(Color.white);
				// Column 0 takes half the width, since TableLayout reads 0.5 as a fraction; column
				// 1 fills and column 2 takes its preferred size. Row 0, at preferred size, holds
				// the two headings. Rows 1 and 2 fill and pair each points-to-improve pane with
				// its action pane. Column 2 receives no component.
				panel3.setLayout(new TableLayout(new double[][] {
						{0.5, TableLayout.FILL, TableLayout.PREFERRED},
						{TableLayout.PREFERRED, TableLayout.FILL, TableLayout.FILL}}));

				//======== panel4 ========
				{
					panel4.setBorder(LineBorder.createBlackLineBorder());
					panel4.setBackground(Color.white);
					panel4.setLayout(new BorderLayout());

					//---- label1 ----
					label1.setText("Points \u00e0 am\u00e9liorer");
					label1.setHorizontalAlignment(SwingConstants.CENTER);
					label1.setBackground(Color.white);
					panel4.add(label1, BorderLayout.CENTER);
				}
				panel3.add(panel4, new TableLayoutConstraints(0, 0, 0, 0, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

				//======== panel5 ========
				{
					panel5.setBorder(LineBorder.createBlackLineBorder());
					panel5.setBackground(Color.white);
					panel5.setLayout(new BorderLayout());

					//---- label2 ----
					label2.setText("Actions");
					label2.setHorizontalAlignment(SwingConstants.CENTER);
					label2.setBackground(Color.white);
					panel5.add(label2, BorderLayout.CENTER);
				}
				panel3.add(panel5, new TableLayoutConstraints(1, 0, 1, 0, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

				//======== panel11 ========
				{
					panel11.setBorder(LineBorder.createBlackLineBorder());
					panel11.setBackground(Color.white);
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
					panel8.setBackground(Color.white);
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
					panel12.setBackground(Color.white);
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
					panel14.setBackground(Color.white);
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
			panel2.add(panel3, cc.xywh(1, 5, 3, 1));
		}
		// panel2 sits in column 4, beside contentPanel, in the growing row 5.
		add(panel2, cc.xy(4, 5));
	}
}
