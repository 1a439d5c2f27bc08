-- nrsvce.db: the NRSV-CE text database (made-up placeholder verses). Build:
--   rm -f src/main/assets/nrsvce.db && sqlite3 src/main/assets/nrsvce.db < src/main/sql/nrsvce.sql
PRAGMA user_version = 9;
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

-- One row a book: _id is the book id the chapter grid knows, num its chapter count.
CREATE TABLE chapters (_id INTEGER PRIMARY KEY, title TEXT, num INTEGER, total_verse TEXT, short_title TEXT, book_color TEXT);
INSERT INTO chapters VALUES (10, 'Genesis', 50, '8', 'Gen', '#654a4e');
INSERT INTO chapters VALUES (230, 'Psalms', 150, '4', 'Ps', '#3a6ea5');
INSERT INTO chapters VALUES (500, 'John', 21, '7', 'Jn', '#2e7d32');

-- A story starts at a verse (position) of a chapter.
CREATE TABLE stories (chapter_id INTEGER, chapter_num INTEGER, position INTEGER, title TEXT);
INSERT INTO stories VALUES (10, 1, 1, 'Placeholder story: the first chapter');
INSERT INTO stories VALUES (230, 23, 2, 'Placeholder story: a song of the valley');
INSERT INTO stories VALUES (500, 3, 2, 'Placeholder story: a visit at night');

-- The verses. The highlights list and the search read SELECT * by column position, so the order
-- matters: 0 chapter_id, 1 chapter_num, 6 bookmark, 7 highlight, 9 bookmark_date, 14 book_name,
-- 15 position_id, 16 chapter_number_id, 17 book (the book title, filled for every row).
-- The spare columns only keep those positions.
CREATE TABLE texts (chapter_id INTEGER, chapter_num INTEGER, _id INTEGER PRIMARY KEY, position INTEGER, text TEXT,
  spare5 TEXT, bookmark TEXT, highlight TEXT, spare8 TEXT, bookmark_date TEXT, spare10 TEXT, spare11 TEXT,
  spare12 TEXT, spare13 TEXT, book_name TEXT, position_id INTEGER, chapter_number_id TEXT, book TEXT);
INSERT INTO texts (chapter_id, chapter_num, _id, position, text, book) VALUES (10, 1, 1, 1, 'Placeholder text of Genesis 1, verse 1: a lamp on a table.', 'Genesis');
INSERT INTO texts (chapter_id, chapter_num, _id, position, text, book) VALUES (10, 1, 2, 2, 'Placeholder text of Genesis 1, verse 2: a stone by the road.', 'Genesis');
INSERT INTO texts (chapter_id, chapter_num, _id, position, text, book) VALUES (10, 1, 3, 3, 'Placeholder text of Genesis 1, verse 3: bread for the journey.', 'Genesis');
INSERT INTO texts (chapter_id, chapter_num, _id, position, text, book) VALUES (10, 1, 4, 4, 'Placeholder text of Genesis 1, verse 4: a field of grain.', 'Genesis');
INSERT INTO texts (chapter_id, chapter_num, _id, position, text, book) VALUES (10, 1, 5, 5, 'Placeholder text of Genesis 1, verse 5: a window open to the east.', 'Genesis');
INSERT INTO texts (chapter_id, chapter_num, _id, position, text, book) VALUES (10, 2, 6, 1, 'Placeholder text of Genesis 2, verse 1: a stone by the road.', 'Genesis');
INSERT INTO texts (chapter_id, chapter_num, _id, position, text, book) VALUES (10, 2, 7, 2, 'Placeholder text of Genesis 2, verse 2: bread for the journey.', 'Genesis');
INSERT INTO texts (chapter_id, chapter_num, _id, position, text, book) VALUES (10, 2, 8, 3, 'Placeholder text of Genesis 2, verse 3: a field of grain.', 'Genesis');
INSERT INTO texts (chapter_id, chapter_num, _id, position, text, book) VALUES (230, 23, 9, 1, 'Placeholder text of Psalms 23, verse 1: bread for the journey.', 'Psalms');
INSERT INTO texts (chapter_id, chapter_num, _id, position, text, book) VALUES (230, 23, 10, 2, 'Placeholder text of Psalms 23, verse 2: a field of grain.', 'Psalms');
INSERT INTO texts (chapter_id, chapter_num, _id, position, text, book) VALUES (230, 23, 11, 3, 'Placeholder text of Psalms 23, verse 3: a window open to the east.', 'Psalms');
INSERT INTO texts (chapter_id, chapter_num, _id, position, text, book) VALUES (230, 23, 12, 4, 'Placeholder text of Psalms 23, verse 4: a small boat.', 'Psalms');
INSERT INTO texts (chapter_id, chapter_num, _id, position, text, book) VALUES (500, 1, 13, 1, 'Placeholder text of John 1, verse 1: a lamp on a table.', 'John');
INSERT INTO texts (chapter_id, chapter_num, _id, position, text, book) VALUES (500, 1, 14, 2, 'Placeholder text of John 1, verse 2: a stone by the road.', 'John');
INSERT INTO texts (chapter_id, chapter_num, _id, position, text, book) VALUES (500, 1, 15, 3, 'Placeholder text of John 1, verse 3: bread for the journey.', 'John');
INSERT INTO texts (chapter_id, chapter_num, _id, position, text, book) VALUES (500, 1, 16, 4, 'Placeholder text of John 1, verse 4: a field of grain.', 'John');
INSERT INTO texts (chapter_id, chapter_num, _id, position, text, book) VALUES (500, 3, 17, 1, 'Placeholder text of John 3, verse 1: bread for the journey.', 'John');
INSERT INTO texts (chapter_id, chapter_num, _id, position, text, book) VALUES (500, 3, 18, 2, 'Placeholder text of John 3, verse 2: a field of grain.', 'John');
INSERT INTO texts (chapter_id, chapter_num, _id, position, text, book) VALUES (500, 3, 19, 3, 'Placeholder text of John 3, verse 3: a window open to the east.', 'John');
