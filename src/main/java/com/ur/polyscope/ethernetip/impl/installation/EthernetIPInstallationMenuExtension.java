/*
 * Adds an EthernetIP entry to the fieldbus category of the installation menu; choosing it shows
 * the EthernetIP configuration tab. The constructor sets the shown label from localized text plus
 * a fixed internal name, and create places the entry last in its menu.
 */
package com.ur.polyscope.ethernetip.impl.installation;

import com.ur.polyscope.ethernetip.generated.i18n.TextLabels;
import com.ur.polyscope.installation.menu.InstallationMenuCategory;
import com.ur.polyscope.installation.menu.InstallationMenuContribution;
import com.ur.swing.ShowScreenActionImpl;
import com.ur.swing.extensible.Extension;
import com.ur.swing.extensible.MenuExtension;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.Action;

@Extension("InstallationMenu")
@Singleton
public class EthernetIPInstallationMenuExtension extends ShowScreenActionImpl implements MenuExtension {

    @Inject
    public EthernetIPInstallationMenuExtension(TextLabels textLabels) {
        super(EthernetIPConfigurationTab.class, null);
        putValue(Action.NAME, textLabels.ethernetIP());
        // The internal name stays the same in every language, unlike the translated label set
        // above.
        putValue("InternalName", "ETHERNETIP_BUTTON");
    }

    public MenuContribution create() {
        return MenuExtension.MenuContribution.locateLast(new InstallationMenuContribution(this, InstallationMenuCategory.FIELDBUS));
    }
}
