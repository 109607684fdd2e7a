/*
 * Renders a summary of an analysis: a line chart of each category's note on the right, and on the
 * left the project title, a two-column table pairing four points to improve with four actions, and
 * the overall note. The constructor builds the widgets through initComponents and then stores the
 * AnalyseBean. It builds a category dataset from PreffiConnection using the analysis id, turns it
 * into a JFreeChart inside a scroll pane, and copies the bean's texts into the table and labels.
 * createDataset reads the analyseBean field, so it must run only once that field holds the
 * caller's bean.
 */
package com.lorvivio.print;

import com.lorvivio.preffi.beans.AnalyseBean;
import com.lorvivio.preffi.beans.CategoryBean;
import com.lorvivio.preffi.connection.PreffiConnection;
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
import java.util.ArrayList;
import java.util.ListIterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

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

public class PrintProjectNotation extends JPanel {
	private JPanel chartContainerPanel;
	private JScrollPane spQuestionsSummary;
	private JPanel chartFooterPanel;
	private JPanel contentPanel;
	private JTextPane tpProjectName;
	private JPanel topRightPanel;
	private JPanel improvementsPanel;
	private JPanel pointsToImproveHeaderPanel;
	private JLabel pointsToImproveLabel;
	private JPanel actionsHeaderPanel;
	private JLabel actionsLabel;
	private JPanel pointsToImprove1Panel;
	private JTextPane tpPointsToImprove1;
	private JPanel action1Panel;
	private JTextPane tpAction1;
	private JPanel pointsToImprove2Panel;
	private JTextPane tpPointsToImprove2;
	private JPanel action2Panel;
	private JTextPane tpAction2;
	private JPanel pointsToImprove3Panel;
	private JTextPane tpPointsToImprove3;
	private JPanel action3Panel;
	private JTextPane tpAction3;
	private JPanel pointsToImprove4Panel;
	private JTextPane tpPointsToImprove4;
	private JPanel action4Panel;
	private JTextPane tpAction4;
	private JPanel notePanel;
	private JLabel noteLabel;
	private JLabel lblNote;
	private JPanel footerPanel;
	private AnalyseBean analyseBean;
	
	/**
	 * analyseBean must be non-null, since its getters feed every text widget. The field is
	 * assigned after initComponents, which resets it to a new empty AnalyseBean. It is assigned
	 * before createDataset, which reads getId() from the field rather than from the parameter.
	 */
	public PrintProjectNotation(AnalyseBean analyseBean) {
		initComponents();
		this.analyseBean = analyseBean;
		CategoryDataset dataset = createDataset();
		JFreeChart chart = createChart(dataset);
		ChartPanel chartPanel = new ChartPanel(chart);
		// The chart requests 350x270 pixels. The scroll pane around it is set in initComponents to
		// never show a horizontal scroll bar.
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
		// Without a note, lblNote keeps the empty text given to it in initComponents.
		if (analyseBean.getNote() != null) {
			lblNote.setText(analyseBean.getNote().toString());
		}
		tpProjectName.setText(analyseBean.getTitle());
	}
	
	/**
	 * Builds one series of (label, note) points in list order. Each label joins the category
	 * number and text, such as "3. Text", and each value is the note. Categories
	 * without a note are left out, and the category whose id is 1 is moved to the end of the axis.
	 * Example: ids 1, 2, 3 with notes 4, 6, null give a point for category 2 and then one for
	 * category 1.
	 */
	private CategoryDataset createDataset() {
        final DefaultKeyedValues data = new DefaultKeyedValues();
        
        // Category rows come from the shared PreffiConnection instance for this analysis id, and
        // the loop below keeps their returned order.
        ArrayList<CategoryBean> categoriesList = PreffiConnection.getInstance().getCategories(analyseBean.getId());
    	ListIterator<CategoryBean> iterator = categoriesList.listIterator();
    	CategoryBean category1 = null;
    	// category 1 is kept aside and added last
    	while (iterator.hasNext()) {
    		CategoryBean categoryBean = iterator.next();
    		// Category 1 is held back whether or not it has a note, and its note is checked after
    		// the loop. If more than one category has id 1, only the last one seen is kept.
    		if (categoryBean.getCategoryId() == 1) {
    			category1 = categoryBean;
    		} else if (categoryBean.getNote() != null) {
    			// DefaultKeyedValues.addValue replaces the value of an existing key. Two
    			// categories with the same number and text therefore produce a single point
    			// holding the later note.
    			data.addValue(categoryBean.getNumber() + ". " + categoryBean.getText(), categoryBean.getNote());
    		}
    	}

    	if (category1 != null && category1.getNote() != null) {
			data.addValue(category1.getNumber() + ". " + category1.getText(), category1.getNote());
		}
        
        // The single row key names the series and is not shown, because createChart turns the
        // legend off. The keys added above become the domain-axis categories in insertion order.
        CategoryDataset dataset = DatasetUtilities.createCategoryDataset("Languages", data);
        
        return dataset;
        
	}
    
    /**
     * Draws the dataset as one vertical line chart with no legend, tooltips or URLs, on a white
     * background.
     */
    private JFreeChart createChart(final CategoryDataset dataset) {
        final JFreeChart chart = ChartFactory.createLineChart(
            "Note pour chaque catégorie",       // chart title
            "Catégorie",               // domain axis label
            "Note",                  // range axis label
            dataset,                  // data
            PlotOrientation.VERTICAL, // orientation
            false,                    // include legend
            false,                    // tooltips
            false                     // urls
        );

        chart.setBackgroundPaint(Color.white);

        // get a reference to the plot for further customisation...
        final CategoryPlot plot = chart.getCategoryPlot();
        plot.setBackgroundPaint(Color.white);
        
        // A new renderer replaces the one the factory installed. Series 0 is the only series
        // createDataset builds, and it is drawn with both point markers and connecting lines.
        final LineAndShapeRenderer renderer = new LineAndShapeRenderer();
        renderer.setSeriesShapesVisible(0, true);
        renderer.setSeriesLinesVisible(0, true);
        plot.setRenderer(renderer);

        final NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        // Integer tick units keep ticks on whole numbers, matching the whole-number notes. The axis
        // is pinned to 0 to 10 instead of auto-ranging, so every chart shares one scale and notes
        // outside that range fall outside the plot.
        rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        rangeAxis.setRange(new Range(0,10));
        
        
        final CategoryAxis axis = plot.getDomainAxis();
        // Category labels are rotated upward by PI/4, which is 45 degrees, so long number-and-text
        // labels can sit side by side under the axis.
        axis.setCategoryLabelPositions(
            CategoryLabelPositions.createUpRotationLabelPositions(Math.PI / 4.0)
        );

        return chart;
    }
    
	public JTextPane getTpProjectName() {
		return tpProjectName;
	}
	
	/**
	 * Creates and lays out every widget with JGoodies FormLayout and TableLayout. It also sets
	 * analyseBean to a new empty bean, which the constructor overwrites straight after.
	 */
	private void initComponents() {
		chartContainerPanel = new JPanel();
		spQuestionsSummary = new JScrollPane();
		chartFooterPanel = new JPanel();
		contentPanel = new JPanel();
		tpProjectName = new JTextPane();
		topRightPanel = new JPanel();
		improvementsPanel = new JPanel();
		pointsToImproveHeaderPanel = new JPanel();
		pointsToImproveLabel = new JLabel();
		actionsHeaderPanel = new JPanel();
		actionsLabel = new JLabel();
		pointsToImprove1Panel = new JPanel();
		tpPointsToImprove1 = new JTextPane();
		action1Panel = new JPanel();
		tpAction1 = new JTextPane();
		pointsToImprove2Panel = new JPanel();
		tpPointsToImprove2 = new JTextPane();
		action2Panel = new JPanel();
		tpAction2 = new JTextPane();
		pointsToImprove3Panel = new JPanel();
		tpPointsToImprove3 = new JTextPane();
		action3Panel = new JPanel();
		tpAction3 = new JTextPane();
		pointsToImprove4Panel = new JPanel();
		tpPointsToImprove4 = new JTextPane();
		action4Panel = new JPanel();
		tpAction4 = new JTextPane();
		notePanel = new JPanel();
		noteLabel = new JLabel();
		lblNote = new JLabel();
		footerPanel = new JPanel();
		analyseBean = new AnalyseBean();
		
		CellConstraints cc = new CellConstraints();
		
		//======== this ========
		setBackground(Color.white);
		// Column 3 (245px, growing) holds contentPanel in row 5. Column 7 (at least 330px,
		// growing) holds the chart, spanning rows 1 to 5. The remaining columns and rows are gaps
		// or fixed margins.
		setLayout(new FormLayout(
				"3dlu, $lcgap, 245px:grow, $rgap, 7dlu, $lcgap, [330px,min]:grow, $lcgap, default",
				"13dlu, $lgap, default, $lgap, fill:149dlu:grow, $lgap, fill:6dlu"));
		
		//======== chartContainerPanel ========
		{
			chartContainerPanel.setBackground(Color.white);
			// One column and two rows, with 5px gaps. chartFooterPanel in row 1 gets its preferred
			// height, and the scroll pane in row 0 takes all the height left over.
			chartContainerPanel.setLayout(new TableLayout(new double[][] {
				{TableLayout.FILL},
				{TableLayout.FILL, TableLayout.PREFERRED}}));
			((TableLayout)chartContainerPanel.getLayout()).setHGap(5);
			((TableLayout)chartContainerPanel.getLayout()).setVGap(5);
			
			//======== spQuestionsSummary ========
			{
				// Only the vertical scroll bar can appear around the chart.
				spQuestionsSummary.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
				spQuestionsSummary.setBackground(Color.white);
			}
			chartContainerPanel.add(spQuestionsSummary, new TableLayoutConstraints(0, 0, 0, 0, TableLayout.FULL, TableLayout.FULL));
			
			//======== chartFooterPanel ========
			{
				chartFooterPanel.setBackground(Color.white);
				chartFooterPanel.setLayout(new FormLayout(
						"70dlu, $lcgap, 65dlu:grow, $lcgap, 70dlu",
						"fill:21dlu"));
			}
			chartContainerPanel.add(chartFooterPanel, new TableLayoutConstraints(0, 1, 0, 1, TableLayout.FULL, TableLayout.FULL));
		}
		add(chartContainerPanel, cc.xywh(7, 1, 1, 5));
		
		//======== contentPanel ========
		{
			contentPanel.setBackground(Color.white);
			// Row 1 holds the project title, and row 5 holds the improvements table across all
			// five columns and takes the spare height. Row 7 holds the note line and row 9 the
			// footer.
			contentPanel.setLayout(new FormLayout(
					"right:20dlu, $lcgap, 72dlu:grow, $lcgap, center:7dlu",
					"fill:30dlu, $lgap, 12dlu, $nlgap, fill:59dlu:grow, $ugap, fill:16dlu, $lgap, fill:20dlu"));
			
			//---- tpProjectName ----
			tpProjectName.setFont(new Font("Tahoma", Font.BOLD, 16));
			tpProjectName.setText("Analyse du probl\u00e8me");
			tpProjectName.setEditable(false);
			// Spanning columns 1 to 3 lets the title also use the narrow number column on the
			// left.
			contentPanel.add(tpProjectName, cc.xywh(1, 1, 3, 1));
			
			//======== topRightPanel ========
			{
				topRightPanel.setBackground(Color.white);
				topRightPanel.setLayout(new BorderLayout());
			}
			contentPanel.add(topRightPanel, new CellConstraints(5, 1, 1, 1, CellConstraints.CENTER, CellConstraints.TOP, new Insets(3, 0, 0, 0)));
			
			//======== improvementsPanel ========
			{
				improvementsPanel.setBackground(Color.white);
				// Two equal columns, a header row at its preferred height, and four rows sharing the
				// remaining height equally. Cell (0, r) holds point to improve r and cell (1, r)
				// holds action r, for r from 1 to 4.
				improvementsPanel.setLayout(new TableLayout(new double[][] {
					{TableLayout.FILL, TableLayout.FILL},
					{TableLayout.PREFERRED, TableLayout.FILL, TableLayout.FILL, TableLayout.FILL, TableLayout.FILL}}));
				
				//======== pointsToImproveHeaderPanel ========
				{
					pointsToImproveHeaderPanel.setBorder(LineBorder.createBlackLineBorder());
					pointsToImproveHeaderPanel.setBackground(Color.white);
					pointsToImproveHeaderPanel.setLayout(new BorderLayout());
					
					//---- pointsToImproveLabel ----
					pointsToImproveLabel.setText("Points \u00e0 am\u00e9liorer");
					pointsToImproveLabel.setHorizontalAlignment(SwingConstants.CENTER);
					pointsToImproveLabel.setBackground(Color.white);
					pointsToImproveHeaderPanel.add(pointsToImproveLabel, BorderLayout.CENTER);
				}
				improvementsPanel.add(pointsToImproveHeaderPanel, new TableLayoutConstraints(0, 0, 0, 0, TableLayout.FULL, TableLayout.FULL));
				
				//======== actionsHeaderPanel ========
				{
					actionsHeaderPanel.setBorder(LineBorder.createBlackLineBorder());
					actionsHeaderPanel.setBackground(Color.white);
					actionsHeaderPanel.setLayout(new BorderLayout());
					
					//---- actionsLabel ----
					actionsLabel.setText("Actions");
					actionsLabel.setHorizontalAlignment(SwingConstants.CENTER);
					actionsLabel.setBackground(Color.white);
					actionsHeaderPanel.add(actionsLabel, BorderLayout.CENTER);
				}
				improvementsPanel.add(actionsHeaderPanel, new TableLayoutConstraints(1, 0, 1, 0, TableLayout.FULL, TableLayout.FULL));
				
				//======== pointsToImprove1Panel ========
				{
					pointsToImprove1Panel.setBorder(LineBorder.createBlackLineBorder());
					pointsToImprove1Panel.setBackground(Color.white);
					pointsToImprove1Panel.setLayout(new BorderLayout());
					pointsToImprove1Panel.add(tpPointsToImprove1, BorderLayout.CENTER);
				}
				improvementsPanel.add(pointsToImprove1Panel, new TableLayoutConstraints(0, 1, 0, 1, TableLayout.FULL, TableLayout.FULL));
				
				//======== action1Panel ========
				{
					action1Panel.setBorder(LineBorder.createBlackLineBorder());
					action1Panel.setLayout(new BorderLayout());
					action1Panel.add(tpAction1, BorderLayout.CENTER);
				}
				improvementsPanel.add(action1Panel, new TableLayoutConstraints(1, 1, 1, 1, TableLayout.FULL, TableLayout.FULL));
				
				//======== pointsToImprove2Panel ========
				{
					pointsToImprove2Panel.setBorder(LineBorder.createBlackLineBorder());
					pointsToImprove2Panel.setLayout(new BorderLayout());
					pointsToImprove2Panel.add(tpPointsToImprove2, BorderLayout.CENTER);
				}
				improvementsPanel.add(pointsToImprove2Panel, new TableLayoutConstraints(0, 2, 0, 2, TableLayout.FULL, TableLayout.FULL));
				
				//======== action2Panel ========
				{
					action2Panel.setBorder(LineBorder.createBlackLineBorder());
					action2Panel.setLayout(new BorderLayout());
					action2Panel.add(tpAction2, BorderLayout.CENTER);
				}
				improvementsPanel.add(action2Panel, new TableLayoutConstraints(1, 2, 1, 2, TableLayout.FULL, TableLayout.FULL));
				
				//======== pointsToImprove3Panel ========
				{
					pointsToImprove3Panel.setBorder(LineBorder.createBlackLineBorder());
					pointsToImprove3Panel.setLayout(new BorderLayout());
					pointsToImprove3Panel.add(tpPointsToImprove3, BorderLayout.CENTER);
				}
				improvementsPanel.add(pointsToImprove3Panel, new TableLayoutConstraints(0, 3, 0, 3, TableLayout.FULL, TableLayout.FULL));
				
				//======== action3Panel ========
				{
					action3Panel.setBorder(LineBorder.createBlackLineBorder());
					action3Panel.setLayout(new BorderLayout());
					action3Panel.add(tpAction3, BorderLayout.CENTER);
				}
				improvementsPanel.add(action3Panel, new TableLayoutConstraints(1, 3, 1, 3, TableLayout.FULL, TableLayout.FULL));
				
				//======== pointsToImprove4Panel ========
				{
					pointsToImprove4Panel.setBorder(LineBorder.createBlackLineBorder());
					pointsToImprove4Panel.setLayout(new BorderLayout());
					pointsToImprove4Panel.add(tpPointsToImprove4, BorderLayout.CENTER);
				}
				improvementsPanel.add(pointsToImprove4Panel, new TableLayoutConstraints(0, 4, 0, 4, TableLayout.FULL, TableLayout.FULL));
				
				//======== action4Panel ========
				{
					action4Panel.setBorder(LineBorder.createBlackLineBorder());
					action4Panel.setLayout(new BorderLayout());
					action4Panel.add(tpAction4, BorderLayout.CENTER);
				}
				improvementsPanel.add(action4Panel, new TableLayoutConstraints(1, 4, 1, 4, TableLayout.FULL, TableLayout.FULL));
			}
			contentPanel.add(improvementsPanel, cc.xywh(1, 5, 5, 1));
			
			//======== notePanel ========
			{
				notePanel.setBackground(Color.white);
				// Fixed pixel columns: 157px for the right-aligned caption, an 11px gap, then 74px
				// for the value. The single FILL row lets both labels centre vertically.
				notePanel.setLayout(new TableLayout(new double[][] {
					{157, 11, 74},
					{TableLayout.FILL}}));
				
				//---- noteLabel ----
				noteLabel.setText("Note : ");
				noteLabel.setFont(new Font("Tahoma", Font.BOLD, 14));
				noteLabel.setHorizontalAlignment(SwingConstants.RIGHT);
				notePanel.add(noteLabel, new TableLayoutConstraints(0, 0, 0, 0, TableLayout.FULL, TableLayout.CENTER));
				
				//---- lblNote ----
				lblNote.setFont(new Font("Tahoma", Font.BOLD, 14));
				lblNote.setText("");
				notePanel.add(lblNote, new TableLayoutConstraints(2, 0, 2, 0, TableLayout.FULL, TableLayout.CENTER));
			}
			contentPanel.add(notePanel, cc.xy(3, 7));
			
			//======== footerPanel ========
			{
				footerPanel.setBackground(Color.white);
				footerPanel.setLayout(new GridLayout(1, 3, 20, 10));
			}
			contentPanel.add(footerPanel, cc.xywh(1, 9, 5, 1));
		}
		// contentPanel goes into column 3, row 5 of this panel, to the left of the chart column.
		add(contentPanel, cc.xy(3, 5));
	}
}
