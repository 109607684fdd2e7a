/*
 * Builds each printable notation form inside a MainFrame made printable, and prints that frame's
 * content pane through PrintUtilities into an image the size of a page. It then checks that there
 * is exactly one page and that every drawn pixel lies inside the imageable area.
 */
package com.lorvivio.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

import com.lorvivio.preffi.MainFrame;
import com.lorvivio.preffi.Ui;
import com.lorvivio.preffi.beans.AnalyseBean;
import com.lorvivio.preffi.connection.PreffiConnection;

/** Job 8: each printable notation fits on one page, in landscape or in portrait. */
public class PrintUtilitiesTest extends Ui {

	/** Prints the form as its notation panel does, and checks that it fills one page's imageable area. */
	private void assertPrintsOnePage(JPanel form, AnalyseBean analyse, boolean paysage) throws Exception {
		MainFrame printedFrame = new MainFrame();
		printedFrame.makePrintable(analyse, paysage);
		printedFrame.getPanel1().add(form);
		printedFrame.validate();
		// addNotify makes the frame displayable without showing it.
		printedFrame.addNotify();
		Container content = printedFrame.getContentPane();
		// Landscape must give a content pane wider than it is tall, and portrait one no wider than
		// tall.
		assertEquals(paysage, content.getWidth() > content.getHeight());

		PageFormat page = new PageFormat();
		page.setOrientation(paysage ? PageFormat.LANDSCAPE : PageFormat.PORTRAIT);
		// The image covers the whole page, margins included, so anything drawn outside the
		// imageable area lands in it and fails the bounds checks.
		BufferedImage image = new BufferedImage((int) page.getWidth(), (int) page.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(java.awt.Color.WHITE);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		PrintUtilities printer = new PrintUtilities(content);
		// Page 0 exists and page 1 does not, so the whole form fits on a single page.
		assertEquals(Printable.PAGE_EXISTS, printer.print(g, page, 0));
		assertEquals(Printable.NO_SUCH_PAGE, printer.print(g, page, 1));

		int inside = 0;
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if (image.getRGB(x, y) != 0xFFFFFFFF) {
					assertTrue(x >= (int) page.getImageableX() && x <= page.getImageableX() + page.getImageableWidth());
					assertTrue(y >= (int) page.getImageableY() && y <= page.getImageableY() + page.getImageableHeight());
					inside++;
				}
		// More than 1000 drawn pixels shows the form really rendered rather than leaving the page
		// blank.
		assertTrue(inside > 1000);
		printedFrame.dispose();
	}

	@Test
	public void eachNotationPrintsOnOnePage() throws Exception {
		AnalyseBean analyse = newAnalyse("Impression " + System.nanoTime());
		PreffiConnection db = PreffiConnection.getInstance();
		edt(() -> {
			// The indicator notation prints in portrait, and the category and project notations
			// print in landscape.
			assertPrintsOnePage(new PrintIndicatorNotation(db.getSubCategoryById(1, analyse.getId()), analyse,
					db.getQuestionsOfSubCategory(1, analyse.getId())), analyse, false);
			assertPrintsOnePage(new PrintCategoryNotation(db.getCategoryById(2, analyse.getId()), analyse), analyse, true);
			PrintProjectNotation project = new PrintProjectNotation(analyse);
			// A new analysis has no note, so the project form's note label is empty.
			assertEquals("", ((JLabel) field(project, "lblNote")).getText());
			assertPrintsOnePage(project, analyse, true);
		});
	}
}
