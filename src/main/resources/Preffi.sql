-- Schema and reference rows of Preffi.db, run by PreffiConnection when the database has no
-- analyse table. Reference texts are plain numbered labels.
CREATE TABLE category (
  id INTEGER PRIMARY KEY,
  number TEXT,
  text TEXT,
  guide TEXT
);
-- A level-2 sub-category has category_id set; a level-3 one has only category_2_id, its parent.
CREATE TABLE category_2_and_3 (
  id INTEGER PRIMARY KEY,
  number TEXT,
  text TEXT,
  non_analysable BOOLEAN NOT NULL DEFAULT 0,
  category_id INTEGER REFERENCES category (id),
  category_2_id INTEGER REFERENCES category_2_and_3 (id),
  guide TEXT,
  appreciation_guide TEXT
);
CREATE TABLE question (
  id INTEGER PRIMARY KEY,
  number TEXT,
  text TEXT,
  guide TEXT,
  category_2_and_3_id INTEGER REFERENCES category_2_and_3 (id)
);
-- analyse_date keeps the pattern that PreffiConnection parses: yyyy-MM-dd H:m:s.
CREATE TABLE analyse (
  id INTEGER PRIMARY KEY AUTOINCREMENT,
  title TEXT,
  analyst_name TEXT,
  organisation TEXT,
  type TEXT,
  analyse_date TEXT NOT NULL DEFAULT (datetime('now', 'localtime')),
  note INTEGER,
  point_to_improve_1 TEXT,
  point_to_improve_2 TEXT,
  point_to_improve_3 TEXT,
  point_to_improve_4 TEXT,
  action_1 TEXT,
  action_2 TEXT,
  action_3 TEXT,
  action_4 TEXT
);
-- The link tables have no id column, as PreffiConnection joins them with SELECT * and WHERE id.
CREATE TABLE analyse_has_category (
  analyse_id INTEGER NOT NULL,
  category_id INTEGER NOT NULL REFERENCES category (id),
  note INTEGER,
  point_to_improve_1 TEXT,
  point_to_improve_2 TEXT,
  action_1 TEXT,
  action_2 TEXT,
  PRIMARY KEY (analyse_id, category_id)
);
CREATE TABLE analyse_has_category_2_and_3 (
  analyse_id INTEGER NOT NULL,
  category_2_and_3_id INTEGER NOT NULL REFERENCES category_2_and_3 (id),
  note TEXT,
  PRIMARY KEY (analyse_id, category_2_and_3_id)
);
CREATE TABLE analyse_has_question (
  analyse_id INTEGER NOT NULL,
  question_id INTEGER NOT NULL REFERENCES question (id),
  response BOOLEAN,
  observation TEXT,
  PRIMARY KEY (analyse_id, question_id)
);

INSERT INTO category (id, number, text, guide) VALUES
(1, '1', 'Ressources et faisabilité', 'Guide de la catégorie 1.'),
(2, '2', 'Analyse du problème', 'Guide de la catégorie 2.'),
(3, '3', 'Déterminants', 'Guide de la catégorie 3.'),
(4, '4', 'Population concernée', 'Guide de la catégorie 4.'),
(5, '5', 'Objectifs', 'Guide de la catégorie 5.'),
(6, '6', 'Conception de l''intervention', 'Guide de la catégorie 6.'),
(7, '7', 'Mise en oeuvre', 'Guide de la catégorie 7.'),
(8, '8', 'Évaluation', 'Guide de la catégorie 8.');
INSERT INTO category_2_and_3 (id, number, text, non_analysable, category_id, category_2_id, guide, appreciation_guide) VALUES
(1, '1.1', 'Indicateur 1.1', 0, 1, NULL, 'Guide de l''indicateur 1.1.', 'Guide d''appréciation de l''indicateur 1.1.'),
(2, '1.2', 'Indicateur 1.2', 0, 1, NULL, 'Guide de l''indicateur 1.2.', 'Guide d''appréciation de l''indicateur 1.2.'),
(3, '2.1', 'Indicateur 2.1', 0, 2, NULL, 'Guide de l''indicateur 2.1.', 'Guide d''appréciation de l''indicateur 2.1.'),
(4, '2.2', 'Indicateur 2.2', 0, 2, NULL, 'Guide de l''indicateur 2.2.', 'Guide d''appréciation de l''indicateur 2.2.'),
(5, '3.1', 'Indicateur 3.1', 0, 3, NULL, 'Guide de l''indicateur 3.1.', 'Guide d''appréciation de l''indicateur 3.1.'),
(6, '3.2', 'Indicateur 3.2', 1, 3, NULL, 'Guide de l''indicateur 3.2.', 'Guide d''appréciation de l''indicateur 3.2.'),
(7, '4.1', 'Indicateur 4.1', 0, 4, NULL, 'Guide de l''indicateur 4.1.', 'Guide d''appréciation de l''indicateur 4.1.'),
(8, '4.2', 'Indicateur 4.2', 0, 4, NULL, 'Guide de l''indicateur 4.2.', 'Guide d''appréciation de l''indicateur 4.2.'),
(9, '5.1', 'Indicateur 5.1', 0, 5, NULL, 'Guide de l''indicateur 5.1.', 'Guide d''appréciation de l''indicateur 5.1.'),
(10, '5.2', 'Indicateur 5.2', 0, 5, NULL, 'Guide de l''indicateur 5.2.', 'Guide d''appréciation de l''indicateur 5.2.'),
(11, '6.1', 'Indicateur 6.1', 0, 6, NULL, 'Guide de l''indicateur 6.1.', 'Guide d''appréciation de l''indicateur 6.1.'),
(12, '6.2', 'Indicateur 6.2', 0, 6, NULL, 'Guide de l''indicateur 6.2.', 'Guide d''appréciation de l''indicateur 6.2.'),
(13, '7.1', 'Indicateur 7.1', 0, 7, NULL, 'Guide de l''indicateur 7.1.', 'Guide d''appréciation de l''indicateur 7.1.'),
(14, '7.2', 'Indicateur 7.2', 0, 7, NULL, 'Guide de l''indicateur 7.2.', 'Guide d''appréciation de l''indicateur 7.2.'),
(15, '8.1', 'Indicateur 8.1', 0, 8, NULL, 'Guide de l''indicateur 8.1.', 'Guide d''appréciation de l''indicateur 8.1.'),
(16, '8.2', 'Indicateur 8.2', 0, 8, NULL, 'Guide de l''indicateur 8.2.', 'Guide d''appréciation de l''indicateur 8.2.'),
(17, '2.2.1', 'Indicateur 2.2.1', 0, NULL, 4, 'Guide de l''indicateur 2.2.1.', 'Guide d''appréciation de l''indicateur 2.2.1.'),
(18, '2.2.2', 'Indicateur 2.2.2', 0, NULL, 4, 'Guide de l''indicateur 2.2.2.', 'Guide d''appréciation de l''indicateur 2.2.2.'),
(19, '5.2.1', 'Indicateur 5.2.1', 0, NULL, 10, 'Guide de l''indicateur 5.2.1.', 'Guide d''appréciation de l''indicateur 5.2.1.'),
(20, '5.2.2', 'Indicateur 5.2.2', 0, NULL, 10, 'Guide de l''indicateur 5.2.2.', 'Guide d''appréciation de l''indicateur 5.2.2.');
INSERT INTO question (id, number, text, guide, category_2_and_3_id) VALUES
(1, '1.1.1', 'Question 1.1.1', 'Guide de la question 1.1.1.', 1),
(2, '1.1.2', 'Question 1.1.2', NULL, 1),
(3, '1.1.3', 'Question 1.1.3', NULL, 1),
(4, '1.2.1', 'Question 1.2.1', 'Guide de la question 1.2.1.', 2),
(5, '1.2.2', 'Question 1.2.2', NULL, 2),
(6, '2.1.1', 'Question 2.1.1', 'Guide de la question 2.1.1.', 3),
(7, '2.1.2', 'Question 2.1.2', NULL, 3),
(8, '3.1.1', 'Question 3.1.1', 'Guide de la question 3.1.1.', 5),
(9, '3.1.2', 'Question 3.1.2', NULL, 5),
(10, '3.2.1', 'Question 3.2.1', 'Guide de la question 3.2.1.', 6),
(11, '3.2.2', 'Question 3.2.2', NULL, 6),
(12, '4.1.1', 'Question 4.1.1', 'Guide de la question 4.1.1.', 7),
(13, '4.1.2', 'Question 4.1.2', NULL, 7),
(14, '4.2.1', 'Question 4.2.1', 'Guide de la question 4.2.1.', 8),
(15, '4.2.2', 'Question 4.2.2', NULL, 8),
(16, '5.1.1', 'Question 5.1.1', 'Guide de la question 5.1.1.', 9),
(17, '5.1.2', 'Question 5.1.2', NULL, 9),
(18, '6.1.1', 'Question 6.1.1', 'Guide de la question 6.1.1.', 11),
(19, '6.1.2', 'Question 6.1.2', NULL, 11),
(20, '6.2.1', 'Question 6.2.1', 'Guide de la question 6.2.1.', 12),
(21, '6.2.2', 'Question 6.2.2', NULL, 12),
(22, '7.1.1', 'Question 7.1.1', 'Guide de la question 7.1.1.', 13),
(23, '7.1.2', 'Question 7.1.2', NULL, 13),
(24, '7.2.1', 'Question 7.2.1', 'Guide de la question 7.2.1.', 14),
(25, '7.2.2', 'Question 7.2.2', NULL, 14),
(26, '8.1.1', 'Question 8.1.1', 'Guide de la question 8.1.1.', 15),
(27, '8.1.2', 'Question 8.1.2', NULL, 15),
(28, '8.2.1', 'Question 8.2.1', 'Guide de la question 8.2.1.', 16),
(29, '8.2.2', 'Question 8.2.2', NULL, 16),
(30, '2.2.1.1', 'Question 2.2.1.1', 'Guide de la question 2.2.1.1.', 17),
(31, '2.2.1.2', 'Question 2.2.1.2', NULL, 17),
(32, '2.2.2.1', 'Question 2.2.2.1', 'Guide de la question 2.2.2.1.', 18),
(33, '2.2.2.2', 'Question 2.2.2.2', NULL, 18),
(34, '5.2.1.1', 'Question 5.2.1.1', 'Guide de la question 5.2.1.1.', 19),
(35, '5.2.1.2', 'Question 5.2.1.2', NULL, 19),
(36, '5.2.2.1', 'Question 5.2.2.1', 'Guide de la question 5.2.2.1.', 20),
(37, '5.2.2.2', 'Question 5.2.2.2', NULL, 20);
