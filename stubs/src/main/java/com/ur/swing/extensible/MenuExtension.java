// Stand-in of PolyScope's API (not PolyScope's code): an extension that contributes a menu entry.
package com.ur.swing.extensible;

public interface MenuExtension {

    MenuContribution create();

    abstract class MenuContribution {

        private boolean locatedLast;

        public static <C extends MenuContribution> C locateLast(C contribution) {
            ((MenuContribution) contribution).locatedLast = true;
            return contribution;
        }

        public boolean isLocatedLast() {
            return locatedLast;
        }
    }
}
