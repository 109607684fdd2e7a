/*
 * Prints one Swing container on a single page through java.awt.print.PrinterJob: the page is in
 * landscape or portrait, the container is scaled to fit the page's imageable area, and the print
 * dialog is shown first, a cancel there printing nothing. The analysis names the print job.
 */
package com.lorvivio.print;

import com.lorvivio.preffi.beans.AnalyseBean;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.RepaintManager;

/**
 * Prints a component (a notation made printable by MainFrame.makePrintable)
 */
public class PrintUtilities implements Printable {
	private Component componentToBePrinted;

	/**
	 * Prints the container on one page.
	 * @param c The container to print, laid out at its printing size.
	 * @param analyse The analyse printed, whose title names the print job.
	 * @param paysage True for a landscape page, false for a portrait one.
	 */
	public static void printComponent(Container c, AnalyseBean analyse, boolean paysage) {
		new PrintUtilities(c).print(analyse, paysage);
	}

	public PrintUtilities(Component componentToBePrinted) {
		this.componentToBePrinted = componentToBePrinted;
	}

	public void print(AnalyseBean analyse, boolean paysage) {
		PrinterJob printJob = PrinterJob.getPrinterJob();
		printJob.setJobName("Preffi 2.0 - " + analyse.getTitle());
		PageFormat pageFormat = printJob.defaultPage();
		pageFormat.setOrientation(paysage ? PageFormat.LANDSCAPE : PageFormat.PORTRAIT);
		printJob.setPrintable(this, pageFormat);
		if (printJob.printDialog()) {
			try {
				printJob.print();
			} catch (PrinterException pe) {
				pe.printStackTrace();
			}
		}
	}

	@Override
	public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
		if (pageIndex > 0) {
			return NO_SUCH_PAGE;
		}
		Graphics2D g2d = (Graphics2D) g;
		g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
		double scale = Math.min(pageFormat.getImageableWidth() / componentToBePrinted.getWidth(),
				pageFormat.getImageableHeight() / componentToBePrinted.getHeight());
		g2d.scale(scale, scale);
		// Double buffering would paint through an off-screen image at screen resolution.
		RepaintManager currentManager = RepaintManager.currentManager(componentToBePrinted);
		currentManager.setDoubleBufferingEnabled(false);
		componentToBePrinted.printAll(g2d);
		currentManager.setDoubleBufferingEnabled(true);
		return PAGE_EXISTS;
	}
}
