/*
 * Pins Utilities' conversions at their edges: truncation below a second, the switch to hours at
 * exactly 3600000 ms, the 0 and 100 ends of the percentage, and the round trip from percentage to
 * milliseconds and back.
 */
package com.pelvolix.peoplesongs.plus;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilitiesTest {
    private final Utilities utils = new Utilities();

    @Test
    public void timerShowsMinutesAndPaddedSecondsBelowAnHour() {
        assertEquals("0:00", utils.milliSecondsToTimer(999));
        assertEquals("3:05", utils.milliSecondsToTimer(185000));
        // 3599999 ms is 3599 whole seconds, one short of the hour format.
        assertEquals("59:59", utils.milliSecondsToTimer(3599999));
    }

    @Test
    public void timerShowsHoursFromOneHourUp() {
        assertEquals("1:00:00", utils.milliSecondsToTimer(3600000));
        assertEquals("2:03:04", utils.milliSecondsToTimer(7384000));
    }

    @Test
    public void percentageRunsFromZeroToOneHundred() {
        assertEquals(0, utils.getProgressPercentage(0, 200000));
        assertEquals(25, utils.getProgressPercentage(50000, 200000));
        assertEquals(100, utils.getProgressPercentage(200000, 200000));
    }

    @Test
    public void progressToTimerIsTheInverseOfThePercentage() {
        assertEquals(50000, utils.progressToTimer(25, 200000));
        assertEquals(200000, utils.progressToTimer(100, 200000));
        // A ten-hour track at 100% overflows int arithmetic unless widened.
        assertEquals(36000000, utils.progressToTimer(100, 36000000));
        // 60 percent of 7384000 is 4430400 ms, which maps back to exactly 60.
        assertEquals(60, utils.getProgressPercentage(utils.progressToTimer(60, 7384000), 7384000));
    }
}
