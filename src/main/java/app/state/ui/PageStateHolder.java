/*
 * Keeps the current page state in a u0_2 built from the initial state, with typed getState and
 * setState around it; updatePageData is another route into setState. The nested factory, reached
 * through the static companion, builds each PageState variant. Its static $default helpers replace
 * the arguments flagged in a bitmask with null before delegating.
 */
package app.state.ui;

import g1.u0_2;
import g1.w1_2;

import ic.k_2;
import ic.t_2;

public final class PageStateHolder {
    public static final StateFactory companion = new StateFactory(null);
    public static final int $stable = 0;
    public final u0_2 state;

    public PageStateHolder(PageState state) {
        t_2.f(state, "state");
        // The initial state, with null, 2 and null, goes to w1_2.e. The result is the single store
        // that getState and setState read and write.
        this.state = w1_2.e(state, null, 2, null);
    }

    public final void updatePageData(PageState pageData) {
        t_2.f(pageData, "pageData");
        // Identical in effect to calling setState directly.
        setState(pageData);
    }

    public final PageState getState() {
        // The cast throws ClassCastException if a non-PageState value was written through the
        // public state field.
        return (PageState) state.getValue();
    }

    public final void setState(PageState value) {
        t_2.f(value, "<set-?>");
        state.setValue(value);
    }

    public static final class StateFactory {
        public StateFactory() {
        }

        public StateFactory(k_2 marker) {
            this();
        }

        public final PageState.Loading loading() {
            // Returns the shared instance, so repeated calls yield the same object.
            return PageState.Loading.instance;
        }

        /**
         * Bit 0 of i marks the argument as omitted and swaps obj for null; obj2 is never read. For
         * example, i=1 gives empty(null), while i=0 passes obj through.
         */
        public static PageState.Empty empty$default(StateFactory stateFactory, Object obj, int i, Object obj2) {
            if ((i & 1) != 0) {
                obj = null;
            }
            return stateFactory.empty(obj);
        }

        public final PageState.Empty empty(Object extra) {
            return new PageState.Empty(extra);
        }

        /**
         * Bit 0 nulls the throwable and bit 1 nulls the extra value. For example, i=3 gives
         * error(null, null), and i=2 keeps th but drops obj.
         */
        public static PageState.Error error$default(StateFactory stateFactory, Throwable th, Object obj, int i, Object obj2) {
            if ((i & 1) != 0) {
                th = null;
            }
            if ((i & 2) != 0) {
                obj = null;
            }
            return stateFactory.error(th, obj);
        }

        public final PageState.Error error(Throwable throwable, Object extra) {
            return new PageState.Error(throwable, extra);
        }

        public final PageState.Success success(Object data) {
            return new PageState.Success(data);
        }
    }
}
