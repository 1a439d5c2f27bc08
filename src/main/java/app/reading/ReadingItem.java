/*
 * Immutable value row built by ReadingsDatabaseHelper.loadReadings, one for each matching database
 * row; each getter returns its field unchanged.
 */
package app.reading;

/**
 * One row of the readings table: the missal of one day, as ReadingListViewAdapter shows it.
 */
public final class ReadingItem {
    public final String day;
    public final String readSeason;
    public final String mysteries;
    public final String lectionaryNumber;
    /**
     * Any field may be null when its column is NULL; ReadersClickListener skips null parts.
     */
    public final String first_Reading;
    public final String responsorial_Psalm;
    public final String second_Reading;
    public final String reflections;
    public final String gospel;
    public final String alleluia;

    /**
     * The parameter order must match the column order read in loadReadings: day, season,
     * mysteries, lectionary number, first reading, psalm, second reading, reflections, gospel,
     * alleluia. Because every field is a String, swapping two would put text in the wrong field
     * without any error.
     */
    public ReadingItem(String day, String readSeason, String mysteries, String lectionaryNumber,
                       String first_Reading, String responsorial_Psalm, String second_Reading,
                       String reflections, String gospel, String alleluia) {
        this.day = day;
        this.readSeason = readSeason;
        this.mysteries = mysteries;
        this.lectionaryNumber = lectionaryNumber;
        this.first_Reading = first_Reading;
        this.responsorial_Psalm = responsorial_Psalm;
        this.second_Reading = second_Reading;
        this.reflections = reflections;
        this.gospel = gospel;
        this.alleluia = alleluia;
    }

    public String getDay() {
        return day;
    }

    public String getReadSeason() {
        return readSeason;
    }

    public String getMysteries() {
        return mysteries;
    }

    public String getLectionaryNumber() {
        return lectionaryNumber;
    }

    public String getFirst_Reading() {
        return first_Reading;
    }

    public String getResponsorial_Psalm() {
        return responsorial_Psalm;
    }

    public String getSecond_Reading() {
        return second_Reading;
    }

    public String getReflections() {
        return reflections;
    }

    public String getGospel() {
        return gospel;
    }

    public String getAlleluia() {
        return alleluia;
    }
}
