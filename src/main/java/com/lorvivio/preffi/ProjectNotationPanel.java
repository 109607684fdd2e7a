/*
 * A Swing panel for scoring an analysis, loaded by id from PreffiConnection. It shows each
 * category's note on a line chart, lets the user edit four pairs of "points to improve" and
 * "actions" text, and lets them pick an overall note from 0 to 10. Caret listeners copy pane text
 * into the shared analyseBean as the user types, and the note combo sets the bean's note and turns
 * the Valider button on or off. Valider saves the bean through updateAnalyse and puts an
 * AnalysesPanel in place of this panel. Retour puts a CategoryPanel in its place without saving,
 * and Imprimer prints the bean through a hidden MainFrame.
 */
package com.lorvivio.preffi;

import com.lorvivio.preffi.beans.AnalyseBean;
import com.lorvivio.preffi.beans.CategoryBean;
import com.lorvivio.preffi.connection.PreffiConnection;
import com.lorvivio.print.PrintProjectNotation;
import com.lorvivio.print.PrintUtilities;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.ListIterator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.DefaultKeyedValues;
import org.jfree.data.Range;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.DatasetUtilities;

public class ProjectNotationPanel extends JPanel {

	private static final long serialVersionUID = -1028917450167739885L;
	private JPanel panel2;
	private JScrollPane spQuestionsSummary;
	private JPanel panel6;
	private JButton btnPrint;
	private JButton btnCancel;
	private JPanel this2;
	private JTextPane tpProjectName;
	private JPanel panel10;
	private JPanel panel3;
	private JPanel panel4;
	private JLabel label1;
	private JPanel panel5;
	private JLabel label2;
	private JPanel panel11;
	private JTextPane tpPointsToImprove1;
	private JPanel panel14;
	private JTextPane tpAction1;
	private JPanel panel12;
	private JTextPane tpPointsToImprove2;
	private JPanel panel17;
	private JTextPane tpAction2;
	private JPanel panel15;
	private JTextPane tpPointsToImprove3;
	private JPanel panel18;
	private JTextPane tpAction3;
	private JPanel panel16;
	private JTextPane tpPointsToImprove4;
	private JPanel panel19;
	private JTextPane tpAction4;
	private JPanel panel9;
	private JLabel label3;
	private JComboBox cbNote;
	private JPanel panel13;
	private JButton btnValidate;
	/**
	 * The analysis being edited. Every listener writes into this one object, and Valider, Retour
	 * and Imprimer all read it.
	 */
	private AnalyseBean analyseBean;
	
	public ProjectNotationPanel(AnalyseBean ab) {
		try {	
			
			// This must run first, because every widget field used below is created in
			// initComponents.
			initComponents();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e.getMessage());
		}
		
		// Only the id of the passed bean is used. The field is replaced by what getAnalyseById
		// returns, which overwrites the placeholder set in initComponents. The dataset and the
		// panes below are then read from this bean.
		analyseBean = PreffiConnection.getInstance().getAnalyseById(ab.getId());
		
		CategoryDataset dataset = createDataset();
		JFreeChart chart = createChart(dataset);
		ChartPanel chartPanel = new ChartPanel(chart);
		// The chart sits inside spQuestionsSummary, which never shows a horizontal scrollbar, so
		// this preferred size decides how wide the chart asks to be.
		chartPanel.setPreferredSize(new Dimension(350, 270));

		spQuestionsSummary.setViewportView(chartPanel);
		
		tpPointsToImprove1.setText(analyseBean.getPointToImprove1());
		tpPointsToImprove2.setText(analyseBean.getPointToImprove2());
		tpPointsToImprove3.setText(analyseBean.getPointToImprove3());
		tpPointsToImprove4.setText(analyseBean.getPointToImprove4());
		
		tpAction1.setText(analyseBean.getAction1());
		tpAction2.setText(analyseBean.getAction2());
		tpAction3.setText(analyseBean.getAction3());
		tpAction4.setText(analyseBean.getAction4());
		// Combo index 0 is the blank entry, so a stored note n sits at index n+1 (note 7 selects
		// index 8, "7"). Selecting it fires cbNote's action listener, which stores the note again
		// and turns Valider on.
		if (analyseBean.getNote() != null)
			cbNote.setSelectedIndex(analyseBean.getNote()+1);
		tpProjectName.setText(analyseBean.getTitle());
	}
	
	/**
	 * Builds the dataset of the category notes; category 1 is added last.
	 * 
	 * @return The notes dataset.
	 */
	private CategoryDataset createDataset() {

		// Keys are "number. text" labels and values are notes. The category axis shows them in the
		// order they were added. Adding a key that already exists updates its value, so two
		// categories with the same label share one point.
		DefaultKeyedValues data = new DefaultKeyedValues();
		
		ArrayList<CategoryBean> categoriesList = PreffiConnection.getInstance().getCategories(analyseBean.getId());
		ListIterator<CategoryBean> iterator = categoriesList.listIterator();
		// The category with id 1 is held back here and appended after the loop, so its point is
		// always drawn at the right end of the chart.
		CategoryBean category1 = null;
		while (iterator.hasNext()) {
			CategoryBean cb = iterator.next();
			
			// Categories whose note is null are skipped, so they have no point. For example, ids 1
			// (note 7), 2 (note 5) and 3 (no note) give "2. …"=5 followed by "1. …"=7.
			if (cb.getCategoryId() == 1)
				category1 = cb;
			else if (cb.getNote() != null)
				data.addValue(cb.getNumber()+". "+cb.getText(), cb.getNote());
		}
			
		if (category1 != null && category1.getNote() != null)
			data.addValue(category1.getNumber()+". "+category1.getText(), category1.getNote());
		
		// This builds a one-row dataset whose row key is "Languages" and whose columns are the
		// keys above. That single row is series 0, which createChart styles. The legend is turned
		// off, so the row key is never shown.
		return DatasetUtilities.createCategoryDataset("Languages", data);
	}
	
	private JFreeChart createChart(CategoryDataset dataset) {

		// create the chart...
		JFreeChart chart = ChartFactory.createLineChart("Note pour chaque catégorie", // chart
																					// title
				"Catégorie", // domain axis label
				"Note", // range axis label
				dataset, // data
				PlotOrientation.VERTICAL, // orientation
				false, // include legend?
				false, // tooltips?
				false // URLs?
			);

		// set the background color for the chart...
		chart.setBackgroundPaint(Color.white);

		// get a reference to the plot for further customisation...
		final CategoryPlot plot = chart.getCategoryPlot();
		// The plot area is light grey inside a white chart background.
		plot.setBackgroundPaint(Color.lightGray);
		
		// customise the renderer...
		final LineAndShapeRenderer renderer = new LineAndShapeRenderer();
		// Series 0 is the only series, because createDataset builds a single row. Its points are
		// drawn as shapes joined by lines.
		renderer.setSeriesShapesVisible(0, true);
		renderer.setSeriesLinesVisible(0, true);
		plot.setRenderer(renderer);

        // change the auto tick unit selection to integer units only...
        final NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        // Notes are whole numbers, so only integer tick units are offered on the range axis.
        rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        
        // A fixed 0 to 10 range matches the notes the combo offers and turns off auto-ranging, so
        // charts for different analyses use the same scale.
        rangeAxis.setRange(new Range(0.0, 10.0));
        
        // rotates the category labels by 45 degrees
        CategoryAxis axis = plot.getDomainAxis();
        
        // Rotating the labels lets long "number. text" category labels fit under the points.
        axis.setCategoryLabelPositions(
                CategoryLabelPositions.createUpRotationLabelPositions(
                        Math.PI / 4.0)
            );

		return chart;
	}
	
	private void cbNoteActionPerformed(ActionEvent e) {
		
		// The model holds only Strings, so this cast holds. The blank entry is a single space.
		String note = (String)cbNote.getSelectedItem();
		
		// The blank entry trims to empty. It turns Valider off but leaves the bean's note as it
		// was. For example, picking "7" and then the blank entry leaves the note at 7 with Valider
		// disabled.
		if (!note.trim().isEmpty()) {
			analyseBean.setNote(Integer.parseInt(note));
			btnValidate.setEnabled(true);
		}
		else
			btnValidate.setEnabled(false);
	}

	private void btnValidateActionPerformed(ActionEvent e) {
		// This saves everything collected so far: the four point/action pairs from the caret
		// listeners, and the note from cbNote.
		PreffiConnection.getInstance().updateAnalyse(analyseBean);
		
		// This casts the window holding this panel to MainFrame. The panel is then replaced inside
		// that frame's panel1.
		MainFrame frame = (MainFrame)SwingUtilities.windowForComponent(this);
		frame.getPanel1().remove(this);
		frame.getPanel1().add(new AnalysesPanel());
		frame.hideAnalyseInfo();
		// Re-validating lays out the container again after the swap, so the new panel appears.
		frame.validate();
	}
	
	/**
	 * A caret update fires on every caret move, whether from typing, clicking or arrow keys. Each
	 * time, the pane's whole text is copied into the bean, so the bean always matches the pane.
	 * The three other pairs of handlers below work the same way.
	 */
	private void tpPointsToImprove1CaretUpdate(CaretEvent e) {
		analyseBean.setPointToImprove1(((JTextPane)e.getSource()).getText());
	}

	/**
	 * This copies the first action pane into action1, which pairs with pointToImprove1 on the same
	 * table row.
	 */
	private void tpAction1CaretUpdate(CaretEvent e) {
		analyseBean.setAction1(((JTextPane)e.getSource()).getText());
	}
	
	private void tpPointsToImprove2CaretUpdate(CaretEvent e) {
		analyseBean.setPointToImprove2(((JTextPane)e.getSource()).getText());
	}

	private void tpAction2CaretUpdate(CaretEvent e) {
		analyseBean.setAction2(((JTextPane)e.getSource()).getText());
	}

	/**
	 * This does not call updateAnalyse, so edits are not saved to the connection. The same edited
	 * bean object is handed to CategoryPanel, and unlike Valider, hideAnalyseInfo is not called.
	 */
	private void btnCancelActionPerformed(ActionEvent e) {
		
		MainFrame frame = (MainFrame)SwingUtilities.windowForComponent(this);
		frame.getPanel1().remove(this);
		frame.getPanel1().add(new CategoryPanel(analyseBean));
		
		frame.validate();
	}
	/**
	 * This returns the title pane, which the constructor fills with the analysis title.
	 */
	public JTextPane getTpProjectName() {
		return tpProjectName;
	}
	
	/**
	 * This returns the Validate button. It is enabled only after a non-blank note has been
	 * selected.
	 */
	public JButton getBtnValidate() {
		return btnValidate;
	}

	/**
	 * This copies the third "points to improve" pane into pointToImprove3.
	 */
	private void tpPointsToImprove3CaretUpdate(CaretEvent e) {
		analyseBean.setPointToImprove3(((JTextPane)e.getSource()).getText());
	}

	/**
	 * This copies the third action pane into action3.
	 */
	private void tpAction3CaretUpdate(CaretEvent e) {
		analyseBean.setAction3(((JTextPane)e.getSource()).getText());
	}
	
	/**
	 * This copies the fourth "points to improve" pane into pointToImprove4.
	 */
	private void tpPointsToImprove4CaretUpdate(CaretEvent e) {
		analyseBean.setPointToImprove4(((JTextPane)e.getSource()).getText());
	}

	/**
	 * This copies the fourth action pane into action4.
	 */
	private void tpAction4CaretUpdate(CaretEvent e) {
		analyseBean.setAction4(((JTextPane)e.getSource()).getText());
	}
	
	private void btnPrintActionPerformed(ActionEvent e) {
		
		// A separate MainFrame is built only to print and is never shown. It prints the bean as it
		// is in memory, so unsaved edits are included.
		MainFrame printedFrame = new MainFrame();
		printedFrame.makePrintable(analyseBean, true);
		printedFrame.getPanel1().add(new PrintProjectNotation(analyseBean));
		printedFrame.validate();
		
		// addNotify makes the frame displayable, so its content can be laid out and painted for
		// printing without the frame being shown on screen.
		printedFrame.addNotify();
        PrintUtilities.printComponent(printedFrame.getContentPane(), analyseBean, true);
        // Once printing returns, the frame's native resources are released.
        printedFrame.dispose();
	}
	
	/**
	 * Creates new form ProjectNotationPanel
	 */
	private void initComponents() {
		panel2 = new JPanel();
		spQuestionsSummary = new JScrollPane();
		panel6 = new JPanel();
		btnPrint = new JButton();
		btnCancel = new JButton();
		this2 = new JPanel();
		tpProjectName = new JTextPane();
		panel10 = new JPanel();
		panel3 = new JPanel();
		panel4 = new JPanel();
		label1 = new JLabel();
		panel5 = new JPanel();
		label2 = new JLabel();
		panel11 = new JPanel();
		tpPointsToImprove1 = new JTextPane();
		panel14 = new JPanel();
		tpAction1 = new JTextPane();
		panel12 = new JPanel();
		tpPointsToImprove2 = new JTextPane();
		panel17 = new JPanel();
		tpAction2 = new JTextPane();
		panel15 = new JPanel();
		tpPointsToImprove3 = new JTextPane();
		panel18 = new JPanel();
		tpAction3 = new JTextPane();
		panel16 = new JPanel();
		tpPointsToImprove4 = new JTextPane();
		panel19 = new JPanel();
		tpAction4 = new JTextPane();
		panel9 = new JPanel();
		label3 = new JLabel();
		cbNote = new JComboBox<>();
		panel13 = new JPanel();
		btnValidate = new JButton();
		// This placeholder is replaced in the constructor right after this method returns.
		analyseBean = new AnalyseBean();
		CellConstraints cc = new CellConstraints();

		// ======== this ========
		setLayout(new FormLayout("3dlu, $lcgap, 245px:grow, $rgap, 7dlu, $lcgap, [330px,min]:grow, $lcgap, default", "13dlu, $lgap, default, $lgap, fill:149dlu:grow, $lgap, fill:6dlu"));

		// ======== panel2 ========
		{
			// The single column fills the width. Row 0, the chart, takes all spare height, and row
			// 1, the buttons, gets its preferred height.
			panel2.setLayout(new TableLayout(new double[][] {
				{TableLayout.FILL},
				{TableLayout.FILL, TableLayout.PREFERRED}}));
			((TableLayout)panel2.getLayout()).setHGap(5);
			((TableLayout)panel2.getLayout()).setVGap(5);

			// ======== spQuestionsSummary ========
			{
				spQuestionsSummary.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			}
			panel2.add(spQuestionsSummary, new TableLayoutConstraints(0, 0, 0, 0, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

			// ======== panel6 ========
			{
				// Imprimer sits in column 1 and Retour in column 5. The growing middle column
				// keeps them apart at the two edges.
				panel6.setLayout(new FormLayout("70dlu, $lcgap, 65dlu:grow, $lcgap, 70dlu", "fill:21dlu"));

				// ---- btnPrint ----
				btnPrint.setText("Imprimer");
				btnPrint.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(final ActionEvent e) {
						btnPrintActionPerformed(e);
					}
				});
				panel6.add(btnPrint, cc.xy(1, 1));

				// ---- btnCancel ----
				btnCancel.setText("Retour");
				btnCancel.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(final ActionEvent e) {
						btnCancelActionPerformed(e);
					}
				});
				panel6.add(btnCancel, cc.xy(5, 1));
			}
			panel2.add(panel6, new TableLayoutConstraints(0, 1, 0, 1, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));
		}
		// The chart and buttons span rows 1 to 5 of column 7. That includes the gap rows, so they
		// reach the bottom of the editing area.
		add(panel2, cc.xywh(7, 1, 1, 5));

		// ======== this2 ========
		{
			// Rows 1, 5, 7 and 9 hold the title, the point/action table, the note row and the
			// Valider row. The even rows are gaps.
			this2.setLayout(new FormLayout("right:20dlu, $lcgap, 72dlu:grow, $lcgap, center:7dlu", "fill:30dlu, $lgap, 12dlu, $nlgap, fill:59dlu:grow, $ugap, fill:16dlu, $lgap, fill:20dlu"));

			// ---- tpProjectName ----
			tpProjectName.setBackground(UIManager.getColor("Panel.background"));
			tpProjectName.setFont(new Font("Tahoma", Font.BOLD, 16));
			// This default title is replaced by the analysis title in the constructor.
			tpProjectName.setText("Analyse du probl\u00e8me");
			tpProjectName.setEditable(false);
			this2.add(tpProjectName, cc.xywh(1, 1, 3, 1));

			// ======== panel10 ========
			{
				panel10.setLayout(new BorderLayout());
			}
			this2.add(panel10, new CellConstraints(5, 1, 1, 1, CellConstraints.CENTER, CellConstraints.TOP, new Insets(3, 0, 0, 0)));

			// ======== panel3 ========
			{
				// The two columns are equal: points on the left, actions on the right. The header
				// row takes its preferred height and the four text rows share the rest equally, so
				// row n pairs tpPointsToImprove n with tpAction n.
				panel3.setLayout(new TableLayout(new double[][] {
					{TableLayout.FILL, TableLayout.FILL},
					{TableLayout.PREFERRED, TableLayout.FILL, TableLayout.FILL, TableLayout.FILL, TableLayout.FILL}}));

				// ======== panel4 ========
				{
					panel4.setBorder(LineBorder.createBlackLineBorder());
					panel4.setLayout(new BorderLayout());

					// ---- label1 ----
					label1.setText("Points \u00e0 am\u00e9liorer");
					label1.setHorizontalAlignment(SwingConstants.CENTER);
					panel4.add(label1, BorderLayout.CENTER);
				}
				panel3.add(panel4, new TableLayoutConstraints(0, 0, 0, 0, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

				// ======== panel5 ========
				{
					panel5.setBorder(LineBorder.createBlackLineBorder());
					panel5.setLayout(new BorderLayout());

					// ---- label2 ----
					label2.setText("Actions");
					label2.setHorizontalAlignment(SwingConstants.CENTER);
					panel5.add(label2, BorderLayout.CENTER);
				}
				panel3.add(panel5, new TableLayoutConstraints(1, 0, 1, 0, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

				// ======== panel11 ========
				{
					panel11.setBorder(LineBorder.createBlackLineBorder());
					panel11.setLayout(new BorderLayout());

					// ---- tpPointsToImprove1 ----
					tpPointsToImprove1.addCaretListener(new CaretListener() {
						@Override
						public void caretUpdate(final CaretEvent e) {
							tpPointsToImprove1CaretUpdate(e);
						}
					});
					panel11.add(tpPointsToImprove1, BorderLayout.CENTER);
				}
				panel3.add(panel11, new TableLayoutConstraints(0, 1, 0, 1, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

				// ======== panel14 ========
				{
					panel14.setBorder(LineBorder.createBlackLineBorder());
					panel14.setLayout(new BorderLayout());

					// ---- tpAction1 ----
					tpAction1.addCaretListener(new CaretListener() {
						@Override
						public void caretUpdate(final CaretEvent e) {
							tpAction1CaretUpdate(e);
						}
					});
					panel14.add(tpAction1, BorderLayout.CENTER);
				}
				panel3.add(panel14, new TableLayoutConstraints(1, 1, 1, 1, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

				// ======== panel12 ========
				{
					panel12.setBorder(LineBorder.createBlackLineBorder());
					panel12.setLayout(new BorderLayout());

					// ---- tpPointsToImprove2 ----
					tpPointsToImprove2.addCaretListener(new CaretListener() {
						@Override
						public void caretUpdate(final CaretEvent e) {
							tpPointsToImprove2CaretUpdate(e);
						}
					});
					panel12.add(tpPointsToImprove2, BorderLayout.CENTER);
				}
				panel3.add(panel12, new TableLayoutConstraints(0, 2, 0, 2, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

				// ======== panel17 ========
				{
					panel17.setBorder(LineBorder.createBlackLineBorder());
					panel17.setLayout(new BorderLayout());

					// ---- tpAction2 ----
					tpAction2.addCaretListener(new CaretListener() {
						@Override
						public void caretUpdate(final CaretEvent e) {
							tpAction2CaretUpdate(e);
						}
					});
					panel17.add(tpAction2, BorderLayout.CENTER);
				}
				panel3.add(panel17, new TableLayoutConstraints(1, 2, 1, 2, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

				// ======== panel15 ========
				{
					panel15.setBorder(LineBorder.createBlackLineBorder());
					panel15.setLayout(new BorderLayout());

					// ---- tpPointsToImprove3 ----
					tpPointsToImprove3.addCaretListener(new CaretListener() {
						@Override
						public void caretUpdate(final CaretEvent e) {
							tpPointsToImprove3CaretUpdate(e);
						}
					});
					panel15.add(tpPointsToImprove3, BorderLayout.CENTER);
				}
				panel3.add(panel15, new TableLayoutConstraints(0, 3, 0, 3, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

				// ======== panel18 ========
				{
					panel18.setBorder(LineBorder.createBlackLineBorder());
					panel18.setLayout(new BorderLayout());

					// ---- tpAction3 ----
					tpAction3.addCaretListener(new CaretListener() {
						@Override
						public void caretUpdate(final CaretEvent e) {
							tpAction3CaretUpdate(e);
						}
					});
					panel18.add(tpAction3, BorderLayout.CENTER);
				}
				panel3.add(panel18, new TableLayoutConstraints(1, 3, 1, 3, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

				// ======== panel16 ========
				{
					panel16.setBorder(LineBorder.createBlackLineBorder());
					panel16.setLayout(new BorderLayout());

					// ---- tpPointsToImprove4 ----
					tpPointsToImprove4.addCaretListener(new CaretListener() {
						@Override
						public void caretUpdate(final CaretEvent e) {
							tpPointsToImprove4CaretUpdate(e);
						}
					});
					panel16.add(tpPointsToImprove4, BorderLayout.CENTER);
				}
				panel3.add(panel16, new TableLayoutConstraints(0, 4, 0, 4, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

				// ======== panel19 ========
				{
					panel19.setBorder(LineBorder.createBlackLineBorder());
					panel19.setLayout(new BorderLayout());

					// ---- tpAction4 ----
					tpAction4.addCaretListener(new CaretListener() {
						@Override
						public void caretUpdate(final CaretEvent e) {
							tpAction4CaretUpdate(e);
						}
					});
					panel19.add(tpAction4, BorderLayout.CENTER);
				}
				panel3.add(panel19, new TableLayoutConstraints(1, 4, 1, 4, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));
			}
			this2.add(panel3, cc.xywh(1, 5, 5, 1));

			// ======== panel9 ========
			{
				// Fixed pixel columns: 157 for the label, an 11-pixel gap, and 74 for the combo.
				panel9.setLayout(new TableLayout(new double[][] {
					{157, 11, 74},
					{TableLayout.FILL}}));

				// ---- label3 ----
				label3.setText("Note : ");
				label3.setFont(new Font("Tahoma", Font.BOLD, 14));
				label3.setHorizontalAlignment(SwingConstants.RIGHT);
				panel9.add(label3, new TableLayoutConstraints(0, 0, 0, 0, TableLayoutConstraints.FULL, TableLayoutConstraints.CENTER));

				// ---- cbNote ----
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
				cbNote.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(final ActionEvent e) {
						cbNoteActionPerformed(e);
					}
				});
				panel9.add(cbNote, new TableLayoutConstraints(2, 0, 2, 0, TableLayoutConstraints.CENTER, TableLayoutConstraints.CENTER));
			}
			this2.add(panel9, cc.xy(3, 7));

			// ======== panel13 ========
			{
				// With rows fixed at one, GridLayout works out the column count from the number of
				// components. Only one button is added, so it fills the whole row.
				panel13.setLayout(new GridLayout(1, 3, 20, 10));

				// ---- btnValidate ----
				btnValidate.setText("Valider");
				// The button starts disabled. It is turned on when cbNote gets a non-blank
				// selection, either from the user or from the constructor loading a stored note.
				btnValidate.setEnabled(false);
				btnValidate.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(final ActionEvent e) {
						btnValidateActionPerformed(e);
					}
				});
				panel13.add(btnValidate);
			}
			// The button row spans all five columns of this2, so it is as wide as the point/action
			// table.
			this2.add(panel13, cc.xywh(1, 9, 5, 1));
		}
		add(this2, cc.xy(3, 5));
	}
}
