/*
 * Models the states a page can be in as subclasses of one abstract base: a shared Loading
 * instance, Success with a payload, Error with an optional throwable and extra value, and Empty
 * with an optional value. Success, Error and Empty compare and hash by their fields, so two
 * separately built states with equal contents count as equal. Loading keeps Object's identity
 * equality. Each subclass calls the marker constructor with null, which only forwards to the
 * no-argument one.
 */
package app.state.ui;

import ic.k_2;
import ic.t_2;

public abstract class PageState {
    /**
     * The marker is ignored; it only routes to the no-argument constructor.
     */
    public PageState(k_2 marker) {
        this();
    }

    public PageState() {
    }

    public static final class Loading extends PageState {
        /**
         * Returned by the factory's loading(). Loading has no equals override, so a separately
         * constructed Loading is not equal to this one.
         */
        public static final Loading instance = new Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Success extends PageState {
        public final Object t;

        public Success(Object t) {
            super(null);
            this.t = t;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof Success)) {
                return false;
            }

            Success otherSuccess = (Success) other;
            // A null payload matches only a null payload; otherwise t_2.a decides. The inner `^
            // true` and outer `!` cancel, so the result is that comparison unchanged. For example,
            // Success(null) equals Success(null), but Success(null) does not equal Success("x").
            return !((this.t == null ? otherSuccess.t == null : t_2.a(this.t, otherSuccess.t)) ^ true);
        }

        public int hashCode() {
            // A null payload hashes to 0, the same branch equals treats as a match for another
            // null.
            if (this.t == null) {
                return 0;
            }

            return this.t.hashCode();
        }

        public String toString() {
            return "Success(t=" + this.t + ")";
        }
    }

    public static final class Error extends PageState {
        public final Throwable throwable;
        public final Object value;

        public Error(Throwable throwable, Object obj) {
            super(null);
            this.throwable = throwable;
            this.value = obj;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            Error otherError = (Error) other;
            // Each field matches when both are null or t_2.a holds for them. A mismatch in either
            // field makes the inner OR true, and the result false.
            return !((this.throwable == null ? otherError.throwable != null : !t_2.a(this.throwable, otherError.throwable)) || (this.value == null ? otherError.value != null : !t_2.a(this.value, otherError.value)));
        }

        public int hashCode() {
            Throwable th = this.throwable;
            int result = 0;
            // The result is 31 * hash(throwable) + hash(value), with null counting as 0. For
            // example, a null throwable and a value hashing to 5 give 5.
            int result2 = (th == null ? 0 : th.hashCode()) * 31;
            if (this.value != null) {
                result = result2 + this.value.hashCode();
            } else {
                result = result2;
            }
            return result;
        }

        public String toString() {
            return "Error(throwable=" + this.throwable + ", value=" + this.value + ")";
        }
    }

    public static final class Empty extends PageState {
        public final Object value;

        public Empty(Object obj) {
            super(null);
            this.value = obj;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Empty)) {
                return false;
            }
            Empty otherEmpty = (Empty) other;
            // A null value equals only another null value; otherwise t_2.a compares the two.
            return !(this.value == null ? otherEmpty.value != null : !t_2.a(this.value, otherEmpty.value));
        }

        public int hashCode() {
            return this.value == null ? 0 : this.value.hashCode();
        }

        public String toString() {
            return "Empty(value=" + this.value + ")";
        }
    }
}
