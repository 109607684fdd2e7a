package com.lorvivio.preffi;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;

import com.lorvivio.preffi.beans.AnalyseBean;
import com.lorvivio.preffi.connection.PreffiConnection;

/**
 * Test helpers: runs Swing code on the event thread, walks component trees and answers the
 * dialogs that the screens open, so no modal dialog is left waiting.
 */
public abstract class Ui {

	public interface Action {
		void run() throws Exception;
	}

	@After
	public void disposeWindows() throws Exception {
		edt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	/** Runs the action on the event thread and waits for it. */
	public static void edt(Action action) throws Exception {
		Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				action.run();
			} catch (Exception e) {
				failure[0] = e;
			}
		});
		if (failure[0] != null)
			throw failure[0];
	}

	/** Clicks later on the event thread, for a button whose click opens a modal dialog. */
	public static void clickLater(AbstractButton button) {
		SwingUtilities.invokeLater(button::doClick);
	}

	public static <T> List<T> find(Component root, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(root))
			found.add(type.cast(root));
		if (root instanceof Container)
			for (Component c : ((Container) root).getComponents())
				found.addAll(find(c, type));
		return found;
	}

	public static AbstractButton button(Component root, String text) {
		for (AbstractButton b : find(root, AbstractButton.class))
			if (b.getText() != null && b.getText().contains(text)
					|| text.equals(b.getToolTipText()))
				return b;
		throw new AssertionError("no button " + text);
	}

	/** Waits for a showing window of that type. */
	public static <T extends Window> T showing(Class<T> type) throws Exception {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					return type.cast(w);
			Thread.sleep(100);
		}
		throw new AssertionError("no " + type.getSimpleName() + " shown");
	}

	/** Waits for the showing JOptionPane, returns its message and closes it with that value. */
	public static Object answerOptionPane(int value) throws Exception {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows())
				for (JOptionPane pane : find(w, JOptionPane.class))
					if (w.isShowing()) {
						edt(() -> pane.setValue(value));
						return pane.getMessage();
					}
			Thread.sleep(100);
		}
		throw new AssertionError("no JOptionPane shown");
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(owner);
	}

	/** The main window as Test builds it, showing the given screen. */
	public static MainFrame frame(Component screen) {
		MainFrame frame = new MainFrame("Preffi 2.0");
		frame.getPanel1().add(screen);
		frame.setVisible(true);
		return frame;
	}

	public static Component screen(MainFrame frame) {
		return frame.getPanel1().getComponent(0);
	}

	/** The button with that tool tip on the analyses list's row of that title. */
	public static JButton rowButton(AnalysesPanel panel, String title, String toolTip) {
		List<JTextComponent> texts = find(panel, JTextComponent.class);
		int row = texts.indexOf(texts.stream().filter(t -> title.equals(t.getText())).findFirst().get()) / 4;
		return find(panel, JButton.class).stream().filter(b -> toolTip.equals(b.getToolTipText()))
				.skip(row).findFirst().get();
	}

	/** A new analysis created through PreffiConnection, read back with its date. */
	public static AnalyseBean newAnalyse(String title) {
		AnalyseBean analyse = new AnalyseBean();
		analyse.setTitle(title);
		analyse.setAnalystName("Analyste");
		analyse.setOrganisation("Structure");
		analyse.setType("Type");
		PreffiConnection.getInstance().createAnalyse(analyse);
		return PreffiConnection.getInstance().getAnalyseById(analyse.getId());
	}
}
