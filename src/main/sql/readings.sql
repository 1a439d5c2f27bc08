-- readings.db (src/main/assets), built from this file:
--   python3 -c "import sqlite3,sys; c=sqlite3.connect(sys.argv[1]); c.executescript(open(sys.argv[2]).read()); c.commit()" \
--     src/main/assets/readings.db src/main/sql/readings.sql
-- One made-up placeholder missal per day of 2025, read by app.reading.ReadingsDatabaseHelper.loadReadings
-- (day_of_year 1..365). The second reading is given on the Sundays of 2025 only; other days say
-- "No Reading". Mysteries follow the weekdays of 2025.
PRAGMA user_version = 1;

CREATE TABLE readings (
    _id INTEGER PRIMARY KEY,
    day_of_year INTEGER NOT NULL,
    day TEXT,
    read_season TEXT,
    mysteries TEXT,
    lectionary_number TEXT,
    first_reading TEXT,
    responsorial_psalm TEXT,
    second_reading TEXT,
    reflections TEXT,
    gospel TEXT,
    alleluia TEXT
);
CREATE INDEX readings_day_of_year ON readings (day_of_year);

WITH RECURSIVE days(n, d) AS (
    SELECT 1, date('2025-01-01')
    UNION ALL
    SELECT n + 1, date(d, '+1 day') FROM days WHERE n < 365
)
INSERT INTO readings (day_of_year, day, read_season, mysteries, lectionary_number, first_reading,
                      responsorial_psalm, second_reading, reflections, gospel, alleluia)
SELECT n,
       'Day ' || n || ' of the year',
       'Season placeholder',
       CASE strftime('%w', d) WHEN '1' THEN 'Joyful' WHEN '6' THEN 'Joyful' WHEN '2' THEN 'Sorrowful'
            WHEN '5' THEN 'Sorrowful' WHEN '4' THEN 'Luminous' ELSE 'Glorious' END,
       'Lectionary ' || n,
       'Placeholder first reading for day ' || n || '.',
       'Placeholder responsorial psalm for day ' || n || '.',
       CASE strftime('%w', d) WHEN '0' THEN 'Placeholder second reading for day ' || n || '.' ELSE 'No Reading' END,
       'Placeholder reflections for day ' || n || '.',
       'Placeholder gospel for day ' || n || '.',
       'Placeholder alleluia verse for day ' || n || '.'
FROM days;
