// Stand-in of PolyScope's injector (not PolyScope's code): binds PolyScope's own services, lets a bundle's
// ServicesBinder add its bindings, registers each object it makes with the EventManager, and puts one
// instance of each InstallationComponent extension into the underway installation.
package com.ur.polyscope.standin;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Singleton;
import com.google.inject.matcher.Matchers;
import com.google.inject.spi.ProvisionListener;
import com.google.inject.util.Types;
import com.ur.injection.Binder;
import com.ur.injection.ServicesBinder;
import com.ur.lang.resources.LocaleProvider;
import com.ur.polyscope.installation.InstallationComponent;
import com.ur.polyscope.installation.domain.Installation;
import com.ur.polyscope.installation.domain.UnderwayInstallationProvider;
import com.ur.swing.ViewContext;
import com.ur.util.event.EventManager;

import java.util.Set;

public final class HostInjector {

    private HostInjector() {
    }

    public static Injector create(ServicesBinder servicesBinder) {
        EventManager eventManager = new EventManager();
        Injector injector = Guice.createInjector(new AbstractModule() {
            @Override
            protected void configure() {
                bind(EventManager.class).toInstance(eventManager);
                bind(ViewContext.class).in(Singleton.class);
                bind(LocaleProvider.class).in(Singleton.class);
                bind(UnderwayInstallationProvider.class).in(Singleton.class);
                bindListener(Matchers.any(), new ProvisionListener() {
                    @Override
                    public <T> void onProvision(ProvisionInvocation<T> provision) {
                        eventManager.register(provision.provision());
                    }
                });
                servicesBinder.bind(new Binder(binder()));
            }
        });
        Installation installation = injector.getInstance(UnderwayInstallationProvider.class).getUnderwayInstallation();
        for (InstallationComponent component : extensions(injector, InstallationComponent.class)) {
            installation.setComponent(component);
        }
        return injector;
    }

    /** The implementations bound to an extension point, one new instance of each. */
    @SuppressWarnings("unchecked")
    public static <T> Set<T> extensions(Injector injector, Class<T> extensionPoint) {
        return (Set<T>) injector.getInstance(Key.get(Types.setOf(extensionPoint)));
    }
}
