package com.ur.polyscope.ethernetip.installation;

import com.ur.polyscope.persistence.TypedOptionsSection;

/**
 * The EtherNet/IP service that PolyScope calls.
 */
public interface EthernetIPService {

    /**
     * Load the EtherNet/IP settings of a legacy installation into the underway installation.
     *
     * @param typedOptionsSection the EtherNet/IP section of the legacy installation
     */
    void loadLegacyEthernetIPSettings(TypedOptionsSection typedOptionsSection);
}
