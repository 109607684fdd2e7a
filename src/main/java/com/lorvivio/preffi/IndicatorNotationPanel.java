/*
 * Shows one sub-category of an analysis with its number, text and rating guide, lets the user pick
 * one of four ratings, and lists the sub-category's questions in a scrollable summary beside the
 * form. The constructor loads the questions for the sub-category and analysis from
 * PreffiConnection and shows any stored note by selecting the matching radio button. Each radio
 * handler writes its choice into subCategoryBean at once and enables the validate button, but only
 * the validate handler sends the questions list and the sub-category back to PreffiConnection. The
 * validate, back and questions-list buttons each swap this panel out of the MainFrame's central
 * panel for another screen, while the print button renders a copy of the rating in a separate
 * frame.
 */
package com.lorvivio.preffi;

import com.lorvivio.enums.IndicatorNote;
import com.lorvivio.preffi.beans.AnalyseBean;
import com.lorvivio.preffi.beans.QuestionBean;
import com.lorvivio.preffi.beans.SubCategoryBean;
import com.lorvivio.preffi.connection.PreffiConnection;
import com.lorvivio.print.PrintIndicatorNotation;
import com.lorvivio.preffi.tools.NotationRules;
import com.lorvivio.print.PrintUtilities;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Panel allowing the user to set a value for a column (sub-category)
 * of the notation grid
 * @see SubCategoryBean
 */
public class IndicatorNotationPanel extends JPanel {
    /** The list of all the questions related to this sub-category */
    private ArrayList<QuestionBean> questionsList;
    /** True if this panel has been loaded from a level 3 sub-category */
    boolean isLevel3;
    private JPanel formPanel;
    private JLabel lblSubCategoryNumber;
    private JTextPane tpSubCategory;
    private JPanel panel10;
    private JLabel label6;
    private JPanel panel3;
    private JLabel lblNonAnalysable;
    private JLabel lblFort;
    private JLabel lblMoyen;
    private JLabel lblFaible;
    private JRadioButton rbNonAnalysable;
    private JRadioButton rbFort;
    private JRadioButton rbMoyen;
    private JRadioButton rbFaible;
    private JTextPane tpAppreciationGuide;
    private JPanel panel13;
    private JButton btnValidate;
    private JPanel panel2;
    /**
     * Its view is the questions summary set in the constructor; enableQuestionsSummaryPanel
     * toggles the enabled state of that view's children.
     */
    private JScrollPane spQuestionsSummary;
    private JPanel panel6;
    private JButton btnPrint;
    private JButton btnQuestionsList;
    private JButton btnCancel;
    /** The sub-category being rated */
    private SubCategoryBean subCategoryBean;
    /** The analyse */
    private AnalyseBean analyseBean;
    
    /**
     * Constructor of the class IndicatorNotationPanel
     * @param subCategoryBean A SubCategoryBean belonging to the analyse analyseBean
     * @param analyseBean The analyse the subCategoryBean belongs to
     */
    public IndicatorNotationPanel(SubCategoryBean subCategoryBean, AnalyseBean analyseBean) {
        // Delegates with isLevel3 false, so for a sub-category with a non-zero category2Id the
        // back and validate buttons return to a SubCategoryPanel rather than an
        // UnderSubCategoryPanel.
        this(subCategoryBean, analyseBean, false);
    }

    /**
     * Constructor of the class IndicatorNotationPanel
     * @param subCategoryBean A SubCategoryBean belonging to the analyse analyseBean
     * @param analyseBean The analyse the subCategoryBean belongs to
     * @param isLevel3 True if this panel has been loaded from a level 3 sub-category
     */
    public IndicatorNotationPanel(SubCategoryBean subCategoryBean, AnalyseBean analyseBean, boolean isLevel3) {
        // initComponents must run first because it assigns fresh empty beans to subCategoryBean
        // and analyseBean; reversing the order would overwrite the arguments stored just below.
        initComponents();

        this.subCategoryBean = subCategoryBean;
        this.analyseBean = analyseBean;
        this.isLevel3 = isLevel3;

        // Both non-analysable controls start disabled in initComponents and are enabled here only
        // when the sub-category's isNonAnalysable flag is true.
        lblNonAnalysable.setEnabled(subCategoryBean.isNonAnalysable());
        rbNonAnalysable.setEnabled(subCategoryBean.isNonAnalysable());

        // Loaded once per panel; this same list is shown in the summary, saved by the validate
        // button and passed to the printed copy.
        this.questionsList = PreffiConnection.getInstance().getQuestionsOfSubCategory(subCategoryBean.getSubCategoryId(), analyseBean.getId());

        QuestionsSummaryPanel qsp = new QuestionsSummaryPanel(this.questionsList);
        spQuestionsSummary.setViewportView(qsp);

        lblSubCategoryNumber.setText(subCategoryBean.getNumber());
        tpSubCategory.setText(subCategoryBean.getText());
        // A sub-category not yet noted starts on the note that NotationRules suggests, if any.
        if(subCategoryBean.getNote() == null) {
            subCategoryBean.setNote(NotationRules.getInstance().getSuggestion(subCategoryBean));
        }
        // A null note leaves every radio button unselected and the validate button disabled until
        // the user clicks one. setSelected fires no action event, so restoring a stored note here
        // neither rewrites the bean nor touches the summary panel.
        if(subCategoryBean.getNote() != null) {
            switch(subCategoryBean.getNote()) {
                case NON_ANALYSABLE:
                    rbNonAnalysable.setSelected(true);
                    break;
                case FAIBLE:
                    rbFaible.setSelected(true);
                    break;
                case MOYEN:
                    rbMoyen.setSelected(true);
                    break;
                case FORT:
                    rbFort.setSelected(true);
                    break;
                // Any other note value selects no button, yet validation is still enabled below
                // because a note exists.
                default:
                    break;
            }
            btnValidate.setEnabled(true);
        }
        // Replaces the placeholder guide text set in initComponents with the sub-category's own
        // guide.
        tpAppreciationGuide.setText(subCategoryBean.getAppreciationGuide());

    }

    /**
     * Goes back without saving: the radio handlers may already have changed subCategoryBean in
     * memory, but this path makes no update call on PreffiConnection.
     */
    private void btnCancelActionPerformed(ActionEvent e) {
        MainFrame frame = (MainFrame)SwingUtilities.windowForComponent(this);

        // This panel is removed before its replacement is added, so the frame's central
        // BorderLayout panel holds a single screen.
        frame.getPanel1().remove(this);

        // if we are in a level 3 sub-category, back to level 2
        if(subCategoryBean.getCategory2Id() != 0) {
            // A non-zero category2Id names a parent sub-category, which is fetched to learn its
            // category id. For example, category2Id 5 whose parent has categoryId 2 gives
            // UnderSubCategoryPanel(5, 2, analyse) when isLevel3 is true, and SubCategoryPanel(2,
            // analyse) otherwise.
            int categoryId = PreffiConnection.getInstance().getSubCategoryById(subCategoryBean.getCategory2Id(), analyseBean.getId()).getCategoryId();
            if(isLevel3) {
                frame.getPanel1().add(new UnderSubCategoryPanel(subCategoryBean.getCategory2Id(), categoryId, analyseBean));
            } else {
                frame.getPanel1().add(new SubCategoryPanel(categoryId, analyseBean));
            }
        } else {
            frame.getPanel1().add(new SubCategoryPanel(subCategoryBean.getCategoryId(), analyseBean));
        }
        // Makes the frame lay out the newly added panel so the swapped screen is displayed.
        frame.validate();
    }

    /**
     * @return the lblSubCategoryNumber
     */
    public JLabel getLblSubCategoryNumber() {
        return lblSubCategoryNumber;
    }

    /**
     * @return the tpSubCategory
     */
    public JTextPane getTpSubCategory() {
        return tpSubCategory;
    }

    /**
     * @return the btnValidate
     */
    public JButton getBtnValidate() {
        return btnValidate;
    }

    /**
     * Enable or disables all the components of
     * spQuestionsSummary
     * @param enabled The status of disabled / enabled desidered
     */
    private void enableQuestionsSummaryPanel(boolean enabled) {
        // Walks only the direct children of the summary view, so nested components keep their own
        // enabled state. The view set in the constructor must be a JPanel for this cast to
        // succeed.
        for(int i=0 ; i<((JPanel)spQuestionsSummary.getViewport().getView()).getComponents().length ; i++) {
            ((JPanel)spQuestionsSummary.getViewport().getView()).getComponents()[i].setEnabled(enabled);
        }
    }
    /**
     * Stores the NON_ANALYSABLE note. It also enables validation and disables the question
     * summary.
     */
    private void rbNonAnalysableActionPerformed(ActionEvent e) {
        subCategoryBean.setNote(IndicatorNote.NON_ANALYSABLE);
        btnValidate.setEnabled(true);
        enableQuestionsSummaryPanel(false);
    }

    /**
     * Each of the three rating handlers stores its note, enables validation and re-enables the
     * summary, undoing what the non-analysable choice disabled.
     */
    private void rbFortActionPerformed(ActionEvent e) {
        subCategoryBean.setNote(IndicatorNote.FORT);
        btnValidate.setEnabled(true);
        enableQuestionsSummaryPanel(true);
    }

    private void rbMoyenActionPerformed(ActionEvent e) {
        subCategoryBean.setNote(IndicatorNote.MOYEN);
        btnValidate.setEnabled(true);
        enableQuestionsSummaryPanel(true);
    }

    private void rbFaibleActionPerformed(ActionEvent e) {
        subCategoryBean.setNote(IndicatorNote.FAIBLE);
        btnValidate.setEnabled(true);
        enableQuestionsSummaryPanel(true);
    }

    /**
     * Writes the questions list and then the sub-category before leaving, so the screen built next
     * is created after both writes. It then navigates exactly as the back button does.
     */
    private void btnValidateActionPerformed(ActionEvent e) {
        // update the questions grid, the subCategoryBean etc.
        PreffiConnection.getInstance().updateQuestionsList(questionsList);
        PreffiConnection.getInstance().updateSubCategory(subCategoryBean);

        MainFrame frame = (MainFrame)SwingUtilities.windowForComponent(this);

        frame.getPanel1().remove(this);

        if(subCategoryBean.getCategory2Id() != 0) {
            int categoryId = PreffiConnection.getInstance().getSubCategoryById(subCategoryBean.getCategory2Id(), analyseBean.getId()).getCategoryId();
            if(isLevel3) {
                frame.getPanel1().add(new UnderSubCategoryPanel(subCategoryBean.getCategory2Id(), categoryId, analyseBean));
            } else {
                frame.getPanel1().add(new SubCategoryPanel(categoryId, analyseBean));
            }
        } else {
            frame.getPanel1().add(new SubCategoryPanel(subCategoryBean.getCategoryId(), analyseBean));
        }

        frame.validate();
    }

    /**
     * Opens the questions screen for the same sub-category and passes isLevel3 on; nothing is
     * saved on this path.
     */
    private void btnQuestionsListActionPerformed(ActionEvent e) {
        MainFrame frame = (MainFrame)SwingUtilities.windowForComponent(this);
        frame.getPanel1().remove(this);
        frame.getPanel1().add(new QuestionsPanel(subCategoryBean.getSubCategoryId(), analyseBean, isLevel3));
        frame.validate();
    }

    /**
     * Builds a separate MainFrame with its header filled for the analysis, adds a
     * PrintIndicatorNotation for this sub-category and its questions, and prints that frame's
     * content pane.
     */
    private void btnPrintActionPerformed(ActionEvent e) {
        MainFrame printedFrame = new MainFrame();
        // Passing false selects the 700 by 1000 portrait size in makePrintable.
        printedFrame.makePrintable(this.analyseBean, false);
        PrintIndicatorNotation printPanel = new PrintIndicatorNotation(this.subCategoryBean, this.analyseBean, this.questionsList);
        printPanel.makeWhite(printPanel);
        printedFrame.getPanel1().add(printPanel);

        // The content pane is then placed in a scroll pane inside a newly shown frame, which
        // detaches it from printedFrame. printComponent runs while that frame is visible, and both
        // frames are disposed afterwards.
        JPanel printedContent = (JPanel)printedFrame.getContentPane();

        JScrollPane sp = new JScrollPane();
        sp.setViewportView(printedContent);

        JFrame frame = new JFrame("test frame");
        frame.getContentPane().add(sp, BorderLayout.CENTER);

        frame.setVisible(true);

        PrintUtilities.printComponent(printedContent, this.analyseBean, false);

        printedFrame.dispose();
        frame.dispose();
    }

    /**
     * Creates and lays out every widget. It also resets subCategoryBean and analyseBean to empty
     * beans, which is why the constructor assigns its arguments afterwards.
     */
    private void initComponents() {
        formPanel = new JPanel();
        lblSubCategoryNumber = new JLabel();
        tpSubCategory = new JTextPane();
        panel10 = new JPanel();
        label6 = new JLabel();
        panel3 = new JPanel();
        lblNonAnalysable = new JLabel();
        lblFort = new JLabel();
        lblMoyen = new JLabel();
        lblFaible = new JLabel();
        rbNonAnalysable = new JRadioButton();
        rbFort = new JRadioButton();
        rbMoyen = new JRadioButton();
        rbFaible = new JRadioButton();
        tpAppreciationGuide = new JTextPane();
        panel13 = new JPanel();
        btnValidate = new JButton();
        panel2 = new JPanel();
        spQuestionsSummary = new JScrollPane();
        panel6 = new JPanel();
        btnPrint = new JButton();
        btnQuestionsList = new JButton();
        btnCancel = new JButton();
        subCategoryBean = new SubCategoryBean();
        analyseBean = new AnalyseBean();

        //======== this ========
        CellConstraints cc = new CellConstraints();
        // Outer grid: the form sits in column 3 and the summary with its buttons in column 7, both
        // in row 3. Those two columns grow with the window, and row 3 is the only row that grows
        // vertically.
        setLayout(new FormLayout(
            "3dlu, $lcgap, 417px:grow, $rgap, 7px, $lcgap, [330px,min]:grow, $lcgap, default",
            "13dlu, $lgap, fill:257dlu:grow, $lgap, fill:12dlu"));

        //======== formPanel ========
        {
            // Rows used: 1 holds the number and title, 3 the Appreciation label, 5 the rating
            // grid, 7 the guide text and 11 the validate button; row 9 stays empty as growing
            // space.
            formPanel.setLayout(new FormLayout(
                "right:20dlu, $lcgap, default:grow, $lcgap, center:20dlu",
                "fill:37dlu, $lgap, 31dlu, $lgap, fill:25dlu, $ugap, fill:69dlu:grow, $ugap, fill:39dlu:grow, $lgap, fill:20dlu"));

            //---- lblSubCategoryNumber ----
            lblSubCategoryNumber.setText("2.1.");
            lblSubCategoryNumber.setVerticalAlignment(SwingConstants.TOP);
            lblSubCategoryNumber.setFont(new Font("Tahoma", Font.BOLD, 16));
            lblSubCategoryNumber.setHorizontalAlignment(SwingConstants.TRAILING);
            formPanel.add(lblSubCategoryNumber, new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(3, 0, 0, 0)));

            //---- tpSubCategory ----
            tpSubCategory.setBackground(UIManager.getColor("Panel.background"));
            tpSubCategory.setFont(new Font("Tahoma", Font.BOLD, 16));
            // Placeholder title; the constructor overwrites it with the sub-category text, just as
            // it replaces the number set above.
            tpSubCategory.setText("Nature, gravit\u00e9 et \u00e9tendue du probl\u00e8me");
            tpSubCategory.setEditable(false);
            formPanel.add(tpSubCategory, cc.xywh(3, 1, 3, 1));

            //======== panel10 ========
            {
                panel10.setLayout(new BorderLayout());
            }
            formPanel.add(panel10, new CellConstraints(5, 1, 1, 1, CellConstraints.CENTER, CellConstraints.TOP, new Insets(3, 0, 0, 0)));

            //---- label6 ----
            label6.setText("Appreciation :");
            label6.setFont(new Font("Tahoma", Font.BOLD, 14));
            formPanel.add(label6, new CellConstraints(3, 3, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT, new Insets(0, 5, 0, 0)));

            //======== panel3 ========
            {
                // Two rows of four: the labels fill the first row and the radio buttons the
                // second, added in the same order so each button sits under its label.
                panel3.setLayout(new GridLayout(2, 4, 0, 10));

                //---- lblNonAnalysable ----
                lblNonAnalysable.setText("Non Analysable");
                lblNonAnalysable.setHorizontalAlignment(SwingConstants.CENTER);
                lblNonAnalysable.setEnabled(false);
                panel3.add(lblNonAnalysable);

                //---- lblFort ----
                lblFort.setText("Fort");
                lblFort.setHorizontalAlignment(SwingConstants.CENTER);
                panel3.add(lblFort);

                //---- lblMoyen ----
                lblMoyen.setText("Moyen");
                lblMoyen.setHorizontalAlignment(SwingConstants.CENTER);
                panel3.add(lblMoyen);

                //---- lblFaible ----
                lblFaible.setText("Faible");
                lblFaible.setHorizontalAlignment(SwingConstants.CENTER);
                panel3.add(lblFaible);

                //---- rbNonAnalysable ----
                rbNonAnalysable.setHorizontalAlignment(SwingConstants.CENTER);
                // Disabled by default; the constructor re-enables it only when isNonAnalysable is
                // true.
                rbNonAnalysable.setEnabled(false);
                rbNonAnalysable.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        rbNonAnalysableActionPerformed(e);
                    }
                });
                panel3.add(rbNonAnalysable);

                //---- rbFort ----
                rbFort.setHorizontalAlignment(SwingConstants.CENTER);
                rbFort.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        rbFortActionPerformed(e);
                    }
                });
                panel3.add(rbFort);

                //---- rbMoyen ----
                rbMoyen.setHorizontalAlignment(SwingConstants.CENTER);
                rbMoyen.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        rbMoyenActionPerformed(e);
                    }
                });
                panel3.add(rbMoyen);

                //---- rbFaible ----
                rbFaible.setHorizontalAlignment(SwingConstants.CENTER);
                rbFaible.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        rbFaibleActionPerformed(e);
                    }
                });
                panel3.add(rbFaible);
            }
            formPanel.add(panel3, cc.xywh(1, 5, 5, 1));

            //---- tpAppreciationGuide ----
            tpAppreciationGuide.setBackground(UIManager.getColor("Panel.background"));
            // Placeholder guide; the constructor replaces it with the sub-category's appreciation
            // guide.
            tpAppreciationGuide.setText("\u2022  Faible : question 1 = non, ou question 1 = oui et au plus une des autres \nquestions = oui \n\u2022  Moyen : question 1 = oui et deux des autres questions = oui \n\u2022  Fort : toutes les questions = oui");
            formPanel.add(tpAppreciationGuide, new CellConstraints(1, 7, 5, 1, CellConstraints.DEFAULT, CellConstraints.CENTER, new Insets(5, 0, 0, 0)));

            //======== panel13 ========
            {
                panel13.setLayout(new GridLayout(1, 3, 20, 10));

                //---- btnValidate ----
                btnValidate.setText("Valider");
                // Stays disabled until the constructor finds a stored note or the user clicks a
                // radio button.
                btnValidate.setEnabled(false);
                btnValidate.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        btnValidateActionPerformed(e);
                    }
                });
                panel13.add(btnValidate);
            }
            formPanel.add(panel13, cc.xywh(1, 11, 5, 1));
        }
        add(formPanel, cc.xy(3, 3));

        //======== panel2 ========
        {
            panel2.setLayout(new BorderLayout(5, 5));

            //======== spQuestionsSummary ========
            {
                spQuestionsSummary.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                spQuestionsSummary.setEnabled(false);
            }
            panel2.add(spQuestionsSummary, BorderLayout.CENTER);

            //======== panel6 ========
            {
                // The three buttons go in columns 1, 3 and 5, and the glue columns 2 and 4 between
                // them take up spare width.
                panel6.setLayout(new FormLayout(
                    "70dlu:grow, 2*($glue, 70dlu)",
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

                //---- btnQuestionsList ----
                btnQuestionsList.setText("<html>Retour \u00e0 la liste des questions</html>");
                btnQuestionsList.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        btnQuestionsListActionPerformed(e);
                    }
                });
                panel6.add(btnQuestionsList, cc.xy(3, 1));

                //---- btnCancel ----
                btnCancel.setText("Retour");
                btnCancel.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        btnCancelActionPerformed(e);
                    }
                });
                panel6.add(btnCancel, cc.xy(5, 1));
            }
            panel2.add(panel6, BorderLayout.SOUTH);
        }
        add(panel2, cc.xy(7, 3));

        // Grouping makes the four ratings mutually exclusive, so selecting one in the constructor
        // or by a click clears the others.
        ButtonGroup buttonGroup1 = new ButtonGroup();
        buttonGroup1.add(rbNonAnalysable);
        buttonGroup1.add(rbFort);
        buttonGroup1.add(rbMoyen);
        buttonGroup1.add(rbFaible);
    }
}
