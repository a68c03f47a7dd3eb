/*
 * Checks the TextLabels that the injector built from ServiceBinderImpl's bindings hands out: a
 * plain label, a label with the watchdog action filled in, and a key with no entry, which comes
 * back wrapped in exclamation marks.
 */
package com.ur.polyscope.ethernetip.generated.i18n.impl;

import static org.junit.Assert.assertEquals;

import com.ur.polyscope.ethernetip.WatchdogAction;
import com.ur.polyscope.ethernetip.generated.i18n.TextLabels;
import com.ur.polyscope.ethernetip.impl.ServiceBinderImpl;
import com.ur.polyscope.standin.HostInjector;

import org.junit.Test;

public class TextLabelsImplTest {

    @Test
    public void labelsComeFromLabelsPropertiesWithPlaceholdersReplaced() {
        TextLabels labels = HostInjector.create(new ServiceBinderImpl()).getInstance(TextLabels.class);
        assertEquals("Daemon running", labels.connectionStatusDaemonRunning());
        assertEquals("Watchdog action: Pause", labels.watchdogAction(WatchdogAction.PAUSE));
        assertEquals("!noSuchKey!", labels.get("noSuchKey"));
    }
}
