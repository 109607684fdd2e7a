/*
 * Gives the program one shared JDBC connection to the SQLite file Preffi.db and turns its rows
 * into analysis, category, subcategory and question beans. An analysis is one row of the analyse
 * table. createAnalyse then seeds three link tables with one row per category, subcategory and
 * question, and those rows hold that analysis's notes, answers and observations. Read methods join
 * each link table with its fixed table and filter on the analysis id. Update methods write the
 * per-analysis columns back under the same keys. SQLExceptions are caught in every method that
 * runs a query, printed and mostly logged, and the method then returns its default value.
 */
package com.lorvivio.preffi.connection;

import com.lorvivio.enums.IndicatorNote;
import com.lorvivio.preffi.beans.AnalyseBean;
import com.lorvivio.preffi.beans.CategoryBean;
import com.lorvivio.preffi.beans.QuestionBean;
import com.lorvivio.preffi.beans.SubCategoryBean;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Scanner;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * Permet de gérer les accès à la base de données. La Base de données est une base SQLite codée en dur.
 *
 */
public class PreffiConnection {
	/**
	 * Adresse de la base
	 */
	private String connectionString = "jdbc:sqlite:Preffi.db";
	/**
	 * L'objet de connexion
	 */
	private Connection connect;
	/**
	 * L'instance unique
	 */
	private static PreffiConnection instance;
	/**
	 * Le "logger" sert à écrire dans un fichier les erreurs survenues à l'exécution.
	 */
	private static Logger logger;
	
	/**
	 * Constructeur. Charge le pilote sqlite, se connecte à la base, et prépare le logger utilisé dans l'objet.<br/>
	 * <ul>
	 * 	<li>Sortie dans le fichier preffi.log</li>
	 *  <li>En mode append (les nouvelles erreurs n'écrasent pas les précédentes)</li>
	 *  <li>Avec un "SimpleFormatter" pour une simple mise en forme "humaine"</li>
	 *  <li>Les exceptions sont gérées, mais si vous les voyez <b>c'est qu'il y a quelque chose qui ne va pas</b></li>
	 * </ul>
	 */
	private PreffiConnection(){
		// Loading the driver class by name runs its static registration with DriverManager, so it
		// must come before getConnection can find a driver for the jdbc:sqlite URL.
		try {
			Class.forName("org.sqlite.JDBC");
			// The file name has no directory, so it is resolved against the working directory of
			// the process. Starting the program from another folder opens or creates a different
			// database file.
			connect = DriverManager.getConnection(connectionString);
			// A new Preffi.db is empty: its tables and reference rows come from Preffi.sql.
			ResultSet tables = connect.getMetaData().getTables(null, null, "analyse", null);
			if(!tables.next()){
				Statement stat = connect.createStatement();
				stat.executeUpdate(new Scanner(getClass().getResourceAsStream("/Preffi.sql"), "UTF-8").useDelimiter("\\A").next());
				stat.close();
			}
			tables.close();
			
			// getLogger returns the same named logger on every call. The handler is added only
			// here, and this constructor runs only once through getInstance.
			logger = Logger.getLogger("com.lorvivio.preffi.PreffiConnection");
			// The second argument true opens preffi.log in append mode, next to the database in
			// the working directory.
			Handler fh = new FileHandler("preffi.log", true);
			fh.setFormatter(new SimpleFormatter());
            logger.addHandler(fh);
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	   
	}
	
	/**
	 * La méthode pour récupérer "la" classe   
	 * @return l'objet de connexion à la base
	 */
	public static PreffiConnection getInstance(){
		// The object is created lazily on the first call, and every later call returns the same
		// object. All callers therefore share one connection and one logger.
		if(instance == null){
			instance = new PreffiConnection();
		}
		return instance;
	}

	/**
	 * Récupère le guide d'une catégorie, selon l'identifiant dans la base que l'on passe en paramètre.
	 * @param categoryId L'identifiant dans la base
	 * @return Le texte du guide
	 * @see CategoryBean
	 */
	public String getGuideForCategory(int categoryId){
		// Kept as the empty string when the query fails, so callers receive text in every case.
		String guide = "";
		try {
			Statement stat = connect.createStatement();
			ResultSet rs = stat.executeQuery("SELECT guide from category WHERE id = " +categoryId);
			
			// Only the first row is read. The category id is expected to match a single row of the
			// category table.
			rs.next();
			guide = rs.getString("guide");
			stat.close();
			rs.close();
		} catch (SQLException e) {
			e.printStackTrace();
			logger.log(Level.WARNING,"getGuideForCategory : SQLException -- " +e.getMessage());
		}
		return guide;
	}
	
	/**
	 * Récupère une sous catégorie en particulier. Les conditions étant sur l'identifiant donné par la base et l'identifiant d'analyse.
	 * @param subCategoryId L'identifiant de la sous catégorie en base
	 * @param analyseId L'identifiant de l'analyse en base
	 * @return La sous catégorie instanciée avec les valeurs
	 */
	public SubCategoryBean  getSubCategoryById(int subCategoryId, int analyseId){
		// Stays null when the query fails, so callers of this method must handle a null result.
		SubCategoryBean subCategory = null;
		try {
			Statement stat = connect.createStatement();
			// The join merges the fixed columns of category_2_and_3 with the per-analysis note of
			// the link table into one row. That is the row shape fillSubCategoryBeanWithResultSet
			// reads by column name.
			ResultSet rs = stat.executeQuery("SELECT * FROM category_2_and_3 LEFT JOIN analyse_has_category_2_and_3 ON " +
					"analyse_has_category_2_and_3.category_2_and_3_id = category_2_and_3.id "+ 
					"WHERE id = " +subCategoryId+" AND analyse_id = "+analyseId);
			
			 // on a une seule sous catégorie
				rs.next();
				// The row is read without checking rs.next(). The pair of ids is expected to
				// select exactly one subcategory of that analysis.
				subCategory = fillSubCategoryBeanWithResultSet(rs);
			rs.close();
			stat.close();
		} catch (SQLException e) {
			e.printStackTrace();
			logger.log(Level.WARNING,"getSubCategoryById : SQLException -- " +e.getMessage());
		}
		return subCategory;
	}
	
	/**
	 * Liste les sous catégories d'une catégorie pour une analyse, chacune avec ses sous catégories de niveau 3.
	 * Les conditions sont :
	 * <ul>
	 * 	<li>L'identifiant de la catégorie</li>
	 *  <li>L'identifiant d'analyse</li>
	 * </ul>
	 * @param categoryId L'identifiant de la catégorie
	 * @param analyseId L'identifiant de l'analyse
	 * @return La liste des sous catégories
	 */
	public ArrayList<SubCategoryBean> getSubCategoriesOfCategory(int categoryId, int analyseId){
		ArrayList<SubCategoryBean> subCategoriesList = new ArrayList<SubCategoryBean>();
		try {
			// This statement's result set stays open while the loop runs the level-3 query. That
			// query creates its own Statement, so this cursor is not disturbed.
			Statement stat = connect.createStatement();
			// notre requête avec une "jointure"
			ResultSet rs = stat.executeQuery("SELECT * FROM analyse_has_category_2_and_3 LEFT JOIN category_2_and_3 ON " +
					"analyse_has_category_2_and_3.category_2_and_3_id = category_2_and_3.id "+ 
					"WHERE category_id = " +categoryId+" AND analyse_id = "+analyseId);
			
			while(rs.next()){
				SubCategoryBean subCategory = fillSubCategoryBeanWithResultSet(rs);
				// Each row runs one more query for its children, so n subcategories cost n + 1
				// queries. For example, a category with 4 subcategories runs 5 queries. The
				// children are attached to the parent bean before it is added to the list.
				subCategory.setSubCategoriesLevel3(getSubCategoriesLevel3OfSubCategory(subCategory.getSubCategoryId(),analyseId));
				subCategoriesList.add(subCategory);
			}
			stat.close();
			rs.close();
		} catch (SQLException e) {
			e.printStackTrace();
			logger.log(Level.WARNING,"getSubCategoriesOfCategory : SQLException -- " +e.getMessage());
		}
			
		return subCategoriesList;
		
	}
	
	/**
	 * Appelée par getSubCategoriesOfCategory pour avoir les sous catégories de niveau 3. Les conditions sont :
	 * <ul>
	 * 	<li>L'identifiant de la sous catégorie parente</li>
	 *  <li>L'identifiant d'analyse</li>
	 * </ul>
	 * @param subCategoryId L'identifiant de la sous catégorie parente
	 * @param analyseId L'identifiant de l'analyse
	 * @return La liste des sous catégories de niveau 3
	 */
	public ArrayList<SubCategoryBean> getSubCategoriesLevel3OfSubCategory(int subCategoryId, int analyseId){
		// Returned empty when nothing matches or when the query fails. Callers cannot tell those
		// two cases apart.
		ArrayList<SubCategoryBean> subCategoriesList = new ArrayList<SubCategoryBean>();
		try {
			Statement stat = connect.createStatement();
			// A level-3 row points to its level-2 parent through category_2_id. The filter
			// therefore selects the children of subCategoryId, and it is qualified with the table
			// name because the statement joins two tables.
			ResultSet rs = stat.executeQuery("SELECT * FROM analyse_has_category_2_and_3 LEFT JOIN category_2_and_3 ON " +
					"analyse_has_category_2_and_3.category_2_and_3_id = category_2_and_3.id "+ 
					"WHERE category_2_and_3.category_2_id = " +subCategoryId+" AND analyse_id = "+analyseId);
			
			while(rs.next()){
				// Level-3 beans are returned without a further child list. The nesting stops at
				// this depth.
				subCategoriesList.add(fillSubCategoryBeanWithResultSet(rs));
			}
			stat.close();
			rs.close();
		} catch (SQLException e) {
			e.printStackTrace();
			logger.log(Level.WARNING,"getSubCategoriesLevel3OfSubCategory : SQLException -- " +e.getMessage());
		}
		return subCategoriesList;
	}
	
	/**
	 * Récupère les questions d'une sous catégorie (que celle-ci soit en niveau 2 ou en niveau 3). On retrouve aussi les éventuelles observations.
	 * Les conditions sont :
	 * <ul>
	 * 	<li>L'identifiant de la sous catégorie</li>
	 *  <li>L'identifiant d'analyse</li>
	 * </ul>
	 * @param subCategoryId L'identifiant de la sous catégorie
	 * @param analyseId L'identifiant de l'analyse
	 * @return La liste des questions
	 */
	public ArrayList<QuestionBean> getQuestionsOfSubCategory(int subCategoryId, int analyseId){
		ArrayList<QuestionBean> questionsList = new ArrayList<QuestionBean>();
		try {
			Statement stat = connect.createStatement();
			// The link table supplies response and observation, and the question table supplies
			// number, text and guide. fillQuestionBeanWithResultSet reads all of them from the one
			// joined row.
			ResultSet rs = stat.executeQuery("SELECT * FROM analyse_has_question LEFT JOIN question ON " +
					"analyse_has_question.question_id = question.id "+ 
					"WHERE category_2_and_3_id = " +subCategoryId+" AND analyse_id = "+analyseId);
			
			// Any number of rows, including zero, gives a list of the same size. For example, a
			// subcategory with 3 linked questions gives a list of 3 beans.
			while(rs.next()){
				// on appelle une méthode spécialisée pour une question
				questionsList.add(fillQuestionBeanWithResultSet(rs));
			}
			stat.close();
			rs.close();
		} catch (SQLException e) {
			e.printStackTrace();
			logger.log(Level.WARNING,"getQuestionsOfSubCategory : SQLException -- " +e.getMessage());
		}
		return questionsList;
	}
	
	/**
	 * Création d'une nouvelle analyse. Les tables de liaison avec les catégories, les sous catégories et les questions
	 * sont ensuite alimentées pour cette analyse.
	 * @param analyse L'analyse à créer (titre, nom de l'analyste, organisation, type). Son identifiant généré y est renseigné.
	 * @return Toujours vrai...
	 */
	public boolean createAnalyse(AnalyseBean analyse){
		// Only these four columns are written. analyse_date, note, points to improve and actions
		// take whatever the table gives them, and getAnalyses later parses analyse_date from that
		// value.
		String query = "INSERT INTO analyse (title, analyst_name, organisation , type) VALUES (?,?,?,?)";
		try {
			PreparedStatement pstat = connect.prepareStatement(query);
			pstat.setString(1, analyse.getTitle());
			pstat.setString(2, analyse.getAnalystName());
			pstat.setString(3, analyse.getOrganisation());
			pstat.setString(4,analyse.getType());
			// executeUpdate has to run before getGeneratedKeys, because the key only exists once
			// the row is inserted.
			pstat.executeUpdate();
			// on cherche à avoir id de l'analyse qui été généré, et la nouvelle "clé primaire" sera la clé étrangère dans les autres tables
			ResultSet rskey = pstat.getGeneratedKeys();	
			// The caller's bean is changed here, so after the call the caller's own object carries
			// the new id.
			if (rskey != null && rskey.next()) {
				analyse.setId(rskey.getInt(1));
			}
			// The keys are read before pstat is closed, because the result set belongs to that
			// statement.
			rskey.close();
			pstat.close();
			// The three seeding calls depend on the id set just above. They run in this order, and
			// each reads its whole fixed table.
			generateAnalyseHasCategory(analyse.getId());
			generateAnalyseHasCategory2And3(analyse.getId());
			generateAnalyseHasQuestion(analyse.getId());
		} catch (SQLException e) {
			e.printStackTrace();
			logger.log(Level.WARNING,"createAnalyse : SQLException -- " +e.getMessage());
		}
			
		return true;
	}
	
	/**
	 * On vient peupler la table matérialisant une analyse d'indicateurs avec les ids des différentes catégories. On lit la table category
	 * et on peuple analyse_has_category. Les autres colonnes gardent leur valeur par défaut.
	 * @param analyseId clé étrangère de la nouvelle analyse
	 */
	private void generateAnalyseHasCategory(int analyseId){
		// The loop reads through stat while ps writes on the same connection, which is why the two
		// are separate statement objects.
		try {
			Statement stat = connect.createStatement();
			// One prepared insert is reused for every category. Both parameters are bound again
			// before each execution.
			PreparedStatement ps = connect.prepareStatement("INSERT INTO analyse_has_category (analyse_id, category_id) VALUES (?,?)");
			ResultSet rs = stat.executeQuery("SELECT * FROM category");
			
			// One link row is inserted for each category row. For example, 3 categories with ids
			// 1, 2 and 3 and analysis 7 give the rows (7,1), (7,2) and (7,3).
			while(rs.next()){
				ps.setInt(1, analyseId);
				ps.setInt(2,rs.getInt("id"));
				ps.executeUpdate();
			}
			rs.close();
			stat.close();
			ps.close();
		} catch (SQLException e) {
			e.printStackTrace();
			logger.log(Level.WARNING,"generateAnalyseHasCategory : SQLException -- " +e.getMessage());
		}
	}
	
	/**
	 * Idem que pour generateAnalyseHasCategory mais cette fois pour les sous catégories. Voir plus haut.
	 * @param analyseId clé étrangère de la nouvelle analyse
	 */
	private void generateAnalyseHasCategory2And3(int analyseId){
		// Same pattern as generateAnalyseHasCategory, applied to the subcategory table.
		try {
			Statement stat = connect.createStatement();
			PreparedStatement ps = connect.prepareStatement("INSERT INTO analyse_has_category_2_and_3 (analyse_id, category_2_and_3_id) VALUES (?,?)");
			ResultSet rs = stat.executeQuery("SELECT * FROM category_2_and_3");
			
			// Rows are added for level-2 and level-3 subcategories alike, since the loop reads
			// category_2_and_3 with no filter.
			while(rs.next()){
				ps.setInt(1, analyseId);
				ps.setInt(2,rs.getInt("id"));
				ps.executeUpdate();
			}
			rs.close();
			ps.close();
			stat.close();
		} catch (SQLException e) {
			e.printStackTrace();
			logger.log(Level.WARNING,"generateAnalyseHasCategory2And3 : SQLException -- " +e.getMessage());
		}
	}
	
	/**
	 * Toujours la même chose : On peuple la table des questions associées au même identifiant d'analyse. Par défaut, les champs "facultatifs" ne sont pas renseignés.
	 * @param analyseId clé étrangère de la nouvelle analyse
	 */
	private void generateAnalyseHasQuestion(int analyseId){
		// Same pattern again, for the question table.
		try {
			Statement stat = connect.createStatement();
			PreparedStatement ps = connect.prepareStatement("INSERT INTO analyse_has_question (analyse_id, question_id) VALUES (?,?)");
			ResultSet rs = stat.executeQuery("SELECT * FROM question");
			
			// With q rows in question, q link rows are created. Their observation and response
			// start as the table defaults, and fillQuestionBeanWithResultSet later reads a NULL
			// response as unanswered.
			while(rs.next()){
				ps.setInt(1, analyseId);
				ps.setInt(2,rs.getInt("id"));
				ps.executeUpdate();
			}
			rs.close();
			ps.close();
			stat.close();
		} catch (SQLException e) {
			e.printStackTrace();
			logger.log(Level.WARNING,"generateAnalyseHasQuestion : SQLException -- " +e.getMessage());
		}
	}
	
	/**
	 * Récupère les analyses pour les passer au bean éponyme, et retourne la liste de tout ça. On ne lit que la table <i>analyse</i>.
	 * @return La liste des analyses
	 */
	public ArrayList<AnalyseBean> getAnalyses(){
		// liste de retour
		ArrayList<AnalyseBean> analysesList = new ArrayList<AnalyseBean>();
		// All analyses are returned with no filter or ordering. Rows come back in the order SQLite
		// produces them.
		try {
			Statement stat = connect.createStatement();
			ResultSet rs = stat.executeQuery("SELECT * FROM analyse");
			
			while(rs.next()){
				// A new bean for every row, so each element of the list is its own object.
				AnalyseBean analyseBean = new AnalyseBean();
				analyseBean.setId(rs.getInt("id"));
				analyseBean.setTitle(rs.getString("title"));
				// H:m:s accepts one or more digits for hour, minute and second. parse(String)
				// reads from the start of the text and ignores anything after a complete match,
				// such as trailing fractional seconds.
				DateFormat df = new SimpleDateFormat ( "yyyy-MM-dd H:m:s" );
				// A ParseException on any row leaves the loop. The method then returns only the
				// analyses gathered before that row.
				analyseBean.setDate(df.parse(rs.getString("analyse_date")));
				analyseBean.setAnalystName(rs.getString("analyst_name"));
				analyseBean.setOrganisation(rs.getString("organisation"));
				analyseBean.setType(rs.getString("type"));
				analyseBean.setPointToImprove1(rs.getString("point_to_improve_1"));
				analyseBean.setPointToImprove2(rs.getString("point_to_improve_2"));
				analyseBean.setPointToImprove3(rs.getString("point_to_improve_3"));
				analyseBean.setPointToImprove4(rs.getString("point_to_improve_4"));
				analyseBean.setAction1(rs.getString("action_1"));
				analyseBean.setAction2(rs.getString("action_2"));
				analyseBean.setAction3(rs.getString("action_3"));
				analyseBean.setAction4(rs.getString("action_4"));
				// la note peut être nulle en base
				int note = rs.getInt("note");
				if(!rs.wasNull()){
					analyseBean.setNote(note);	
				}
				analysesList.add(analyseBean);
			}	
			stat.close();
			rs.close();
		} catch (SQLException e) {
			// This branch only prints the error. Logging happens only in the ParseException
			// branch.
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
			logger.log(Level.WARNING,"getAnalyses : SQLException -- " +e.getMessage());
		}
		return analysesList;
	}

	/**
	 * Récupère une analyse par son identifiant dans la table analyse, et la place dans un <i>bean</i>.
	 * @param analyseId L'identifiant de l'analyse
	 * @return L'analyse
	 */
	public AnalyseBean  getAnalyseById(int analyseId){
		// A fresh bean is returned even when no row matches. In that case every field keeps its
		// default, so a caller cannot detect a missing id from a null.
		AnalyseBean analyseBean = new AnalyseBean();
		try {
			Statement stat = connect.createStatement();
			ResultSet rs = stat.executeQuery("SELECT * FROM analyse WHERE id = "+analyseId);
			
			// Filtering on the primary key gives at most one row. The loop therefore fills the
			// bean once or not at all.
			while(rs.next()){
				analyseBean.setId(rs.getInt("id"));
				analyseBean.setTitle(rs.getString("title"));
				DateFormat df = new SimpleDateFormat ( "yyyy-MM-dd H:m:s" );
				analyseBean.setDate(df.parse(rs.getString("analyse_date")));
				analyseBean.setAnalystName(rs.getString("analyst_name"));
				analyseBean.setOrganisation(rs.getString("organisation"));
				analyseBean.setType(rs.getString("type"));
				analyseBean.setPointToImprove1(rs.getString("point_to_improve_1"));
				analyseBean.setPointToImprove2(rs.getString("point_to_improve_2"));
				analyseBean.setPointToImprove3(rs.getString("point_to_improve_3"));
				analyseBean.setPointToImprove4(rs.getString("point_to_improve_4"));
				analyseBean.setAction1(rs.getString("action_1"));
				analyseBean.setAction2(rs.getString("action_2"));
				analyseBean.setAction3(rs.getString("action_3"));
				analyseBean.setAction4(rs.getString("action_4"));
				int note = rs.getInt("note");
				if(!rs.wasNull()){
					analyseBean.setNote(note);	
				}
			}	
			stat.close();
			rs.close();
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
			logger.log(Level.WARNING,"getAnalyseById : SQLException -- " +e.getMessage());
		}
		return analyseBean;
	}
	
	/**
	 * Met à jour l'observation et la réponse de chaque question de la liste, en réutilisant un seul <i>statement</i> préparé
	 * qui n'est refermé qu'une fois la liste parcourue.
	 * @param questionsList la liste des questions que l'on veut mettre à jour.
	 * @return Toujours vrai !
	 */
	public boolean updateQuestionsList(ArrayList<QuestionBean> questionsList) {
		try {
			// Each row is addressed by the pair of analysis id and question id. Both ids come from
			// each bean, so the list can mix questions from several analyses.
			PreparedStatement ps = connect.prepareStatement("UPDATE analyse_has_question SET observation = ?, response = "+
					"?WHERE analyse_id = ? AND question_id = ?");
			ListIterator<QuestionBean> iter = questionsList.listIterator();
			while(iter.hasNext()){
				QuestionBean questionBean = iter.next();
				ps.setString(1,questionBean.getObservation());
				// isResponse returns an object that can be null. A null answer is stored as SQL
				// NULL, which keeps an unanswered question different from one answered false when
				// fillQuestionBeanWithResultSet reads it back.
				if(questionBean.isResponse() != null){
					ps.setBoolean(2,questionBean.isResponse());
				} else {
					ps.setNull(2, Types.NULL);
				}
				ps.setInt(3, questionBean.getAnalyseId());
				ps.setInt(4, questionBean.getQuestionId());
				// The four parameters are bound again for every bean before execution. A value
				// left from the previous question therefore never carries over.
				ps.executeUpdate();
			}
			// An exception partway through the list skips this close. The questions already
			// updated stay written.
			ps.close();
		} catch (SQLException e) {
			e.printStackTrace();
			logger.log(Level.WARNING,"updateQuestionsList : SQLException -- " +e.getMessage());
		}
		return true;
	}
	
	/**
	 * On met à jour la note de l'indicateur passé en paramètre. La note est enregistrée sous le nom de la constante de l'<i>enum</i>.
	 * @param subCategory L'objet représentant l'indicateur à mettre à jour.
	 * @return Toujours vrai !
	 */
	public boolean updateSubCategory(SubCategoryBean subCategory) {
		try {
			// Only the note column changes. The row is found by the analysis id and subcategory id
			// taken from the bean.
			PreparedStatement ps = connect.prepareStatement("UPDATE analyse_has_category_2_and_3 SET note = ?"+
					"WHERE analyse_id = ? AND category_2_and_3_id = ?");
			// The enum constant's text is stored, and fillSubCategoryBeanWithResultSet turns it
			// back with IndicatorNote.valueOf, so the two must stay in agreement. The bean's note
			// must not be null, because calling toString on null throws before anything is
			// written.
			ps.setString(1, subCategory.getNote().toString());
			ps.setInt(2, subCategory.getAnalyseId() );
			ps.setInt(3,subCategory.getSubCategoryId());
			ps.executeUpdate();
			ps.close();
		} catch (SQLException e) {
			e.printStackTrace();
			logger.log(Level.WARNING,"updateSubCategory : SQLException -- " +e.getMessage());
		}
		return true;
	}
	
	/**
	 * Remplit un nouveau bean de sous catégorie (indicateur) à partir de la ligne courante du résultat.
	 * @param rs un résultat de requête sur les sous catégories, positionné sur une ligne.
	 * @return La sous catégorie remplie.
	 * @throws SQLException
	 */
	private SubCategoryBean fillSubCategoryBeanWithResultSet(ResultSet rs) throws SQLException{
		// The result set must come from a join of category_2_and_3 with
		// analyse_has_category_2_and_3, so that every column name read below exists in the row.
		SubCategoryBean subCategory = new SubCategoryBean();
		subCategory.setSubCategoryId(rs.getInt("id"));
		subCategory.setAnalyseId(rs.getInt("analyse_id"));
		subCategory.setNumber(rs.getString("number"));
		subCategory.setText(rs.getString("text"));
		// getBoolean gives false for SQL NULL, so a missing flag reads as analysable.
		subCategory.setNonAnalysable(rs.getBoolean("non_analysable"));
		subCategory.setCategoryId(rs.getInt("category_id"));
		subCategory.setCategory2Id(rs.getInt("category_2_id"));
		subCategory.setGuide(rs.getString("guide"));
		// la note peut être nulle en base
		String note = rs.getString("note");
			// Reading the note as text and checking wasNull keeps the default note when the column
			// is NULL.
			if(!rs.wasNull()){
				// valueOf throws IllegalArgumentException unless the stored text is exactly a
				// constant name, as written by updateSubCategory. That exception is not an
				// SQLException, so the callers' catch blocks do not stop it.
				subCategory.setNote(IndicatorNote.valueOf(note));
		}
		subCategory.setAppreciationGuide(rs.getString("appreciation_guide"));
		return subCategory;
	}
	
	/**
	 * Remplit un nouveau bean de question à partir de la ligne courante du résultat.
	 * @param rs le résultat de la requête sur les questions.
	 * @return La question remplie.
	 * @throws SQLException
	 */
	private QuestionBean fillQuestionBeanWithResultSet(ResultSet rs) throws SQLException{
		// Column names must all be present in the row, which holds for the joined query in
		// getQuestionsOfSubCategory.
		QuestionBean question = new QuestionBean();
		question.setQuestionId(rs.getInt("id"));
		question.setAnalyseId(rs.getInt("analyse_id"));
		question.setNumber(rs.getString("number"));
		question.setText(rs.getString("text"));
		question.setGuide(rs.getString("guide"));
		question.setCategory2And3Id(rs.getInt("category_2_and_3_id"));
		// getBoolean gives false for SQL NULL, so wasNull has to be checked straight after it.
		// Without that check an unanswered question would look like one answered false.
		boolean response = rs.getBoolean("response");
		// la réponse peut être nulle en base
		if(!rs.wasNull()){
			question.setResponse(response);
		} 
		question.setObservation(rs.getString("observation"));
		return question;
	}
	
	/**
	 * Récupère une catégorie de niveau 1 avec les données propres à l'analyse : note, points à améliorer et actions.
	 * @param categoryId l'identifiant de la catégorie.
	 * @param analyseId l'identifiant de l'analyse, qui relie les données fixes de la catégorie aux données de l'analyse.
	 * @return La catégorie.
	 */
	public CategoryBean getCategoryById(int categoryId, int analyseId){
		// A fresh bean is returned in every case. When the query fails it holds only its defaults.
		CategoryBean category = new CategoryBean();
		try {
			Statement stat = connect.createStatement();
			// une seule ligne attendue
			ResultSet rs = stat.executeQuery("SELECT * FROM category LEFT JOIN analyse_has_category ON " +
					"analyse_has_category.category_id = category.id "+ 
					"WHERE id = " +categoryId+" AND analyse_id = "+analyseId);
			// Only the first row is used. The two ids are expected to select one link row.
			rs.next();
				category.setAnalyseId(rs.getInt("analyse_id"));
				// The category id is read from the link table's category_id column, the same value
				// as the fixed table's id through the join.
				category.setCategoryId(rs.getInt("category_id"));
				// getInt gives 0 for NULL, and wasNull keeps the bean's default note instead of
				// storing that 0.
				int note = rs.getInt("note");
				if(!rs.wasNull()){
					category.setNote(note);
				}
				category.setNumber(rs.getString("number"));
				category.setText(rs.getString("text"));
				category.setGuide(rs.getString("guide"));
				category.setPointToImprove1(rs.getString("point_to_improve_1"));
				category.setPointToImprove2(rs.getString("point_to_improve_2"));
				category.setAction1(rs.getString("action_1"));
				category.setAction2(rs.getString("action_2"));
			rs.close();
			stat.close();
		} catch (SQLException e) {
			e.printStackTrace();
			logger.log(Level.WARNING,"getCategoryById : SQLException -- " +e.getMessage());
		}
		return category;
	}

	/**
	 * Met à jour la note, les points à améliorer et les actions d'une catégorie pour une analyse, dans la table analyse_has_category.
	 * @param categoryBean La catégorie ; l'identifiant d'analyse et celui de catégorie désignent la ligne à mettre à jour.
	 * @return Toujours vrai.
	 */
	public boolean updateCategory(CategoryBean categoryBean) {
		try {
			// All five per-analysis columns are overwritten at once. A field left unset in the
			// bean replaces what the row held.
			PreparedStatement ps = connect.prepareStatement("UPDATE analyse_has_category SET note = ?, point_to_improve_1 = ?, point_to_improve_2 = ?, action_1 = ?, action_2 = ? "+
					"WHERE analyse_id = ? AND category_id = ?");
			// The note is always written as an int, so this method cannot store a NULL note.
			ps.setInt(1, categoryBean.getNote() );
			ps.setString(2, categoryBean.getPointToImprove1());
			ps.setString(3, categoryBean.getPointToImprove2());
			ps.setString(4, categoryBean.getAction1());
			ps.setString(5, categoryBean.getAction2());
			// The last two parameters pick the row and must match a link row seeded by
			// createAnalyse, or nothing is updated.
			ps.setInt(6, categoryBean.getAnalyseId());
			ps.setInt(7, categoryBean.getCategoryId());
			ps.executeUpdate();
			ps.close();
		} catch (SQLException e) {
			e.printStackTrace();
			logger.log(Level.WARNING,"updateCategory : SQLException -- " +e.getMessage());
		}
		return true;
	}
	
	/**
	 * Renvoie les catégories d'une analyse en particulier, avec leurs données propres à l'analyse.
	 * @param analyseId L'identifiant de l'analyse
	 * @return Les catégories.
	 */
	public ArrayList<CategoryBean> getCategories(int analyseId){
		ArrayList<CategoryBean> categoriesList = new ArrayList<CategoryBean>();
		try {
			Statement stat = connect.createStatement();
			// Starting from the link table returns only the categories seeded for this analysis.
			// Each joined row carries both the static text and the analysis's own values.
			ResultSet rs = stat.executeQuery("SELECT * FROM analyse_has_category LEFT JOIN category ON " +
					"analyse_has_category.category_id = category.id "+ 
					"WHERE analyse_id = "+analyseId);
			// The loop fills each bean the same way as getCategoryById, so changes to one mapping
			// should be matched in the other.
			while(rs.next()){
				CategoryBean category = new CategoryBean();
				category.setAnalyseId(rs.getInt("analyse_id"));
				category.setCategoryId(rs.getInt("category_id"));
				int note = rs.getInt("note");
				if(!rs.wasNull()){
					category.setNote(note);
				}
				category.setNumber(rs.getString("number"));
				category.setText(rs.getString("text"));
				category.setGuide(rs.getString("guide"));
				category.setPointToImprove1(rs.getString("point_to_improve_1"));
				category.setPointToImprove2(rs.getString("point_to_improve_2"));
				category.setAction1(rs.getString("action_1"));
				category.setAction2(rs.getString("action_2"));
				categoriesList.add(category);
			}
			stat.close();
			rs.close();
		} catch (SQLException e) {
			e.printStackTrace();
			logger.log(Level.WARNING,"getCategories : SQLException -- " +e.getMessage());
		}
		return categoriesList;
	}

	/**
	 * Met à jour la note, les points à améliorer et les actions de l'analyse.
	 * @param analyseBean L'analyse à mettre à jour
	 * @return Toujours vrai.
	 */
	public boolean updateAnalyse(AnalyseBean analyseBean) {
		try {
			// Every one of the nine columns is overwritten from the bean. A caller must load the
			// full bean first, for example with getAnalyseById, to keep values it does not mean to
			// change.
			PreparedStatement ps = connect.prepareStatement("UPDATE analyse SET note = ?, point_to_improve_1 = ?, point_to_improve_2 = ?, point_to_improve_3 = ?, "+
					"point_to_improve_4 = ?, action_1 = ?, action_2 = ?, action_3 = ?, action_4 = ? WHERE id = ? ");
			// The note is written as an int, so a NULL note in the table becomes a number after
			// this update.
			ps.setInt(1, analyseBean.getNote() );
			ps.setString(2, analyseBean.getPointToImprove1());
			ps.setString(3, analyseBean.getPointToImprove2());
			ps.setString(4, analyseBean.getPointToImprove3());
			ps.setString(5, analyseBean.getPointToImprove4());
			ps.setString(6, analyseBean.getAction1());
			ps.setString(7, analyseBean.getAction2());
			ps.setString(8, analyseBean.getAction3());
			ps.setString(9, analyseBean.getAction4());
			ps.setInt(10,analyseBean.getId());
			ps.executeUpdate();
			ps.close();
		} catch (SQLException e) {
			e.printStackTrace();
			logger.log(Level.WARNING,"updateAnalyse : SQLException -- " +e.getMessage());
		}
		return true;
	}
	
	/**
	 * Rewrites only title, analyst name, organisation and type, the four columns that
	 * createAnalyse inserts. The note, points to improve and actions are left as they are, and the
	 * row is found by the bean's id.
	 */
	public boolean updateAnalyseBasicInfo(AnalyseBean analyseBean) {
		try {
			PreparedStatement ps = connect.prepareStatement("UPDATE analyse SET title = ?, analyst_name = ?, organisation = ?, type = ? WHERE id = ? ");
			ps.setString(1, analyseBean.getTitle());
			ps.setString(2, analyseBean.getAnalystName());
			ps.setString(3, analyseBean.getOrganisation());
			ps.setString(4, analyseBean.getType());
			ps.setInt(5,analyseBean.getId());
			ps.executeUpdate();
			ps.close();
		} catch (SQLException e) {
			e.printStackTrace();
			logger.log(Level.WARNING,"updateAnalyseBasicInfo : SQLException -- " +e.getMessage());
		}
		return true;
	}
	
	/**
	 * Removes the analysis row, then its rows in each of the three link tables, every delete
	 * matched on the bean's id. With JDBC's default auto-commit, each statement takes effect on
	 * its own as soon as it runs. The method returns true whether or not the deletes succeed.
	 */
	public boolean deleteAnalyse(AnalyseBean analyseBean){
		try {
			PreparedStatement ps = connect.prepareStatement("DELETE from analyse WHERE id = ? ");
			ps.setInt(1, analyseBean.getId());
			ps.executeUpdate();
			ps.close();
			// The link tables are cleared with their own statements after the analyse row is gone.
			// The link rows are matched on analyse_id only, so they are removed even though their
			// parent row no longer exists.
			PreparedStatement ps2 = connect.prepareStatement("DELETE from analyse_has_category WHERE analyse_id = ? ");
			ps2.setInt(1, analyseBean.getId());
			ps2.executeUpdate();
			ps2.close();
			PreparedStatement ps3 = connect.prepareStatement("DELETE from analyse_has_category_2_and_3 WHERE analyse_id = ? ");
			ps3.setInt(1, analyseBean.getId());
			ps3.executeUpdate();
			ps3.close();
			PreparedStatement ps4 = connect.prepareStatement("DELETE from analyse_has_question WHERE analyse_id = ? ");
			ps4.setInt(1, analyseBean.getId());
			ps4.executeUpdate();
			ps4.close();
		} catch (SQLException e) {
			e.printStackTrace();
			logger.log(Level.WARNING,"deleteAnalyse : SQLException -- " +e.getMessage());
		}
		return true;
	}
}
