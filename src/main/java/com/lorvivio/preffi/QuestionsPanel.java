/*
 * Runs the questionnaire for one sub-category of an analysis. The constructor loads the
 * sub-category and its questions through the PreffiConnection singleton, then stacks one
 * QuestionForm per question in a CardLayout panel. It wires each form's counter, header, guide,
 * Non Analysable and Next buttons. The forms edit the shared question beans in place. validateForm
 * writes the whole list back and replaces this panel in the MainFrame with an
 * IndicatorNotationPanel, while Cancel replaces it with the sub-category list screen. A side pane
 * shows guide text for a question on demand.
 */
package com.lorvivio.preffi;

import com.lorvivio.enums.IndicatorNote;
import com.lorvivio.preffi.beans.AnalyseBean;
import com.lorvivio.preffi.beans.QuestionBean;
import com.lorvivio.preffi.beans.SubCategoryBean;
import com.lorvivio.preffi.connection.PreffiConnection;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.ListIterator;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Panel displaying all the questions of a SubCategory 
 */
public class QuestionsPanel extends JPanel {
	
	private static final long serialVersionUID = -7686946908804229425L;
	private ArrayList<QuestionBean> questionsList;
	/**
	 * Set by the three-argument constructor; it decides which screens validateForm and Cancel
	 * open.
	 */
	boolean isLevel3Category; 

    public QuestionsPanel(int subCategoryId, AnalyseBean analyse) {
		// Shortcut for a sub-category that is not at the third level.
		this(subCategoryId, analyse, false);
	}

	public QuestionsPanel(int subCategoryId, final AnalyseBean analyse, boolean level3) {
		this.initComponents();
		this.analyseBean = analyse;
		this.isLevel3Category = level3;
		// Both lookups also pass the analysis id, so analyseBean must be assigned before them.
		this.subCategoryBean = PreffiConnection.getInstance().getSubCategoryById(subCategoryId, this.analyseBean.getId());
		this.questionsList = PreffiConnection.getInstance().getQuestionsOfSubCategory(subCategoryId, this.analyseBean.getId()); 
		
		ListIterator<QuestionBean> iter = this.questionsList.listIterator(); 
				
		while(iter.hasNext()){
			// After next(), nextIndex() is the 1-based position of this question. With three
			// questions it yields 1, 2 and 3, used for the counter text, the first/last tests and
			// the card name. An empty list builds no card.
			final QuestionBean question = iter.next();
			final QuestionForm qf = new QuestionForm(question, this.subCategoryBean);
			qf.getLblQuestionsCount().setText("question " + iter.nextIndex() + "/" + this.questionsList.size());
			qf.getLblSubCategoryNumber().setText(this.subCategoryBean.getNumber());
			qf.getTpSubCategory().setText(this.subCategoryBean.getText());
			
			if(this.subCategoryBean.isNonAnalysable())
				qf.getBtnNonAnalysable().setEnabled(true);
			
			// The first form gets no Previous, since CardLayout.previous would wrap to the last
			// card.
			if(iter.nextIndex() == 1)
				qf.getBtnPrevious().setEnabled(false);
			if(iter.nextIndex() == this.questionsList.size()){
				qf.getBtnNext().setText("Valider");
				// On the last form, index 0 is the listener QuestionForm registered to flip to the
				// next card. Removing it stops a wrap back to the first card, and Valider runs
				// validateForm instead.
				qf.getBtnNext().removeActionListener(qf.getBtnNext().getActionListeners()[0]);
				qf.getBtnNext().addActionListener(new ActionListener() {
					
					@Override
					public void actionPerformed(ActionEvent e) {
						QuestionsPanel.this.validateForm();	
					}
				});
			}
			else{
				// Other forms keep the card flip and also clear the guide pane, so a guide shown
				// for one question does not stay beside the next.
				qf.getBtnNext().addActionListener(new ActionListener() {					
					@Override
					public void actionPerformed(ActionEvent e) {
						if(!QuestionsPanel.this.tpGuide.getText().isEmpty())
							QuestionsPanel.this.tpGuide.setText("");
					}
				});
			}
			qf.getBtnGuide().addActionListener(new ActionListener() {	
				
				@Override
				public void actionPerformed(ActionEvent e) {
					// The guide is the sub-category guide followed by a blank line and the
					// question's own guide when it has one; otherwise it is the sub-category guide
					// alone.
					QuestionsPanel.this.tpGuide.setText(question.getGuide() != null ? QuestionsPanel.this.subCategoryBean.getGuide() + "\n\n" + question.getGuide() 
																					: QuestionsPanel.this.subCategoryBean.getGuide());
				}
			});
			// Copied into a final local because the listener runs later, when the iterator has
			// moved on.
			final int currentIndex = iter.nextIndex();
			qf.getBtnNonAnalysable().addActionListener(new ActionListener() {					
				@Override
				public void actionPerformed(ActionEvent e) {
					// Marks the whole sub-category non-analysable, moves to the next card, clears
					// this question's answer and saves the list at once. On the last question it
					// also validates, which leaves this panel.
					QuestionsPanel.this.subCategoryBean.setNote(IndicatorNote.NON_ANALYSABLE);
					qf.btnNextActionPerformed(e);
					qf.getQuestionBean().setResponse(null);
					PreffiConnection.getInstance().updateQuestionsList(QuestionsPanel.this.questionsList);					
					if(currentIndex == QuestionsPanel.this.questionsList.size())
						QuestionsPanel.this.validateForm();
				}
			});
			// Card names run card1, card2 and so on; navigation uses next and previous rather than
			// these names.
			this.cardPanel.add(qf, "card" + iter.nextIndex());		
		}
	}
	
	
	
	/**
	 * Saves every answer, then swaps this panel for the notation screen. The window holding this
	 * panel must be a MainFrame, and validate re-lays out the frame so the new panel appears.
	 */
	protected void validateForm() {
		PreffiConnection.getInstance().updateQuestionsList(this.questionsList);
		MainFrame frame = (MainFrame)SwingUtilities.windowForComponent(QuestionsPanel.this);
		frame.getPanel1().remove(QuestionsPanel.this);
		frame.getPanel1().add(new IndicatorNotationPanel(this.subCategoryBean, this.analyseBean, this.isLevel3Category));
		frame.validate();	
	}



	/**
	 * Leaves without calling updateQuestionsList, so nothing is written through PreffiConnection,
	 * though the beans already hold the edits. A non-zero category2Id means the sub-category sits
	 * under another sub-category; that parent is loaded to get its category id. Level-3
	 * sub-categories then return to the parent's UnderSubCategoryPanel, and others to the
	 * category's SubCategoryPanel.
	 */
	private void btnCancelActionPerformed(ActionEvent e) {
		MainFrame frame = (MainFrame)SwingUtilities.windowForComponent(QuestionsPanel.this);
		frame.getPanel1().remove(QuestionsPanel.this);
	
		if(this.subCategoryBean.getCategory2Id() != 0){
			int categoryId = PreffiConnection.getInstance().getSubCategoryById(this.subCategoryBean.getCategory2Id(), this.analyseBean.getId()).getCategoryId();
		
			if(this.isLevel3Category)
				frame.getPanel1().add(new UnderSubCategoryPanel(this.subCategoryBean.getCategory2Id(), categoryId, this.analyseBean));
			else		
				frame.getPanel1().add(new SubCategoryPanel(categoryId, this.analyseBean));
		}
		else{
			frame.getPanel1().add(new SubCategoryPanel(this.subCategoryBean.getCategoryId(), this.analyseBean));
		}
		
		frame.validate();
	}

	
	// Declaration des composants Swing
	private void initComponents() {
		this.panel6 = new JPanel();
	    this.cardPanel = new JPanel();
	    this.panel1 = new JPanel();
	    this.scrollPane2 = new JScrollPane();
	    this.tpGuide = new JTextPane();
	    this.panel2 = new JPanel();
	    this.btnCancel = new JButton();
	    this.subCategoryBean = new SubCategoryBean();
	    // Both beans are replaced by the constructor right after this method returns.
	    this.analyseBean = new AnalyseBean();
	
	    CellConstraints cc = new CellConstraints();
	
	    //======== this ========
	    this.setLayout(new BorderLayout());
	
	    //======== panel6 ========
	    {
	        // Cards go in column 3 and the guide pane with Cancel in column 7, both on the growing
	        // row 3.
	        this.panel6.setLayout(new FormLayout(
	            "3dlu, $lcgap, 417px:grow, $rgap, 7px, $lcgap, [330px,min]:grow, $lcgap, default",
	            "13dlu, $lgap, fill:257dlu:grow, $lgap, fill:12dlu"));
	
	        //======== cardPanel ========
	        {
	            this.cardPanel.setLayout(new CardLayout());
	        }
	        this.panel6.add(this.cardPanel, cc.xy(3, 3));
	
	        //======== panel1 ========
	        {
	            this.panel1.setLayout(new BorderLayout(5, 5));
	
	            //---- tpGuide ----
	            this.tpGuide.setEditable(false);
	            this.tpGuide.setBackground(UIManager.getColor("Button.background"));
	            this.scrollPane2.setViewportView(this.tpGuide);
	            this.panel1.add(this.scrollPane2, BorderLayout.CENTER);
	
	            //======== panel2 ========
	            {
	                this.panel2.setLayout(new FormLayout(
	                    "23dlu:grow, 70dlu",
	                    "fill:21dlu:grow"));
	
	                //---- btnCancel ----
	                this.btnCancel.setText("Annuler");
	                this.btnCancel.addActionListener(new ActionListener() {
	                    public void actionPerformed(ActionEvent e) {
	                        btnCancelActionPerformed(e);
	                    }
	                });
	                this.panel2.add(this.btnCancel, cc.xy(2, 1));
	            }
	            this.panel1.add(this.panel2, BorderLayout.SOUTH);
	        }
	        this.panel6.add(this.panel1, cc.xy(7, 3));
	    }
	    this.add(this.panel6, BorderLayout.CENTER);
	}

    private JPanel panel6;
    /**
     * JPanel using CardLayout that holds one QuestionForm per question; each form reaches it
     * through getParent.
     */
    private JPanel cardPanel;
    private JPanel panel1;
    private JScrollPane scrollPane2;
    private JTextPane tpGuide;
    private JPanel panel2;
    private JButton btnCancel;
    private SubCategoryBean subCategoryBean;

	private AnalyseBean analyseBean;
	
	
}
