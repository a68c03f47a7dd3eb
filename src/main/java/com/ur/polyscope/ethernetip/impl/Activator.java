/*
 * Publishes one ServicesBinder with the OSGi framework when the bundle starts, so its bind
 * method's implementation choices are available as a service.
 */
package com.ur.polyscope.ethernetip.impl;

import com.ur.injection.ServicesBinder;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {
    /*
     * (non-Javadoc)
     *
     * @see
     * org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
     */
    public void start(BundleContext context) throws Exception {

        // Null means no service properties; OSGi removes this registration itself when the bundle
        // stops, so stop needs no code.
        context.registerService(ServicesBinder.class, new ServiceBinderImpl(), null);
    }

    /*
     * (non-Javadoc)
     *
     * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
     */
    public void stop(BundleContext context) throws Exception {
    }
}
