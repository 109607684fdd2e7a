/*
 * Drives the analyses list through a whole cycle: an analysis is refused with an empty title, then
 * created, listed with today's date, edited and deleted. The helper listed checks what the panel
 * shows, and saved checks what PreffiConnection returns. After the deletion, the test opens the
 * SQLite file directly and checks that no row for the analysis id remains in three tables.
 */
package com.lorvivio.preffi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import com.lorvivio.preffi.beans.AnalyseBean;
import com.lorvivio.preffi.connection.PreffiConnection;

/** Job 2: create, list, edit and delete an analysis from the analyses list. */
public class AnalysesTest extends Ui {

	private AnalysesPanel panel;

	/**
	 * Matches with equals, so a text component counts only when its whole text is the given value,
	 * not a part of it.
	 */
	private boolean listed(String text) {
		return find(panel, JTextComponent.class).stream().anyMatch(t -> text.equals(t.getText()));
	}

	/**
	 * Returns the first analysis with exactly this title, or null when there is none, as after the
	 * deletion.
	 */
	private AnalyseBean saved(String title) {
		return PreffiConnection.getInstance().getAnalyses().stream()
				.filter(a -> title.equals(a.getTitle())).findFirst().orElse(null);
	}

	@Test
	public void createRefusesEmptyTitleThenListsEditsAndDeletes() throws Exception {
		// nanoTime makes the title unique, so rows left in the database by earlier runs cannot
		// satisfy listed or saved.
		String title = "Projet " + System.nanoTime();
		edt(() -> frame(panel = new AnalysesPanel()));

		clickLater(button(panel, "Nouvelle"));
		NewAnalyseDialog dialog = showing(NewAnalyseDialog.class);
		clickLater(field(dialog, "btnValidate"));
		// With the title still empty, btnValidateActionPerformed shows this warning and returns
		// without saving, so the dialog stays open.
		assertEquals("Veuillez saisir le nom du projet.", answerOptionPane(JOptionPane.OK_OPTION));
		assertTrue(dialog.isShowing());
		edt(() -> {
			((JTextField) field(dialog, "tfTitle")).setText(title);
			((JTextField) field(dialog, "tfOrganisation")).setText("Ireps");
			((JTextField) field(dialog, "tfAnalystName")).setText("Marie");
			button(dialog, "Valider").doClick();
		});
		assertFalse(dialog.isShowing());
		assertTrue(listed(title) && listed("Ireps") && listed("Marie"));
		// The list is expected to show the creation date as day, month and four-digit year.
		String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		assertTrue(find(panel, JLabel.class).stream().anyMatch(l -> today.equals(l.getText())));

		clickLater(rowButton(panel, title, "Modifier les informations"));
		NewAnalyseDialog edit = showing(NewAnalyseDialog.class);
		edt(() -> {
			assertEquals(title, ((JTextField) field(edit, "tfTitle")).getText());
			((JTextField) field(edit, "tfOrganisation")).setText("Autre structure");
			button(edit, "Valider").doClick();
		});
		assertEquals("Autre structure", saved(title).getOrganisation());
		assertTrue(listed("Autre structure"));

		// The id is read before the deletion, because saved returns null afterwards.
		int id = saved(title).getId();
		clickLater(rowButton(panel, title, "Supprimer l'analyse"));
		answerOptionPane(JOptionPane.YES_OPTION);
		edt(() -> { });
		assertEquals(null, saved(title));
		assertFalse(listed(title));
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:Preffi.db")) {
			for (String table : new String[] { "analyse_has_category", "analyse_has_category_2_and_3", "analyse_has_question" }) {
				// A table name cannot be a JDBC placeholder, so it is concatenated from the fixed
				// array; only the id is bound.
				PreparedStatement count = c.prepareStatement("SELECT COUNT(*) FROM " + table + " WHERE analyse_id = ?");
				count.setInt(1, id);
				ResultSet rs = count.executeQuery();
				rs.next();
				// The table name is the assertion message, so a failure names the table that still
				// holds rows.
				assertEquals(table, 0, rs.getInt(1));
			}
		}
	}
}
