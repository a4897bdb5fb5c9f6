/*
 * Gives four log severities fixed numeric levels, ERROR 0, WARN 1, INFO 2 and DEBUG 3; allLevels
 * returns a new array of them in that order on each call.
 */
package app.log;

public enum LogLevel {
    ERROR {
        @Override
        public int getLevel() {
            return 0;
        }
    },
    WARN {
        @Override
        public int getLevel() {
            return 1;
        }
    },
    INFO {
        @Override
        public int getLevel() {
            return 2;
        }
    },
    DEBUG {
        @Override
        public int getLevel() {
            return 3;
        }
    };

    public abstract int getLevel();

    public static final LogLevel[] allLevels() {
        return new LogLevel[]{ERROR, WARN, INFO, DEBUG};
    }
}
