/*
 * Converts between milliseconds, clock text and whole percentages; the methods keep no state, so
 * one instance serves any number of calls.
 */
package com.pelvolix.peoplesongs.plus;

/**
 * Time and progress conversions for the player's labels and seek bar.
 */
public class Utilities {

    /**
     * Formats a position as "m:ss", or "h:mm:ss" from one hour up.
     */
    public String milliSecondsToTimer(long milliseconds) {
        // Integer division truncates: 999 ms shows as 0:00, and 7384000 ms gives 7384 s, 2 h, 3
        // min and 4 s, so 2:03:04.
        long totalSeconds = milliseconds / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%d:%02d", minutes, seconds);
    }

    /**
     * Share of the track already played, from 0 to 100.
     */
    public int getProgressPercentage(long currentDuration, long totalDuration) {
        return (int) (100.0 * currentDuration / totalDuration);
    }

    /**
     * Position in milliseconds for a percentage of the track; the inverse of
     * getProgressPercentage.
     */
    public int progressToTimer(int progress, int totalDuration) {
        // Widening to long first keeps 100 × 36000000 from overflowing int.
        return (int) ((long) progress * totalDuration / 100);
    }
}
