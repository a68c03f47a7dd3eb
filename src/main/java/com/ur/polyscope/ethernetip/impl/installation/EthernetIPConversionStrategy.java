/*
 * Converts EthernetIP installation settings to and from persisted data. marshal writes the enabled
 * flag and the watchdog program action as two attributes, and unmarshal reads the same two keys
 * back into a new settings object built with the injected service. getClassAliases maps the
 * persisted name "EthernetIP" to the settings class.
 */
package com.ur.polyscope.ethernetip.impl.installation;

import com.ur.polyscope.ethernetip.WatchdogAction;
import com.ur.polyscope.installation.InstallationComponentConversionStrategy;
import com.ur.polyscope.persistence.ConversionStrategyTemplate;
import com.ur.polyscope.persistence.PersistReader;
import com.ur.polyscope.persistence.PersistWriter;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

public class EthernetIPConversionStrategy extends ConversionStrategyTemplate<EthernetIPSettings> implements InstallationComponentConversionStrategy<EthernetIPSettings> {

    static final String ENABLED = "enabled";
    static final String PROGRAM_ACTION = "programAction";
    static final String ETHERNETIP = "EthernetIP";
    private final EthernetIPServiceExt ethernetIPServiceExt;

    @Inject
    public EthernetIPConversionStrategy(EthernetIPServiceExt ethernetIPServiceExt) {
        super(EthernetIPSettings.class);
        this.ethernetIPServiceExt = ethernetIPServiceExt;
    }

    @Override
    public void marshal(EthernetIPSettings ethernetIPSettings, PersistWriter writer) {
        writer.addAttribute(ENABLED, ethernetIPSettings.isEnabled());
        writer.addAttribute(PROGRAM_ACTION, ethernetIPSettings.getProgramAction());
    }

    @Override
    public EthernetIPSettings unmarshal(PersistReader reader) {
        // The keys read here must match the ones marshal writes, or the saved values will not load
        // back.
        EthernetIPSettings result = new EthernetIPSettings(ethernetIPServiceExt);
        result.loadEnabled(reader.getBooleanAttribute(ENABLED));
        result.loadProgramAction(reader.getEnumAttribute(PROGRAM_ACTION, WatchdogAction.class));
        return result;
    }

    /**
     * The forMarshalling flag does not change the result: both directions get the same single
     * alias.
     */
    public Map<String, Class<? extends EthernetIPSettings>> getClassAliases(boolean forMarshalling) {
        Map<String, Class<? extends EthernetIPSettings>> aliasMap = new LinkedHashMap<>();
        aliasMap.put(ETHERNETIP, EthernetIPSettings.class);
        return aliasMap;
    }
}
