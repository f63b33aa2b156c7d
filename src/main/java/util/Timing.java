package util;

/**
 * Measures the time since it was created.
 */
public class Timing {

    private long start = System.currentTimeMillis();

    public long overallElapsedTime() {
        return System.currentTimeMillis() - start;
    }

    /**
     * "format1" gives hh:mm:ss, any other format the detailed form.
     */
    public String elapsedTime(String format) {
        long milliseconds = overallElapsedTime();
        return "format1".equals(format) ? format1(milliseconds) : format2(milliseconds);
    }

    /**
     * 3723000 ms gives "01:02:03".
     */
    public String format1(long milliseconds) {
        long seconds = milliseconds / 1000;
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * 1845 ms gives "0h 0m 1s 845ms".
     */
    public String format2(long milliseconds) {
        long seconds = milliseconds / 1000;
        return (seconds / 3600) + "h " + (seconds / 60 % 60) + "m " + (seconds % 60) + "s " + (milliseconds % 1000) + "ms";
    }
}
