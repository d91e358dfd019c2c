/*
 * Holds one score row; duration stays a string, and getDurationSeconds turns it into seconds so it
 * can be compared as a number.
 */
package com.solrivo.android.main.model;

/**
 * One stored score. duration is kept as the game wrote it: seconds, m:ss or h:mm:ss.
 */
public class Score {
    private final long id;
    private final String name;
    private final int points;
    /**
     * Public and mutable, unlike the other fields; the score adapter reads it directly.
     */
    public String duration;
    private final long time;

    public Score(long id, String name, int points, String duration, long time) {
        this.id = id;
        this.name = name;
        this.points = points;
        this.duration = duration;
        this.time = time;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPoints() {
        return points;
    }

    /** When the game was played, in milliseconds since the epoch. */
    public long getTime() {
        return time;
    }

    public long getDurationSeconds() {
        long seconds = 0;
        // Each colon-separated part multiplies the total so far by 60: 1:02:03 gives (1*60+2)*60+3
        // = 3723, and 75 gives 75. A part that is not a number throws NumberFormatException.
        for (String part : duration.split(":"))
            seconds = seconds * 60 + Long.parseLong(part.trim());
        return seconds;
    }
}
