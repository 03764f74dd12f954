/*
 * Holds Android resource identifiers as static int fields in nested string and id holders. Private
 * constructors keep the outer class and both holders from being instantiated.
 */
package androidx.compose.foundation;

public final class R_2 {

    public static final class string {
        public static int androidx_compose_foundation_autofill = 2131886111;
        public static int tooltip_description = 2131886579;
        public static int tooltip_label = 2131886580;

        private string() {
        }
    }

    public static final class id {
        public static int compose_prefetch_scheduler = 2131296448;

        private id() {
        }
    }

    private R_2() {
    }
}
