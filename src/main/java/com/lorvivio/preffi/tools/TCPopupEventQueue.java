/*
 * Replaces the system event queue to give every text component a right-click menu with the
 * clipboard actions. Each event is dispatched as usual; a popup-trigger mouse event over a
 * JTextComponent then also shows the menu, its items enabled from the component's state.
 */
package com.lorvivio.preffi.tools;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Event queue showing a "Couper / Copier / Coller / Tout sélectionner" popup menu on text
 * components.
 */
public class TCPopupEventQueue extends EventQueue {

	@Override
	protected void dispatchEvent(AWTEvent event) {
		super.dispatchEvent(event);

		if (!(event instanceof MouseEvent)) {
			return;
		}
		MouseEvent me = (MouseEvent) event;
		if (!me.isPopupTrigger()) {
			return;
		}
		// The event's source may be a window; the text component is the deepest one under the
		// mouse.
		Component source = (Component) me.getSource();
		Component comp = SwingUtilities.getDeepestComponentAt(source, me.getX(), me.getY());
		if (!(comp instanceof JTextComponent)) {
			return;
		}
		final JTextComponent tc = (JTextComponent) comp;
		boolean editable = tc.isEditable() && tc.isEnabled();
		boolean selection = tc.getSelectionStart() != tc.getSelectionEnd();

		JPopupMenu menu = new JPopupMenu();
		menu.add(createItem("Couper", editable && selection, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tc.cut();
			}
		}));
		menu.add(createItem("Copier", selection, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tc.copy();
			}
		}));
		menu.add(createItem("Coller", editable, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tc.paste();
			}
		}));
		menu.addSeparator();
		menu.add(createItem("Tout s\u00e9lectionner", true, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tc.selectAll();
			}
		}));

		// The point is converted from the event's source to the text component.
		Point p = SwingUtilities.convertPoint(source, me.getPoint(), tc);
		menu.show(tc, p.x, p.y);
	}

	private JMenuItem createItem(String text, boolean enabled, ActionListener action) {
		JMenuItem item = new JMenuItem(text);
		item.setEnabled(enabled);
		item.addActionListener(action);
		return item;
	}
}
