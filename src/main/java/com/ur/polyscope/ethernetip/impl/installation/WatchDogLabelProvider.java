/*
 * Turns each watchdog action into its localized display text from the injected text labels,
 * showing nothing for null and falling back to the ignore text.
 */
package com.ur.polyscope.ethernetip.impl.installation;

import com.ur.polyscope.ethernetip.WatchdogAction;
import com.ur.polyscope.ethernetip.generated.i18n.TextLabels;
import com.ur.swing.LabelProvider;

class WatchDogLabelProvider implements LabelProvider<WatchdogAction> {
    private final TextLabels textLabels;

    public WatchDogLabelProvider(TextLabels textLabels) {
        this.textLabels = textLabels;
    }

    @Override
    public String getText(WatchdogAction watchdogAction) {
        if (watchdogAction == null) {
            return "";
        }
        switch (watchdogAction) {
            case PAUSE:
                return textLabels.PAUSE();
            case STOP:
                return textLabels.STOP();
            // Every action other than PAUSE and STOP gets the IGNORE text.
            default:
                return textLabels.IGNORE();
        }
    }

}
