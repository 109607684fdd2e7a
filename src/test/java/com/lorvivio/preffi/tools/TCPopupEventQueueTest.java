/*
 * Feeds a right-button press straight to TCPopupEventQueue's dispatchEvent for a text component,
 * then finds the popup it made visible among all windows and reads which items are enabled. Copy
 * and paste run through those menu items, so the clipboard carries the text from one field to the
 * other.
 */
package com.lorvivio.preffi.tools;

import static org.junit.Assert.assertEquals;

import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import com.lorvivio.preffi.Ui;

/** Job 10: the right-click menu of text components, its items enabled from their state. */
public class TCPopupEventQueueTest extends Ui {

	private final TCPopupEventQueue queue = new TCPopupEventQueue();

	/** Right-clicks the component and returns the items of the menu shown, then hides it. */
	private List<JMenuItem> rightClick(JTextComponent text) {
		// Selecting all text gives Couper and Copier a selection, so their state depends only on
		// whether the component is editable.
		text.selectAll();
		// A MOUSE_PRESSED with BUTTON3 at (5, 5), one click and popupTrigger true, dispatched
		// directly instead of through the system queue.
		queue.dispatchEvent(new MouseEvent(text, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, true, MouseEvent.BUTTON3));
		List<JMenuItem> items = new ArrayList<>();
		for (Window w : Window.getWindows())
			for (JPopupMenu menu : find(w, JPopupMenu.class))
				if (menu.isVisible()) {
					items.addAll(find(menu, JMenuItem.class));
					// Hiding the menu keeps the next right-click from finding it again as visible.
					menu.setVisible(false);
				}
		return items;
	}

	private String enabled(List<JMenuItem> items) {
		StringBuilder s = new StringBuilder();
		for (JMenuItem item : items)
			s.append(item.isEnabled() ? item.getText() + " " : "");
		// Disabled items add nothing, so the result lists enabled labels separated by single
		// spaces, e.g. "Copier Tout sélectionner".
		return s.toString().trim();
	}

	@Test
	public void popupCopiesFromOneFieldAndPastesIntoAnother() throws Exception {
		edt(() -> {
			JTextField source = new JTextField("Titre du projet");
			JTextField target = new JTextField();
			JTextPane readOnly = new JTextPane();
			readOnly.setText("Lecture seule");
			readOnly.setEditable(false);
			JFrame frame = new JFrame();
			frame.getContentPane().setLayout(new GridLayout(3, 1));
			frame.add(source);
			frame.add(target);
			frame.add(readOnly);
			frame.setSize(300, 200);
			frame.setVisible(true);

			List<JMenuItem> items = rightClick(source);
			assertEquals("Couper Copier Coller Tout sélectionner", enabled(items));
			// In the item order of the first list, index 1 is Copier and index 2 is Coller.
			items.get(1).doClick();
			// The read-only pane keeps Copier and Tout sélectionner but loses Couper and Coller.
			assertEquals("Copier Tout sélectionner", enabled(rightClick(readOnly)));
			rightClick(target).get(2).doClick();
			assertEquals("Titre du projet", target.getText());
		});
	}
}
