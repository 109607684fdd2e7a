/*
 * Application window with a fixed header strip, made of two logos around an analysis-info block,
 * and a central panel1 into which screens are swapped by removing one panel and adding the next.
 * Its menus quit the program or open a credits dialog. The same class is also built off-screen for
 * printing: makePrintable fills in the analysis title, analyst and date, whitens the backgrounds,
 * shows the info block that is otherwise hidden and sizes the frame to a page shape.
 */
package com.lorvivio.preffi;

import com.lorvivio.preffi.beans.AnalyseBean;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * The main window of Preffi
 * @see AnalyseBean
 */
public class MainFrame extends JFrame {
    private JMenuBar menuBar1;
    private JMenu menu1;
    private JMenuItem exitItem;
    private JMenu menu2;
    private JMenuItem aboutItem;
    private JPanel panel3;
    private JLabel label2;
    private JPanel analyseInfo;
    private JLabel lblProjectLabel;
    private JTextPane tpProjectTitle;
    private JLabel lblAnalystLabel;
    private JTextPane tpAnalyst;
    private JLabel lblDateLabel;
    private JLabel lblDate;
    private JLabel label1;
    private JPanel panel1;
    private JScrollBar scroll;
        
    /**
     * Keeps the EXIT_ON_CLOSE set in initComponents, so closing this window ends the program
     * unless makePrintable later changes it.
     */
    public MainFrame() {
        initComponents();
    }

    /**
     * initComponents then sets the title to its fixed text, replacing name; the close operation
     * repeated afterwards is the same EXIT_ON_CLOSE.
     */
    public MainFrame(String name) {
        super(name);

        initComponents();

        setDefaultCloseOperation(EXIT_ON_CLOSE);
    }

    /** Transforms this MainFrame into a printable object (panel) */
    public void makePrintable(AnalyseBean analyse, boolean paysage) {
        // Disposing instead of exiting lets a print frame be closed without ending the program.
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        this.getTpProjectTitle().setText(analyse.getTitle());
        this.getTpAnalyst().setText(analyse.getAnalystName());
        // The pattern gives a two-digit day and month followed by a four-digit year, separated by
        // slashes.
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        this.getLblDate().setText(df.format(analyse.getDate()));

        this.getPanel3().setBackground(Color.WHITE);
        this.getPanel1().setBackground(Color.WHITE);

        this.analyseInfo.setBackground(Color.WHITE);
        this.getTpProjectTitle().setBackground(Color.WHITE);
        this.getTpAnalyst().setBackground(Color.WHITE);
        // paysage true gives a frame 1000 wide by 700 high, and false gives a 700 by 1000 portrait
        // one.
        if(paysage)
            this.setSize(1000, 700);
        else
            this.setSize(700, 1000);
        // The info block starts hidden in initComponents, so printed copies reveal it here;
        // validate then lays out the resized frame.
        showAnalyseInfo();
        validate();
    }

    /**
     * Hides the panel displaying the project's general informations (title,
     * analyst name, date)
     */
    public void hideAnalyseInfo() {
        this.analyseInfo.setVisible(false);
    }

    /**
     * Shows the panel displaying the project's general informations (title,
     * analyst name, date)
     */
    public void showAnalyseInfo() {
        this.analyseInfo.setVisible(true);
    }

    /**
     * 
     * @return the panel1
     */
    public JPanel getPanel1() {
        // The central content area; callers remove the previous screen before adding the next,
        // because its BorderLayout shows only one centre component.
        return panel1;
    }

    /**
     * @return the scroll
     */
    public JScrollBar getScroll() {
        return scroll;
    }

    /**
     * @return the tpProjectTitle
     */
    public JTextPane getTpProjectTitle() {
        return tpProjectTitle;
    }

    /**
     * @return the tpAnalyst
     */
    public JTextPane getTpAnalyst() {
        return tpAnalyst;
    }

    /**
     * @return the lblDate
     */
    public JLabel getLblDate() {
        return lblDate;
    }

    /**
     * @return the lblProjectLabel
     */
    public JLabel getLblProjectLabel() {
        return lblProjectLabel;
    }

    /**
     * @return the lblAnalystLabel
     */
    public JLabel getLblAnalystLabel() {
        return lblAnalystLabel;
    }

    /**
     * @return the lblDateLabel
     */
    public JLabel getLblDateLabel() {
        return lblDateLabel;
    }

    private void aboutItemActionPerformed(ActionEvent e) {
        // The dialog is positioned relative to this frame before it is shown.
        CreditsDialog cd = new CreditsDialog((MainFrame)SwingUtilities.windowForComponent(this));
        cd.setLocationRelativeTo(this);
        cd.setVisible(true);
    }

    /**
     * @return the panel3
     */
    public JPanel getPanel3() {
        return panel3;
    }

    private void exitItemActionPerformed(ActionEvent e) {
        // Ends the JVM directly, whatever the frame's close operation is.
        System.exit(0);
    }

    private void initComponents() {
        menuBar1 = new JMenuBar();
        menu1 = new JMenu();
        exitItem = new JMenuItem();
        menu2 = new JMenu();
        aboutItem = new JMenuItem();
        panel3 = new JPanel();
        label2 = new JLabel();
        analyseInfo = new JPanel();
        lblProjectLabel = new JLabel();
        tpProjectTitle = new JTextPane();
        lblAnalystLabel = new JLabel();
        tpAnalyst = new JTextPane();
        lblDateLabel = new JLabel();
        lblDate = new JLabel();
        label1 = new JLabel();
        panel1 = new JPanel();
        scroll = new JScrollBar();

        //======== this ========
        CellConstraints cc = new CellConstraints();
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setTitle("Preffi 2.0");
        setIconImage(null);
        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());

        //======== menu1 ========
        {
            menu1.setText("Fichier");

            //---- exitItem ----
            exitItem.setText("Quitter");
            exitItem.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    exitItemActionPerformed(e);
                }
            });
            menu1.add(exitItem);
        }
        menuBar1.add(menu1);

        //======== menu2 ========
        {
            menu2.setText("?");

            //---- aboutItem ----
            aboutItem.setText("\u00c0 propos de Preffi 2.0");
            aboutItem.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    aboutItemActionPerformed(e);
                }
            });
            menu2.add(aboutItem);
        }
        menuBar1.add(menu2);
        setJMenuBar(menuBar1);

        //======== panel3 ========
        {
            // Three equal-width columns fill the width in a single row 100 pixels tall, holding
            // the left logo, the analysis info and the right logo.
            panel3.setLayout(new TableLayout(new double[][] {
                {TableLayout.FILL, TableLayout.FILL, TableLayout.FILL},
                {100.0}}));

            //---- label2 ----
            label2.setIcon(new ImageIcon(getClass().getResource("/resources/Logo_ireps.png")));
            // Both logos are loaded from the classpath through getResource.
            label2.setHorizontalAlignment(SwingConstants.CENTER);
            panel3.add(label2, new TableLayoutConstraints(0, 0, 0, 0, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

            //======== analyseInfo ========
            {
                // Rows 3, 5 and 7 hold the project, analyst and date; the growing first and last
                // rows centre them vertically.
                analyseInfo.setLayout(new FormLayout(
                    "right:40dlu, $ugap, 129dlu",
                    "min:grow, $lgap, default, 2*($lgap, fill:default), $lgap, min:grow"));
                // Hidden by default; showAnalyseInfo or makePrintable reveals it.
                analyseInfo.setVisible(false);

                //---- lblProjectLabel ----
                lblProjectLabel.setText("Projet :");
                lblProjectLabel.setFont(new Font("Tahoma", Font.BOLD, 11));
                analyseInfo.add(lblProjectLabel, cc.xy(1, 3));

                //---- tpProjectTitle ----
                tpProjectTitle.setEditable(false);
                // This grey background is replaced with white by makePrintable.
                tpProjectTitle.setBackground(new Color(240, 240, 240));
                analyseInfo.add(tpProjectTitle, cc.xy(3, 3));

                //---- lblAnalystLabel ----
                lblAnalystLabel.setText("Analyste :");
                lblAnalystLabel.setFont(new Font("Tahoma", Font.BOLD, 11));
                analyseInfo.add(lblAnalystLabel, cc.xy(1, 5));

                //---- tpAnalyst ----
                tpAnalyst.setEditable(false);
                tpAnalyst.setBackground(new Color(240, 240, 240));
                analyseInfo.add(tpAnalyst, cc.xy(3, 5));

                //---- lblDateLabel ----
                lblDateLabel.setText("Date :");
                lblDateLabel.setFont(new Font("Tahoma", Font.BOLD, 11));
                analyseInfo.add(lblDateLabel, cc.xy(1, 7));
                analyseInfo.add(lblDate, cc.xy(3, 7));
            }
            panel3.add(analyseInfo, new TableLayoutConstraints(1, 0, 1, 0, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));

            //---- label1 ----
            label1.setIcon(new ImageIcon(getClass().getResource("/resources/FRAPSssfond-100303.png")));
            label1.setHorizontalAlignment(SwingConstants.CENTER);
            panel3.add(label1, new TableLayoutConstraints(2, 0, 2, 0, TableLayoutConstraints.FULL, TableLayoutConstraints.FULL));
        }
        contentPane.add(panel3, BorderLayout.NORTH);

        //======== panel1 ========
        {
            // BorderLayout, so the single screen added by callers fills the centre of the window.
            panel1.setLayout(new BorderLayout());
        }
        contentPane.add(panel1, BorderLayout.CENTER);

        // Sizes the frame to its components' preferred sizes; makePrintable later overrides this
        // with a fixed size.
        pack();
    }
}
